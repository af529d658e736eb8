/*
 * Main screen with a bottom bar whose tabs swap LogoMainFragment, ShopFragment and SettingFragment
 * inside one content frame. onCreate restores those fragments by tag after recreation, binds
 * views, wires the tab listener and the badge, and may show a one-time offer dialog tracked by the
 * "showonce" preference. switchTab hides every existing fragment, then adds or shows the chosen
 * one in one transaction, using the same tags that restoration looks up. A back press goes first
 * to the fragment registered through setSelectedFragment, then to the back stack, and finally to a
 * two-press exit.
 */
package com.cyrifen.logodesign;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.Fragment.BackHandledFragment;
import com.cyrifen.logodesign.Fragment.BackHandledInterface;
import com.cyrifen.logodesign.Fragment.LogoMainFragment;
import com.cyrifen.logodesign.Fragment.SettingFragment;
import com.cyrifen.logodesign.Fragment.ShopFragment;
import com.cyrifen.logodesign.View.BadgeDotView;
import com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity;
import com.cyrifen.logodesign.utils.AppUtils;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;

import java.util.Locale;

public class ShowLogoActivity extends FragmentActivity implements BackHandledInterface {

    /**
     * Fragment that currently claims back presses. Fragments set it through setSelectedFragment,
     * and onBackPressed consults it first.
     */
    private BackHandledFragment backHandler;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.bottomBar)
    BottomBar bottomBar;
    private BadgeDotView badgeDot;
    private LogoMainFragment mainFragment;
    private ShopFragment shopFragment;
    private SettingFragment settingFragment;
    /**
     * Time of the last back press that showed the exit toast. Zero means there has been none yet,
     * so the first press always lands outside the two-second window.
     */
    private long lastBackPressTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // After recreation the FragmentManager has already restored the fragments. They are
        // fetched by the tags switchTab uses, so switchTab shows them instead of adding duplicates
        // over the restored ones.
        if (savedInstanceState != null) {
            mainFragment = (LogoMainFragment) getSupportFragmentManager().findFragmentByTag("logoMain");
            settingFragment = (SettingFragment) getSupportFragmentManager().findFragmentByTag("setting");
            // The right-hand operand compares two fixed string literals, so its result never
            // depends on the device. The whole condition holds for any locale.
            if (Locale.getDefault().getLanguage().equals("zh")||!"huawei".equalsIgnoreCase("xiaomi")){
                shopFragment = (ShopFragment) getSupportFragmentManager().findFragmentByTag("shop");
            }
        }
        // Same condition as above. The layout must be set before ButterKnife.bind, which would
        // otherwise find no content or bottomBar view.
        if (Locale.getDefault().getLanguage().equals("zh")||!"huawei".equalsIgnoreCase("xiaomi")){
            setContentView(R.layout.activity_show_logo);
        }
        // Fills content and bottomBar. setupTabListener and initBadge below dereference bottomBar,
        // so they must run after this call.
        ButterKnife.bind(this);
        com.lafonapps.login.b.b_2.a(this);
        setupTabListener();
        initBadge();
        // The dialog appears only while the preference is still false and AppUtils reports the pay
        // limit as not expired. Both dialog buttons set the preference, so once the dialog is
        // dismissed it does not come back.
        if (!SPUtils.getInstance().getBoolean("showonce", false) && !AppUtils.isPayLimitExpired()) {//一次都没有展示
            showVipDialog();//显示限免弹窗
        }
        Log.i("ShowLogoActivity", "onCreate");
    }
   /**
    * Builds a dialog from the limitvip layout and makes it non-cancelable, so back presses and
    * outside taps cannot close it; only its two views can. Both the confirm text and the close
    * icon dismiss it, store showonce as true and, if the logo fragment exists, call
    * setFloatVisibility(2). The confirm path first starts DingyuezhifubaoActivity.
    */
   private void showVipDialog(){
       View dialogView = LayoutInflater.from(this).inflate(R.layout.limitvip, null);
       TextView surelimitpay =(TextView) dialogView.findViewById(R.id.tv_surelimitpay);
       ImageView limitclose =(ImageView) dialogView.findViewById(R.id.iv_limitclose);
       AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.LimitDialog);
       builder.setView(dialogView);
       final AlertDialog dialog = builder.create();
       dialog.show();
       dialog.setCancelable(false);
       surelimitpay.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               ActivityUtils.startActivity(new Intent(ShowLogoActivity.this, DingyuezhifubaoActivity.class));
               dialog.dismiss();
               SPUtils.getInstance().put("showonce", true);//首次打开展示过限免弹窗
               // Guarded because the field is set only after switchTab or restoration has created
               // the fragment.
               if (mainFragment!=null){
                   mainFragment.setFloatVisibility(2);
               }
           }
       });
       limitclose.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               dialog.dismiss();
               SPUtils.getInstance().put("showonce", true);//首次打开展示过限免弹窗
               if (mainFragment!=null){
                   mainFragment.setFloatVisibility(2);
               }
           }
       });
    }
    /**
     * Attaches a dot badge to the first child view of the settings tab, with a top margin of 8.
     * bottomBar must already be bound and must contain the logo_setting tab, because the result of
     * getTabWithId is dereferenced directly.
     */
    private void initBadge() {
        badgeDot = new BadgeDotView(this);
        badgeDot.setBadgeMargin(0, 8, 0, 0);
        badgeDot.setTargetView(bottomBar.getTabWithId(R.id.logo_setting).getChildAt(0));
    }

    /**
     * Lets other components redraw the badge after its state changes; postInvalidate schedules the
     * redraw on the UI thread. It does nothing before initBadge has run.
     */
    public void refreshBadge() {
        if (badgeDot != null) {
            badgeDot.setBadgeMargin(0, 8, 0, 0);
            badgeDot.postInvalidate();
        }
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.backHandler = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // The registered fragment gets the first chance. Only when there is none, or it returns
        // false, does the activity pop its back stack, and with an empty stack it falls through to
        // the double-press check in exitApp.
        if (backHandler == null || !backHandler.onBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                exitApp();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    private void setupTabListener() {
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(@IdRes int tabId) {
                switchTab(tabId);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean isRefresh = intent.getBooleanExtra("isRefresh", false);
            if (isRefresh) {
                mainFragment.selectTab(0);
            }
        }
    }

    /**
     * Hides every existing fragment, then adds the chosen one under its tag on first use or shows
     * it again, so only one is visible and hidden fragments keep their state. Example: selecting
     * home and then setting commits add(logoMain) first, then hide(logoMain) plus add(setting). An
     * unrecognized tabId only hides everything. The shop case has its own early break under the
     * negation of the condition used elsewhere.
     */
    public void switchTab(int tabId) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mainFragment != null) {
            transaction.hide(mainFragment);
        }
        if (shopFragment != null && (Locale.getDefault().getLanguage().equals("zh")||!"huawei".equalsIgnoreCase("xiaomi"))) {
            transaction.hide(shopFragment);
        }
        if (settingFragment != null) {
            transaction.hide(settingFragment);
        }
        switch (tabId) {
            case R.id.logo_home:
                if (mainFragment == null) {
                    mainFragment = new LogoMainFragment();
                    transaction.add(R.id.content, mainFragment, "logoMain");
                } else {
                    transaction.show(mainFragment);
                }
                break;
            case R.id.logo_shop:
                if (!Locale.getDefault().getLanguage().equals("zh")&&"huawei".equalsIgnoreCase("xiaomi")) {
                    break;
                }
                if (shopFragment == null) {
                    shopFragment = new ShopFragment();
                    transaction.add(R.id.content, shopFragment, "shop");
                } else {
                    transaction.show(shopFragment);
                }
                break;
            case R.id.logo_setting:
                if (settingFragment == null) {
                    settingFragment = new SettingFragment();
                    transaction.add(R.id.content, settingFragment, "setting");
                } else {
                    transaction.show(settingFragment);
                }
                break;
        }
        // commit() is applied asynchronously and throws IllegalStateException after
        // onSaveInstanceState, so tab switches must happen while the activity is in the
        // foreground.
        transaction.commit();
    }



    /**
     * Two-press exit. A press more than 2000 ms after the last recorded one shows a toast and
     * restarts the window; a press within it clears Glide's memory cache, finishes the activity
     * and ends the process. Example: presses at 10000 and 11500 ms exit, while presses at 10000
     * and 12500 ms only show the toast again.
     */
    public void exitApp() {
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
            // The message comes from another module's R class rather than this app's own
            // resources.
            Toast.makeText(getApplicationContext(), getResources().getString(jiguang.chat.R.string.again_to_exit_app),
                    Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            Glide.get(this).clearMemory();
            finish();
            // System.exit(0) ends the process right after finish(), so later lifecycle callbacks
            // are not guaranteed to run.
            System.exit(0);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("ShowLogoActivity", "onDestroy");
    }
}
