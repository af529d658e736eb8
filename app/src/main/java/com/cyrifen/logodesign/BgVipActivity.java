/*
 * Shows the backgrounds of one VIP category in a five-column grid. Every tap, on a tile or on the
 * pay button, opens the subscription screen and closes this one. The category comes from the
 * "position" extra, which both picks the image table and indexes the title table.
 */
package com.cyrifen.logodesign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.adapter.BackgroundAdapter;
import com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity;
import com.cyrifen.logodesign.utils.LogoResources;

/**
 * VIP背景：展示分类（position 5 木纹、6 梦幻、7 推荐）中的背景，引导开通会员
 */
public class BgVipActivity extends AppCompatActivity {

    ImageView imBgclose;
    TextView tvTitle;
    RecyclerView rvVipbg;
    TextView tvDescribe1;
    TextView tvDescribe2;
    Button btBgpay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bg_vip);
        ButterKnife.bind(this);
        // Without the extra the screen falls back to 5, the wood-grain set.
        int position = getIntent().getIntExtra("position", 5);
        int[] images;
        switch (position) {
            case 6:
                images = LogoResources.dreamImages;
                break;
            case 7:
                images = LogoResources.tuijianImages;
                break;
            // Position 5 and any other value not matched above land here.
            default:
                images = LogoResources.muwenImages;
                break;
        }
        // The same position indexes backgroundTextIds, so it must lie within that table's bounds.
        tvTitle.setText(getString(LogoResources.backgroundTextIds[position]));
        rvVipbg.setLayoutManager(new GridLayoutManager(this, 5));
        BackgroundAdapter adapter = new BackgroundAdapter(this, images, null);
        adapter.setOnItemClickListener(new BackgroundAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tile tap is treated as a pay tap, and the tapped position is ignored.
                onViewClicked(btBgpay);
            }
        });
        rvVipbg.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_bgclose:
                finish();
                break;
            case R.id.bt_bgpay:
                startActivity(new Intent(this, DingyuezhifubaoActivity.class));
                // Because this screen finishes after starting the subscription screen, going back
                // from there skips it.
                finish();
                break;
        }
    }
}
