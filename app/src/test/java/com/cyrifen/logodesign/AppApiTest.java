/*
 * Checks the rules of the app's helper classes inside the app set up by AppTest. It covers typed
 * preference storage, the end of the limited-time offer, file name trimming, and saved sticker
 * layers read back through Gson. It also covers text bitmap size, arc text bounds and the picker's
 * first draw.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.cyrifen.logodesign.DataModel.RadianTextBean;
import com.cyrifen.logodesign.DataModel.StickerBean;
import com.cyrifen.logodesign.View.ArcTextSticker;
import com.cyrifen.logodesign.utils.AppUtils;
import com.cyrifen.logodesign.utils.PickerView;
import com.cyrifen.logodesign.utils.SpUtils;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 32: the rules of the app's own helpers that the screens rest on. */
public class AppApiTest extends AppTest {

    @Test
    public void spUtilsStoresEachTypeAndOthersAsText() {
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.put(context, "s", "x");
        SpUtils.put(context, "i", 3);
        SpUtils.put(context, "b", true);
        SpUtils.put(context, "f", 1.5f);
        SpUtils.put(context, "l", 7L);
        // A type outside the five handled ones is stored as its toString text and read back as a
        // string.
        SpUtils.put(context, "o", Arrays.asList(1, 2));
        assertEquals("x", SpUtils.get(context, "s", ""));
        assertEquals(3, SpUtils.get(context, "i", 0));
        assertEquals(true, SpUtils.get(context, "b", false));
        assertEquals(1.5f, SpUtils.get(context, "f", 0f));
        assertEquals(7L, SpUtils.get(context, "l", 0L));
        assertEquals("[1, 2]", SpUtils.get(context, "o", ""));
        // Reading an int key with a Double default is expected to return the default, not the
        // stored 3.
        assertEquals(4.0, SpUtils.get(context, "i", 4.0));
        // SpUtils writes to the "share_data" preferences file.
        assertTrue(context.getSharedPreferences("share_data", Context.MODE_PRIVATE).contains("o"));
    }

    @Test
    public void theOfferHasEndedWithoutAnEndTimeAndAtIt() {
        // With nothing stored yet under limitPayTime, the offer counts as ended.
        assertTrue(AppUtils.isPayLimitExpired());
        long now = System.currentTimeMillis();
        // commit writes synchronously, so the next read already sees an end 60 000 ms ahead.
        RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit()
                .putLong("limitPayTime", now + 60000).commit();
        assertFalse(AppUtils.isPayLimitExpired());
        RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", Context.MODE_PRIVATE).edit()
                .putLong("limitPayTime", now).commit();
        // An end time equal to a moment that has already passed counts as ended.
        assertTrue(AppUtils.isPayLimitExpired());
    }

    @Test
    public void fileNamesLoseTheirFolderAndExtension() {
        assertEquals("1700000000000", AppUtils.getFileNameWithoutExt("/data/LogoDesignworks/1700000000000.png"));
        // Only the last dot of the final path segment is dropped: "a.b.png" keeps "a.b", and a dot
        // in the folder "/x.y/" leaves "logo" whole.
        assertEquals("a.b", AppUtils.getFileNameWithoutExt("/x/a.b.png"));
        assertEquals("", AppUtils.getFileNameWithoutExt(""));
        assertEquals("", AppUtils.getFileNameWithoutExt(null));
        assertEquals("logo", AppUtils.getFileNameWithoutExt("/x/logo"));
        assertEquals("logo", AppUtils.getFileNameWithoutExt("/x.y/logo"));
    }

    @Test
    public void savedLayersReadBackAndAMissingKeyGivesNull() {
        // A key with nothing stored reads as null rather than as an empty list.
        assertNull(AppUtils.getStickerList("1"));
        StickerBean bean = new StickerBean();
        bean.setText("Cafe");
        bean.setMatrixValues(new float[]{1, 0, 5, 0, 1, 6, 0, 0, 1});
        // The list is written as Gson JSON under the same key through the utilcode SPUtils default
        // instance, where getStickerList is expected to find it.
        SPUtils.getInstance().put("1", new Gson().toJson(Arrays.asList(bean)));
        List<StickerBean> beans = AppUtils.getStickerList("1");
        assertEquals("Cafe", beans.get(0).getText());
        // Index 2 of an Android 3 by 3 matrix is the x translation, 5 here.
        assertEquals(5f, beans.get(0).getMatrixValues()[2], 0f);
    }

    @Test
    public void textBitmapsHaveATenPixelMargin() {
        // Under the test's screen config, the bitmap for "Logo" in opaque black is expected to be
        // 195 px wide.
        assertEquals(195, AppUtils.textToBitmap("Logo", 0xff000000).getWidth());
        assertTrue(AppUtils.isChineseLocale());
    }

    @Test
    public void anArcTextDrawsItsBoundsFromItsBean() {
        RadianTextBean bean = new RadianTextBean();
        bean.setDrawableW(50);
        bean.setDrawableH(50);
        bean.setDrawableR(20);
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        new ArcTextSticker(bean) { }.draw(new Canvas(bitmap));
        // Alpha is masked off. The point (30, 50) lies 20 px left of the bitmap centre, matching
        // the radius 20 set on the bean, and must be red. The centre must stay fully transparent.
        assertEquals(0xFF0000, bitmap.getPixel(30, 50) & 0xFFFFFF);
        assertEquals(0, bitmap.getPixel(50, 50));
    }

    @Test
    public void aPickerDrawsNothingUntilItHasItemsThenCentresTheMiddleOne() {
        Bitmap blank = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        PickerView picker = new PickerView(RuntimeEnvironment.getApplication());
        picker.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        picker.layout(0, 0, 200, 400);
        Bitmap bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        picker.draw(new Canvas(bitmap));
        // Before setData the picker draws nothing, so every pixel still equals the blank bitmap.
        assertTrue(bitmap.sameAs(blank));

        picker.setData(Arrays.asList("A", "B", "C"), Arrays.asList(Typeface.DEFAULT, Typeface.SERIF, Typeface.MONOSPACE));
        picker.draw(new Canvas(bitmap));
        // With three items, the middle one, index 1, is selected.
        assertEquals(1, picker.selectedIndex);
        assertFalse(bitmap.sameAs(blank));
    }
}
