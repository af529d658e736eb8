/*
 * Runs the VIP subscription screen: three plan tiles (month, quarter, year), a banner, and a line
 * showing when the subscription expires. Tapping a tile writes the plan key both to the local
 * selectedPlan and to the static PayManager.selectedPlan, then restyles the tiles and updates the
 * total. The pay button opens the pay-channel dialog; a String posted on EventBus then reaches
 * Event(String), which calls startPayment. A result can come back by the PayListener, by a
 * PayResultEvent, or by onResume after the user returns to the screen, and each can call
 * checkPurchaseStatus to query the server. payCallbackDone and waitingForResult make onResume
 * query only when neither callback has arrived.
 */
package com.cyrifen.logodesign.alipay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lafonapps.login.user.LoginManager;
import com.lafonapps.paycommon.PayCenter;
import com.lafonapps.paycommon.PayManager;
import com.lafonapps.paycommon.dialog.PayChannelDialog;
import com.lafonapps.paycommon.event.PayResultEvent;
import com.lafonapps.paycommon.listener.PayListener;
import com.lafonapps.paycommon.payUtils.prefs.PayPrefs;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.DataEntry;
import com.cyrifen.logodesign.utils.AppUtils;
import com.cyrifen.logodesign.utils.BannerImageLoader;
import com.cyrifen.logodesign.utils.SpUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DingyuezhifubaoActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Autoplay is started in onStart and stopped in onStop.
     */
    Banner banner;
    private TextView expireTimeText;
    private TextView oneMonthLabel, threeMonthLabel, oneYearLabel;
    private TextView oneMonthPrice, threeMonthPrice, oneYearPrice, payTotalText;
    private RelativeLayout oneMonthLayout, threeMonthLayout, oneYearLayout;
    private TextView timeLimitText;
    /**
     * Time in ms of the last accepted pay-button press; a press less than 500 ms after it does not
     * open the dialog.
     */
    private long lastClickTime=0;
    /**
     * Drawables shown by the banner, in this order; buildBannerData wraps each one in a DataEntry.
     */
    public static final int[] bannerResIds = {R.drawable.vip_banner5,R.drawable.vip_banner2, R.drawable.vip_banner4,
            R.drawable.vip_banner1};
    /**
     * Plan key read by refreshPlanSelection: "oneMonth", "threeMonth" or "oneYear". Every writer
     * also sets PayManager.selectedPlan, which the pay calls read.
     */
    private String selectedPlan;
    private TextView subText, oneYearOldUserText;
    private TextView originalPrice1, originalPrice2;
    private View threeLine, oneLine;
    private LinearLayout discountLayout;
    /**
     * Set when the pay dialog is shown; Event(String) uses it to choose between starting a payment
     * and passing the channel to PayCenter.
     */
    private boolean paying = false;
    /**
     * Re-queries made after a pending result. Callers reset it to 0 before each new query chain,
     * and onPending caps it at 2.
     */
    private int retryCount = 0;
    /** 标志：支付回调或查询是否已经完成 */
    private boolean resultReceived = false;
    /** 标志：支付回调是否已处理 */
    private boolean payCallbackDone = false;
    /** 标志：是否正等待支付返回（用于 onResume 检测） */
    private boolean waitingForResult = false;
    /**
     * Created on the first query's onStart, then dismissed on success, on failure or after the
     * last retry.
     */
    ProgressDialog progressDialog;
    /**
     * Passed both to the pay-channel dialog and to aliPay. On success it queries the server only
     * when the user_info prefs mark the user as logged in; otherwise it just shows a toast.
     */
    private PayListener payListener = new PayListener() {

        @Override
        public void onSuccess() {
            PayManager.instance.dismissLoading();
            if (SPUtils.getInstance("user_info").getBoolean("isLogin", false)) {
                // 已登录：查询最新数据
                retryCount = 0;
                checkPurchaseStatus();
            } else {
                ToastUtils.showShort("您已成功订阅VIP服务！");
            }
            // 标记回调已完成，防止 onResume 再次触发查询
            payCallbackDone = true;
        }

        @Override
        public void onFailure(String s) {
            payCallbackDone = true;
            PayManager.instance.dismissLoading();
            ToastUtils.showShort("订阅VIP服务失败！");
        }
    };
        /**
         * Binds the views before updatePrices runs, because updatePrices writes to them. It also
         * registers on EventBus so the two Event methods receive posts until onDestroy.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_dingyuezhifubao);
            //记录为老用户，用于显示老用户价格
            if(LoginManager.isPaidUser(this)) {
                // updatePrices reads this flag to choose the old-user year price.
                SpUtils.put(this,"isuservip",true);
            }

            initViews();
            initBanner();
            setupClickListeners();
            EventBus.getDefault().register(this);
            prefs = getSharedPreferences("Vipnum",0);
            prefsEditor = prefs.edit();
            // Runs last so that its year-plan selection replaces the one-month default that
            // initViews set.
            updatePrices();
        }

    /**
     * Sets the year price and selects the year plan. If AppUtils.isPayLimitExpired() is true, the
     * year price is 30.88 when isuservip is stored, with the old-user note shown, and 36.88
     * otherwise, with the note hidden. If not, the price is 15, the time-limit label is shown and
     * the discount layout is hidden. For example, with the limit expired and no VIP flag, the
     * total reads "总计: ¥36.88".
     */
    public void updatePrices() {
        if(AppUtils.isPayLimitExpired()) {
            timeLimitText.setVisibility(View.INVISIBLE);
            oneYearOldUserText.setVisibility(View.VISIBLE);
            boolean isUserVip = (boolean) SpUtils.get(this,"isuservip",false);
            if (isUserVip) {
                oneYearOldUserText.setVisibility(View.VISIBLE);
                PayManager.yearPrice = 30.88;
                oneYearPrice.setText(PayManager.yearPrice + "/年");
            }else{
                PayManager.yearPrice = 36.88;
                oneYearPrice.setText(PayManager.yearPrice + "/年");
                oneYearOldUserText.setVisibility(View.GONE);
            }
        }else{
            discountLayout.setVisibility(View.GONE);
            PayManager payManager = PayManager.instance;
            payManager.yearPrice = 15;
            timeLimitText.setVisibility(View.VISIBLE);
            oneYearOldUserText.setVisibility(View.GONE);
        }

        // Both keys are set so that the pay call and refreshPlanSelection see the same plan.
        PayManager.selectedPlan = "oneYear";
        selectedPlan = "oneYear";
        payTotalText.setText("总计: ¥" + PayManager.yearPrice);
        refreshPlanSelection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every return to the screen, since a purchase may have changed the stored
        // expiry.
        updateExpireText();

        // 支付返回时，如果回调没触发，主动查询支付结果
        if (waitingForResult && LoginManager.isLoggedIn()) {
            android.util.Log.i("http", "onResume");
            // Cleared first so that each payment attempt triggers at most one query from here.
            waitingForResult = false;
            if (!payCallbackDone) {
                retryCount = 0;
                checkPurchaseStatus();
            }
        }
    }

    /**
     * Picks the expiry line. An active subscription shows PayManager's expire time. Otherwise it
     * reads "timeExpire" from user_info and keeps its first 10 characters, so "2099-01-01
     * 00:00:00" gives "2099-01-01". When isR is true, that date is shown as permanent; a value of
     * 10 characters or fewer leaves the text unchanged. When isR is false, an empty value shows
     * the generic plan prompt.
     */
    private void updateExpireText() {
        String loginPlatform = SPUtils.getInstance("user_info").getString("loginPlatform","");
        if (PayManager.instance.isSubscribed(this)) {
            expireTimeText.setText("订阅截至时间:"+PayManager.instance.getExpireTime(this));
        }else{
            String expired = SPUtils.getInstance("user_info").getString("timeExpire");
            if (SPUtils.getInstance("user_info").getBoolean("isR",false)) {
                if (!TextUtils.isEmpty(expired) && expired.length()>10){
                    String substring = expired.substring(0, 10);
                    if (substring.equals("2099-01-01")){
                        expireTimeText.setText("订阅有效期：永久");
                    }else{
                        expireTimeText.setText("订阅有效期："+substring);
                    }
                }
            }else {
                if (TextUtils.isEmpty(expired)) {
                    expireTimeText.setText("订阅提供以下时间段");
                } else {
                    boolean overdue = SPUtils.getInstance("user_info").getBoolean("overdue", false);
                    if (!overdue){
                        String substring = expired.substring(0, 10);
                        expireTimeText.setText("订阅有效期："+substring+"(已过期)");
                    }
                }
            }
        }
    }
        /**
         * The close icon finishes the activity, and the description link opens
         * DingYueShuoMingActivity.
         */
        private void setupClickListeners() {
            findViewById(R.id.igv_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            findViewById(R.id.dingyueshuoming).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(DingyuezhifubaoActivity.this, DingYueShuoMingActivity.class);
                    startActivity(intent);
                }
            });
        }

    /**
     * Builds one DataEntry per resource id, in the same order as bannerResIds.
     */
    private List<DataEntry> buildBannerData() {
        List<DataEntry> entries = new ArrayList<>();
        for (int i = 0; i < bannerResIds.length; i++) {
            DataEntry entry = new DataEntry();
            entry.resId = bannerResIds[i];
            entries.add(entry);
        }
        return entries;
    }

    /**
     * The click listener is empty, so tapping the banner does nothing; start() begins showing the
     * images.
     */
    private void initBanner() {
        banner = findViewById(R.id.sublunbobanner);
        List<DataEntry> data = buildBannerData();
        //加载
        banner.setImages(data)
                .setImageLoader(new BannerImageLoader())
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                })
                .start();
    }
        private SharedPreferences prefs;
        private SharedPreferences.Editor prefsEditor;
            /**
             * Binds the views and routes clicks on the three tiles and the pay button to onClick.
             * It first highlights the one-month tile: orange #ff8439 fill, white text, and white
             * tiles elsewhere. It fills the price labels from PayManager's static prices, e.g.
             * monthPrice + "/月".
             */
            private void initViews() {
                expireTimeText = findViewById(R.id.dingyuetime);
                oneMonthLabel = findViewById(R.id.yigeyue);
                threeMonthLabel = findViewById(R.id.sangeyue);
                oneYearLabel = findViewById(R.id.yinian);
                oneMonthPrice = findViewById(R.id.onemonth_jiage);
                threeMonthPrice = findViewById(R.id.threemonth_jiage);
                oneYearPrice = findViewById(R.id.oneyear_jiage);
                payTotalText = findViewById(R.id.pay_jiage);
                payTotalText.setText("总计: ¥" + PayManager.monthPrice);
                findViewById(R.id.paybutton).setOnClickListener(this);

                oneMonthLayout = findViewById(R.id.onemonth_relat);
                threeMonthLayout = findViewById(R.id.threemonth_relat);
                oneYearLayout = findViewById(R.id.oneyear_relat);

                timeLimitText = findViewById(R.id.tv_time_limit);

                oneMonthLayout.setOnClickListener(this);
                threeMonthLayout.setOnClickListener(this);
                oneYearLayout.setOnClickListener(this);

                oneMonthLabel.setTextColor(Color.parseColor("#ffffff"));
                oneMonthPrice.setTextColor(Color.parseColor("#ffffff"));
                int strokeColor1 = Color.parseColor("#bababa");
                int fillColor1 = Color.parseColor("#ff8439");
                GradientDrawable gd1 = new GradientDrawable();
                gd1.setColor(fillColor1);
                // Both the corner radius and the stroke width are in pixels.
                gd1.setCornerRadius(10);
                gd1.setStroke(2, strokeColor1);

                oneMonthLayout.setBackground(gd1);

                int strokeColor2 = Color.parseColor("#bababa");
                int fillColor2 = Color.parseColor("#ffffff");
                GradientDrawable gd2 = new GradientDrawable();
                gd2.setColor(fillColor2);
                gd2.setCornerRadius(10);
                gd2.setStroke(2, strokeColor2);
                threeMonthLayout.setBackground(gd2);
                oneYearLayout.setBackground(gd2);

                selectedPlan = "oneMonth";
                double monthPrice = PayManager.monthPrice;
                double quarterPrice = PayManager.quarterPrice;
                double yearPrice = PayManager.yearPrice;
                oneMonthPrice.setText(monthPrice + "/月");
                threeMonthPrice.setText(quarterPrice + "/季");
                oneYearPrice.setText(yearPrice + "/年");
                subText = findViewById(R.id.subText);
                originalPrice1 = findViewById(R.id.yuanjia1);
                originalPrice2 = findViewById(R.id.yuanjia2);
                oneYearOldUserText = findViewById(R.id.oneyearolduser);
                threeLine = findViewById(R.id.three_line);
                oneLine = findViewById(R.id.one_line);
                discountLayout = findViewById(R.id.dazheLinear);
            }

        /**
         * A tile click updates both plan keys, restyles the tiles and shows that plan's price,
         * e.g. threeMonth gives "总计: ¥" + quarterPrice.
         */
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.onemonth_relat:
                    selectedPlan = "oneMonth";
                    PayManager.selectedPlan = "oneMonth";
                    refreshPlanSelection();
                    payTotalText.setText("总计: ¥" + PayManager.monthPrice);
                    break;

                case R.id.threemonth_relat:
                    selectedPlan = "threeMonth";
                    PayManager.selectedPlan = "threeMonth";
                    refreshPlanSelection();
                    payTotalText.setText("总计: ¥" + PayManager.quarterPrice);
                    break;
                case R.id.oneyear_relat:
                    selectedPlan = "oneYear";
                    PayManager.selectedPlan = "oneYear";
                    refreshPlanSelection();
                    payTotalText.setText("总计: ¥" + PayManager.yearPrice);
                    break;

                case R.id.paybutton:
                    // 每次开始新的支付流程，重置所有标志
                    resultReceived = false;
                    payCallbackDone = false;
                    waitingForResult = true;
                    SPUtils.getInstance("user_info").put("maybeVip", false);
                    //防止重复点击
                    if (System.currentTimeMillis() - lastClickTime >= 500) {
                        lastClickTime = System.currentTimeMillis();
                        PayChannelDialog.instance.show(this, getSupportFragmentManager(), PayManager.selectedPlan, payListener);
                        // From now on, a String channel event starts a payment instead of going to
                        // PayCenter.
                        paying = true;
                    }
                    break;
            }
        }

    /**
     * 接收支付回调（事件总线），在UI线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(PayResultEvent msgEvent) {
        // 关闭支付加载动画
        PayManager.instance.dismissLoading();

        int resultRetCode = msgEvent.getCode();

        switch (resultRetCode){
            case 0:
                // 支付成功，拉取最新订阅数据
                android.util.Log.i("http","Event");
                payCallbackDone = true;
                retryCount = 0;
                checkPurchaseStatus();
                break;
            case -1:
                // 支付失败
                payCallbackDone = true;
                ToastUtils.showShort("支付错误！");
                break;
            case -2:
                // 用户取消支付
                payCallbackDone = true;
                ToastUtils.showShort("用户取消支付！");
                break;
        }
    }

    /**
     * Resets all three tiles to a white fill, black label and orange price, then highlights the
     * tile named by selectedPlan with an orange fill and white text. The subtext, the two
     * original-price labels, the two lines and the old-user note are recoloured to match the
     * highlighted tile. A key other than the three plan keys leaves every tile plain.
     */
    public void refreshPlanSelection() {
        int strokeColor = Color.parseColor("#bababa");
        int fillColor1 = Color.parseColor("#ffffff");
        int fillColor2 = Color.parseColor("#ff8439");
        GradientDrawable bg1 = new GradientDrawable();
        bg1.setColor(fillColor1);
        bg1.setStroke(2, strokeColor);
        bg1.setCornerRadius(10);
        GradientDrawable bg2 = new GradientDrawable();
        bg2.setColor(fillColor2);
        bg2.setStroke(2, strokeColor);
        bg2.setCornerRadius(10);
        int textColor1 = Color.parseColor("#000000");
        int textColor2 = Color.parseColor("#ff8439");
        oneMonthLabel.setTextColor(Color.parseColor("#000000"));
        oneMonthPrice.setTextColor(textColor2);
        oneMonthLayout.setBackground(bg1);
        threeMonthLabel.setTextColor(textColor1);
        threeMonthPrice.setTextColor(textColor2);
        threeMonthLayout.setBackground(bg1);
        oneYearLabel.setTextColor(textColor1);
        oneYearPrice.setTextColor(textColor2);
        oneYearLayout.setBackground(bg1);

        if (selectedPlan.equals("oneMonth")) {
            oneMonthLabel.setTextColor(Color.parseColor("#FFFFFF"));
            oneMonthPrice.setTextColor(Color.parseColor("#FFFFFF"));
            oneMonthLayout.setBackground(bg2);
            subText.setTextColor(Color.parseColor("#FFFFFF"));
            subText.setAlpha(0.5f);
            originalPrice1.setTextColor(Color.parseColor("#999999"));
            originalPrice1.setAlpha(1f);
            originalPrice2.setTextColor(Color.parseColor("#999999"));
            originalPrice2.setAlpha(1f);
            oneYearOldUserText.setTextColor(Color.parseColor("#FF8439"));
            threeLine.setBackgroundColor(Color.parseColor("#999999"));
            oneLine.setBackgroundColor(Color.parseColor("#999999"));
        } else if (selectedPlan.equals("threeMonth")) {
            threeMonthLabel.setTextColor(Color.parseColor("#FFFFFF"));
            threeMonthPrice.setTextColor(Color.parseColor("#FFFFFF"));
            threeMonthLayout.setBackground(bg2);
            subText.setTextColor(Color.parseColor("#999999"));
            subText.setAlpha(1);
            originalPrice1.setTextColor(Color.parseColor("#ffffff"));
            originalPrice1.setAlpha(0.5f);
            originalPrice2.setTextColor(Color.parseColor("#999999"));
            originalPrice2.setAlpha(1f);
            oneYearOldUserText.setTextColor(Color.parseColor("#FF8439"));
            threeLine.setBackgroundColor(Color.parseColor("#ffffff"));
            oneLine.setBackgroundColor(Color.parseColor("#999999"));
        } else if (selectedPlan.equals("oneYear")) {
            oneYearLabel.setTextColor(Color.parseColor("#FFFFFF"));
            oneYearPrice.setTextColor(Color.parseColor("#FFFFFF"));
            oneYearLayout.setBackground(bg2);
            subText.setTextColor(Color.parseColor("#999999"));
            subText.setAlpha(1);
            originalPrice1.setTextColor(Color.parseColor("#999999"));
            originalPrice1.setAlpha(1f);
            originalPrice2.setTextColor(Color.parseColor("#ffffff"));
            originalPrice2.setAlpha(0.5f);
            oneYearOldUserText.setTextColor(Color.parseColor("#ffffff"));
            threeLine.setBackgroundColor(Color.parseColor("#999999"));
            oneLine.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // The banner pauses while the screen is hidden.
        banner.startAutoPlay();
    }
    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * 收到支付渠道事件后刷新订阅状态，正在支付时发起支付
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String payChannel) {
        //刷新订阅状态
        updateExpireText();
        if (paying) {
            startPayment(payChannel);
        }else {
            PayCenter.getInstance().handleChannel(this);
        }

    }

    /**
     * Refuses to buy when PayPrefs has isLifetime set, or when the date part of timeExpire is
     * 2099-01-01, the date updateExpireText shows as permanent. The "ALI" channel goes to aliPay
     * with payListener. Any other channel goes to pay() with no listener, so in this class only
     * the PayResultEvent subscriber or the onResume query can react to its outcome.
     */
    private void startPayment(String paymode) {
        // 检查是否已购买（本地存储）
        boolean lifetime = (boolean) PayPrefs.get(this, "isLifetime", false);
        String s = SPUtils.getInstance("user_info").getString("timeExpire", "");
        if (!TextUtils.isEmpty(s)) {
            // An empty timeExpire stays empty and never matches the permanent date.
            s = s.substring(0, 10);
        }

        if (!lifetime && !s.equals("2099-01-01")) {
            if (paymode.equals("ALI")) {
                // 阿里支付
                PayManager.instance.aliPay(PayManager.selectedPlan, this, payListener);
            } else {
                // 其他支付方式
                PayManager.instance.pay(PayManager.selectedPlan, this);
            }
        } else {
            ToastUtils.showShort("您已经是永久VIP用户,无需重复购买");
        }
    }

    /**
     * 查询支付状态，未生效时最多重试两次
     */
    private void checkPurchaseStatus() {
        LoginManager.queryPurchase(this, new LoginManager.PurchaseCallback() {
            @Override
            public void onStart() {
                // Created only once, so the re-queries in a chain reuse the same dialog.
                if (progressDialog == null) {
                    progressDialog = ProgressDialog.show(DingyuezhifubaoActivity.this, null, "正在查询购买状态，请稍等......");
                }
            }

            @Override
            public void onSuccess(String success) {
                resultReceived = true;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                updateExpireText();
            }

            @Override
            public void onFailure(String failure) {
                resultReceived = true;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastUtils.showLong(failure);
            }

            @Override
            public void onPending() {
                resultReceived = false;
                if (retryCount < 2) {
                    retryCount ++;
                    checkPurchaseStatus();
                }else{
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ToastUtils.showLong("订单若有延迟未生效，请检查您的网络状态，稍后重启应用即可！");
                }
                android.util.Log.i("http","reTryCount:"+retryCount);
            }
        });
    }
}
