/*
 * Helpers for screens: a toast shared across calls, a cancelable wait dialog, and starting an
 * activity by class.
 */
package cn.edu.vellelor.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import cn.edu.vellelor.utils.system.AppGlobals;

public class CommonUtils {

    /**
     * 使用 BaseApplication 创建的共享吐司
     */
    public static void showToast(String text, int duration) {
        // AppGlobals.toast must be set before the first call; each call reuses that one toast with
        // new text and duration.
        AppGlobals.toast.setText(text);
        AppGlobals.toast.setDuration(duration);
        AppGlobals.toast.show();
    }

    public static ProgressDialog showProgressDialog(Activity activity) {
        // No title, indeterminate, and cancelable by back; the caller keeps the returned dialog to
        // dismiss it.
        return ProgressDialog.show(activity, null, "请稍候...", true, true);
    }

    public static void startActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }
}
