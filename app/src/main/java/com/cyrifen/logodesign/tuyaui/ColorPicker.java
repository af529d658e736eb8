/*
 * Hue ring with a split centre disc. A touch sets a fully saturated, full-brightness hue and keeps
 * the current alpha. addOpacityBar links a bar in both directions and pushes the current color
 * into it. After that, every setColor also updates the bar, getColor takes the bar's alpha, and
 * the bar repaints this view when its opacity changes.
 */
package com.cyrifen.logodesign.tuyaui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 取色环：在色环上点选或拖动选取色相，中心左半边是原来的颜色，右半边是新颜色，透明度由 OpacityBar 决定
 */
public class ColorPicker extends View {

    /**
     * Red appears at both ends so the sweep closes without a seam at 0 degrees.
     */
    private static final int[] HUES = {Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED};

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF centerBox = new RectF();
    private int oldCenterColor = Color.BLACK;
    private int color = Color.BLACK;
    private OpacityBar opacityBar;

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    public void setOldCenterColor(int color) {
        oldCenterColor = color;
        invalidate();
    }

    public void setColor(int color) {
        this.color = color;
        if (opacityBar != null) {
            opacityBar.setColor(color);
        }
        invalidate();
    }

    /** 选中的颜色，透明度来自透明度条 */
    public int getColor() {
        return opacityBar == null ? color : opacityBar.getColor();
    }

    public void addOpacityBar(OpacityBar bar) {
        opacityBar = bar;
        bar.setColorPicker(this);
        bar.setColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ringPaint.setShader(new SweepGradient(w / 2f, h / 2f, HUES, null));
        // Ring thickness is one eighth of the smaller side, for example 50 px in a 400 by 400
        // view.
        ringPaint.setStrokeWidth(Math.min(w, h) / 8f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        // Pulling the radius in by half the stroke keeps the whole ring inside the view.
        canvas.drawCircle(cx, cy, radius - ringPaint.getStrokeWidth() / 2, ringPaint);
        float inner = radius / 2;
        centerBox.set(cx - inner, cy - inner, cx + inner, cy + inner);
        centerPaint.setColor(oldCenterColor);
        // Arcs start at the bottom (90 degrees) and sweep clockwise through the left, so the old
        // color fills the left half and the new one the right half.
        canvas.drawArc(centerBox, 90, 180, true, centerPaint);
        centerPaint.setColor(getColor());
        canvas.drawArc(centerBox, 270, 180, true, centerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Screen y grows downward, so positive angles run clockwise.
            double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
            // 色环从右侧的红色开始顺时针经过品红、蓝、青、绿、黄
            float hue = (float) ((360 - (angle + 360) % 360) % 360);
            // Example: a touch right of centre gives hue 0, red; a touch directly below gives
            // angle 90 and hue 270, between blue and magenta.
            setColor(Color.HSVToColor(Color.alpha(color), new float[]{hue, 1f, 1f}));
        }
        return true;
    }
}
