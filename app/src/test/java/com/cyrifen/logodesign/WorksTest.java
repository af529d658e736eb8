/*
 * Drives the app's save and works flows under Robolectric through inherited helpers. Saving a
 * template starts PreviewActivity with an imagePath extra and stores the layers under the
 * stickerBeanData preference. The preview's My works button then writes one picture into works()
 * and copies that layer data under a key equal to the file name without .png. The home screen
 * lists works behind a leading create row, and SaveActivity saves to the gallery, shares, or
 * reopens the layers in the editor. The static started field carries the intent that nextIntentIs
 * found to whichever code reads it next.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.cyrifen.logodesign.DataModel.StickerBean;
import com.cyrifen.logodesign.utils.AppUtils;
import com.linyqwun.logoqwdesign.R;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 20, 21, 7, 8 and 9: saving a logo, My works, exporting it and editing it again. */
public class WorksTest extends AppTest {

    /** Saves a template from the editor and opens its preview. */
    private static PreviewActivity saveTemplate() {
        grantStorage();
        MainActivity editor = openTemplate(1, 0);
        tap(editor, R.id.iv_main_save);
        // On each poll, nextIntentIs keeps whatever nextIntent gives in started. Once the check
        // passes, started holds the PreviewActivity intent with its extras.
        await(() -> nextIntentIs(PreviewActivity.class));
        // The preview is launched by hand from that captured intent, so it gets the same imagePath
        // extra.
        return start(PreviewActivity.class, started);
    }

    /**
     * All tests share this field, and every nextIntentIs call overwrites it, even a failing one.
     * It is null when nextIntent had nothing.
     */
    private static Intent started;

    private static boolean nextIntentIs(Class<?> type) {
        started = nextIntent();
        // True only for a non-null intent whose component names exactly type's class. Any other
        // activity's intent makes the wait keep polling.
        return started != null && started.getComponent().getClassName().equals(type.getName());
    }

    @Test
    public void savingWritesTheLayersAndThePictureThenPreviews() {
        // This first save runs before storage is granted. The test only waits for the latest
        // dialog to close without touching it.
        tap(openTemplate(1, 0), R.id.iv_main_save);
        await(() -> !latestDialog().isShowing());
        assertFalse(latestDialog().isShowing());
        PreviewActivity preview = saveTemplate();
        // started is the PreviewActivity intent captured inside saveTemplate, so its imagePath
        // names the written picture.
        String path = started.getStringExtra("imagePath");
        assertTrue(new File(path).getName().equals("share_pic.png") && new File(path).length() > 0);
        // The template's two layers are stored in order: a picture layer held as bytes, then the
        // text layer.
        List<StickerBean> saved = AppUtils.getStickerList("stickerBeanData");
        assertEquals(2, saved.size());
        assertTrue(saved.get(0).getDrawableByte() != null);
        assertEquals("Logo Design", saved.get(1).getText());
        assertTrue(preview.findViewById(R.id.iv_save_show) != null);
    }

    @Test
    public void anEmptyCanvasIsNotSavedAndTheGridAsksFirst() {
        grantStorage();
        MainActivity blank = openBlank();
        tap(blank, R.id.iv_main_save);
        // Before any layer exists, the save tap must end in the nologo toast.
        assertEquals(blank.getString(R.string.nologo), ShadowToast.getTextOfLatestToast());

        // Adds one text layer, Hi, through the text dialog, so the second save has something to
        // write.
        tap(blank, R.id.ll_main_guide_text);
        tap(blank, R.id.ll_main_font_addFont);
        ((android.widget.EditText) inDialog(R.id.et_main_text)).setText("Hi");
        tap(inDialog(R.id.tv_text_sure));
        tap(blank, R.id.iv_main_save);
        // This notice is a support-library AlertDialog, unlike the framework one on the works
        // list. The cast fails if either screen switches classes.
        android.support.v7.app.AlertDialog notice = (android.support.v7.app.AlertDialog) latestDialog();
        tap(notice.getButton(DialogInterface.BUTTON_POSITIVE));
        await(() -> nextIntentIs(PreviewActivity.class));
        // The editor background colour and the saved picture's pixel at (2, 2) must both be 0,
        // which is fully transparent, so the canvas gets no fill.
        assertEquals(0, ((ColorDrawable) blank.findViewById(R.id.bgimage).getBackground()).getColor());
        assertEquals(0, android.graphics.BitmapFactory.decodeFile(started.getStringExtra("imagePath")).getPixel(2, 2));
    }

