/*
 * Stand-in for TakePhoto 4 (com.jph.takephoto, not served): the gallery pick (ACTION_PICK), then the
 * system crop into the output file where a crop screen exists (else the picked image is copied
 * there), then compression to the configured side and size.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class TakePhotoImpl implements TakePhoto {

    static final int PICK = 1001;
    static final int CROP = 1002;

    private final TakePhotoActivity activity;
    private CompressConfig compressConfig;
    private Uri outPutUri;

    TakePhotoImpl(TakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored and no dialog appears while compressing, unlike TakePhoto,
        // which shows one when it is true.
        compressConfig = config;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        // options is ignored, so the system crop screen runs without aspect or output size, unlike
        // TakePhoto, which applies them.
        this.outPutUri = outPutUri;
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                .setType("image/*"), PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK && requestCode != CROP) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            activity.takeCancel();
            return;
        }
        TResult result = new TResult(new TImage(outPutUri.getPath()));
        try {
            if (requestCode == PICK) {
                Intent crop = new Intent("com.android.camera.action.CROP")
                        .setDataAndType(data.getData(), "image/*")
                        .putExtra("crop", "true")
                        .putExtra(MediaStore.EXTRA_OUTPUT, outPutUri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (!activity.getPackageManager().queryIntentActivities(crop, 0).isEmpty()) {
                    activity.startActivityForResult(crop, CROP);
                    return;
                }
                copy(data.getData());
            }
            compress();
            activity.takeSuccess(result);
        } catch (IOException | RuntimeException e) {
            activity.takeFail(result, e.toString());
        }
    }

    private void copy(Uri source) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(source);
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        in.close();
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        FileOutputStream out = new FileOutputStream(outPutUri.getPath());
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /** Scales the output down to the largest side, then lowers its quality until it fits the size. */
    private void compress() throws IOException {
        if (compressConfig == null) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(outPutUri.getPath());
        if (bitmap == null) {
            throw new IOException("not an image: " + outPutUri);
        }
        float scale = (float) compressConfig.getMaxPixel() / Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (scale < 1) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        for (int quality = 90; out.size() > compressConfig.getMaxSize() && quality > 0; quality -= 10) {
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // The compressed image overwrites the output file, and the result reports only that path;
        // TakePhoto writes compressed images to a separate compress path on TImage.
        FileOutputStream file = new FileOutputStream(outPutUri.getPath());
        out.writeTo(file);
        file.close();
    }
}
