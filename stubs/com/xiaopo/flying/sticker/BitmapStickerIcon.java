/*
 * Stand-in for the sticker library's BitmapStickerIcon (com.xiaopo.flying.sticker, a customised
 * fork; not served): an icon drawn on a corner of the selected layer.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {

    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    private final Drawable drawable;
    private final int gravity;
    private StickerIconEvent event;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    /** Sets what a touch on the icon does. */
    public void setIconEvent(StickerIconEvent event) {
        this.event = event;
    }

    StickerIconEvent event() {
        return event;
    }

    int gravity() {
        return gravity;
    }

    /** Draws the icon centred on (x, y). */
    void draw(Canvas canvas, float x, float y, int radius) {
        drawable.setBounds((int) x - radius, (int) y - radius, (int) x + radius, (int) y + radius);
        drawable.draw(canvas);
    }
}
