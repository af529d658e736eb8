/*
 * Robolectric tests for the editor's templates, blank designs, canvas gestures, text layers and
 * fonts, including downloading an online font. The download tests point the static
 * LogoResources.typefaceBaseUrl at a local HttpServer and change fontFileSizes[0]. Those static
 * values are saved at class load and restored after every test so later tests see the originals.
 * Text panels are opened through ll_main_guide_text before their sub-buttons, and tapFont grants
 * storage permission before the editor opens.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity;
import com.cyrifen.logodesign.utils.LogoResources;
import com.lafonapps.login.user.LoginManager;
import com.linyqwun.logoqwdesign.R;
import com.sun.net.httpserver.HttpServer;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5, 10, 15, 16 and 17: templates and blank designs in the editor, the canvas, text and fonts. */
public class EditorTest extends AppTest {

    /**
     * The original values are captured once, before any test replaces them, so restoreFontSource
     * can put them back.
     */
    private static final String FONT_URL = LogoResources.typefaceBaseUrl;
    private static final long FONT_SIZE = LogoResources.fontFileSizes[0];
    private HttpServer server;

    @After
    public void restoreFontSource() {
        LogoResources.typefaceBaseUrl = FONT_URL;
        LogoResources.fontFileSizes[0] = FONT_SIZE;
        // server stays null in tests that never call serve, so it is stopped only when one was
        // started.
        if (server != null) {
            server.stop(0);
        }
    }

    private static StickerView canvas(MainActivity editor) {
        return editor.findViewById(R.id.sticker_view);
    }

    @Test
    public void templateOpensWithItsImageTextFontAndBackground() {
        MainActivity editor = openTemplate(1, 0);
        StickerView canvas = canvas(editor);
        assertEquals(2, canvas.getStickerCount());
        assertTrue(canvas.getStickers().get(0) instanceof DrawableSticker);
        TextSticker text = (TextSticker) canvas.getStickers().get(1);
        assertEquals(LogoResources.designTitles[0], text.getText());
        assertEquals(Color.parseColor(LogoResources.colorPalette03[0]), text.getTextColor());
        // A template's font path is its font-set name with ".TTF" appended.
        assertEquals(LogoResources.fontSetPrimary[0] + ".TTF", text.getTypefaceNameOrPath());
        assertEquals(Color.parseColor(LogoResources.colorPalette14[0]),
                ((ColorDrawable) editor.findViewById(R.id.bgimage).getBackground()).getColor());
    }

