/*
 * Stand-in for AndroidUtilCode's ScreenUtils (com.blankj.utilcode.util; its releases need
 * AndroidX): the screen density.
 */
package com.blankj.utilcode.util;

public class ScreenUtils {

    public static float getScreenDensity() {
        return Utils.getApp().getResources().getDisplayMetrics().density;
    }
}
