/*
 * Stand-in for AndroidUtilCode (com.blankj.utilcode.util; its releases need AndroidX): the
 * application the helpers work with, and the activity in front, which ActivityUtils starts from.
 */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class Utils {

    private static Application app;
    private static Activity topActivity;

    public static void init(Application application) {
        app = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Leaves no front activity, so ActivityUtils falls back to the application; the
                // library returns the activity below instead.
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
    }

    public static Application getApp() {
        return app;
    }

    static Activity getTopActivity() {
        return topActivity;
    }
}
