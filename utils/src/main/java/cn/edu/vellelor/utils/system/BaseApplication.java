/*
 * Application subclass that, when the process starts, keeps itself in a static field and fills
 * every AppGlobals field from DeviceInfo using the application context.
 */
package cn.edu.vellelor.utils.system;

import android.app.Application;
import android.widget.Toast;

import cn.edu.vellelor.utils.DeviceInfo;

public class BaseApplication extends Application {

	private static BaseApplication instance = null;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		// Set first because every DeviceInfo call below takes it as its argument.
		AppGlobals.context = getApplicationContext();
		AppGlobals.screenWidth = DeviceInfo.getScreenWidth(AppGlobals.context);
		AppGlobals.screenHeight = DeviceInfo.getScreenHeight(AppGlobals.context);
		AppGlobals.navigationBarHeight = DeviceInfo.getNavigationBarHeight(AppGlobals.context);
		AppGlobals.statusBarHeight = DeviceInfo.getStatusBarHeight(AppGlobals.context);
		AppGlobals.density = DeviceInfo.getDensity(AppGlobals.context);
		AppGlobals.densityDpi = DeviceInfo.getDensityDpi(AppGlobals.context);
		AppGlobals.scaledDensity = DeviceInfo.getScaledDensity(AppGlobals.context);
		// One Toast is built with empty text, so later code can reuse it instead of creating a new
		// one each time.
		AppGlobals.toast = Toast.makeText(AppGlobals.context, "", Toast.LENGTH_SHORT);

	}

}
