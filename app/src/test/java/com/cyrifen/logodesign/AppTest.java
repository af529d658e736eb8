/*
 * Base class for the app's Robolectric tests. It pins a 360 by 640 dp xhdpi screen and uses native
 * graphics so bitmaps hold real pixels, and it resets shared singletons around every test. Its
 * helpers start activities, follow the intents they fire, and tap views and list rows. They also
 * run the main looper long enough for background work to post results, and most of them settle
 * after acting, so a test reads the state once the UI has caught up.
 */
package com.cyrifen.logodesign;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.lafonapps.login.user.LoginManager;
import com.linyqwun.logoqwdesign.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs each test in the app as it starts, with the SDK stand-ins back at their defaults (nobody
 * signed in, nobody VIP) and a fresh event bus and Glide. Connections to hosts other than this
 * machine go to a closed local port, so no test reaches an outside host.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {

    /**
     * Read once at class load so defaults can put the JVM's proxy selector back after each test.
     */
    private static final ProxySelector SYSTEM_PROXIES = ProxySelector.getDefault();

    /** A device with its storage mounted; no event bus or file provider roots left from an earlier test. */
    @Before
    public void freshDevice() throws Exception {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Clearing EventBus's static default makes the next getDefault build a new bus, so
        // subscribers registered in an earlier test are gone.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // FileProvider caches path roots per authority in a static map; clearing it makes them
        // read again for this test's application.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void defaults() {
        ProxySelector.setDefault(SYSTEM_PROXIES);
        LoginManager.setUserForTest(false, false);
        // Dropping the Glide singleton lets the next test build a fresh one.
        Glide.tearDown();
    }

    protected static void grantStorage() {
        // Grants both storage permissions to the application under test, so screens that check
        // them find them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The folder of My works. */
    protected static File works() {
        // The folder sits under the application's files directory, not under external storage.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "LogoDesignworks");
    }

    /** Saved works 1.png, 2.png and on, each newer than the one before. */
    protected static File[] makeWorks(int count) throws IOException {
        works().mkdirs();
        File[] files = new File[count];
        for (int n = 0; n < count; n++) {
            // Files are numbered from 1: a count of 3 gives 1.png, 2.png and 3.png, each a 10 by
            // 10 all-red PNG.
            files[n] = new File(works(), (n + 1) + ".png");
            Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.RED);
            try (FileOutputStream out = new FileOutputStream(files[n])) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Times are 1 000 000 ms apart: 1.png gets 1 000 000 and 2.png 2 000 000, so a higher
            // number is always newer.
            files[n].setLastModified(1000000L * (n + 1));
        }
        return files;
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume before the looper is settled.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the app last asked for, which must be of the given type. */
    protected static <T extends Activity> T next(Class<T> type) {
        // getNextStartedActivity also removes the intent, so each started activity can be taken
        // only once, by next or by nextIntent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // The activity is built from the app's own intent, so its extras reach onCreate.
        return start(type, intent);
    }

    /** The intent of the activity that the app last asked for, or null. */
    protected static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Runs the main looper, giving worker threads (image loading, saving) time to post back. */
    protected static void settle() {
        // Ten rounds of idling with 30 ms sleeps give worker threads about 300 ms in all.
        for (int n = 0; n < 10; n++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs anything posted during the last sleep.
        ShadowLooper.idleMainLooper();
    }

    /** Settles until the condition holds, for at most about ten seconds. */
    protected static void await(BooleanSupplier condition) {
        // Runs at most 30 settles of about 300 ms each. If the condition never holds it returns
        // quietly, so the caller must still assert the condition.
        for (int n = 0; n < 30 && !condition.getAsBoolean(); n++) {
            settle();
        }
    }

    protected static void tap(View view) {
        view.performClick();
        settle();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The row of a list at a position, laying the list out first. */
    protected static View row(RecyclerView list, int position) {
        // 720 px is the 360 dp screen width at xhdpi density 2. The height may grow to 20 000 px,
        // so most rows are laid out in one pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        if (list.findViewHolderForAdapterPosition(position) == null) {
            // A row that is still not laid out is scrolled to, and the measure and layout are
            // repeated.
            list.scrollToPosition(position);
            return row(list, position);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens a template of a home category in the editor, as a tap on its grid does. */
    protected static MainActivity openTemplate(int category, int position) {
        // The grid row's item_imlogo view is tapped, and the editor must be the next activity
        // started.
        tap(homePage(start(ShowLogoActivity.class), category).findViewById(R.id.rv_logo), position, R.id.item_imlogo);
        return next(MainActivity.class);
    }

    /** Opens a blank design, as the first tile of My works does. */
    protected static MainActivity openBlank() {
        tap(homePage(start(ShowLogoActivity.class), 0).findViewById(R.id.rv_logo), 0, R.id.item_imlogo);
        return next(MainActivity.class);
    }

    /** A page of the home tab strip. */
    protected static View homePage(ShowLogoActivity main, int page) {
        // The home fragment is found by its tag "logoMain", and its pager holds one page per
        // category.
        ViewPager pager = fragment(main, "logoMain").getView().findViewById(R.id.vp);
        pager.setCurrentItem(page);
        settle();
        // The page's view comes from the adapter's getItem for that position.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    /** Taps a view in a row of a list. */
    protected static void tap(RecyclerView list, int position, int id) {
        tap(row(list, position).findViewById(id));
    }

    /** A touch down and up at a point of a view; later taps are a second apart. */
    protected static void tapAt(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        // Advancing the clock makes the next tap's events one second later than these.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        settle();
    }

    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no modifier keys.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Dispatching, rather than calling onTouchEvent directly, lets touch listeners see the
        // event first.
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static <T extends View> T inDialog(int id) {
        return latestDialog().findViewById(id);
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragment(FragmentActivity activity, String tag) {
        // Because of the unchecked cast, a wrong type fails only where the result is used.
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The first descendant of the given type, or null. */
    @SuppressWarnings("unchecked")
    protected static <T extends View> T find(View root, Class<T> type) {
        // Searches depth first, parent before children, so the match in the earliest branch wins.
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int n = 0; n < ((ViewGroup) root).getChildCount(); n++) {
                T found = find(((ViewGroup) root).getChildAt(n), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
