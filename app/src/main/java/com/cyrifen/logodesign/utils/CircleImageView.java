/*
 * Clips the image to the largest circle centred in the view. The clip path is rebuilt on each size
 * change and applied around the normal ImageView drawing.
 */
package com.cyrifen.logodesign.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片：内容裁成视图中的最大圆
 */
public class CircleImageView extends ImageView {

    private final Path circle = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circle.reset();
        // Example: a 200 by 100 view gets a circle of radius 50 centred at (100, 50).
        circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving and restoring keeps the clip from affecting anything drawn on this canvas
        // afterwards.
        canvas.save();
        canvas.clipPath(circle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
