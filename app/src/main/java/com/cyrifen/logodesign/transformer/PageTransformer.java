/*
 * Scales and fades each page by its distance from the centre, with the offset clamped at one page.
 */
package com.cyrifen.logodesign.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 翻页动画：两侧的页面缩小变淡，当前页面正常显示
 */
public class PageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        // Example: at position ±0.5 the scale is 0.925 and the alpha 0.75; from ±1 outward they
        // stay at 0.85 and 0.5.
        float scale = 1 - (1 - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1 - (1 - MIN_ALPHA) * offset);
    }
}
