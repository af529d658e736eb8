/*
 * Shows a single-column list of coupon entries built from LogoResources.couponImages and
 * couponUrls, with a footer row after the last entry. onCreate binds the views with ButterKnife
 * and then calls setupViews, which fills shopList, wraps a ShopAdapter in a FooterWrapperAdapter
 * and sets it on the RecyclerView. Tapping an entry opens BaseWebViewActivity with that entry's
 * product URL, and the back image finishes the screen.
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

import com.recycler.adapter.wrapper.FooterWrapperAdapter;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.ShopModel;
import com.cyrifen.logodesign.adapter.ShopAdapter;
import com.cyrifen.logodesign.utils.LogoResources;

import java.util.ArrayList;
import java.util.List;

public class DiscountActivity extends AppCompatActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_discounttitle)
    TextView tvDiscounttitle;
    @BindView(R.id.rv_discountshop)
    RecyclerView rvDiscountshop;

    private List<ShopModel> shopList;
    private View footView;
    private ShopAdapter adapter;
    private TextView moreText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        // Binding has to come before setupViews, because setupViews uses rvDiscountshop, which is
        // null until then.
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        // shopList is filled first because the ShopAdapter below is built from it.
        loadShops();
        // A grid with a span count of 1 lays the entries out in one column.
        rvDiscountshop.setLayoutManager(new GridLayoutManager(this, 1));
        adapter = new ShopAdapter(this, shopList);
        adapter.setOnShopClickListener(new ShopAdapter.OnShopClickListener() {
            @Override
            public void onShopClick(ShopModel shopModel) {
                Intent intent = new Intent(DiscountActivity.this, BaseWebViewActivity.class);
                intent.putExtra("webUrl", shopModel.getProductUrl());
                intent.putExtra("title", getString(R.string.goodshop2));
                startActivity(intent);
            }
        });
        FooterWrapperAdapter footAdapter = new FooterWrapperAdapter(adapter);
        // footView stays null until initFootView runs, so this call has to come before
        // addFooterView.
        initFootView();
        footAdapter.addFooterView(footView);
        rvDiscountshop.setAdapter(footAdapter);
    }

    private void initFootView() {
        // Inflated with a null parent, so the footer's root layout parameters are not taken from
        // the RecyclerView.
        footView = LayoutInflater.from(this).inflate(R.layout.item_shop_foot, null, false);
        moreText = (TextView) footView.findViewById(R.id.tv_more);
        moreText.setText(getString(R.string.discountmore));
    }

    private void loadShops() {
        shopList = new ArrayList<>();
        // The loop length comes from couponImages, so couponUrls needs at least as many entries or
        // indexing it throws; for example, 5 images need 5 URLs.
        for (int i = 0; i < LogoResources.couponImages.length; i++){
            ShopModel shopModel = new ShopModel();
            shopModel.setProductUrl(LogoResources.couponUrls[i]);
            shopModel.setIconId(LogoResources.couponImages[i]);
            shopList.add(shopModel);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
