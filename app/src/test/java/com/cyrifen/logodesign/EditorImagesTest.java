/*
 * Robolectric tests that drive the logo editor through adding material images, recolouring and
 * fading image layers, importing gallery photos, choosing backgrounds and reordering layers. Each
 * test opens an editor with openBlank or openTemplate, acts through taps, dialogs and delivered
 * activity results, and then reads the StickerView canvas or the background view. Whenever a
 * result is delivered or a value is released, settle() runs before the canvas is checked. The
 * helpers canvas, centre, recolour, photo and tapBackground wrap the repeated steps. Shared
 * preferences written by the screens are checked through SPUtils.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.SPUtils;
import com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity;
import com.linyqwun.logoqwdesign.R;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 11, 12, 13, 18 and 19: materials, recolouring, gallery photos, backgrounds and layers. */
public class EditorImagesTest extends AppTest {

    private static StickerView canvas(MainActivity editor) {
        return editor.findViewById(R.id.sticker_view);
    }

    @Test
    public void aPickedMaterialBecomesAnImageLayer() {
        MainActivity editor = openBlank();
        tap(editor, R.id.ll_main_iv_addImage);
        Intent library = nextIntent();
        assertEquals(ImagePictureActivity.class.getName(), library.getComponent().getClassName());

        // The material library answers with the drawable id and isPureColor set to 1, on request
        // code 1, so the editor must add the layer as a shape.
        Intent picked = new Intent().putExtra("imageid", R.drawable.newimage2_3).putExtra("isPureColor", 1);
        // The result is delivered on the intent the editor actually sent, so it reaches the
        // editor's own result handling.
        shadowOf(editor).receiveResult(library, 1, picked);
        settle();
        Sticker layer = canvas(editor).getCurrentSticker();
        assertTrue(layer instanceof DrawableSticker);
        assertTrue(layer.isShape());
        assertEquals(1, canvas(editor).getStickerCount());
    }

