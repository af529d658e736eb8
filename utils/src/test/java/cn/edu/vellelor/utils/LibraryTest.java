/*
 * Exercises the utils module under Robolectric, with downloads going to a throwaway local HTTP
 * server and the date, bitmap, globals and id helpers called directly. Each download test starts a
 * server through serve(), which keeps it in the shared server field so stop() can shut it after
 * the test. The test then runs a task with execute(), blocks on get() and idles the main looper so
 * the callbacks have landed before the asserts. Pictures made on disk by picture() serve both as
 * response bodies and as decode input.
 */
package cn.edu.vellelor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import cn.edu.vellelor.utils.service.DownloadTask;
import cn.edu.vellelor.utils.service.ImageLoadTask;
import cn.edu.vellelor.utils.service.UniqueIdGenerator;
import cn.edu.vellelor.utils.system.AppGlobals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Job 33: the library's download task against a local server, and the rules of its helpers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

    /**
     * Set by serve() and cleared by a test that stops its server early, so stop() never stops the
     * same server twice.
     */
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** A download that records what it is told. */
    private static class Recorder extends DownloadTask {
        /**
         * Every value passed to onProgress, in order, so a test can check both the first and the
         * last step.
         */
        final List<Float> progress = new ArrayList<>();
        Integer result;
        boolean started;

        @Override
        public void onStart() {
            started = true;
        }

        @Override
        public void onProgress(Float value) {
            progress.add(value);
        }

        @Override
        public void onFinished(Integer value) {
            result = value;
        }
    }

    /**
     * Answers every path with the given status and body; a zero-length body is sent with length
     * -1, which the JDK server takes as "no body", since 0 would mean a chunked reply.
     */
    private String serve(int status, byte[] body) throws Exception {
        // Port 0 lets the system pick a free port, which the returned URL reads back, so parallel
        // runs don't clash.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
    }

    private static Recorder download(String url, File dir) throws Exception {
        Recorder task = new Recorder();
        task.execute(url, dir.getPath(), "saved.bin");
        task.get();
        ShadowLooper.idleMainLooper();
        return task;
    }

    @Test
    public void aDownloadWritesTheFileAndReportsItsProgress() throws Exception {
        byte[] body = new byte[4096];
        body[4095] = 7;
        // The nested directory does not exist yet, so a passing run shows the task creates missing
        // parent directories.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "new/dir");
        Recorder task = download(serve(200, body), dir);
        assertTrue(task.started);
        assertEquals(DownloadTask.SUCCESS, task.result);
        // The last step must be 100 and the first below it, so a 4096-byte body has to be reported
        // in more than one step.
        assertEquals(100f, task.progress.get(task.progress.size() - 1), 0f);
        assertTrue(task.progress.get(0) < 100f);
        byte[] saved = Files.readAllBytes(task.getOutputFile().toPath());
        assertEquals(4096, saved.length);
        assertEquals(7, saved[4095]);
    }

    @Test
    public void aRefusedOrUnreachableDownloadFailsWithoutAFile() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        // A 404 with no body must end in FAILURE, leave getOutputFile() null and leave no partial
        // file behind.
        Recorder missing = download(serve(404, new byte[0]), dir);
        assertEquals(DownloadTask.FAILURE, missing.result);
        assertNull(missing.getOutputFile());
        assertFalse(new File(dir, "saved.bin").exists());

        // Starting and then stopping a server gives a URL on a port nothing listens on; nulling
        // the field keeps stop() from running on it again.
        String url = serve(200, new byte[1]);
        server.stop(0);
        server = null;
        assertEquals(DownloadTask.FAILURE, download(url, dir).result);
    }

    @Test
    public void aDownloadedImageIsShown() throws Exception {
        File png = picture(30, 20);
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        ImageLoadTask task = new ImageLoadTask(view);
        task.execute(serve(200, Files.readAllBytes(png.toPath())), png.getParent(), "shown.png");
        task.get();
        ShadowLooper.idleMainLooper();
        // Width 30 matches the generated picture, so the view shows the decoded download rather
        // than some other drawable.
        assertEquals(30, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void daysBetweenCountsCalendarDaysEitherWay() {
        Calendar late = new GregorianCalendar(2024, Calendar.FEBRUARY, 28, 23, 30);
        Calendar early = new GregorianCalendar(2024, Calendar.MARCH, 1, 0, 10);
        // From 23:30 on one day to 00:10 two calendar days later is only about 24 hours 40
        // minutes, yet the count is 2, so days are counted by calendar date, not by full 24-hour
        // spans; swapping the arguments negates the result.
        assertEquals(2, DateUtils.daysBetween(late.getTime(), early.getTime()));
        assertEquals(-2, DateUtils.daysBetween(early.getTime(), late.getTime()));
        assertEquals(0, DateUtils.daysBetween(late.getTime(), late.getTime()));
    }

    @Test
    public void todayStartsAtMidnightAndWeeksRunMondayToSunday() {
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(DateUtils.getTodayMillis());
        assertEquals(0, today.get(Calendar.HOUR_OF_DAY) + today.get(Calendar.MINUTE) + today.get(Calendar.SECOND));
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday as 1 and Monday as 2, so the expected value maps Monday to 1 and
        // Sunday to 7.
        assertEquals(day == Calendar.SUNDAY ? 7 : day - 1, DateUtils.getDayOfWeek());
        assertEquals(4, DateUtils.formatNow("yyyy").length());
    }

    private static File picture(int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), width + "x" + height + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        assertTrue(BitmapUtils.save(bitmap, file.getPath(), 1, 100));
        return file;
    }

    /**
     * From 1600x800, a 500x1000 bound gives width 400, a quarter, where half (800) would still be
     * too wide; a 2000x2000 bound leaves the full 1600.
     */
    @Test
    public void bitmapsAreSampledScaledDownOnlyAndSavedInTheFormatAsked() throws Exception {
        File big = picture(1600, 800);
        Bitmap sampled = BitmapUtils.decodeSampled(big.getPath(), 500, 1000);
        assertEquals(400, sampled.getWidth());
        assertEquals(1600, BitmapUtils.decodeSampled(big.getPath(), 2000, 2000).getWidth());

        Bitmap small = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        // A bitmap already inside the bound is expected back unchanged, never enlarged.
        assertEquals(small, BitmapUtils.scale(small, 1000, 1000));
        // 1600x800 fitted into 1000x1000 keeps its 2:1 shape, giving 1000x500.
        Bitmap scaled = BitmapUtils.scale(BitmapUtils.loadBitmap(big.getPath()), 1000, 1000);
        assertEquals(1000, scaled.getWidth());
        assertEquals(500, scaled.getHeight());
        assertNull(BitmapUtils.scale(null, 10, 10));

        File jpeg = new File(big.getParent(), "out.jpg");
        // Format argument 0 must yield JPEG, and the 800x800 bound halves 1600 to 800.
        assertTrue(BitmapUtils.decodeSampledAndSave(big.getPath(), 800, 800, jpeg.getPath(), 0, 80));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(jpeg.getPath(), options);
        assertEquals("image/jpeg", options.outMimeType);
        assertEquals(800, options.outWidth);
        assertFalse(BitmapUtils.save(null, jpeg.getPath(), 0, 80));
    }

    @Test
    public void theBenchApplicationFillsTheGlobalsAndIdsStayInRange() {
        // These globals are filled when the application starts, before any test code runs.
        assertEquals(RuntimeEnvironment.getApplication(), AppGlobals.context);
        assertTrue(AppGlobals.screenWidth > 0 && AppGlobals.screenHeight > 0 && AppGlobals.density > 0);
        assertNotNull(AppGlobals.toast);
        Set<Integer> ids = new HashSet<>();
        // 3000 calls must all give distinct ids between 1 and Short.MAX_VALUE.
        for (int n = 0; n < 3000; n++) {
            int id = UniqueIdGenerator.nextUniqueId();
            assertTrue(id >= 1 && id <= Short.MAX_VALUE && ids.add(id));
        }
    }
}
