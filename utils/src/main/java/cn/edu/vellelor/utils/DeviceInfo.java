/*
 * Reads screen size and density from the context's display metrics, and the system status and
 * navigation bar heights from the platform's dimension resources. Every size comes back in pixels,
 * except the densities.
 */
package cn.edu.vellelor.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与密度
 */
public class DeviceInfo {

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * widthPixels and heightPixels follow the current orientation.
     */
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getNavigationBarHeight(Context context) {
        return dimension(context, "navigation_bar_height");
    }

    public static int getStatusBarHeight(Context context) {
        return dimension(context, "status_bar_height");
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static int getDensityDpi(Context context) {
        return metrics(context).densityDpi;
    }

    public static float getScaledDensity(Context context) {
        return metrics(context).scaledDensity;
    }

    /**
     * Looks the dimension up by name in the android package. getIdentifier returns 0 when the name
     * is absent, and so does this rather than throwing. The value is the resource's, whether or
     * not that bar is showing.
     */
    private static int dimension(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }
}
