/*
 * Stand-in for the maker's feedback helper (com.lafonapps.common.feedback, not served): the app name,
 * its version and the device, read from the package manager and Build, for a mail subject.
 */
package com.lafonapps.common.feedback;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class FeedbackHelper {

    private final Context context;

    private FeedbackHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static FeedbackHelper getInstance(Context context) {
        return new FeedbackHelper(context);
    }

    /** The app's label. */
    public String getAppName() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The app's version name. */
    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device model and its Android version. */
    public String getDeviceInfo() {
        return Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
