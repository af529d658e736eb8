/*
 * Reads image files into bitmaps and writes them back out. Images are shrunk either by
 * power-of-two sampling while decoding or by exact scaling afterwards. decodeSampledAndSave chains
 * the sampled decode into save.
 */
package cn.edu.vellelor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片的加载、采样、缩放与保存。format 为 Bitmap.CompressFormat 的序号：0 为 JPEG，1 为 PNG
 */
public class BitmapUtils {

    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 按不超过 maxWidth x maxHeight 的最小2的幂采样加载
     */
    public static Bitmap decodeSampled(String path, int maxWidth, int maxHeight) {
        // Two passes: the first, with inJustDecodeBounds, fills only outWidth and outHeight; the
        // second decodes the pixels at the chosen sample size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles until both divided sides fit: a 4000x3000 file with 1000x1000 limits goes 1, 2,
        // 4, where 1000x750 fits. An unreadable file leaves the bounds at -1, so the size stays 1
        // and the second decode yields null.
        while (options.outWidth / sampleSize > maxWidth || options.outHeight / sampleSize > maxHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 等比缩放到 maxWidth x maxHeight 之内，小图不放大
     */
    public static Bitmap scale(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null) {
            return null;
        }
        // The smaller of the two ratios keeps the aspect: 2000x1000 into 1000x1000 gives min(0.5,
        // 1.0) = 0.5, hence 1000x500.
        float ratio = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        // A bitmap already within bounds comes back as the same object, not a copy.
        if (ratio >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * ratio),
                Math.round(bitmap.getHeight() * ratio), true);
    }

    public static boolean save(Bitmap bitmap, String path, int format, int quality) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // format indexes CompressFormat.values(), so a number outside that array throws rather
            // than returning false; try-with-resources closes the stream either way.
            return bitmap.compress(Bitmap.CompressFormat.values()[format], quality, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean decodeSampledAndSave(String path, int maxWidth, int maxHeight, String savePath,
                                               int format, int quality) {
        // A failed decode gives null, which save turns into false.
        return save(decodeSampled(path, maxWidth, maxHeight), savePath, format, quality);
    }
}