    @Test
    public void myWorksKeepsThePreviewAndItsLayersThenShowsThem() {
        PreviewActivity preview = saveTemplate();
        tap(preview, R.id.btn_myworks);
        // The test waits for the dialog raised by the My works tap before it reads the works
        // folder.
        await(() -> latestDialog() != null && latestDialog().isShowing());
        File[] files = works().listFiles();
        assertEquals(1, files.length);
        // The key is the file name with .png removed, for example 12.png gives 12. It must hold
        // the same layer text as stickerBeanData.
        String key = files[0].getName().replace(".png", "");
        assertEquals(SPUtils.getInstance().getString("stickerBeanData"), SPUtils.getInstance().getString(key));

        // This home screen is built apart from the dialog. It receives the refresh intent through
        // newIntent, as an already running ShowLogoActivity would.
        ActivityController<ShowLogoActivity> home = Robolectric.buildActivity(ShowLogoActivity.class).setup();
        tap(inDialog(R.id.btn_works));
        Intent refresh = nextIntent();
        assertTrue(refresh.getBooleanExtra("isRefresh", false));
        home.newIntent(refresh);
        settle();
        android.support.v4.view.ViewPager pages = home.get().findViewById(R.id.vp);
        assertEquals(0, pages.getCurrentItem());
        RecyclerView list = homePage(home.get(), 0).findViewById(R.id.rv_logo);
        // Page 0 holds the create row plus the single work, which gives 2.
        assertEquals(2, list.getAdapter().getItemCount());
        // After a pause and resume there must still be exactly one item decoration, so resuming
        // may not add another.
        home.pause().resume();
        settle();
        assertEquals(1, list.getItemDecorationCount());
    }

