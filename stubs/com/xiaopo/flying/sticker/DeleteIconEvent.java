/*
 * Stand-in for the sticker library's DeleteIconEvent (com.xiaopo.flying.sticker, a customised fork;
 * not served): the icon deletes the selected layer.
 */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class DeleteIconEvent extends StickerIconEvent {

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.removeCurrentSticker();
    }
}
