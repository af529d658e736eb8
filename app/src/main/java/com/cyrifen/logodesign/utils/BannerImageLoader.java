/*
 * Loads each banner item's image by reading the DataEntry it is given and handing its resource id
 * to Glide, which center-crops it into the banner's ImageView.
 */
package com.cyrifen.logodesign.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyrifen.logodesign.DataModel.DataEntry;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, View imageView) {
        // The view is cast to ImageView, so a banner that passes any other view type throws
        // ClassCastException here.
        loadImage(context, path, (ImageView) imageView);
    }

    public void loadImage (Context context, Object path, ImageView imageView) {
        // Every banner item passed in must be a DataEntry; any other type throws
        // ClassCastException here.
        DataEntry entry = (DataEntry) path;
        Glide.with(context)
                .load(entry.resId)
                .centerCrop()
                .into(imageView);
    }
}
