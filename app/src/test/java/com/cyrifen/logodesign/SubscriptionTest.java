/*
 * Covers four areas: who gets VIP previews and who goes straight to the editor, the subscription
 * screen's plans and prices, its payment flow and stored expiry text, and the terms screen. State
 * is set before each screen starts, either with LoginManager.setUserForTest or by writing keys
 * into the "user_info" and "spUtils" preferences. No payment succeeds here, so the payment tests
 * check only the toasts shown when a payment fails.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyrifen.logodesign.alipay.DingYueShuoMingActivity;
import com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity;
import com.cyrifen.logodesign.utils.SpUtils;
import com.lafonapps.login.user.LoginManager;
import com.lafonapps.paycommon.PayManager;
import com.linyqwun.logoqwdesign.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 6, 23, 24 and 25: VIP previews, the subscription screen, its terms and restoring VIP. */
public class SubscriptionTest extends AppTest {

    /** Taps a template of a home category; for a VIP category the preview opens. */
    private static PreviewofVipActivity openVipCategory(int category, int position) {
        // Taps item_imlogo in the given row of rv_logo on the category's home page; a user who is
        // not signed in lands on PreviewofVipActivity.
        tap(homePage(start(ShowLogoActivity.class), category).findViewById(R.id.rv_logo), position, R.id.item_imlogo);
        return next(PreviewofVipActivity.class);
    }

