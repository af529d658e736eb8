/*
 * Stand-in for EasyPermissions (pub.devrel.easypermissions; not served for the support library):
 * checks and requests through ContextCompat and ActivityCompat, and reports granted and denied
 * permissions to the receivers' PermissionCallbacks.
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class EasyPermissions {

    public interface PermissionCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {
        /** Some permissions were denied. */
        void onPermissionsDenied(int requestCode, List<String> perms);

        /** Some permissions were granted. */
        void onPermissionsGranted(int requestCode, List<String> perms);
    }

    /** Whether every permission is granted. */
    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions; the rationale is the system's to show. */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        // Unlike EasyPermissions, this never checks for permissions already held and never shows a
        // rationale dialog: the rationale argument is ignored and the system request always runs.
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /** Hands a permission result to every receiver that takes PermissionCallbacks. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        for (int n = 0; n < permissions.length; n++) {
            (grantResults[n] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[n]);
        }
        // EasyPermissions would also run AfterPermissionGranted methods once all are granted; here
        // only the two callbacks run.
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                if (!granted.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((PermissionCallbacks) receiver).onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }

    /** Whether a denied permission can no longer be asked for ("don't ask again"). */
    public static boolean somePermissionPermanentlyDenied(Activity activity, List<String> perms) {
        for (String perm : perms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }
}