    @Test
    public void aWorkThatCannotBeWrittenEndsAsAnErrorAndLeavesTheScreenStanding() throws Exception {
        PreviewActivity preview = saveTemplate();
        // A plain file sits where the works folder should be, so the write fails.
        works().createNewFile();
        tap(preview, R.id.btn_myworks);
        await(() -> !latestDialog().isShowing());
        assertEquals("保存出错啦，请检查是否有读写权限！", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // A second failure route: external storage reported as unmounted must give the same toast.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        tap(preview, R.id.btn_myworks);
        await(() -> !latestDialog().isShowing());
        assertEquals("保存出错啦，请检查是否有读写权限！", ShadowToast.getTextOfLatestToast());
        assertFalse(latestDialog().isShowing());

        // works() is a plain file here, yet SaveActivity still opens it as a work.
        SaveActivity save = openWork(works());
        // A plain file named picImage takes the place of the gallery folder, so this save fails
        // and the screen must stay open.
        new File(save.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picImage").createNewFile();
        tap(save, R.id.iv_save_save);
        assertFalse(save.isFinishing());
    }

    @Test
    public void myWorksListsNewestFirstAndDeletesAfterAsking() throws Exception {
        File[] files = makeWorks(2);
        ShowLogoActivity main = start(ShowLogoActivity.class);
        View page = homePage(main, 0);
        RecyclerView list = page.findViewById(R.id.rv_logo);
        // Two works plus the leading create row make 3 rows.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.im_delete).getVisibility());

        tap(row(list, 1).findViewById(R.id.item_imlogo));
        // Row 1, the newest work, must be files[1], so makeWorks' later file sorts first.
        assertEquals(files[1].getPath(), nextIntent().getStringExtra("imagePath"));

        tap(page.findViewById(R.id.tv_edit));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.im_delete).getVisibility());
        tap(row(list, 1).findViewById(R.id.im_delete));
        assertTrue(files[1].exists());
        // Nothing is deleted until the framework AlertDialog's positive button is pressed. Then
        // only files[1] goes, and files[0] stays.
        tap(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(files[1].exists());
        assertTrue(files[0].exists());
        // The list is looked up again from page 0 before counting: one work plus the create row.
        list = homePage(main, 0).findViewById(R.id.rv_logo);
        assertEquals(2, list.getAdapter().getItemCount());

        tap(row(list, 0).findViewById(R.id.item_imlogo));
        // Row 0 is the create entry, and its tap starts an intent with isCreate true.
        assertTrue(nextIntent().getBooleanExtra("isCreate", false));
    }

    /**
     * Starts SaveActivity directly with only an imagePath extra, without going through the list.
     */
    private static SaveActivity openWork(File file) {
        return start(SaveActivity.class, new Intent(RuntimeEnvironment.getApplication(), SaveActivity.class)
                .putExtra("imagePath", file.getPath()));
    }

    @Test
    public void aWorkIsSavedToTheGalleryAfterAskingForStorage() throws Exception {
        SaveActivity save = openWork(makeWorks(1)[0]);
        tap(save, R.id.iv_save_save);
        // Without storage permission, the first save only requests it, with request code 10001.
        assertEquals(10001, shadowOf(save).getLastRequestedPermission().requestCode);

        grantStorage();
        // The grant is delivered by calling the callback directly, as the system would after the
        // prompt, and the save then finishes.
        save.onRequestPermissionsResult(10001, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        File album = new File(save.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picImage");
        assertEquals(1, album.listFiles().length);
        // The first broadcast asks the media scanner to scan the picture through a fileprovider
        // content Uri.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals("com.cyrifen.logodesign.fileprovider", scan.getData().getAuthority());

        // A second save of the same work only toasts and adds no second gallery file.
        tap(save, R.id.iv_save_save);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(1, album.listFiles().length);
    }

    @Test
    public void aWorkIsSharedThroughAChooser() throws Exception {
        grantStorage();
        SaveActivity save = openWork(makeWorks(1)[0]);
        tap(save, R.id.iv_share);
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        assertEquals("com.cyrifen.logodesign.fileprovider", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        tap(save, R.id.iv_save_back);
        assertTrue(save.isFinishing());
    }

    @Test
    public void editingAgainRebuildsTheLayersOrRefusesAWorkWithoutThem() throws Exception {
        PreviewActivity preview = saveTemplate();
        tap(preview, R.id.btn_myworks);
        // As in the My works test, the test waits for the dialog before it opens the written work.
        await(() -> latestDialog() != null && latestDialog().isShowing());
        SaveActivity save = openWork(works().listFiles()[0]);
        tap(save, R.id.iv_edit);
        MainActivity editor = next(MainActivity.class);
        StickerView canvas = editor.findViewById(R.id.sticker_view);
        // The stickers may appear later, so the test waits until both are back.
        await(() -> canvas.getStickerCount() == 2);
        assertTrue(canvas.getStickers().get(0) instanceof DrawableSticker);
        TextSticker text = (TextSticker) canvas.getStickers().get(1);
        assertEquals("Logo Design", text.getText());
        // The text layer keeps its font file name as well as its text.
        assertEquals("fangzhengheiti.TTF", text.getTypefaceNameOrPath());
        assertTrue(editor.findViewById(R.id.bgimage).getBackground() instanceof ColorDrawable);

        // A work made by makeWorks has no stored layers, so editing it must toast restorefail and
        // start no activity.
        SaveActivity other = openWork(makeWorks(1)[0]);
        tap(other, R.id.iv_edit);
        assertEquals(other.getString(R.string.restorefail), ShadowToast.getTextOfLatestToast());
        assertNull(nextIntent());
    }
}
