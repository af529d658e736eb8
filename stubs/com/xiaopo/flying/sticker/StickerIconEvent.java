/*
 * Stand-in for the sticker library's StickerIconEvent (com.xiaopo.flying.sticker, a customised
 * fork; not served): what a touch on a layer's corner icon does. Each step does nothing unless an
 * event says otherwise.
 */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public abstract class StickerIconEvent {
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    public void onActionMove(StickerView view, MotionEvent event) {
    }

    public void onActionUp(StickerView view, MotionEvent event) {
    }
}
