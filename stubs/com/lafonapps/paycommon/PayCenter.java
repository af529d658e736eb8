/*
 * Stand-in for the maker's pay SDK (com.lafonapps.paycommon, not served). It receives a pay channel
 * that arrives while no payment is running; with no payment service there is nothing to resume.
 */
package com.lafonapps.paycommon;

import android.app.Activity;

public class PayCenter {

    private static final PayCenter INSTANCE = new PayCenter();

    public static PayCenter getInstance() {
        return INSTANCE;
    }

    public void handleChannel(Activity activity) {
    }
}
