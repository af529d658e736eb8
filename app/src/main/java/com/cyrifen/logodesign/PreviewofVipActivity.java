/*
 * Shows a swipeable preview of the logo samples for one category that is sold as a paid pack, with
 * a button to buy it. onCreate copies parallel per-page arrays from the launching intent and
 * patches some entries for two categories. It then builds the views and the dot indicator.
 * LogoPagerAdapter reads the same arrays by page index to draw each page's image, caption and
 * background colour. The dots list is filled by initDots and read by the page listener, which
 * relights one dot as pages scroll. The activity stays registered with the default EventBus until
 * onDestroy so payment events reach PayManager.
 */
package com.cyrifen.logodesign;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.lafonapps.paycommon.PayConfig;
import com.lafonapps.paycommon.PayManager;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity;
import com.cyrifen.logodesign.transformer.PageTransformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PreviewofVipActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout deleteLayout;
    private TextView titleText;
    private ViewPager pager;
    private LinearLayout indicatorLayout;
    private TextView materialText;
    private Button payButton;
    RelativeLayout vipLayout;
    /**
     * Its length sets both the page count and the number of dots, and every other per-page array
     * is read at the same index as this one.
     */
    private int[] imageIds;                     //给viewpager用，需要手动滑动的
    private int[] textSizes;
    private String[] textColors;
    private String[] textFonts;
    private boolean[] textStyles;
    private String[] textStrs;
    private String[] bgColors;
    private int position;                       //给viewpager设置的初始位置
    private String category;                    //"案例"等
    private List<ImageView> dots = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previewofvipactivity);
        // Every extra is read without a null check, so the caller must supply each key, and the
        // arrays hold one entry per page in the same order.
        category = getIntent().getExtras().getString("name");
        imageIds = getIntent().getExtras().getIntArray("imageid");
        textFonts = getIntent().getExtras().getStringArray("textfonts");
        textColors = getIntent().getExtras().getStringArray("textcolors");
        textSizes = getIntent().getExtras().getIntArray("textNumbers");
        textStyles = getIntent().getExtras().getBooleanArray("textStyles");
        textStrs = getIntent().getExtras().getStringArray("textStrs");
        bgColors = getIntent().getExtras().getStringArray("bgColors");
        position = getIntent().getExtras().getInt("position");
        // For this category pages 0, 9 and 10 get their own drawables and an empty caption, so
        // imageIds and textStrs must hold at least 11 entries here.
        if (category.equals("校园")) {
            imageIds[0] = R.drawable.showlogo12_1;
            imageIds[9] = R.drawable.showlogo12_10;
            imageIds[10] = R.drawable.showlogo12_11;
            textStrs[0] = textStrs[9] = textStrs[10] = "";
        }
        // Same patch for pages 3, 5, 9, 10 and 13, which needs at least 14 entries; the empty
        // caption leaves only the image on those pages.
        if (category.equals("案例")) {
            imageIds[3] = R.drawable.showlogo13_4;
            imageIds[5] = R.drawable.showlogo13_6;
            imageIds[9] =  R.drawable.showlogo13_10;
            imageIds[10] = R.drawable.showlogo13_11;
            imageIds[13] = R.drawable.showlogo13_14;
            textStrs[3] = textStrs[5] = textStrs[9] = textStrs[10] = textStrs[13] = "";
        }
        // initDots must follow initViews because it adds dots to indicatorLayout, which is only
        // looked up in initViews.
        initViews();
        initDots();
        // Until the guarded unregister in onDestroy, every String posted to the default bus
        // reaches Event.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Adds one dot per page to the indicator row and keeps them in dots in page order. The
     * starting position is lit at full alpha and the rest are dimmed to 0.1, so the page listener
     * can address each dot by page index.
     */
    private void initDots() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < imageIds.length ; i++) {
            ImageView dot = new ImageView(this);
            dot.setLayoutParams(params);
            dot.setBackground(getResources().getDrawable(R.drawable.yuan));
            if (i == position) {
                dot.setAlpha(1);
            } else {
                dot.setAlpha(0.1f);
            }
            // The one params object is shared by every dot, so these margins and this gravity
            // apply to all of them, including the first dot, which received the object before they
            // were set.
            params.setMargins(10,0,10,0);
            params.gravity = Gravity.CENTER_VERTICAL;
            indicatorLayout.addView(dot);
            dots.add(dot);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-checks the stored login flag each time the screen comes back, so a user who logged in
        // meanwhile no longer sees the banner; vipLayout is only assigned in initViews.
        if(SPUtils.getInstance("user_info").getBoolean("isLogin",false) && vipLayout!=null){
            vipLayout.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        deleteLayout = (LinearLayout) findViewById(R.id.lin_delete);
        titleText = (TextView) findViewById(R.id.tv_title);
        titleText.setText(category);
        pager = (ViewPager) findViewById(R.id.viewpager);
        LogoPagerAdapter adapter = new LogoPagerAdapter(category);
        pager.setAdapter(adapter);
        indicatorLayout = (LinearLayout) findViewById(R.id.lin_biaoji);
        materialText = (TextView) findViewById(R.id.tv_sucai);
        payButton = (Button) findViewById(R.id.btn_pay);
        // The price text is built once from PayConfig.discountPrice when the views are set up.
        payButton.setText("立刻购买（降价优惠：￥" + PayConfig.discountPrice + ")");
        materialText.setText(getResources().getString(R.string.goumaivip) + category + "\"Logo" +getResources().getString(R.string.yixiasucai));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Resets every dot to 0.1 alpha, then lights the one at position, which is the
                // page at the left edge during a drag, so the lit dot can change before a swipe
                // settles. dots must already hold one entry per page or the lookup throws.
                for (int i = 0; i < dots.size(); i++) {
                    dots.get(i).setAlpha(0.1f);
                }
                dots.get(position).setAlpha(1f);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after setAdapter so the pager has pages to move to.
        pager.setCurrentItem(position);
        //设置viewpager切换动画
        pager.setPageTransformer(true, new PageTransformer());
        deleteLayout.setOnClickListener(this);
        payButton.setOnClickListener(this);
        vipLayout = (RelativeLayout) findViewById(R.id.rl_hasvip);
        // Users whose isLogin flag is true never see the banner. For others, tapping it sets
        // maybeVip in the same preferences file and asks PayManager to check VIP status with this
        // activity.
        if (SPUtils.getInstance("user_info").getBoolean("isLogin",false)) {
            vipLayout.setVisibility(View.GONE);
        }
        vipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils.getInstance("user_info").put("maybeVip",true);
                PayManager.getInstance().checkVip(PreviewofVipActivity.this);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_delete:
                finish();
                break;
            case R.id.btn_pay:
                // Opens the payment screen and closes this preview, so leaving the payment screen
                // does not return here.
                Intent intent = new Intent();
                intent.setClass(PreviewofVipActivity.this, DingyuezhifubaoActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds each page from the outer activity's parallel arrays; its own category copy only
     * decides the image margin.
     */
    class LogoPagerAdapter extends PagerAdapter {

        String category;

        public LogoPagerAdapter(String category) {
            this.category = category;
        }

        @Override
        public int getCount() {
            // The page count follows imageIds alone, so the other arrays need at least this many
            // entries.
            return imageIds.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(PreviewofVipActivity.this).inflate(R.layout.logopageritem, null);
            ImageView showImgView = (ImageView) view.findViewById(R.id.iv);
            // Only the 案例 category gets a 30 dp bottom margin under the image, converted to pixels
            // for the screen density.
            if (category.equals("案例")) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) showImgView.getLayoutParams();
                params.bottomMargin = SizeUtils.dp2px(30f);
                showImgView.setLayoutParams(params);
            }
            Glide.with(PreviewofVipActivity.this).load(imageIds[position]).into(showImgView);
            RelativeLayout rllll = (RelativeLayout) view.findViewById(R.id.root);
            RelativeLayout.LayoutParams pa = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Any failure in this block is printed and skips the remaining steps. Examples are an
            // unparsable colour string, a missing font asset, or an array shorter than imageIds.
            // The page still shows its image but may lack its caption or background colour.
            try {
                TextView textView = new TextView(PreviewofVipActivity.this);
                textView.setText(textStrs[position]);
                textView.setTextColor(Color.parseColor(textColors[position]));
                // The font file is the array entry plus an extension: only fangzhengheiti uses
                // upper-case .TTF, and every other name is looked up in assets with .ttf.
                if (textFonts[position].equals("fangzhengheiti")) {
                    textView.setTypeface(Typeface.createFromAsset(getAssets(),textFonts[position] + ".TTF"));
                }else {
                    textView.setTypeface(Typeface.createFromAsset(getAssets(),textFonts[position] + ".ttf"));
                }
                // The one-argument setTextSize takes scaled pixels, so an entry of 20 gives 20 sp
                // text.
                textView.setTextSize(textSizes[position]);
                rllll.setBackgroundColor(Color.parseColor(bgColors[position]));
                // true centres the caption on the page; false puts it at the bottom centre, 15 px
                // above the edge.
                if(textStyles[position]){
                    pa.addRule(RelativeLayout.CENTER_VERTICAL);
                    pa.addRule(RelativeLayout.CENTER_HORIZONTAL);
                }else{
                    pa.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    pa.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    pa.bottomMargin = 15;
                }
                textView.setLayoutParams(pa);
                rllll.addView(textView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The inflated page is itself the key object returned to the pager, which
            // isViewFromObject compares against and destroyItem removes.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Any String posted to the default bus triggers this on the main thread; the payload is
     * ignored and PayManager handles the event with this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(String childId){
        PayManager.getInstance().handleEvent(this);
    }

}
