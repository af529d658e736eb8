/*
 * Stand-in for TakePhoto 4 (com.jph.takephoto, not served): picks an image from the gallery,
 * crops it into the given file and compresses it, over the system's pick and crop screens.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;

public interface TakePhoto {

    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** The host activity hands its results here. */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
