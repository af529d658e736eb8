/*
 * Drives the main screen, ShowLogoActivity, and checks four things: its bottom tabs, the two-press
 * exit, the limited-offer dialog with its floating prompt, and the home tab's banner and category
 * pages. Each test starts a fresh screen through the AppTest helpers. It then reads fragments by
 * tag, views by id, and the dialogs, toasts and intents the screen produced. The offer tests write
 * the offer's end time into the "spUtils" preferences before the screen starts, so the value is
 * already stored when the screen is created.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.cyrifen.logodesign.Fragment.LogoMainFragment;
import com.cyrifen.logodesign.Fragment.LogoTypeFragment;
import com.cyrifen.logodesign.Fragment.SettingFragment;
import com.cyrifen.logodesign.Fragment.ShopFragment;
import com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity;
import com.cyrifen.logodesign.utils.LogoResources;
import com.linyqwun.logoqwdesign.R;
import com.roughike.bottombar.BottomBar;

import java.security.Permission;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2, 3 and 4: the bottom tabs, back to exit, the limited offer and the home tab. */
public class MainScreenTest extends AppTest {

    @Test
    public void eachTabShowsItsFragmentAndKeepsIt() {
        ShowLogoActivity main = start(ShowLogoActivity.class);
        BottomBar bar = main.findViewById(R.id.bottomBar);
        // The home fragment found under tag "logoMain" is kept so that the final assertSame proves
        // switching tabs hides and re-shows this one instance rather than building a new one.
        Fragment home = fragment(main, "logoMain");
        assertTrue(home instanceof LogoMainFragment && home.isVisible());

        tap(bar.getTabWithId(R.id.logo_shop));
        assertTrue(fragment(main, "shop") instanceof ShopFragment);
        // Showing another tab hides the home fragment instead of removing it, so its instance and
        // state survive until the home tab is tapped again.
        assertTrue(home.isHidden());
        tap(bar.getTabWithId(R.id.logo_setting));
        assertTrue(fragment(main, "setting") instanceof SettingFragment);
        assertTrue(fragment(main, "shop").isHidden());

        tap(bar.getTabWithId(R.id.logo_home));
        assertSame(home, fragment(main, "logoMain"));
        assertTrue(home.isVisible());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        ShowLogoActivity main = start(ShowLogoActivity.class);
        // The first back press only shows the again-to-exit toast and keeps the activity open; the
        // second press follows at once, well inside the two-second window, and exits.
        main.onBackPressed();
        assertEquals(main.getString(R.string.again_to_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // The second press calls System.exit, which would stop the JVM running the tests. This
        // security manager's checkExit throws instead, carrying the status. Its checkPermission is
        // emptied so every other permission check still passes, including the later call that puts
        // the previous manager back.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            main.onBackPressed();
            fail("the app should exit");
        } catch (SecurityException exit) {
            // "exit 0" proves the status handed to System.exit was zero.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so that a failed assertion does not leave exits blocked for the
            // tests that run afterwards.
            System.setSecurityManager(previous);
        }
        // The activity is already finishing, so finish was reached during the same press before
        // the exit call threw.
        assertTrue(main.isFinishing());
    }

    /**
     * Stores the offer's end, in epoch milliseconds, under "limitPayTime". commit writes
     * synchronously, so the value is on disk before the next screen starts.
     */
    private static void offerEndsAt(long millis) {
        RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE)
                .edit().putLong("limitPayTime", millis).commit();
    }

    @Test
    public void limitedOfferShowsOnceAndLeavesTheFloatingPrompt() {
        // 3600000 ms is one hour ahead, so the offer is still running when the screen is created.
        offerEndsAt(System.currentTimeMillis() + 3600000);
        ShowLogoActivity main = start(ShowLogoActivity.class);
        assertTrue(latestDialog().isShowing());
        tap(inDialog(R.id.tv_surelimitpay));
        assertEquals(DingyuezhifubaoActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertFalse(latestDialog().isShowing());
        // Accepting the offer records "showonce"; that flag is why the screen started again at the
        // end keeps its dialog hidden even though the offer time has not run out.
        assertTrue(SPUtils.getInstance().getBoolean("showonce", false));
        View prompt = main.findViewById(R.id.rl_floatlimitpay);
        assertEquals(View.VISIBLE, prompt.getVisibility());

        tap(main, R.id.iv_pay);
        assertEquals(DingyuezhifubaoActivity.class.getName(), nextIntent().getComponent().getClassName());
        tap(main, R.id.iv_floatclose);
        assertEquals(View.GONE, prompt.getVisibility());

        start(ShowLogoActivity.class);
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void closingTheOfferAlsoShowsThePrompt() {
        offerEndsAt(System.currentTimeMillis() + 3600000);
        ShowLogoActivity main = start(ShowLogoActivity.class);
        tap(inDialog(R.id.iv_limitclose));
        // Closing with iv_limitclose starts no screen, yet it sets the same once flag and leaves
        // the floating prompt visible.
        assertNull(nextIntent());
        assertTrue(SPUtils.getInstance().getBoolean("showonce", false));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_floatlimitpay).getVisibility());
    }

