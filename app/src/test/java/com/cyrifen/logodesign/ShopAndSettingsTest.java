/*
 * Exercises the Shop and Settings tabs of the main screen and the screens they open: recommended
 * shops, coupons, the web page screen, the discover web view, the questionnaire, the album of
 * saved works, subscription and the disclaimer. tapInTab starts a fresh main screen, switches tab
 * and taps one row, after which next picks up the activity that tap started. Web history is faked
 * through Robolectric's WebView shadow, so back handling can be checked without loading any page.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.cyrifen.logodesign.DataModel.PhotoBean;
import com.cyrifen.logodesign.Fragment.MyDesignFragment;
import com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity;
import com.cyrifen.logodesign.alipay.WenJuanActivity;
import com.cyrifen.logodesign.utils.LogoResources;
import com.linyqwun.logoqwdesign.R;
import com.roughike.bottombar.BottomBar;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 26 to 31: the Shop and Settings tabs and the screens they lead to. */
public class ShopAndSettingsTest extends AppTest {

    /**
     * A local address, so each web view is given a URL without any real site behind it.
     */
    private static final String LOCAL_PAGE = "http://127.0.0.1/";

    /** Opens a tab of the main screen and taps one of its rows. */
    private static ShowLogoActivity tapInTab(int tab, int rowId) {
        ShowLogoActivity main = start(ShowLogoActivity.class);
        tap(((BottomBar) main.findViewById(R.id.bottomBar)).getTabWithId(tab));
        tap(main, rowId);
        return main;
    }

    /** Pages the user went through in a web view, in order. */
    private static void visit(WebView view, String... pages) {
        // Each page is pushed onto the shadow's history in the order given, so after two or more
        // pages canGoBack is true and each back press steps one page back.
        for (String page : pages) {
            shadowOf(view).pushEntryToHistory(page);
        }
    }

    @Test
    public void recommendedShopsOpenTheirPages() {
        tapInTab(R.id.logo_shop, R.id.tv_recommend);
        RecommendShopActivity shops = next(RecommendShopActivity.class);
        RecyclerView list = shops.findViewById(R.id.rv_recommendshop);
        // The list has one row per shop image plus one extra row; row 10 shows the shopmore text,
        // and row 0 shows the first price after a yuan sign.
        assertEquals(LogoResources.shopImageUrls.length + 1, list.getAdapter().getItemCount());
        assertEquals(shops.getString(R.string.shopmore), ((TextView) row(list, 10).findViewById(R.id.tv_more)).getText().toString());
        assertEquals("¥" + LogoResources.shopPrices[0], ((TextView) row(list, 0).findViewById(R.id.tv_price)).getText().toString());
        tap(row(list, 0));
        Intent page = nextIntent();
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        // A tapped shop opens BaseWebViewActivity, passing its entry of shopLinksSecondary as
        // webUrl and the goodshop1 string as title.
        assertEquals(LogoResources.shopLinksSecondary[0], page.getStringExtra("webUrl"));
        assertEquals(shops.getString(R.string.goodshop1), page.getStringExtra("title"));
        tap(shops, R.id.iv_back);
        assertTrue(shops.isFinishing());
    }

    @Test
    public void couponsOpenTheirPages() {
        tapInTab(R.id.logo_shop, R.id.tv_coupon);
        DiscountActivity coupons = next(DiscountActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_discountshop);
        // As with the shops, there is one row per coupon image plus one; row 2 opens couponUrls[2]
        // under the goodshop2 title.
        assertEquals(LogoResources.couponImages.length + 1, list.getAdapter().getItemCount());
        tap(row(list, 2));
        Intent page = nextIntent();
        assertEquals(LogoResources.couponUrls[2], page.getStringExtra("webUrl"));
        assertEquals(coupons.getString(R.string.goodshop2), page.getStringExtra("title"));
    }