    @Test
    public void materialLibraryGatesItsVipPagesAndRemembersItsTip() {
        MainActivity editor = openBlank();
        tap(editor, R.id.ll_main_iv_addImage);
        ImagePictureActivity library = next(ImagePictureActivity.class);
        // Cancelling the material tip dialog must store showMaterialAgain as false, so the tip is
        // not shown again.
        tap(inDialog(R.id.btn_cancel));
        assertFalse(SPUtils.getInstance().getBoolean("showMaterialAgain", true));

        android.support.v4.view.ViewPager pages = library.findViewById(R.id.pager);
        // Page 5 of the library is gated: the test expects the tanchuangBtn overlay to appear
        // there and to lead to the payment screen.
        pages.setCurrentItem(5);
        settle();
        assertEquals(View.VISIBLE, library.findViewById(R.id.tanchuangBtn).getVisibility());
        tap(library, R.id.tanchuangBtn);
        assertEquals(DingyuezhifubaoActivity.class.getName(), nextIntent().getComponent().getClassName());

        // Selecting an item on page 5 opens a dialog whose rl_hasvip choice sets maybeVip in
        // user_info and reports, by toast, that no VIP purchase was found.
        library.onItemSelected(0, 5);
        settle();
        tap(inDialog(R.id.rl_hasvip));
        assertTrue(SPUtils.getInstance("user_info").getBoolean("maybeVip", false));
        assertEquals("未查询到VIP购买记录", ShadowToast.getTextOfLatestToast());

        // An item on page 4 raises a dialog whose confirm button opens payment while the library
        // itself stays open.
        library.onItemSelected(0, 4);
        settle();
        tap(inDialog(R.id.btn_queding));
        assertEquals(DingyuezhifubaoActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertFalse(library.isFinishing());
    }

    /** The four bytes of the centre pixel of an image layer, in the bitmap's own order. */
    private static int[] centre(Sticker layer) {
        // The cast assumes the layer draws a BitmapDrawable, which holds for both material shapes
        // and recoloured template images.
        Bitmap bitmap = ((BitmapDrawable) layer.getDrawable()).getBitmap();
        ByteBuffer pixels = ByteBuffer.allocate(bitmap.getByteCount());
        bitmap.copyPixelsToBuffer(pixels);
        // The offset counts whole rows first, then the column, at four bytes a pixel. For a 100×80
        // bitmap this gives (40·100 + 50)·4 = 16200. The integer division runs before the
        // multiplication, so odd sizes round down.
        int at = (bitmap.getHeight() / 2 * bitmap.getWidth() + bitmap.getWidth() / 2) * 4;
        // Masking with 0xff turns Java's signed bytes into 0–255, so the values compare with
        // channel values such as 200 and 255.
        return new int[]{pixels.get(at) & 0xff, pixels.get(at + 1) & 0xff, pixels.get(at + 2) & 0xff, pixels.get(at + 3) & 0xff};
    }

    /** Opens the recolour panel for the selected image layer and releases a bar at a value. */
    private static void recolour(MainActivity editor, int bar, int value) {
        tap(editor, R.id.ll_main_iv_addColor);
        SeekBar seekBar = inDialog(bar);
        seekBar.setProgress(value);
        // setProgress alone does not apply the colour here; the change is applied only when the
        // activity's stop-tracking callback is called with that bar.
        editor.onStopTrackingTouch(seekBar);
        settle();
    }

    @Test
    public void recolouringRewritesTheMovedChannelOfATemplateImage() {
        MainActivity editor = openTemplate(1, 0);
        StickerView canvas = canvas(editor);
        Sticker image = canvas.getStickers().get(0);
        // Tapping a quarter of the layer's height above its centre keeps the touch inside the
        // image layer, which selects it.
        tapAt(canvas, image.getMappedCenterPoint().x, image.getMappedCenterPoint().y - image.getCurrentHeight() / 4);
        int[] before = centre(image);
        recolour(editor, R.id.sb_main_changeG, 200);
        Sticker tinted = canvas.getCurrentSticker();
        assertSame(tinted, canvas.getStickers().get(0));
        // Only the second byte, the green one, is expected to change, to 200. Red and blue keep
        // their earlier values and alpha reads 255. The layer object at index 0 is also expected
        // to be the same instance.
        assertArrayEquals(new int[]{before[0], 200, before[2], 255}, centre(tinted));
    }

    @Test
    public void recolouringAPureColourShapeSetsAllChannels() {
        MainActivity editor = openBlank();
        tap(editor, R.id.ll_main_iv_addImage);
        shadowOf(editor).receiveResult(nextIntent(), 1,
                new Intent().putExtra("imageid", R.drawable.newimage2_3).putExtra("isPureColor", 1));
        settle();
        recolour(editor, R.id.sb_main_changeR, 200);
        // A pure-colour shape takes the full colour: moving only the red bar to 200 yields 200, 0,
        // 0 with opaque alpha, not just one rewritten channel.
        assertArrayEquals(new int[]{200, 0, 0, 255}, centre(canvas(editor).getCurrentSticker()));
    }

    @Test
    public void imageAlphaFollowsTheBarAndCancelRestoresIt() {
        MainActivity editor = openTemplate(1, 0);
        StickerView canvas = canvas(editor);
        Sticker image = canvas.getStickers().get(0);
        tapAt(canvas, image.getMappedCenterPoint().x, image.getMappedCenterPoint().y - image.getCurrentHeight() / 4);
        tap(editor, R.id.ll_main_iv_addAlpha);
        ((SeekBar) inDialog(R.id.sb_main_changeAlpha)).setProgress(40);
        // Bar progress is a percentage of 255: 40 gives 255·40/100 = 102. Here the value applies
        // as the bar moves, without a stop-tracking call.
        assertEquals(102, image.getAlpha());
        tap(inDialog(R.id.ll_seek_cancle));
        assertEquals(255, image.getAlpha());
    }

    /** A photo file for the gallery to return. */
    private static Uri photo() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        // 1200×900 is larger than the 800 limit checked below, so the import has to scale it down.
        // The longer side becomes 800 and the other 600.
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test
    public void aGalleryPhotoAsksForStorageFirstThenBecomesALayer() throws Exception {
        MainActivity editor = openTemplate(1, 0);
        tap(editor, R.id.add_xiangce);
        // Without storage permission, the first tap only requests it, with request code 10001, and
        // opens no picker.
        assertTrue(shadowOf(editor).getLastRequestedPermission().requestCode == 10001);

        grantStorage();
        tap(editor, R.id.add_xiangce);
        Intent pick = nextIntent();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        settle();
        Sticker layer = canvas(editor).getCurrentSticker();
        // The template's two layers plus the imported photo give 3.
        assertEquals(3, canvas(editor).getStickerCount());
        assertTrue(layer.isNotEditable());
        assertEquals(800, Math.max(layer.getWidth(), layer.getHeight()));
        // With the photo layer selected, the recolour button is dimmed to 0.4 alpha.
        assertEquals(0.4f, editor.findViewById(R.id.ll_main_iv_addColor).getAlpha(), 0.01f);
    }

    @Test
    public void aCancelledOrFailedPickIsReported() {
        grantStorage();
        MainActivity editor = openTemplate(1, 0);
        tap(editor, R.id.add_xiangce);
        shadowOf(editor).receiveResult(nextIntent(), Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(editor.getString(R.string.takephtotcancel), ShadowToast.getTextOfLatestToast());

        tap(editor, R.id.add_xiangce);
        // A file URI that points to no file must produce the failure toast and add no layer, so
        // the count stays at the template's 2.
        shadowOf(editor).receiveResult(nextIntent(), Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///nowhere.png")));
        settle();
        assertEquals(editor.getString(R.string.takephotofail), ShadowToast.getTextOfLatestToast());
        assertEquals(2, canvas(editor).getStickerCount());
    }

    /** Taps a row of the open background panel. */
    private static void tapBackground(int position) {
        // The panel's RecyclerView is taken from the open dialog, so a panel must already be
        // showing.
        tap(row((RecyclerView) inDialog(R.id.rl_bgtype), position));
    }

    @Test
    public void backgroundsComeFromColoursTexturesOrTheGallery() throws Exception {
        grantStorage();
        MainActivity editor = openTemplate(1, 0);
        View background = editor.findViewById(R.id.bgimage);
        tap(editor, R.id.ll_main_guide_color);
        // Row 1 opens a sub-list whose row 0 sets the plain colour bg1. im_bgback then returns to
        // the top list for the next choice.
        tapBackground(1);
        tapBackground(0);
        assertEquals(editor.getResources().getColor(R.color.bg1), ((ColorDrawable) background.getBackground()).getColor());

        tap(inDialog(R.id.im_bgback));
        // Row 2 leads to textures, and its row 3 must set wenli_4 and mark isChoseOtherBg in
        // preferences.
        tapBackground(2);
        tapBackground(3);
        assertEquals(R.drawable.wenli_4, shadowOf(background.getBackground()).getCreatedFromResId());
        assertTrue(SPUtils.getInstance().getBoolean("isChoseOtherBg", false));

        tap(inDialog(R.id.im_bgback));
        // Row 0 of the top list starts a gallery pick. The returned 1200-pixel photo is set as the
        // background scaled to 800 wide.
        tapBackground(0);
        shadowOf(editor).receiveResult(nextIntent(), Activity.RESULT_OK, new Intent().setData(photo()));
        settle();
        assertEquals(800, ((BitmapDrawable) background.getBackground()).getBitmap().getWidth());
    }

    @Test
    public void aBlankDesignKeepsAPickedBackgroundWhenItComesBack() throws Exception {
        grantStorage();
        // Tapping the first logo on the home page sends the intent that opens a blank editor. That
        // intent is replayed through a controller so the activity can be paused and resumed.
        tap(homePage(start(ShowLogoActivity.class), 0).findViewById(R.id.rv_logo), 0, R.id.item_imlogo);
        ActivityController<MainActivity> blank = Robolectric.buildActivity(MainActivity.class, nextIntent()).setup();
        settle();
        MainActivity editor = blank.get();
        tap(editor, R.id.ll_main_guide_color);
        tapBackground(0);
        // The result arrives while the editor is paused and it resumes afterwards, as when coming
        // back from the gallery. The picked background must survive that resume.
        blank.pause();
        shadowOf(editor).receiveResult(nextIntent(), Activity.RESULT_OK, new Intent().setData(photo()));
        blank.resume();
        settle();
        assertEquals(800, ((BitmapDrawable) editor.findViewById(R.id.bgimage).getBackground()).getBitmap().getWidth());
    }

    @Test
    public void vipBackgroundsLeadToTheirScreen() {
        MainActivity editor = openTemplate(1, 0);
        tap(editor, R.id.ll_main_guide_color);
        // Row 6 is a VIP category: it opens BgVipActivity with position 6, titled bgtext7, listing
        // 15 backgrounds, and its pay button opens payment.
        tapBackground(6);
        BgVipActivity vip = next(BgVipActivity.class);
        assertEquals(6, vip.getIntent().getIntExtra("position", 0));
        assertEquals(editor.getString(R.string.bgtext7), vip.tvTitle.getText().toString());
        assertEquals(15, vip.rvVipbg.getAdapter().getItemCount());
        tap(vip, R.id.bt_bgpay);
        assertEquals(DingyuezhifubaoActivity.class.getName(), nextIntent().getComponent().getClassName());

        // A fresh BgVipActivity on the same intent checks that the close button finishes it.
        BgVipActivity again = start(BgVipActivity.class, vip.getIntent());
        tap(again, R.id.im_bgclose);
        assertTrue(again.isFinishing());
    }

    @Test
    public void layersListTheCanvasAndDraggingReordersIt() {
        MainActivity blank = openBlank();
        tap(blank, R.id.iv_layer);
        // A blank design has no layers, so the layer button only shows the layernotice0 toast.
        assertEquals(blank.getString(R.string.layernotice0), ShadowToast.getTextOfLatestToast());

        MainActivity editor = openTemplate(1, 0);
        StickerView canvas = canvas(editor);
        Sticker image = canvas.getStickers().get(0);
        Sticker text = canvas.getStickers().get(1);
        tap(editor, R.id.iv_layer);
        RecyclerView layers = editor.findViewById(R.id.rv_layer);
        assertEquals(View.VISIBLE, layers.getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.bb_notice).getVisibility());
        assertEquals(2, layers.getAdapter().getItemCount());

        View first = row(layers, 0);
        float x = first.getWidth() / 2f;
        float y = first.getHeight() / 2f;
        touch(layers, MotionEvent.ACTION_DOWN, x, y);
        // The long click starts the drag, and the down event before it gives the list a touch
        // position.
        first.performLongClick();
        // Ten moves of a fifth of a row each carry the finger two rows down, past the second row,
        // before release.
        for (int step = 1; step <= 10; step++) {
            touch(layers, MotionEvent.ACTION_MOVE, x, y + step * first.getHeight() / 5f);
        }
        touch(layers, MotionEvent.ACTION_UP, x, y + 2 * first.getHeight());
        settle();
        // Dragging the first row below the second swaps the two stickers in the canvas, putting
        // the text before the image.
        assertSame(text, canvas.getStickers().get(0));
        assertSame(image, canvas.getStickers().get(1));
    }
}
