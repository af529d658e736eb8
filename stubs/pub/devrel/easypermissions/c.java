/*
 * Stand-in for EasyPermissions (pub.devrel.easypermissions, short names of a minified build; not
 * served for the support library): checks and requests through ContextCompat and ActivityCompat,
 * and reports granted and denied permissions to the receivers' PermissionCallbacks (a_2).
 */
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class c {

    public interface a_2 extends ActivityCompat.OnRequestPermissionsResultCallback {
        /** Some permissions were denied. */
        void a(int requestCode, List<String> perms);

        /** Some permissions were granted. */
        void b(int requestCode, List<String> perms);
    }

    /** Whether every permission is granted. */
    public static boolean a(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions; the rationale is the system's to show. */
    public static void a(Activity activity, String rationale, int requestCode, String... perms) {
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /** Hands a permission result to every receiver that takes PermissionCallbacks. */
    public static void a(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<String>();
        List<String> denied = new ArrayList<String>();
        for (int n = 0; n < permissions.length; n++) {
            (grantResults[n] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[n]);
        }
        for (Object receiver : receivers) {
            if (receiver instanceof a_2) {
                if (!granted.isEmpty()) {
                    ((a_2) receiver).b(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    ((a_2) receiver).a(requestCode, denied);
                }
            }
        }
    }

    /** Whether a denied permission can no longer be asked for ("don't ask again"). */
    public static boolean a(Activity activity, List<String> perms) {
        for (String perm : perms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                return true;
            }
        }
        return false;
    }
}