    @Test
    public void vipCategoriesPreviewTheirTemplatesForWhoIsNotSignedIn() {
        // For category 5, template 3, the preview pages through all 15 templates and starts on
        // page 3. It shows dot 3 at full alpha and the others dimmed to 0.1, and the pay button
        // names the count 15.
        PreviewofVipActivity preview = openVipCategory(5, 3);
        assertEquals("案例", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        ViewPager pages = preview.findViewById(R.id.viewpager);
        assertEquals(15, pages.getAdapter().getCount());
        assertEquals(3, pages.getCurrentItem());
        LinearLayout dots = preview.findViewById(R.id.lin_biaoji);
        assertEquals(15, dots.getChildCount());
        assertEquals(1f, dots.getChildAt(3).getAlpha(), 0f);
        assertEquals(0.1f, dots.getChildAt(4).getAlpha(), 0.001f);
        assertTrue(((Button) preview.findViewById(R.id.btn_pay)).getText().toString().contains("15"));

        tap(preview, R.id.btn_pay);
        assertEquals(DingyuezhifubaoActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(preview.isFinishing());
    }

    @Test
    public void signedInUsersOpenVipTemplatesInTheEditor() {
        // A signed-in user's tap on category 6 goes straight to the editor, MainActivity.
        LoginManager.setUserForTest(true, false);
        tap(homePage(start(ShowLogoActivity.class), 6).findViewById(R.id.rv_logo), 0, R.id.item_imlogo);
        assertEquals(MainActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void alreadyVipRowsAskAndTellTheAnswer() {
        PreviewofVipActivity preview = openVipCategory(6, 0);
        // rl_hasvip sets maybeVip in "user_info" and, finding no purchase, shows the no-record
        // toast.
        tap(preview, R.id.rl_hasvip);
        assertTrue(SPUtils.getInstance("user_info").getBoolean("maybeVip", false));
        assertEquals("未查询到VIP购买记录", ShadowToast.getTextOfLatestToast());
        tap(preview, R.id.lin_delete);
        assertTrue(preview.isFinishing());

        // ishuitufirst is stored first so that the editor's paint entry shows the VIP dialog.
        // Toasts are reset before its rl_hasvip row is tapped, so the assertion sees only the
        // toast from that row.
        SpUtils.put(RuntimeEnvironment.getApplication(), "ishuitufirst", true);
        MainActivity editor = openTemplate(1, 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(editor, R.id.lin_huitu);
        ShadowToast.reset();
        tap(inDialog(R.id.rl_hasvip));
        assertEquals("未查询到VIP购买记录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signedInUsersSeeNoRestoreRow() {
        // With isLogin true in "user_info", the restore row rl_hasvip is GONE.
        SPUtils.getInstance("user_info").put("isLogin", true);
        PreviewofVipActivity preview = openVipCategory(7, 0);
        assertEquals(View.GONE, preview.findViewById(R.id.rl_hasvip).getVisibility());
    }

    private static DingyuezhifubaoActivity subscription() {
        return start(DingyuezhifubaoActivity.class);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void plansSetThePlanAndTheTotal() {
        DingyuezhifubaoActivity pay = subscription();
        // The year plan is selected by default at 36.88. Each plan row sets
        // PayManager.selectedPlan and shows that plan's price in the total.
        assertEquals("36.88/年", text(pay, R.id.oneyear_jiage));
        assertEquals("总计: ¥36.88", text(pay, R.id.pay_jiage));
        assertEquals("oneYear", PayManager.selectedPlan);
        tap(pay, R.id.onemonth_relat);
        assertEquals("oneMonth", PayManager.selectedPlan);
        assertEquals("总计: ¥" + PayManager.monthPrice, text(pay, R.id.pay_jiage));
        tap(pay, R.id.threemonth_relat);
        assertEquals("threeMonth", PayManager.selectedPlan);
        assertEquals("总计: ¥" + PayManager.quarterPrice, text(pay, R.id.pay_jiage));
        // The banner inside sublunbobanner has 4 pages.
        assertEquals(4, find(pay.findViewById(R.id.sublunbobanner), ViewPager.class).getAdapter().getCount());
        assertEquals("订阅提供以下时间段", text(pay, R.id.dingyuetime));
    }

    @Test
    public void theYearPriceFollowsTheOfferAndOldUsers() {
        // An offer running for another hour lowers the year total to 15.0 and shows tv_time_limit.
        RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit()
                .putLong("limitPayTime", System.currentTimeMillis() + 3600000).commit();
        DingyuezhifubaoActivity offer = subscription();
        assertEquals("总计: ¥15.0", text(offer, R.id.pay_jiage));
        assertEquals(View.VISIBLE, offer.findViewById(R.id.tv_time_limit).getVisibility());

        // With the offer ended (0) and setUserForTest(true, true), the screen stores isuservip and
        // shows the year plan at 30.88 instead of 36.88.
        RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit()
                .putLong("limitPayTime", 0).commit();
        LoginManager.setUserForTest(true, true);
        DingyuezhifubaoActivity old = subscription();
        assertTrue((Boolean) SpUtils.get(old, "isuservip", false));
        assertEquals("30.88/年", text(old, R.id.oneyear_jiage));
    }

    /** Presses pay and picks a channel of the channel dialog. */
    private static void payWith(DingyuezhifubaoActivity pay, int channel) {
        // Pay opens an AlertDialog listing channels; performItemClick picks one by position, and
        // settle lets the work that follows run before the toast is read.
        tap(pay, R.id.paybutton);
        ListView channels = ((android.support.v7.app.AlertDialog) latestDialog()).getListView();
        channels.performItemClick(channels.getChildAt(channel), channel, channel);
        settle();
    }

    @Test
    public void everyPaymentEndsUnpaidAndTheScreenSaysSo() {
        // Channel 0 ends with the subscribe-failed toast and channel 1 with the payment-error
        // toast; neither one sets maybeVip.
        payWith(subscription(), 0);
        assertEquals("订阅VIP服务失败！", ShadowToast.getTextOfLatestToast());
        payWith(subscription(), 1);
        assertEquals("支付错误！", ShadowToast.getTextOfLatestToast());
        assertTrue(!SPUtils.getInstance("user_info").getBoolean("maybeVip", true));
    }

    @Test
    public void lifetimeUsersAreNotChargedAgain() {
        // An expiry far in the future together with isR makes the plan lifetime: the time row says
        // so, and paying is refused with a toast.
        SPUtils.getInstance("user_info").put("timeExpire", "2099-01-01 00:00:00");
        SPUtils.getInstance("user_info").put("isR", true);
        DingyuezhifubaoActivity pay = subscription();
        assertEquals("订阅有效期：永久", text(pay, R.id.dingyuetime));
        payWith(pay, 0);
        assertEquals("您已经是永久VIP用户,无需重复购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOverdueSubscriptionShowsItsDate() {
        // An expiry that has already passed is shown as its date alone, followed by the expired
        // mark.
        SPUtils.getInstance("user_info").put("timeExpire", "2020-05-01 10:00:00");
        assertEquals("订阅有效期：2020-05-01(已过期)", text(subscription(), R.id.dingyuetime));
    }

    @Test
    public void termsOpenAMailWithTheAppAndDevice() {
        DingyuezhifubaoActivity pay = subscription();
        tap(pay, R.id.dingyueshuoming);
        DingYueShuoMingActivity terms = next(DingYueShuoMingActivity.class);
        // tv_tv1 starts a chooser whose EXTRA_INTENT is a SENDTO mail. It carries one CC address
        // and a subject built from the app name, its version, the device model and the Android
        // release.
        tap(terms, R.id.tv_tv1);
        Intent mail = nextIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:contact@mail.example", mail.getDataString());
        assertArrayEquals(new String[]{"service@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_CC));
        assertEquals("Logo设计<1.0, " + android.os.Build.MODEL + " Android " + android.os.Build.VERSION.RELEASE + ">",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // finishbtn closes the terms screen, and igv_finish closes the subscription screen beneath
        // it.
        tap(terms, R.id.finishbtn);
        assertTrue(terms.isFinishing());
        tap(pay, R.id.igv_finish);
        assertTrue(pay.isFinishing());
    }
}
