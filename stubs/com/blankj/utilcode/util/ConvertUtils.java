/*
 * Stand-in for AndroidUtilCode's ConvertUtils (com.blankj.utilcode.util; its releases need AndroidX):
 * bytes and drawables, pixels and sp.
 */
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

public class ConvertUtils {

    /** Image bytes to a drawable; null for null. */
    public static Drawable bytes2Drawable(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return new BitmapDrawable(Utils.getApp().getResources(), BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /** A drawable, at its own size (1 px where it has none), to image bytes; null for null. */
    public static byte[] drawable2Bytes(Drawable drawable, Bitmap.CompressFormat format) {
        if (drawable == null) {
            return null;
        }
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Always ARGB_8888; the library uses RGB_565 for an opaque drawable.
            bitmap = Bitmap.createBitmap(Math.max(drawable.getIntrinsicWidth(), 1),
                    Math.max(drawable.getIntrinsicHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(format, 100, out);
        return out.toByteArray();
    }

    /** Pixels to sp. */
    public static float px2sp(float px) {
        // Returns the raw quotient; the library rounds it to an int.
        return px / Utils.getApp().getResources().getDisplayMetrics().scaledDensity;
    }
}
