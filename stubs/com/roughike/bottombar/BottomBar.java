/*
 * Stand-in for BottomBar 2 (com.roughike.bottombar, not served): a row of the BottomBarTab children
 * the layout declares. A tap selects a tab; the listener hears of each selection, and of the first
 * tab, selected from the start, as soon as it is set.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {

    private OnTabSelectListener listener;
    private int currentTabId = View.NO_ID;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int n = 0; n < getChildCount(); n++) {
            final View tab = getChildAt(n);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTabWithId(v.getId());
                }
            });
        }
        if (getChildCount() > 0) {
            selectTabWithId(getChildAt(0).getId());
        }
    }

    public BottomBarTab getTabWithId(int tabId) {
        return (BottomBarTab) findViewById(tabId);
    }

    /**
     * Selecting the tab that is already selected calls the listener again in this stub, unlike
     * BottomBar, which then tells only an OnTabReselectListener.
     */
    public void selectTabWithId(int tabId) {
        currentTabId = tabId;
        for (int n = 0; n < getChildCount(); n++) {
            getChildAt(n).setSelected(getChildAt(n).getId() == tabId);
        }
        if (listener != null) {
            listener.onTabSelected(tabId);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (currentTabId != View.NO_ID) {
            listener.onTabSelected(currentTabId);
        }
    }
}
