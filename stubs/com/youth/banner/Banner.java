/*
 * Stand-in for the youth Banner 1.4 API (com.youth.banner, not served): image pages through an
 * ImageLoader, playing by themselves every 2 s between startAutoPlay and stopAutoPlay. It runs on
 * the CustomBanner stand-in.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.donkingliang.banner.CustomBanner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends CustomBanner<Object> {

    private static final long DELAY_MILLIS = 2000;
    private List<Object> images = new ArrayList<Object>();
    private ImageLoader loader;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public Banner setImages(List<?> images) {
        this.images = (List<Object>) images;
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }

    public Banner setOnBannerListener(final OnBannerListener listener) {
        setOnPageClickListener(new OnPageClickListener<Object>() {
            @Override
            public void onPageClick(int position, Object data) {
                listener.OnBannerClick(position);
            }
        });
        return this;
    }

    /**
     * Calls no startTurning itself; youth Banner's start() also begins auto play unless that was
     * turned off.
     */
    public Banner start() {
        setPages(new ViewCreator<Object>() {
            @Override
            public View createView(Context context, int position) {
                return loader.createImageView(context);
            }

            @Override
            public void updateUI(Context context, View view, int position, Object data) {
                loader.displayImage(context, data, view);
            }
        }, images);
        return this;
    }

    public void startAutoPlay() {
        startTurning(DELAY_MILLIS);
    }

    public void stopAutoPlay() {
        stopTurning();
    }
}
