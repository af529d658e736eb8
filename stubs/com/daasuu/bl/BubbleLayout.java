/*
 * Stand-in for BubbleLayout (com.daasuu.bl, not served): a plain container for a hint; the layout
 * gives it its bubble colour.
 */
package com.daasuu.bl;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    public BubbleLayout(Context context, AttributeSet attrs) {
        // Draws no bubble outline or arrow, unlike the library.
        super(context, attrs);
    }
}
