/*
 * Stand-in for BottomBar 2 (com.roughike.bottombar, not served): one tab, declared in the layout
 * with its id, holding its icon first and its title after it.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class BottomBarTab extends LinearLayout {

    public BottomBarTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }
}
