/*
 * Stand-in for the sticker library's FlipHorizontallyEvent (com.xiaopo.flying.sticker, a customised
 * fork; not served): the icon mirrors the selected layer.
 */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class FlipHorizontallyEvent extends StickerIconEvent {

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}
