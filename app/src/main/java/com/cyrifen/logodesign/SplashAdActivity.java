/*
 * Supplies the splash image resource to BaseSplashAdActivity and names ShowLogoActivity as the
 * screen it opens next.
 */
package com.cyrifen.logodesign;

import com.lafonapps.common.BaseSplashAdActivity;
import com.linyqwun.logoqwdesign.R;

public class SplashAdActivity extends BaseSplashAdActivity {

    @Override
    public int getSplashImage() {
        return R.drawable.loading_page;
    }

    @Override
    public Class getNextActivity() {

        return ShowLogoActivity.class;
    }
}
