/*
 * Stand-in for CustomBanner (com.donkingliang.banner; not served): a pager of the pages that a
 * ViewCreator makes for its data, with a row of dots, turning itself at a set interval once told
 * to, and reporting taps by position.
 */
package com.donkingliang.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CustomBanner<T> extends FrameLayout {

    public enum IndicatorStyle {ORDINARY, NONE}

    /** Where the dots sit along the bottom. */
    public enum IndicatorGravity {LEFT, CENTER, RIGHT}

    /** Makes a page view and fills it with its data. */
    public interface ViewCreator<T> {
        View createView(Context context, int position);

        void updateUI(Context context, View view, int position, T data);
    }

    /** Hears a tap on a page. */
    public interface OnPageClickListener<T> {
        void onPageClick(int position, T data);
    }

    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler();
    private List<T> pages = new ArrayList<T>();
    private OnPageClickListener<T> clickListener;
    private int dotSpacing = 10;
    private long turnInterval;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!pages.isEmpty()) {
                // Jumps from the last page back to the first; the library instead loops endlessly
                // through added pages.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            }
            handler.postDelayed(this, turnInterval);
        }
    };

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = 16;
        addView(dots, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    /** The pages: one per data item, made and filled by the creator. */
    public CustomBanner<T> setPages(final ViewCreator<T> creator, List<T> data) {
        pages = data;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View page = creator.createView(getContext(), position);
                creator.updateUI(getContext(), page, position, pages.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            clickListener.onPageClick(position, pages.get(position));
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildDots();
        return this;
    }

    public CustomBanner<T> setIndicatorStyle(IndicatorStyle style) {
        dots.setVisibility(style == IndicatorStyle.NONE ? GONE : VISIBLE);
        return this;
    }

    public CustomBanner<T> setIndicatorGravity(IndicatorGravity gravity) {
        LayoutParams params = (LayoutParams) dots.getLayoutParams();
        params.gravity = Gravity.BOTTOM | (gravity == IndicatorGravity.LEFT ? Gravity.LEFT
                : gravity == IndicatorGravity.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        dots.setLayoutParams(params);
        return this;
    }

    /** Space between the dots, in pixels. */
    public CustomBanner<T> setIndicatorInterval(int spacing) {
        dotSpacing = spacing;
        buildDots();
        return this;
    }

    /** Turns to the next page every interval milliseconds. */
    public CustomBanner<T> startTurning(long interval) {
        stopTurning();
        turnInterval = interval;
        handler.postDelayed(turn, interval);
        return this;
    }

    public void stopTurning() {
        handler.removeCallbacks(turn);
    }

    public void setOnPageClickListener(OnPageClickListener<T> listener) {
        clickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    private void buildDots() {
        dots.removeAllViews();
        for (int n = 0; n < pages.size(); n++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.WHITE);
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
            params.leftMargin = n == 0 ? 0 : dotSpacing;
            dots.addView(dot, params);
        }
        showDot(pager.getCurrentItem());
    }

    private void showDot(int position) {
        for (int n = 0; n < dots.getChildCount(); n++) {
            dots.getChildAt(n).setAlpha(n == position ? 1f : 0.4f);
        }
    }
}
