/*
 * Stand-in for the maker's sign-in helper (com.lafonapps.login.util, not served): it answers from
 * LoginManager's stand-in state, so nobody is signed in and nobody is VIP.
 */
package com.lafonapps.login.util;

import android.content.Context;

import com.lafonapps.login.user.LoginManager;

public class LoginUtils {

    public static boolean isVip(Context context) {
        return LoginManager.isVip();
    }
}
