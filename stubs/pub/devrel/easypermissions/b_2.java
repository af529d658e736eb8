/*
 * Stand-in for EasyPermissions' AppSettingsDialog (pub.devrel.easypermissions, short names of a
 * minified build): explains why a permission is needed and opens the app's system settings.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class b_2 {

    private final Activity activity;
    private final String rationale;
    private final String positive;
    private final String negative;

    private b_2(Activity activity, String rationale, String positive, String negative) {
        this.activity = activity;
        this.rationale = rationale;
        this.positive = positive;
        this.negative = negative;
    }

    /** Shows the dialog. */
    public void a() {
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .setNegativeButton(negative, null)
                .show();
    }

    /** The builder. */
    public static class a_2 {
        private final Activity activity;
        private String rationale;
        private String positive;
        private String negative;

        public a_2(Activity activity) {
            this.activity = activity;
        }

        public a_2 a(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public a_2 b(String positive) {
            this.positive = positive;
            return this;
        }

        public a_2 c(String negative) {
            this.negative = negative;
            return this;
        }

        public b_2 a() {
            return new b_2(activity, rationale, positive, negative);
        }
    }
}
