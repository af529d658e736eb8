/*
 * Builds the main logo screen: a banner of images at the top, and a tab strip tied to a ViewPager
 * whose pages are one fragment per entry of LogoResources.categoryNames. onCreateView binds views
 * through ButterKnife and then runs initView, which fills the banner, builds the tabs and fragment
 * list, attaches TabPagerAdapter, opens tab 1, badges tab 5 and sets the floating pay bar and
 * membership area. Banner pages, the float bar and the membership image lead to VIP or payment
 * screens. onDestroyView unbinds, clearing every bound field, so view methods work only between
 * these two callbacks.
 */
package com.cyrifen.logodesign.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.donkingliang.banner.CustomBanner;
import com.lafonapps.login.util.LoginUtils;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.View.BadgeView;
import com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity;
import com.cyrifen.logodesign.utils.AppUtils;
import com.cyrifen.logodesign.utils.LogoResources;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LogoMainFragment extends Fragment {


    /**
     * Made anew on each initView call; it reads fragments and categoryNames when asked, not a copy
     * taken at construction.
     */
    private TabPagerAdapter pagerAdapter;

    /**
     * Read live by TabPagerAdapter's getCount and getItem, so a change to it shows only after the
     * adapter is notified.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @BindView(R.id.tl_tab)
    TabLayout tlTab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.cb_bannerhome)
    CustomBanner cbBanner;
    @BindView(R.id.iv_floatclose)
    ImageView ivFloatclose;
    @BindView(R.id.iv_pay)
    ImageView ivPay;
    @BindView(R.id.rl_floatlimitpay)
    RelativeLayout rlFloatlimitpay;
    @BindView(R.id.imageView)
    ImageView vipimageView;
    @BindView(R.id.huiyuan_Relat)
    RelativeLayout huiyuan_Relat;

    /**
     * Used in place of bannerImages on the initView branch that also hides the float pay bar.
     */
    public Integer[] singleBannerImages = {R.drawable.home_banner};//单一大图模式
    /**
     * Two-page banner set; its order fixes page indexes 0 and 1, which the banner click listener
     * switches on.
     */
    public Integer[] bannerImages = {R.drawable.home_banner1, R.drawable.home_banner_mini};
    Unbinder unbinder;
    /**
     * Created by showNewBadge and attached to the view of tab 5.
     */
    private BadgeView badgeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_logo_main, container, false);
        // Binding must come before initView, which reads tlTab, vp, cbBanner and the other bound
        // fields; the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
        Log.i("ShowLogoActivity", "onCreateView");
        return view;
    }

    public void selectTab(int i) {
        // Guards calls made before views are bound or after onDestroyView, whose unbind sets tlTab
        // to null; i must be below the tab count, since getTabAt gives null out of range.
        if (tlTab!=null) {
           tlTab.getTabAt(i).select();
        }
    }

    private void initView() {
        List<Integer> imgList = new ArrayList<>();
        if ((!Locale.getDefault().getLanguage().equals("zh")) && "huawei".equalsIgnoreCase("xiaomi")) {
            for (Integer i : singleBannerImages) {
                imgList.add(i);
            }
            rlFloatlimitpay.setVisibility(View.GONE);

        } else {
            for (Integer i : bannerImages) {
                imgList.add(i);
            }

        }
        // Each page is a bare ImageView from createView; updateUI loads the page's drawable
        // resource id into it with Glide, so imgList holds resource ids. The chained calls center
        // the ordinary dot indicator and start automatic turning with 5000L as the interval.
        cbBanner.setPages(new CustomBanner.ViewCreator<Integer>() {
            @Override
            public View createView(Context context, int i) {
                ImageView imageView = new ImageView(context);
                return imageView;

            }

            @Override
            public void updateUI(Context context, View view, int i, Integer integer) {
                Glide.with(context).load(integer).into((ImageView) view);
            }
        }, imgList).setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY).setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER)
                .setIndicatorInterval(20).startTurning(5000L);
        //设置广告点击监听
        cbBanner.setOnPageClickListener(new CustomBanner.OnPageClickListener<Integer>() {
            @Override
            public void onPageClick(int i, Integer integer) {
                // i is the clicked page's position: 0 shows VIP state or the pay screen, 1 opens
                // the pay library's screen for the host activity.
                switch (i) {
                    case 2:
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse("https://www.wenjuan.com/s/uYvA7bj/"));
                        startActivity(intent);
                        break;
                    case 0:
                        showVipInfoOrPay();
                        break;
                    case 1:
                        com.lafonapps.paycommon.PayManager.getInstance().openPay(getActivity());

                        break;
                }

            }
        });
        // Keeps exactly one fragment per category name, because TabPagerAdapter indexes fragments
        // and categoryNames with the same position. Index 0 is the design page; every other index
        // i gets a LogoTypeFragment for that i. A view made again starts the list afresh.
        fragments.clear();
        for (int i = 0; i < LogoResources.categoryNames.length; i++) {
            // Tab titles come from categoryNames here and in getPageTitle, which
            // setupWithViewPager uses to fill the strip, so both must agree.
            TabLayout.Tab tab = tlTab.newTab();
            tab.setText(LogoResources.categoryNames[i]);
            tlTab.addTab(tab);
            if (i == 0) {
                fragments.add(CreateDesignFragment.newInstance());
            } else {
                fragments.add(LogoTypeFragment.newInstance(i));
            }
        }
        // The child fragment manager makes the pages children of this fragment, so they are saved
        // and destroyed with it.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        vp.setAdapter(pagerAdapter);
        // Must follow setAdapter; it links tab taps and swipes in both directions.
        tlTab.setupWithViewPager(vp);
        // Opens on the first LogoTypeFragment rather than the design page at index 0.
        selectTab(1);
        // Needs tab 5 to exist, so categoryNames must have at least six entries.
        showNewBadge();
        // An expired pay limit hides the float bar (type 1); otherwise a stored "showonce" of
        // true, default false, shows it (type 2); if neither holds, the layout's own visibility
        // stays.
        if (AppUtils.isPayLimitExpired()) {
            setFloatVisibility(1);
        } else if (SPUtils.getInstance().getBoolean("showonce", false)){
            setFloatVisibility(2);
        }


        if ((!Locale.getDefault().getLanguage().equals("zh")) && "huawei".equalsIgnoreCase("xiaomi")) {
            setFloatVisibility(1);
        }

        ///跳VIP界面
        vipimageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), DingyuezhifubaoActivity.class));

            }
        });

        if (!isDomesticLocale()) {
            huiyuan_Relat.setVisibility(View.GONE);
        }
    }


    /**
     * FragmentStatePagerAdapter keeps only saved state for pages away from the current one, so
     * getItem can be asked again for a position and hands back the same stored instance.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Shares its index with getItem, so categoryNames must be at least as long as
            // fragments.
            return LogoResources.categoryNames[position];
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super records the page with the child FragmentManager and returns the fragment it
            // holds: the list entry, or the page that it restored.
            return super.instantiateItem(container, position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as changed, so notifyDataSetChanged makes the ViewPager drop and
            // recreate all pages.
            return PagerAdapter.POSITION_NONE;
        }
    }

    public boolean isDomesticLocale() {
        // On Android N (API 24) and later the first LocaleList entry is the primary locale;
        // earlier versions use Locale.getDefault(). Country "CN" counts as mainland.
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        boolean isContinent = locale.getCountry().equals("CN");
        if (isContinent || !"xiaomi".equals("huawei")) {
            return true;
        }
        return false;
    }

    //设置免费的导航跳转和已付费提示
    private void showVipInfoOrPay() {
        // A VIP gets a long toast with R.string.vipok; anyone else is sent to
        // DingyuezhifubaoActivity.
        if (LoginUtils.isVip(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.vipok), Toast.LENGTH_LONG).show();
        } else {
            startActivity(new Intent(getActivity(), DingyuezhifubaoActivity.class));
        }
    }

    private void showNewBadge() {
        // Needs getActivity() to be non-null, as it is when called from initView.
        badgeView = new BadgeView(getActivity());
        badgeView.setGravity(Gravity.RIGHT | Gravity.TOP);
        badgeView.setTargetView(getTabView(5));
        badgeView.setBadgeBackground(10, Color.RED);
        badgeView.setText("new");
    }

    /**
     * 获取tablayout 指定下标tab
     */
    public View getTabView(int position) {
        Field field = null;
        TabLayout.Tab tab = tlTab.getTabAt(position);
        try {
            // The tab's view is read from TabLayout.Tab's private field "view" by reflection, so
            // this relies on that internal field name in the support library.
            field = TabLayout.Tab.class.getDeclaredField("view");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        field.setAccessible(true);

        View view = null;
        try {
            // If the read fails, the exception is printed and null is returned.
            view = (View) field.get(tab);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("ShowLogoActivity", "onDestroyView");
        // After this, tlTab and the other bound fields are null, which is why selectTab checks
        // tlTab.
        unbinder.unbind();
    }

    @OnClick({R.id.iv_floatclose, R.id.iv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_floatclose:
                // Closing is not stored, so the next created view applies the initView rules
                // again.
                ivFloatclose.setVisibility(View.GONE);
                ivPay.setVisibility(View.GONE);
                rlFloatlimitpay.setVisibility(View.GONE);
                break;
            case R.id.iv_pay:
                // Same target as the membership image, started through ActivityUtils.
                ActivityUtils.startActivity(new Intent(getActivity(), DingyuezhifubaoActivity.class));


                break;
        }
    }

    public void setFloatVisibility(int type) {

        // 1 hides the close icon, pay icon and bar together; any other value, such as 2 from
        // initView, shows all three.
        if (type == 1) {

            ivFloatclose.setVisibility(View.GONE);
            ivPay.setVisibility(View.GONE);
            rlFloatlimitpay.setVisibility(View.GONE);
        } else {
            ivFloatclose.setVisibility(View.VISIBLE);
            ivPay.setVisibility(View.VISIBLE);
            rlFloatlimitpay.setVisibility(View.VISIBLE);
        }
    }
}
