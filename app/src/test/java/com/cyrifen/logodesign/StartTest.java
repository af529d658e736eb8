/*
 * Checks that the runtime uses AppApplication and that the LogoResources tables already hold their
 * strings when a test runs. It then checks that the splash shows its loading image and moves on to
 * ShowLogoActivity. The splash waits on the main looper: nothing starts until the looper is idled
 * for SPLASH_MILLIS, after which the main screen is started and the splash finishes.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.cyrifen.logodesign.application.AppApplication;
import com.cyrifen.logodesign.utils.LogoResources;
import com.lafonapps.common.BaseSplashAdActivity;
import com.linyqwun.logoqwdesign.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Job 1: the application, and the splash going on to the main screen. */
public class StartTest extends AppTest {

    @Test
    public void applicationGivesTheResourceTablesTheirStrings() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        // 14 category names and 11 menu titles; entries 0 and 6 are checked by value, so the order
        // of the table matters as well as its length.
        assertEquals(14, LogoResources.categoryNames.length);
        assertEquals("我的作品", LogoResources.categoryNames[0]);
        assertEquals("校园", LogoResources.categoryNames[6]);
        assertEquals(11, LogoResources.menuTitles.length);
    }

    @Test
    public void splashShowsItsImageThenOpensTheMainScreen() {
        SplashAdActivity splash = start(SplashAdActivity.class);
        ImageView image = (ImageView) find(splash.getWindow().getDecorView(), ImageView.class);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        assertEquals(R.drawable.loading_page, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertNull(nextIntent());

        // Only idling the main looper by SPLASH_MILLIS lets the splash's delayed step run; before
        // it, no intent has been started.
        ShadowLooper.idleMainLooper(BaseSplashAdActivity.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(ShowLogoActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
