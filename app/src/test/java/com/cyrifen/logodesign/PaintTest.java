/*
 * Checks the paint screen, PaintMainActivity, which opens from the editor MainActivity through
 * lin_huitu, and how a saved drawing comes back into the editor as a sticker layer. Storage
 * permission is granted before every test because the editor asks for it before opening the
 * screen. The helpers build strokes from touch events, read a colour by drawing a view into a
 * bitmap, and tap tool rows by position. Most tests open template 0 of category 1, work on the
 * DrawView canvas, and then check pixels or the editor's stickers.
 */
package com.cyrifen.logodesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;

import com.cyrifen.logodesign.View.DrawView;
import com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity;
import com.cyrifen.logodesign.tuyaui.activity.PaintMainActivity;
import com.lafonapps.login.user.LoginManager;
import com.linyqwun.logoqwdesign.R;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 14 and 22: the paint screen, and a drawing brought into the editor. */
public class PaintTest extends AppTest {

    @Before
    public void storage() {
        // Runs before each test; only withoutStorageThePaintScreenWaitsForIt takes read access
        // away again afterwards.
        grantStorage();
    }

    /** Opens the paint screen from a template's image tools. */
    private static PaintMainActivity openPaint(MainActivity editor) {
        tap(editor, R.id.lin_huitu);
        return next(PaintMainActivity.class);
    }

    private static DrawView canvas(PaintMainActivity paint) {
        return paint.findViewById(R.id.img_canvans);
    }

    /** A stroke from (x1, y1) to (x2, y2). */
    private static void stroke(View view, float x1, float y1, float x2, float y2) {
        // A stroke is a down event, a single move to the midpoint, then an up event; from
        // (100,100) to (300,300), the move lands at (200,200).
        touch(view, MotionEvent.ACTION_DOWN, x1, y1);
        touch(view, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2);
        touch(view, MotionEvent.ACTION_UP, x2, y2);
    }

    private static int pixel(View view, int x, int y) {
        // Renders the view as it is now into an ARGB_8888 bitmap of the view's own size and reads
        // one pixel. x and y must therefore lie inside the laid-out width and height, or getPixel
        // throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    private static void tool(PaintMainActivity paint, int position) {
        // Tools are picked by row position in recycler_gongju. As the tests below use them, 0
        // opens shapes, 1 shows lin_huabi, 2 opens the colour dialog, 3 sets paint mode 1 and 4
        // clears.
        tap(row((RecyclerView) paint.findViewById(R.id.recycler_gongju), position));
    }

