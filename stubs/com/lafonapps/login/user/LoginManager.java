/*
 * Stand-in for the maker's sign-in SDK (com.lafonapps.login, not served). No account service is
 * rebuilt: nobody is signed in, nobody has paid and a purchase query always refuses. Only a test's
 * own call to setUserForTest changes that; every VIP check of the stand-ins reads this state.
 */
package com.lafonapps.login.user;

import android.app.Activity;
import android.content.Context;

public class LoginManager {

    private static boolean loggedIn;
    private static boolean vip;

    public interface PurchaseCallback {
        void onStart();

        void onSuccess(String success);

        void onFailure(String failure);

        void onPending();
    }

    /** For tests only: the user the stand-in answers for. */
    public static void setUserForTest(boolean signedIn, boolean isVip) {
        loggedIn = signedIn;
        vip = isVip;
    }

    public static boolean isLoggedIn() {
        return loggedIn;
    }

    public static boolean isVip() {
        return vip;
    }

    public static boolean isPaidUser(Context context) {
        return vip;
    }

    /** There is no purchase server to ask: the query always fails. */
    public static void queryPurchase(Activity activity, PurchaseCallback callback) {
        callback.onStart();
        callback.onFailure("无法连接购买服务");
    }
}
