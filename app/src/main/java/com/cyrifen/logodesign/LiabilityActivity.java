/*
 * Shows a fixed layout whose only bound view is a back image. ButterKnife.bind in onCreate wires
 * it so that a tap finishes the activity.
 */
package com.cyrifen.logodesign;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linyqwun.logoqwdesign.R;

public class LiabilityActivity extends Activity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liability);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
