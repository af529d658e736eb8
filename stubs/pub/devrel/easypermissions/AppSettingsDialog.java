/*
 * Stand-in for EasyPermissions' AppSettingsDialog (pub.devrel.easypermissions; not served for the
 * support library): explains why a permission is needed and opens the app's system settings.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class AppSettingsDialog {

    private final Activity activity;
    private final String rationale;
    private final String positive;
    private final String negative;

    private AppSettingsDialog(Activity activity, String rationale, String positive, String negative) {
        this.activity = activity;
        this.rationale = rationale;
        this.positive = positive;
        this.negative = negative;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage(rationale)
                .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // EasyPermissions opens settings for a result and fills in default texts;
                        // this stub calls plain startActivity, so no result comes back, and unset
                        // texts stay null.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null)));
                    }
                })
                .setNegativeButton(negative, null)
                .show();
    }

    public static class Builder {
        private final Activity activity;
        private String rationale;
        private String positive;
        private String negative;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setPositiveButton(String positive) {
            this.positive = positive;
            return this;
        }

        public Builder setNegativeButton(String negative) {
            this.negative = negative;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(activity, rationale, positive, negative);
        }
    }
}
