/*
 * Tells the hosting screen which fragment should see the back key first. On attach the fragment
 * keeps its context when that context implements BackHandledInterface, and every onStart registers
 * the fragment again, so the most recently started fragment is the selected one.
 */
package com.cyrifen.logodesign.Fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

/**
 * 先于所在界面处理返回键的Fragment：显示时把自己交给实现 BackHandledInterface 的界面
 */
public abstract class BackHandledFragment extends Fragment {

    private BackHandledInterface backHandledInterface;

    /**
     * 返回 true 表示已处理返回键
     */
    public abstract boolean onBackPressed();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BackHandledInterface) {
            backHandledInterface = (BackHandledInterface) context;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (backHandledInterface != null) {
            backHandledInterface.setSelectedFragment(this);
        }
    }
}
