/*
 * Stand-in for the sticker library's ZoomIconEvent (com.xiaopo.flying.sticker, a customised fork;
 * not served): dragging the icon scales and turns the selected layer.
 */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class ZoomIconEvent extends StickerIconEvent {

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        view.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.zoomFinished();
    }
}
