/*
 * Smooth scroller that aligns the target view with the start edge of the list, both vertically and
 * horizontally.
 */
package com.cyrifen.logodesign.View;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

public class NoSnapSmoothScroller extends LinearSmoothScroller {

    @Override
    protected int getVerticalSnapPreference() {
        //使view滑动到屏幕最上方
        return -1;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        // -1 is LinearSmoothScroller.SNAP_TO_START, matching the vertical override above.
        return -1;
    }

    public NoSnapSmoothScroller(Context context) {
        super(context);
    }


}
