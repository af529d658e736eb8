/*
 * Singleton helper that decodes an InputStream into a Bitmap with BitmapFactory and wraps a Bitmap
 * in a BitmapDrawable.
 */
package com.cyrifen.logodesign.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public class BitmapHelper {
    private static BitmapHelper instance = new BitmapHelper();


    public static BitmapHelper getInstance() {
        if (instance == null)
            instance = new BitmapHelper();
        return instance;
    }

    public Bitmap toBitmap(InputStream inputStream) {
        // BitmapFactory returns null when the stream cannot be decoded, and the stream is left
        // open here.
        return BitmapFactory.decodeStream(inputStream);
    }

    public Drawable toDrawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }
}
