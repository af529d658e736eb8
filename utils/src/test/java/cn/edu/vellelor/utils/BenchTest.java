/*
 * Drives the library's test screens under Robolectric with native graphics. Each test starts a
 * screen, clicks its views, and checks dialogs, toasts, sent SMS, started intents and layout
 * through Robolectric shadows. start and button are the shared steps, and nextIntent pops started
 * intents in order. After every test, restore resets the proxy selector and the static
 * ActivityStack, so no test sees another's activities or proxy.
 */
package cn.edu.vellelor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.edu.vellelor.utils.test.DateTestActivity;
import cn.edu.vellelor.utils.test.DeviceTestActivity;
import cn.edu.vellelor.utils.test.ExitTestActivity;
import cn.edu.vellelor.utils.test.PhotoTestActivity;
import cn.edu.vellelor.utils.test.TestActivity;
import cn.edu.vellelor.utils.test.TestUploadActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

/** Job 34: the library's test bench, screen by screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BenchTest {

    /**
     * Captured when the test object is built, so restore can put back a selector that a test
     * replaces.
     */
    private final ProxySelector proxies = ProxySelector.getDefault();

    @After
    public void restore() {
        ProxySelector.setDefault(proxies);
        // ActivityStack is static, so activities one test registers would otherwise outlive it and
        // be finished by the next.
        ActivityStack.finishAll();
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup runs create, start and resume; idling the main looper then runs anything they
        // posted, such as one screen starting another.
        T activity = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static Button button(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first view whose text matches; get(0) throws if none is found, and the cast
        // fails if that view is not a Button.
        return (Button) found.get(0);
    }

    private static Intent nextIntent() {
        // Each call removes and returns the oldest unread started intent, or null, so consecutive
        // calls read them in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void benchButtonsSitInTheirCellsAndRunTheirTools() {
        TestActivity bench = start(TestActivity.class);
        Button topRight = button(bench, "短信工具测试");
        ViewGroup grid = (ViewGroup) topRight.getParent();
        // Nine grid buttons. Top 0 and a right edge equal to the grid width put this one in the
        // top-right cell, and the bottom-centre button's bottom equals the grid height.
        assertEquals(9, grid.getChildCount());
        assertEquals(0, topRight.getTop());
        assertEquals(grid.getWidth(), topRight.getRight());
        assertEquals(grid.getHeight(), button(bench, "底部中间").getBottom());

        // The top-left button should leave a progress dialog as the latest dialog.
        button(bench, "左上角").performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        button(bench, "顶部中间").performClick();
        AlertDialog report = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("网络信息", shadowOf(report).getTitle().toString());
        assertTrue(shadowOf(report).getMessage().toString().startsWith("网络是否连接:true\n"));

        // SmsUtils asks for the default subscription's manager, so setting that to 1 makes the
        // shadow for subscription 1 record the send.
        ShadowSmsManager.setDefaultSmsSubscriptionId(1);
        topRight.performClick();
        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getSmsManagerForSubscriptionId(1)).getLastSentMultipartTextMessageParams();
        assertEquals("12345678901", sms.getDestinationAddress());
        // More than one part shows the bench's text was long enough for divideMessage to split.
        assertTrue(sms.getParts().size() > 1);

        button(bench, "启动内置Activity").performClick();
        // The built-in button starts four screens in this order: the share chooser, mail, the
        // dialler, then the web page.
        assertEquals(Intent.ACTION_CHOOSER, nextIntent().getAction());
        assertEquals("mailto:someone@mail.example", nextIntent().getDataString());
        assertEquals("tel:12345678901", nextIntent().getDataString());
        assertEquals("http://www.baidu.com", nextIntent().getDataString());

        button(bench, "启动图片下载").performClick();
        // The download button opens the device screen.
        assertEquals(DeviceTestActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void aFailedImageDownloadLeavesTheIcon() throws IOException {
        // Binding port 0 takes a free port, and closing the socket leaves nothing listening there,
        // so any connection to it is refused at once.
        final int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Every URI goes through an HTTP proxy on that closed port, so the download fails without
        // touching a real network.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", closedPort)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        // Runs AsyncTask work inline on the calling thread, so the download and its result finish
        // before the asserts; the finally block restores the default executor for later tests.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        try {
            DeviceTestActivity device = start(DeviceTestActivity.class);
            ShadowLooper.idleMainLooper();
            ViewGroup grid = (ViewGroup) ((ViewGroup) device.findViewById(android.R.id.content)).getChildAt(0);
            ImageView shown = (ImageView) grid.getChildAt(0);
            // After the failed download, the first image should still show the launcher icon it
            // was created with.
            assertEquals(R.drawable.ic_launcher, shadowOf(shown.getDrawable()).getCreatedFromResId());
        } finally {
            ShadowPausedAsyncTask.overrideExecutor(null);
        }
    }

    @Test
    public void dateScreenShowsItsHtmlThenOpensThePhotoScreen() {
        DateTestActivity date = start(DateTestActivity.class);
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) date.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // toString drops the HTML's styling, leaving only the plain text.
        assertEquals("红色 蓝色 加粗", text.getText().toString());
        // The date screen starts the photo screen by itself, without a click.
        assertEquals(PhotoTestActivity.class.getName(), nextIntent().getComponent().getClassName());
    }

    @Test
    public void photoScreenScalesAndSavesAPickedImageAndFinishesTheStack() throws IOException {
        // The date screen is started first, so the test can check that the photo screen's exit
        // finishes it too.
        DateTestActivity date = start(DateTestActivity.class);
        PhotoTestActivity photo = start(PhotoTestActivity.class);
        photo.findViewById(R.id.img_fromfile_test).performClick();
        Intent pick = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());

        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), "big.png");
        // A 2000x1000 solid image, so the shown 1000x500 result proves it was halved with its
        // aspect kept.
        Bitmap big = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        big.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(source)) {
            big.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the file URI as the answer to the chooser request, as a picker would.
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        ShadowLooper.idleMainLooper();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Bitmap shown = ((BitmapDrawable) ((ImageView) photo.findViewById(R.id.img_fromfile_test)).getDrawable()).getBitmap();
        assertEquals(1000, shown.getWidth());
        assertEquals(500, shown.getHeight());
        File saved = new File(Environment.getExternalStorageDirectory(), "hello.png");
        // The saved file should carry the same scaled width as the shown bitmap.
        assertEquals(1000, BitmapFactory.decodeFile(saved.getPath()).getWidth());

        // Clicking the other image should finish both the photo screen and the earlier date
        // screen.
        photo.findViewById(R.id.img_test).performClick();
        assertTrue(photo.isFinishing());
        assertTrue(date.isFinishing());
    }

    @Test
    public void exitScreenFinishesTheStack() {
        DateTestActivity date = start(DateTestActivity.class);
        ExitTestActivity exit = start(ExitTestActivity.class);
        exit.findViewById(R.id.text_hello).performClick();
        assertTrue(date.isFinishing());
        // Only the earlier screen is expected to finish; the exit screen itself is not marked
        // finishing.
        assertFalse(exit.isFinishing());
    }

    /** The upload screen, told where a save-path request saves. */
    public static class SavingScreen extends TestUploadActivity {
        String savedPath;

        @Override
        public void onSavedPathReady(String savedPath) {
            this.savedPath = savedPath;
        }
    }

    @Test
    public void uploadScreenOpensAndASavePathComesBack() {
        SavingScreen upload = start(SavingScreen.class);
        assertNotNull(upload.findViewById(R.id.text_hello));

        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "saved.png");
        // The target travels in the request's EXTRA_OUTPUT, and the result below carries no data,
        // so the reported path can only come from the request.
        Intent save = new Intent(Intent.ACTION_CREATE_DOCUMENT).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(target));
        upload.startActivityForResult(save, 98);
        // receiveResult matches this reply to the intent started under request code 98.
        shadowOf(upload).receiveResult(nextIntent(), Activity.RESULT_OK, null);
        assertEquals(target.getPath(), upload.savedPath);
    }
}
