/*
 * Application entry that stores its application context in a static field for code that has no
 * context of its own, and initializes the utilcode Utils helper. getAppContext returns null until
 * onCreate has run.
 */
package com.cyrifen.logodesign.application;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import cn.edu.vellelor.utils.system.BaseApplication;

/**
 * The application: keeps its context for the resource tables and sets up the helpers that every
 * screen uses.
 */
public class AppApplication extends BaseApplication {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Utils.init(this);
    }
}
