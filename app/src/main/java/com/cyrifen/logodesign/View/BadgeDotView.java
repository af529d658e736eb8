/*
 * Small red dot badge. The constructor sizes it as an 8 dp square aligned to the top right of a
 * FrameLayout, setTargetView places it over another view through BadgeView.attach, and onDraw
 * fills the largest circle that fits.
 */
package com.cyrifen.logodesign.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 红点提示：画在目标视图的右上角，setBadgeMargin 调整位置（dp）
 */
public class BadgeDotView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BadgeDotView(Context context) {
        super(context);
        paint.setColor(Color.RED);
        int size = dp(8);
        setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.RIGHT | Gravity.TOP));
    }

    public void setBadgeMargin(int left, int top, int right, int bottom) {
        // The cast holds because the constructor always installs FrameLayout params.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.setMargins(dp(left), dp(top), dp(right), dp(bottom));
        setLayoutParams(params);
    }

    public void setTargetView(View target) {
        BadgeView.attach(this, target);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    private int dp(int value) {
        // Truncates toward zero: 8 dp gives 16 px at density 2 and 12 px at density 1.5.
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
