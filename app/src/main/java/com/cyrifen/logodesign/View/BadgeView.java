/*
 * Small text badge drawn on top of another view. The constructor sets white 9 sp text with 4 dp
 * side padding, setGravity picks the corner, and setBadgeBackground gives a rounded colored shape.
 * attach inserts the badge next to its target inside a FrameLayout.
 */
package com.cyrifen.logodesign.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标文字：盖在目标视图上，按 setGravity 的方位摆放
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        int padding = dp(4);
        setPadding(padding, 0, padding, 0);
    }

    /** 角标在目标视图上的方位 */
    @Override
    public void setGravity(int gravity) {
        // The text inside the badge is always centered. The caller's gravity goes into new
        // FrameLayout params, which replace any earlier ones and position the whole badge.
        super.setGravity(Gravity.CENTER);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
    }

    /** 圆角半径（dp）和底色 */
    public void setBadgeBackground(int radius, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(radius));
        background.setColor(color);
        setBackground(background);
    }

    public void setTargetView(View target) {
        attach(this, target);
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** 把角标放到目标视图上：目标不在 FrameLayout 里时，先用一个 FrameLayout 包住它 */
    static void attach(View badge, View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        // A target already inside a FrameLayout just gets the badge as a later child, which draws
        // above it.
        if (!(parent instanceof FrameLayout)) {
            FrameLayout frame = new FrameLayout(target.getContext());
            // The frame takes the target's old index and layout params, so sibling order and the
            // target's size in the original parent stay the same while the target fills the frame.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
            parent = frame;
        }
        parent.addView(badge);
    }
}
