/*
 * Alpha slider for ColorPicker. It keeps the picker's RGB and its own opacity apart and joins them
 * in getColor. A touch maps its x position to an opacity, and setOpacity clamps that value and
 * repaints both the bar and the picker's centre.
 */
package com.cyrifen.logodesign.tuyaui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 透明度条：从透明到取色环的颜色，点选或拖动设置透明度（0到255）
 */
public class OpacityBar extends View {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.BLACK;
    private int opacity = 255;
    private ColorPicker picker;

    public OpacityBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointerPaint.setStyle(Paint.Style.STROKE);
        pointerPaint.setStrokeWidth(4);
        pointerPaint.setColor(Color.DKGRAY);
    }

    void setColorPicker(ColorPicker picker) {
        this.picker = picker;
    }

    void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /** 带透明度的颜色 */
    int getColor() {
        // Any alpha in the picker's color is dropped; only this bar's opacity counts.
        return Color.argb(opacity, Color.red(color), Color.green(color), Color.blue(color));
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = Math.max(0, Math.min(255, opacity));
        invalidate();
        if (picker != null) {
            picker.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int opaque = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        barPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, Color.TRANSPARENT, opaque, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), barPaint);
        // Example: on a 510 px bar, opacity 128 draws the pointer at x 256.
        float x = getWidth() * opacity / 255f;
        canvas.drawLine(x, 0, x, getHeight(), pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches before the bar has a width are skipped, which avoids dividing by zero.
        if (getWidth() > 0) {
            // Example: x 255 on a 510 px bar gives 127.5, rounded to 128; touches past either end
            // clamp to 0 or 255.
            setOpacity(Math.round(event.getX() * 255 / getWidth()));
        }
        return true;
    }
}
