/*
 * Stand-in for AndroidUtilCode's ActivityUtils (com.blankj.utilcode.util; its releases need
 * AndroidX): starts an activity from the one in front, or from the application in a new task.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ActivityUtils {

    public static void startActivity(Intent intent) {
        Context context = Utils.getTopActivity();
        if (context == null) {
            context = Utils.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(Activity activity, Class<? extends Activity> clz) {
        activity.startActivity(new Intent(activity, clz));
    }
}
