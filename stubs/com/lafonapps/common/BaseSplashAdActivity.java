/*
 * Stand-in for the maker's splash-ad base activity (com.lafonapps.common, not served). No ad SDK is
 * rebuilt: it shows the app's splash drawable, then opens the screen the app names and finishes.
 */
package com.lafonapps.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public abstract class BaseSplashAdActivity extends Activity {

    /** How long the splash image stays, in milliseconds. */
    public static final long SPLASH_MILLIS = 1500;

    /** The splash drawable. */
    public abstract int getSplashImage();

    /** The activity to open after the splash. */
    public abstract Class getNextActivity();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView splash = new ImageView(this);
        splash.setScaleType(ImageView.ScaleType.CENTER_CROP);
        splash.setImageResource(getSplashImage());
        setContentView(splash);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    startActivity(new Intent(BaseSplashAdActivity.this, getNextActivity()));
                    finish();
                }
            }
        }, SPLASH_MILLIS);
    }
}
