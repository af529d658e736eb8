/*
 * Stand-in for the sticker library's DrawableSticker (com.xiaopo.flying.sticker, a customised fork;
 * not served): an image layer.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    private final Drawable drawable;
    private int alpha = 255;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable.mutate();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public DrawableSticker setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }
}
