/*
 * Stand-in for the sticker library's DrawableSticker (com.xiaopo.flying.sticker, a customised fork
 * under minified names; not served): an image layer.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class d extends g {

    private final Drawable drawable;
    private int alpha = 255;

    public d(Drawable drawable) {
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
    public void a(Canvas canvas) {
        canvas.save();
        canvas.concat(n());
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public Drawable e() {
        return drawable;
    }

    @Override
    public d a(int alpha) {
        this.alpha = alpha;
        return this;
    }

    @Override
    public int f() {
        return alpha;
    }
}
