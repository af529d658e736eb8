/*
 * Settings page whose four rows open My works, the subscription screen, the questionnaire and the
 * liability notice. All rows share one click listener, and onClick maps the tapped view's id to an
 * activity class and starts it with an explicit intent.
 */
package com.cyrifen.logodesign.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.LiabilityActivity;
import com.cyrifen.logodesign.MyalbumActivity;
import com.cyrifen.logodesign.alipay.DingyuezhifubaoActivity;
import com.cyrifen.logodesign.alipay.WenJuanActivity;

/**
 * 设置：我的作品、开通会员、问卷调查、免责声明
 */
public class SettingFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        // The fragment itself is the listener, so each id registered here needs a matching case in
        // onClick.
        view.findViewById(R.id.tv_myalbum).setOnClickListener(this);
        view.findViewById(R.id.tv_subscribe).setOnClickListener(this);
        view.findViewById(R.id.tv_questionnaire).setOnClickListener(this);
        view.findViewById(R.id.tv_liability).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the four ids registered above reach this method, so one of the cases sets the
        // class.
        Class<?> screen = null;
        switch (view.getId()) {
            case R.id.tv_myalbum:
                screen = MyalbumActivity.class;
                break;
            case R.id.tv_subscribe:
                screen = DingyuezhifubaoActivity.class;
                break;
            case R.id.tv_questionnaire:
                screen = WenJuanActivity.class;
                break;
            case R.id.tv_liability:
                screen = LiabilityActivity.class;
                break;
        }
        startActivity(new Intent(getActivity(), screen));
    }
}