    @Test
    public void aWebPageShowsItsTitleAndBackStepsThroughItsHistory() {
        BaseWebViewActivity web = start(BaseWebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity.class)
                .putExtra("webUrl", LOCAL_PAGE).putExtra("title", "好店"));
        assertEquals("好店", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        WebView view = web.findViewById(R.id.webview);
        assertEquals(LOCAL_PAGE, shadowOf(view).getLastLoadedUrl());
        // With two pages of history, the first back press steps back and keeps the screen; the
        // second finds nothing behind and finishes.
        visit(view, LOCAL_PAGE, LOCAL_PAGE + "b");
        web.onBackPressed();
        assertFalse(web.isFinishing());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void discoverHasTheBackKeyFirst() {
        ShowLogoActivity main = start(ShowLogoActivity.class);
        tap(((BottomBar) main.findViewById(R.id.bottomBar)).getTabWithId(R.id.logo_shop));
        WebView page = find(main.findViewById(R.id.ll_info), WebView.class);
        // The discover web view on the shop tab has loaded nothing when the tab is first shown.
        assertNull(shadowOf(page).getLastLoadedUrl());
        visit(page, LOCAL_PAGE, LOCAL_PAGE + "b", LOCAL_PAGE + "c");
        // The web view's key listener is read by reflection from View's private mListenerInfo
        // field, then sent a full back press, down and then up. With three pages visited, one step
        // back still leaves a page behind.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.getField(page, "mListenerInfo"), "mOnKeyListener");
        keys.onKey(page, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        keys.onKey(page, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(page.canGoBack());
        // The activity's back press goes to the web view first. It steps to the first page without
        // any exit toast, and only once no page is left does the again-to-exit toast appear.
        main.onBackPressed();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(page.canGoBack());
        main.onBackPressed();
        assertEquals(main.getString(R.string.again_to_exit_app), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void questionnaireLoadsItsSurveyAndHandsItAPickedImage() {
        tapInTab(R.id.logo_setting, R.id.tv_questionnaire);
        WenJuanActivity survey = next(WenJuanActivity.class);
        WebView page = find(survey.findViewById(R.id.framelayout), WebView.class);
        // The questionnaire's web view loads its survey address as soon as the screen opens.
        assertEquals("https://www.wenjuan.in/s/QJJ3yig/", shadowOf(page).getLastLoadedUrl());

        // A one-element array, so the anonymous callback can store the value it receives where the
        // test can read it.
        final Uri[][] chosen = new Uri[1][];
        // Calling onShowFileChooser on the installed chrome client starts a picker intent. The
        // image returned to that intent with RESULT_OK must reach the callback as a one-element
        // Uri array.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                chosen[0] = value;
            }
        }, null);
        Intent chooser = nextIntent();
        Uri image = Uri.parse("content://media/external/images/1");
        shadowOf(survey).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(image));
        assertArrayEquals(new Uri[]{image}, chosen[0]);

        visit(page, LOCAL_PAGE, LOCAL_PAGE + "b");
        // With history behind it, the back key is consumed by onKeyDown, which returns true.
        assertTrue(survey.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void myAlbumListsTheSavedWorksAndDeletesTheChosenOnes() throws Exception {
        // Three works are made first, and row 0 opens files[2], the last of them, passing its path
        // as imagePath.
        File[] files = makeWorks(3);
        tapInTab(R.id.logo_setting, R.id.tv_myalbum);
        MyalbumActivity album = next(MyalbumActivity.class);
        RecyclerView list = album.findViewById(R.id.recycler_work);
        assertEquals(3, list.getAdapter().getItemCount());
        tap(row(list, 0).findViewById(R.id.iv_photo));
        assertEquals(files[2].getPath(), nextIntent().getStringExtra("imagePath"));
        PhotoBean sameTime = new PhotoBean();
        // Both comparators return 0 for a PhotoBean with no fields set, compared with itself.
        assertEquals(0, album.new PhotoComparator().compare(sameTime, sameTime));
        assertEquals(0, new MyDesignFragment().new LastModifiedComparator().compare(sameTime, sameTime));

        // Delete is pressed once before edit mode. After tv_bianji, every row shows its cx_bianji
        // box, and pressing delete with none ticked shows a toast instead of a dialog.
        tap(album, R.id.btn_shanchu);
        tap(album, R.id.tv_bianji);
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.cx_bianji).getVisibility());
        tap(album, R.id.btn_shanchu);
        assertEquals("请选中图片后删除", ShadowToast.getTextOfLatestToast());
        tap(row(list, 0).findViewById(R.id.cx_bianji));
        tap(row(list, 2).findViewById(R.id.cx_bianji));
        // Ticking rows 0 and 2 puts the count, 2, into the button text. Confirming deletes
        // files[2] and files[0], keeps files[1] and leaves one row.
        assertEquals("删除(2)", ((Button) album.findViewById(R.id.btn_shanchu)).getText().toString());
        tap(album, R.id.btn_shanchu);
        tap(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(files[2].exists());
        assertFalse(files[0].exists());
        assertTrue(files[1].exists());
        assertEquals(1, list.getAdapter().getItemCount());

        // iv_save_back starts ShowLogoActivity and finishes the album.
        tap(album, R.id.iv_save_back);
        assertEquals(ShowLogoActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertTrue(album.isFinishing());
    }

    @Test
    public void anEmptyAlbumSaysSo() {
        tapInTab(R.id.logo_setting, R.id.tv_myalbum);
        MyalbumActivity album = next(MyalbumActivity.class);
        // With no saved works, rly_null is visible and linrecycler is GONE.
        assertEquals(View.VISIBLE, album.findViewById(R.id.rly_null).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.linrecycler).getVisibility());
    }

    @Test
    public void settingsLeadToTheSubscriptionAndTheDisclaimer() {
        // The subscribe row leads to the subscription screen; the liability row opens
        // LiabilityActivity, whose iv_back finishes it.
        tapInTab(R.id.logo_setting, R.id.tv_subscribe);
        assertEquals(DingyuezhifubaoActivity.class.getName(), nextIntent().getComponent().getClassName());

        tapInTab(R.id.logo_setting, R.id.tv_liability);
        LiabilityActivity disclaimer = next(LiabilityActivity.class);
        tap(disclaimer, R.id.iv_back);
        assertTrue(disclaimer.isFinishing());
    }
}
