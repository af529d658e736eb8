/*
 * Each method fires one implicit intent at a system screen from the given activity; if no app
 * handles it, startActivity throws ActivityNotFoundException.
 */
package cn.edu.vellelor.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * 启动系统内置的网页、拨号、邮件和分享界面
 */
public class IntentUtils {

    public static void openWebPage(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void dialPhone(Activity activity, String number) {
        // ACTION_DIAL only fills in the dialler, so no call permission is needed; the user places
        // the call.
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    public static void sendEmail(Activity activity, String address) {
        activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A chooser with no title, so the user picks the sharing app each time.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