    @Test
    public void noOfferOnceItHasEnded() {
        // One millisecond in the past means the offer is over: no dialog is created and the
        // floating prompt stays GONE.
        offerEndsAt(System.currentTimeMillis() - 1);
        ShowLogoActivity main = start(ShowLogoActivity.class);
        assertNull(latestDialog());
        assertEquals(View.GONE, main.findViewById(R.id.rl_floatlimitpay).getVisibility());
    }

    @Test
    public void homeHasTheBannerTheVipIconAndACategoryPageEach() {
        ShowLogoActivity main = start(ShowLogoActivity.class);
        ViewPager pages = main.findViewById(R.id.vp);
        // There is one page for each entry of LogoResources.categoryNames, and the pager opens on
        // page 1, not on page 0.
        assertEquals(LogoResources.categoryNames.length, pages.getAdapter().getCount());
        assertEquals(1, pages.getCurrentItem());
        // getItem(5) is called on the adapter directly, so it builds a LogoTypeFragment for a page
        // that does not have to be on screen.
        assertTrue(((android.support.v4.app.FragmentStatePagerAdapter) pages.getAdapter()).getItem(5) instanceof LogoTypeFragment);

        // The banner view wraps a ViewPager, which find reaches by its type; it has two pages, and
        // tapping the first leads to the subscription screen.
        ViewPager banner = find(main.findViewById(R.id.cb_bannerhome), ViewPager.class);
        assertEquals(2, banner.getAdapter().getCount());
        tap(banner.getChildAt(0));
        assertEquals(DingyuezhifubaoActivity.class.getName(), nextIntent().getComponent().getClassName());

        tap(main, R.id.imageView);
        assertEquals(DingyuezhifubaoActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void homePagesKeepTheirCategoryWhenTheViewOrTheScreenIsMadeAgain() {
        // Built through a controller instead of start so that recreate can be called on the same
        // screen later.
        ActivityController<ShowLogoActivity> screen = Robolectric.buildActivity(ShowLogoActivity.class).setup();
        settle();
        FragmentManager fragments = screen.get().getSupportFragmentManager();
        Fragment home = fragments.findFragmentByTag("logoMain");
        // Detaching and then attaching the home fragment destroys and rebuilds its view while
        // keeping the fragment itself. commitNow runs each step at once, and the rebuilt pager
        // must still hold every category page.
        fragments.beginTransaction().detach(home).commitNow();
        fragments.beginTransaction().attach(home).commitNow();
        settle();
        ViewPager pages = home.getView().findViewById(R.id.vp);
        assertEquals(LogoResources.categoryNames.length, pages.getAdapter().getCount());

        // recreate replaces the activity, so the pager has to be looked up again on the new
        // instance.
        screen.recreate();
        settle();
        pages = screen.get().findViewById(R.id.vp);
        TextView title = null;
        // The page on screen is the laid-out child whose left edge equals the pager's scroll
        // offset, and its tv_vipzx title is read. For example, a 480-pixel-wide pager resting on
        // item 1 has scrollX 480, so the child at left 480 is chosen.
        for (int n = 0; n < pages.getChildCount(); n++) {
            View page = pages.getChildAt(n);
            if (page.getWidth() > 0 && page.getLeft() == pages.getScrollX()) {
                title = page.findViewById(R.id.tv_vipzx);
            }
        }
        // After recreation the pager still rests on item 1, whose title is categoryNames[1]
        // followed by " DESIGN".
        assertEquals(LogoResources.categoryNames[1] + " DESIGN", title.getText().toString());
    }
}
