/*
 * Fills the three bound view fields of a BaseDesignFragment from its inflated layout and clears
 * them again in unbind. The constructor runs through ButterKnife.bind in onCreateView, and unbind
 * runs from onDestroyView.
 */
package com.cyrifen.logodesign.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linyqwun.logoqwdesign.R;

public class BaseDesignFragment_ViewBinding implements Unbinder {
  private BaseDesignFragment target;

  @UiThread
  public BaseDesignFragment_ViewBinding(BaseDesignFragment target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type and fails otherwise, naming the
    // field in its message.
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.rvLogo = Utils.findRequiredViewAsType(source, R.id.rv_logo, "field 'rvLogo'", RecyclerView.class);
    target.tvVipzx = Utils.findRequiredViewAsType(source, R.id.tv_vipzx, "field 'tvVipzx'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDesignFragment target = this.target;
    // A second unbind throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlVip = null;
    target.rvLogo = null;
    target.tvVipzx = null;
  }
}