    @Test
    public void blankDesignOpensOnTheGrid() {
        MainActivity editor = openBlank();
        assertEquals(0, canvas(editor).getStickerCount());
        assertTrue(editor.findViewById(R.id.bgimage).getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void touchesSelectMoveZoomFlipAndDeleteLayers() {
        MainActivity editor = openTemplate(1, 0);
        StickerView canvas = canvas(editor);
        Sticker image = canvas.getStickers().get(0);
        PointF centre = image.getMappedCenterPoint();
        // Tapping inside the image, above the overlapping text, selects the image layer.
        tapAt(canvas, centre.x, centre.y - image.getCurrentHeight() / 4);
        assertEquals(image, canvas.getCurrentSticker());

        touch(canvas, MotionEvent.ACTION_DOWN, centre.x, centre.y - image.getCurrentHeight() / 4);
        touch(canvas, MotionEvent.ACTION_MOVE, centre.x - 50, centre.y - image.getCurrentHeight() / 4 - 30);
        touch(canvas, MotionEvent.ACTION_UP, centre.x - 50, centre.y - image.getCurrentHeight() / 4 - 30);
        // A 50-pixel left and 30-pixel up drag moves the mapped centre by exactly that, within
        // half a pixel.
        assertEquals(centre.x - 50, image.getMappedCenterPoint().x, 0.5f);
        assertEquals(centre.y - 30, image.getMappedCenterPoint().y, 0.5f);

        float[] corners = corners(image);
        float scale = image.getCurrentScale();
        // Points 6 and 7 are the bottom-right corner. Dragging it outward by 40 pixels each way
        // must raise the scale.
        touch(canvas, MotionEvent.ACTION_DOWN, corners[6], corners[7]);
        touch(canvas, MotionEvent.ACTION_MOVE, corners[6] + 40, corners[7] + 40);
        touch(canvas, MotionEvent.ACTION_UP, corners[6] + 40, corners[7] + 40);
        assertTrue(image.getCurrentScale() > scale);

        corners = corners(image);
        // Tapping the top-right corner, points 2 and 3, flips the layer, seen as a negative
        // horizontal scale.
        tapAt(canvas, corners[2], corners[3]);
        assertTrue(image.getMatrixValues()[Matrix.MSCALE_X] < 0);

        corners = corners(image);
        // Tapping the top-left corner, points 0 and 1, deletes the layer, leaving only the text.
        tapAt(canvas, corners[0], corners[1]);
        assertEquals(1, canvas.getStickerCount());
        assertFalse(canvas.getStickers().contains(image));
    }

    /**
     * Returns the four corners in the order top-left, top-right, bottom-left, bottom-right, as x,y
     * pairs.
     */
    private static float[] corners(Sticker sticker) {
        float[] points = {0, 0, sticker.getWidth(), 0, 0, sticker.getHeight(), sticker.getWidth(), sticker.getHeight()};
        // mapPoints rewrites the array in place, turning the layer's own coordinates into canvas
        // coordinates.
        sticker.getMatrix().mapPoints(points);
        return points;
    }

    @Test
    public void tappingTheBackgroundHidesTheSelection() {
        MainActivity editor = openTemplate(1, 0);
        tap(editor, R.id.bgimage);
        // A tap on the background must clear both the selection border and the corner icons.
        assertFalse(canvas(editor).showBorder);
        assertFalse(canvas(editor).showIcons);
    }

    @Test
    public void backAsksFirstWhenThereAreLayers() {
        MainActivity editor = openTemplate(1, 0);
        // With layers on the canvas, back shows the backnotice dialog instead of finishing. A
        // blank design with none finishes at once.
        editor.onBackPressed();
        settle();
        assertFalse(editor.isFinishing());
        assertEquals(editor.getString(R.string.backnotice), ((TextView) inDialog(android.R.id.message)).getText().toString());

        MainActivity blank = openBlank();
        blank.onBackPressed();
        assertTrue(blank.isFinishing());
    }

    /** Types into the open text dialog and confirms. */
    private static void enterText(String text) {
        ((EditText) inDialog(R.id.et_main_text)).setText(text);
        // The dialog's sure button applies the text to the selected text layer, or adds a new one.
        tap(inDialog(R.id.tv_text_sure));
    }

    @Test
    public void textLayersAreAddedEditedAndEmptyInputRefused() {
        MainActivity editor = openBlank();
        StickerView canvas = canvas(editor);
        tap(editor, R.id.ll_main_guide_text);
        tap(editor, R.id.ll_main_font_addFont);
        enterText("Cafe");
        TextSticker text = (TextSticker) canvas.getCurrentSticker();
        assertEquals("Cafe", text.getText());
        // New text defaults to the fangzhengkaiti.ttf font.
        assertEquals("fangzhengkaiti.ttf", text.getTypefaceNameOrPath());

        PointF centre = text.getMappedCenterPoint();
        touch(canvas, MotionEvent.ACTION_DOWN, centre.x, centre.y);
        touch(canvas, MotionEvent.ACTION_UP, centre.x, centre.y);
        // Tapping the selected text reopens the dialog for that layer. The next entry therefore
        // edits it, trimmed to "Tea", and adds no second layer.
        tapAt(canvas, centre.x, centre.y);
        enterText("  Tea  ");
        assertEquals("Tea", text.getText());
        assertEquals(1, canvas.getStickerCount());

        tap(editor, R.id.ll_main_font_addFont);
        // Empty input is refused with the "输入为空" toast and no layer is added.
        enterText("");
        assertEquals("输入为空", ShadowToast.getTextOfLatestToast());
        assertEquals(1, canvas.getStickerCount());
    }

    /** Opens the font panel of a template's text layer and taps a font. */
    private static MainActivity tapFont(int position) {
        // Storage must be granted before the editor opens, so downloaded fonts can be written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity editor = openTemplate(1, 0);
        tap(editor, R.id.ll_main_guide_text);
        tap(editor, R.id.ll_main_font_addStyle);
        // Row 3 is a built-in font, and row 10 is the first online font.
        tap(row((RecyclerView) inDialog(R.id.rl_typeface), position));
        return editor;
    }

    @Test
    public void builtInFontsApplyToTheSelectedText() {
        MainActivity editor = tapFont(3);
        assertEquals(LogoResources.fontFileNames[3], ((TextSticker) canvas(editor).getCurrentSticker()).getTypefaceNameOrPath());
    }

    @Test
    public void onlineFontsSendWhoIsNotVipToPay() {
        MainActivity editor = tapFont(10);
        assertEquals(editor.getString(R.string.typefacpay), ShadowToast.getTextOfLatestToast());
        assertEquals(DingyuezhifubaoActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    /** Serves every request with the status and body. */
    private AtomicInteger serve(final int status, final byte[] body) throws Exception {
        final AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The handler runs on the server's thread, so the counter is atomic. It counts every
            // request whatever the path.
            requests.incrementAndGet();
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        LogoResources.typefaceBaseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/typeface/";
        return requests;
    }

    private static byte[] asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which stops the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }


    @Test
    public void vipDownloadsAnOnlineFontOnceAndAppliesIt() throws Exception {
        byte[] font = asset("setofont.ttf");
        AtomicInteger requests = serve(200, font);
        // Entry 0 of the size table is set to the served file's length so it matches the
        // downloaded file.
        LogoResources.fontFileSizes[0] = font.length;
        LoginManager.setUserForTest(false, true);
        MainActivity editor = tapFont(10);
        // The font is expected under the app's external Downloads directory as
        // LogoDesign/TypeFace/1.ttf.
        File saved = new File(editor.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS), "LogoDesign/TypeFace/1.ttf");
        // The download completes asynchronously, so the test waits until the text layer's font
        // path becomes the saved file.
        await(() -> saved.getPath().equals(((TextSticker) canvas(editor).getCurrentSticker()).getTypefaceNameOrPath()));
        assertEquals(saved.getPath(), ((TextSticker) canvas(editor).getCurrentSticker()).getTypefaceNameOrPath());
        assertEquals(font.length, saved.length());
        assertEquals(1, requests.get());

        // Choosing the same font again must reuse the saved file: the request count stays at 1.
        tap(row((RecyclerView) inDialog(R.id.rl_typeface), 10));
        assertEquals(1, requests.get());
    }

    @Test
    public void aFailedDownloadLeavesTheFontAsItWas() throws Exception {
        serve(404, new byte[0]);
        LoginManager.setUserForTest(false, true);
        MainActivity editor = tapFont(10);
        TextSticker text = (TextSticker) canvas(editor).getCurrentSticker();
        String before = text.getTypefaceNameOrPath();
        // Repeated settling gives the failed download time to finish. The font must stay exactly
        // as before and never become null.
        for (int n = 0; n < 20; n++) {
            settle();
        }
        assertEquals(before, text.getTypefaceNameOrPath());
        assertNotNull(text.getTypefaceNameOrPath());
    }

    @Test
    public void textColourAlignmentAndAlphaFollowTheirPanels() {
        MainActivity editor = openTemplate(1, 0);
        TextSticker text = (TextSticker) canvas(editor).getCurrentSticker();
        tap(editor, R.id.ll_main_guide_text);
        tap(editor, R.id.ll_main_font_addColor);
        // Row 1 of the colour list gives the shape_20 colour.
        tap(row((RecyclerView) inDialog(R.id.font_recycler), 1));
        assertEquals(editor.getResources().getColor(R.color.shape_20), text.getTextColor());

        Layout.Alignment before = text.getTextAlign();
        tap(editor, R.id.ll_main_font_addCenterr);
        tap(inDialog(R.id.iv_align_left));
        assertEquals(Layout.Alignment.ALIGN_NORMAL, text.getTextAlign());
        // Cancelling the alignment panel restores the alignment that was in place before it
        // opened, undoing the left alignment.
        tap(inDialog(R.id.iv_main_align_cancle));
        assertEquals(before, text.getTextAlign());

        tap(editor, R.id.ll_main_font_addAlpha);
        SeekBar alpha = inDialog(R.id.sb_main_changeAlpha);
        alpha.setProgress(50);
        // 50 percent of 255 truncates to 127. The alpha panel's cancel then restores full opacity.
        assertEquals(127, text.getAlpha());
        tap(inDialog(R.id.ll_seek_cancle));
        assertEquals(255, text.getAlpha());
    }

    @Test
    public void textColourNeedsASelectedText() {
        MainActivity editor = openBlank();
        tap(editor, R.id.ll_main_guide_text);
        tap(editor, R.id.ll_main_font_addColor);
        // With no text selected, the colour button only shows font_color_hint, and nothing becomes
        // selected.
        assertEquals(editor.getString(R.string.font_color_hint), ShadowToast.getTextOfLatestToast());
        assertNull(canvas(editor).getCurrentSticker());
    }
}
