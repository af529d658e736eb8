/*
 * Stand-in for AndroidUtilCode's SizeUtils (com.blankj.utilcode.util; its releases need AndroidX):
 * dp to pixels.
 */
package com.blankj.utilcode.util;

public class j {

    public static int a(float dp) {
        return (int) (dp * i.b() + 0.5f);
    }
}
