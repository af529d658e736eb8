/*
 * Shop page with two entry rows, recommended shops and coupons, each opening its own screen. A
 * DiscoverFragment is hosted as a child fragment in the lower frame.
 */
package com.cyrifen.logodesign.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DiscountActivity;
import com.cyrifen.logodesign.RecommendShopActivity;

/**
 * 商城：推荐店铺、优惠券入口，下方是发现页
 */
public class ShopFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        view.findViewById(R.id.tv_recommend).setOnClickListener(this);
        view.findViewById(R.id.tv_coupon).setOnClickListener(this);
        // After the page is recreated, the child fragment manager restores the DiscoverFragment by
        // itself, so adding one every time would stack a second copy in the frame.
        if (getChildFragmentManager().findFragmentById(R.id.fl_discover) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_discover, new DiscoverFragment()).commit();
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // Taps from any other view fall through without effect.
        switch (view.getId()) {
            case R.id.tv_recommend:
                startActivity(new Intent(getActivity(), RecommendShopActivity.class));
                break;
            case R.id.tv_coupon:
                startActivity(new Intent(getActivity(), DiscountActivity.class));
                break;
        }
    }
}
