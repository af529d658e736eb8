/*
 * Stand-in for AndroidUtilCode's SizeUtils (com.blankj.utilcode.util; its releases need AndroidX):
 * dp to pixels.
 */
package com.blankj.utilcode.util;

public class SizeUtils {

    public static int dp2px(float dp) {
        return (int) (dp * ScreenUtils.getScreenDensity() + 0.5f);
    }
}
