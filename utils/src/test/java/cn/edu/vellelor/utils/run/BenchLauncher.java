/*
 * Runs the module's app without a device by starting a Robolectric test from main() and exiting
 * with its outcome. launch() opens the package's launch activity and then each activity that one
 * starts, in turn, until none is left. After each screen it lets background work settle, prints
 * the view tree through dump() and saves a PNG through show(). A dialog gets the same treatment,
 * but only the first time it is seen.
 */
package cn.edu.vellelor.utils.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the module's app (Robolectric has no entry point outside JUnit): opens the launcher
 * activity that the manifest declares, follows each activity that one starts, prints each screen's
 * view tree, and any dialog on it, and writes a PNG of each under target/screens/.
 * Not named *Test, so Surefire skips it; the README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BenchLauncher {

    /**
     * Robolectric needs a JUnit runner, so main() runs this class through JUnitCore instead of
     * building anything itself.
     */
    public static void main(String[] args) {
        run(BenchLauncher.class);
    }

    protected static void run(Class<?> launcher) {
        // Only sets the default when the property is absent, so a value given on the command line
        // wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = JUnitCore.runClasses(launcher);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println("launcher " + (result.wasSuccessful() ? "OK" : "FAILED"));
        // Exit status 0 or 1 lets a shell script tell a passing launch from a failing one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Dialog shown = null;
        // The screen counter only numbers the output files; the loop ends when no new activity was
        // started.
        for (int screen = 1; intent != null; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            show(activity.getWindow().getDecorView(), screen + "-" + type.getSimpleName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog() can return a dialog already captured on an earlier screen, so
            // shown keeps it from being saved twice, and a dismissed one is skipped.
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                show(dialog.getWindow().getDecorView(), screen + "-" + type.getSimpleName() + "-dialog");
                shown = dialog;
            }
            // Advancing the main looper's clock by three seconds lets delayed posts, such as a
            // timed move to the next activity, run before that activity is looked up.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Lets background work, such as image loading, post its results to the screen. */
    private static void settle() throws InterruptedException {
        // Twenty 50 ms sleeps give background threads about a second of real time, with queued
        // posts run between them; the last idle catches anything posted after the final sleep.
        for (int n = 0; n < 20; n++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void show(View root, String name) throws Exception {
        System.out.println("== " + name);
        dump(root, "");
        java.io.File dir = new java.io.File("target/screens");
        dir.mkdirs();
        java.io.File file = new java.io.File(dir, name + ".png");
        // Bitmap.createBitmap rejects a zero size, so a view that was never laid out is drawn into
        // a 1x1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + root.getWidth() + "x" + root.getHeight() + " -> " + file.getPath());
    }

    private static void dump(View view, String indent) {
        // A GONE view and all of its children are left out; each level of the tree adds two spaces
        // of indent.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        System.out.println(indent + view.getClass().getName() + " " + view.getWidth() + "x" + view.getHeight()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int n = 0; n < group.getChildCount(); n++) {
                dump(group.getChildAt(n), indent + "  ");
            }
        }
    }
}
