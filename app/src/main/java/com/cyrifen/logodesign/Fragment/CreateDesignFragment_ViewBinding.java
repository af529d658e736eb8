/*
 * Binds four views of a CreateDesignFragment and routes clicks on tv_edit to onViewClicked, which
 * toggles edit mode. unbind nulls the fields and detaches the listener, so clicks stop reaching a
 * fragment whose view is gone.
 */
package com.cyrifen.logodesign.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linyqwun.logoqwdesign.R;

public class CreateDesignFragment_ViewBinding implements Unbinder {
  private CreateDesignFragment target;

  /**
   * Held so that unbind can remove the click listener it installed.
   */
  private View editView;

  @UiThread
  public CreateDesignFragment_ViewBinding(final CreateDesignFragment target, View source) {
    this.target = target;

    target.tvVipzx = Utils.findRequiredViewAsType(source, R.id.tv_vipzx, "field 'tvVipzx'", TextView.class);
    View view;
    // The one lookup serves both the tvEdit field and the click binding, and the message names
    // both in case it fails.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // toggles edit mode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.rvLogo = Utils.findRequiredViewAsType(source, R.id.rv_logo, "field 'rvLogo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateDesignFragment target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVipzx = null;
    target.tvEdit = null;
    target.rlVip = null;
    target.rvLogo = null;

    // Without this the view would keep a listener that still refers to the fragment.
    editView.setOnClickListener(null);
    editView = null;
  }
}
