/*
 * Stand-in for BottomBar 2 (com.roughike.bottombar, not served): told the id of the selected tab.
 */
package com.roughike.bottombar;

import android.support.annotation.IdRes;

public interface OnTabSelectListener {
    void onTabSelected(@IdRes int tabId);
}
