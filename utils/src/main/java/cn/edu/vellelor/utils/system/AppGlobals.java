/*
 * Static holders for the application context, screen metrics and one shared Toast.
 * BaseApplication.onCreate fills them, so until then they hold null or zero.
 */
package cn.edu.vellelor.utils.system;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局共享的常量
 */
public class AppGlobals {
	/** 上下文。 */
	public static Context context;

	/** 屏幕宽度(px)。 */
	public static int screenWidth;
	/** 屏幕高度(px)。 */
	public static int screenHeight;
	/** 屏幕导航条高度（pix） */
	public static int navigationBarHeight;
	/** 屏幕状态栏高度(px)。 */
	public static int statusBarHeight;
	/** 屏幕密度。 */
	public static float density;
	/** 屏幕密度dpi */
	public static int densityDpi;
	/**
	 * Scale factor for font sizes, filled from DeviceInfo.
	 */
	public static float scaledDensity;
	/** 吐司 */
	public static Toast toast;

}
