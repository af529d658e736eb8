/*
 * Lists recommended shop items in a two-column grid, with a fixed "more" footer after the last
 * item. Tapping an item opens its product page in the in-app web view. onCreate binds the views
 * with ButterKnife, then initRecycler fills shopList from LogoResources, wraps ShopAdapter2 in a
 * footer adapter and attaches it.
 */
package com.cyrifen.logodesign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linyqwun.logoqwdesign.R;
import com.recycler.adapter.wrapper.FooterWrapperAdapter;
import com.cyrifen.logodesign.DataModel.ShopModel;
import com.cyrifen.logodesign.adapter.ShopAdapter2;
import com.cyrifen.logodesign.utils.LogoResources;

import java.util.ArrayList;
import java.util.List;

public class RecommendShopActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_shoptitle)
    TextView tvShoptitle;
    @BindView(R.id.rv_recommendshop)
    RecyclerView rvRecommendshop;
    private List<ShopModel> shopList;
    private ShopAdapter2 shopAdapter;
    private View footView;
    private TextView moreText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_shop);
        ButterKnife.bind(this);
        initRecycler();
    }

    private void initRecycler() {
        // Must run before ShopAdapter2 is created, because the adapter is handed shopList, which
        // is only assigned here.
        loadShops();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvRecommendshop.setLayoutManager(gridLayoutManager);
        // The third argument is the same 2 used as the grid's span count.
        shopAdapter = new ShopAdapter2(this, shopList, 2);
        shopAdapter.setOnShopClickListener(new ShopAdapter2.OnShopClickListener() {
            @Override
            public void onShopClick(ShopModel shopModel) {
                // Each tap opens the web view on that item's product link, always with the same
                // title string.
                Intent intent = new Intent(RecommendShopActivity.this, BaseWebViewActivity.class);
                intent.putExtra("webUrl", shopModel.getProductUrl());
                intent.putExtra("title", getString(R.string.goodshop1));
                startActivity(intent);
            }
        });
        // The RecyclerView sees only the wrapper, which places the footer view after the last shop
        // item.
        FooterWrapperAdapter footAdapter = new FooterWrapperAdapter(shopAdapter);
        //添加尾布局
        createFootView();
        footAdapter.addFooterView(footView);
        rvRecommendshop.setAdapter(footAdapter);
    }

    /**
     * 创建foot布局
     */
    private void createFootView() {
        // Inflated with no parent, so the root view is not attached to any container here.
        footView = LayoutInflater.from(this).inflate(R.layout.item_shop_foot, null, false);
        moreText = (TextView) footView.findViewById(R.id.tv_more);
        moreText.setText(getString(R.string.shopmore));
    }

    private void loadShops() {
        shopList = new ArrayList<>();
        // The loop is bounded by shopImageUrls, so every other LogoResources array read at index i
        // must be at least as long; each ShopModel takes one entry from each array.
        for (int i=0; i < LogoResources.shopImageUrls.length; i++) {
            ShopModel shop = new ShopModel();
            shop.setImageUrl(LogoResources.shopImageUrls[i]);
            shop.setProductUrl(LogoResources.shopLinksSecondary[i]);
            shop.setDetial(LogoResources.seoTitles[i]);
            shop.setPrice(LogoResources.shopPrices[i]);
            shop.setMouthSale(LogoResources.usageCounts[i]);
            shopList.add(shop);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