    @Test
    public void theFirstSketchIsFreeThenTheVipDialogShows() {
        // For a user who is not VIP, the screen still opens but the VIP dialog shows over it.
        // Confirming leads to subscription while the paint screen stays open.
        MainActivity editor = openTemplate(1, 0);
        PaintMainActivity paint = openPaint(editor);
        assertTrue(latestDialog().isShowing());
        tap(inDialog(R.id.btn_queding));
        assertEquals(DingyuezhifubaoActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertFalse(paint.isFinishing());

        // A second try from the editor starts no new paint screen; the dialog shows there instead,
        // and confirming it again leads to subscription.
        tap(editor, R.id.lin_huitu);
        assertNull(nextIntent());
        tap(inDialog(R.id.btn_queding));
        assertEquals(DingyuezhifubaoActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void aVipPaintsWithoutLocksOrDialogs() {
        // The user set here counts as VIP, as shown by the hidden iv_suo lock and the absence of
        // any dialog.
        LoginManager.setUserForTest(true, true);
        MainActivity editor = openTemplate(1, 0);
        assertEquals(View.GONE, editor.findViewById(R.id.iv_suo).getVisibility());
        // Focus is given by hand because the canvas takes its size then: after it, the canvas's
        // layout width equals the width of rlay.
        openPaint(editor).onWindowFocusChanged(true);
        assertNull(latestDialog());
        PaintMainActivity again = openPaint(editor);
        again.onWindowFocusChanged(true);
        assertEquals(again.findViewById(R.id.rlay).getWidth(), canvas(again).getLayoutParams().width);
    }

    @Test
    public void withoutStorageThePaintScreenWaitsForIt() {
        // With read access denied, tapping lin_huitu asks for permissions with request code 10001
        // instead of opening the screen, and the intent it starts is the system's permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity editor = openTemplate(1, 0);
        tap(editor, R.id.lin_huitu);
        assertEquals(10001, shadowOf(editor).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextIntent().getAction());
    }

    @Test
    public void toolsSetShapeSizeColourAndEraserAndClear() {
        PaintMainActivity paint = openPaint(openTemplate(1, 0));
        latestDialog().dismiss();
        DrawView canvas = canvas(paint);

        tool(paint, 0);
        // With shape 2 of recycler_tuxing, a stroke from (100,100) to (300,300) colours (100,200)
        // on the shape's left edge but leaves the centre (200,200) white, so the shape is drawn as
        // an outline.
        tap(row((RecyclerView) inDialog(R.id.recycler_tuxing), 2));
        stroke(canvas, 100, 100, 300, 300);
        assertNotEquals(Color.WHITE, pixel(canvas, 100, 200));
        assertEquals(Color.WHITE, pixel(canvas, 200, 200));

        // The colour dialog is opened twice; unticking black_checkbox and then ticking it again,
        // each time confirming with colorok, leaves black as the canvas colour.
        tool(paint, 2);
        ((CheckBox) inDialog(R.id.black_checkbox)).setChecked(false);
        tap(inDialog(R.id.colorok));
        tool(paint, 2);
        ((CheckBox) inDialog(R.id.black_checkbox)).setChecked(true);
        tap(inDialog(R.id.colorok));
        assertEquals(Color.BLACK, canvas.getColor());

        tool(paint, 1);
        assertEquals(View.VISIBLE, paint.findViewById(R.id.lin_huabi).getVisibility());
        tool(paint, 3);
        // The eraser puts the canvas in paint mode 1. An erase down x=100 from y=150 to 250 turns
        // the outline pixel at (100,200) white again.
        assertEquals(1, canvas.getPaintMode());
        stroke(canvas, 100, 150, 100, 250);
        assertEquals(Color.WHITE, pixel(canvas, 100, 200));

        // One more stroke is drawn, then tool 4 clears the whole canvas, so (100,100), where the
        // shape's outline began, is white again.
        stroke(canvas, 400, 400, 500, 500);
        tool(paint, 4);
        assertEquals(Color.WHITE, pixel(canvas, 100, 100));
    }

    @Test
    public void undoTakesBackTheLastStrokeAndRedoPutsItBack() {
        PaintMainActivity paint = openPaint(openTemplate(1, 0));
        DrawView canvas = canvas(paint);
        // A 20-pixel pen makes each horizontal line thick enough to cover the pixel on its own y.
        canvas.setPenSize(20);
        stroke(canvas, 50, 50, 250, 50);
        stroke(canvas, 50, 150, 250, 150);
        // iv_houtui takes back only the later line at y=150 and keeps the one at y=50; iv_qianjin
        // then puts the later line back.
        tap(paint, R.id.iv_houtui);
        assertEquals(Color.WHITE, pixel(canvas, 150, 150));
        assertEquals(Color.BLACK, pixel(canvas, 150, 50));
        tap(paint, R.id.iv_qianjin);
        assertEquals(Color.BLACK, pixel(canvas, 150, 150));
    }

    private static File sketch(Context context) {
        // Where the saved sketch is expected: drawphoto/huitu.png under the app's external
        // Pictures directory.
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "drawphoto/huitu.png");
    }

    @Test
    public void aSavedSketchComesBackAsALayerWithoutItsWhite() {
        MainActivity editor = openTemplate(1, 0);
        PaintMainActivity paint = openPaint(editor);
        DrawView canvas = canvas(paint);
        canvas.setPenSize(30);
        stroke(canvas, 50, 100, 300, 100);
        // Saving finishes the screen with result code 50 and sets ishuitufirst in the "huituvip"
        // preferences. It also writes the drawing to the sketch file, where the 30-pixel line
        // through (150,100) is black.
        tap(paint, R.id.iv_save);
        assertTrue(paint.isFinishing());
        assertEquals(50, shadowOf(paint).getResultCode());
        assertTrue(paint.getSharedPreferences("huituvip", Context.MODE_PRIVATE).getBoolean("ishuitufirst", false));
        Bitmap saved = BitmapFactory.decodeFile(sketch(paint).getPath());
        assertEquals(Color.BLACK, saved.getPixel(150, 100));

        StickerView layers = editor.findViewById(R.id.sticker_view);
        // The editor is handed the paint screen's result by hand. The await waits until the
        // decoded layer has been added and the editor holds 3 stickers.
        shadowOf(editor).receiveResult(new Intent(editor, PaintMainActivity.class), 50, shadowOf(paint).getResultIntent());
        await(() -> layers.getStickerCount() == 3);
        assertEquals(3, layers.getStickerCount());
        Bitmap imported = ((BitmapDrawable) layers.getCurrentSticker().getDrawable()).getBitmap();
        // The imported layer is transparent at (5,5), where the sketch was white, and fully opaque
        // on the drawn line.
        assertEquals(0, Color.alpha(imported.getPixel(5, 5)));
        assertEquals(255, Color.alpha(imported.getPixel(150, 100)));
    }

    @Test
    public void onlyPixelsNearWhiteBecomeClear() {
        // invertWhiteToTransparent clears only pixels close to white. (252,255,251), whose lowest
        // channel is 251, becomes transparent, while (249,255,255), short by a red of 249, and the
        // dark (10,20,30) keep their colours exactly.
        MainActivity editor = openBlank();
        Bitmap source = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
        source.setPixel(0, 0, Color.rgb(252, 255, 251));
        source.setPixel(1, 0, Color.rgb(249, 255, 255));
        source.setPixel(2, 0, Color.rgb(10, 20, 30));
        Bitmap result = editor.invertWhiteToTransparent(source);
        assertEquals(0, Color.alpha(result.getPixel(0, 0)));
        assertEquals(Color.rgb(249, 255, 255), result.getPixel(1, 0));
        assertEquals(Color.rgb(10, 20, 30), result.getPixel(2, 0));
    }

    @Test
    public void backAsksBeforeLeavingAndCloseLeaves() {
        LoginManager.setUserForTest(false, true);
        MainActivity editor = openTemplate(1, 0);
        PaintMainActivity paint = openPaint(editor);
        // Back asks through an AlertDialog. The negative button keeps the screen open, while
        // lin_delete closes it without asking; on a fresh screen, the positive button leaves.
        paint.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        tap(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(paint.isFinishing());
        tap(paint, R.id.lin_delete);
        assertTrue(paint.isFinishing());

        PaintMainActivity again = openPaint(editor);
        again.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        tap(((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(again.isFinishing());
    }
}
