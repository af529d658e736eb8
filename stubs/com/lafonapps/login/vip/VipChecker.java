/*
 * Stand-in for the maker's VIP check (com.lafonapps.login.vip, not served): it answers from
 * LoginManager's stand-in state, so nobody is VIP.
 */
package com.lafonapps.login.vip;

import android.content.Context;

import com.lafonapps.login.user.LoginManager;

public class VipChecker {

    public static boolean isVip(Context context) {
        return LoginManager.isVip();
    }
}
