/*
 * Stand-in for the maker's pay SDK (com.lafonapps.paycommon, not served). No billing service is
 * rebuilt: a payment always ends unpaid, a VIP check answers from LoginManager's stand-in state
 * (not VIP unless a test set it), and the answers reach the screens through EventBus like the SDK's.
 */
package com.lafonapps.paycommon;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.lafonapps.login.user.LoginManager;
import com.lafonapps.paycommon.event.PayResultEvent;
import com.lafonapps.paycommon.listener.PayListener;

import org.greenrobot.eventbus.EventBus;

public class PayManager {

    public static PayManager instance = new PayManager();

    public static double monthPrice = 12.88;
    public static double quarterPrice = 28.88;
    public static double yearPrice = 36.88;
    /** "oneMonth", "threeMonth" or "oneYear". */
    public static String selectedPlan = "oneYear";

    public static PayManager getInstance() {
        return instance;
    }

    /** Opens the app's subscription screen. */
    public void showPayPage(Activity activity) {
        activity.startActivity(new Intent().setClassName(activity, "com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity"));
    }

    public void openPay(Activity activity) {
        showPayPage(activity);
    }

    /** Asks whether the user already bought VIP; the answer comes back as a String event. */
    public void checkVip(Activity activity) {
        EventBus.getDefault().post(LoginManager.isVip() ? "vip" : "notVip");
    }

    public void restoreVip(Activity activity) {
        checkVip(activity);
    }

    /** The screens hand their String events here: the user is told the VIP state. */
    public void handleEvent(Activity activity) {
        Toast.makeText(activity, LoginManager.isVip() ? "您已是VIP会员" : "未查询到VIP购买记录", Toast.LENGTH_SHORT).show();
    }

    public void handlePayEvent(Activity activity) {
        handleEvent(activity);
    }

    public void refreshVipState(Activity activity) {
        handleEvent(activity);
    }

    /** The stand-in shows no loading animation, so there is none to close. */
    public void dismissLoading() {
    }

    public boolean isSubscribed(Activity activity) {
        return LoginManager.isVip();
    }

    public String getExpireTime(Activity activity) {
        return "";
    }

    /** Alipay: there is no pay service, so the payment fails. */
    public void aliPay(String plan, Activity activity, PayListener listener) {
        listener.onFailure("支付服务不可用");
    }

    /** The other channels report their end as a PayResultEvent: a failure. */
    public void pay(String plan, Activity activity) {
        EventBus.getDefault().post(new PayResultEvent(-1));
    }
}
