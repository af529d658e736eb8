/*
 * Stand-in for the maker's sign-in hook that the main screen calls (com.lafonapps.login, not
 * served). There is no sign-in service to start, so it does nothing.
 */
package com.lafonapps.login.b;

import android.app.Activity;

public class b_2 {

    public static void a(Activity activity) {
    }
}
