/*
 * Stand-in for the sticker library's StickerIconEvent (com.xiaopo.flying.sticker, a customised fork
 * under minified names; not served): what a touch on a layer's corner icon does.
 */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public interface h {
    void onActionDown(StickerView view, MotionEvent event);

    void onActionMove(StickerView view, MotionEvent event);

    void onActionUp(StickerView view, MotionEvent event);
}
