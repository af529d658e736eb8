/*
 * Preview dot for the pen width. setPenSize repaints, and onDraw fills a black circle centred in
 * the view whose diameter equals the pen size, never below 1 px.
 */
package com.cyrifen.logodesign.tuyaui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 画笔粗细预览：直径等于笔宽的圆点
 */
public class DisplayPenSizeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int penSize = 5;

    public DisplayPenSizeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
    }

    public void setPenSize(int penSize) {
        this.penSize = penSize;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.max(penSize, 1) / 2f, paint);
    }
}
