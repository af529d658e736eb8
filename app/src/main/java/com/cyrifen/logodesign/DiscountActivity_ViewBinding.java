/*
 * Connects DiscountActivity's bound fields to views in the given layout and sends taps on the back
 * image to onViewClicked(), which takes no view argument. unbind() clears the fields and the
 * listener. A second unbind() throws, because target is already null.
 */
package com.cyrifen.logodesign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lafonapps.tencentad.R;

public class DiscountActivity_ViewBinding implements Unbinder {
  private DiscountActivity target;

  /**
   * Held here so that unbind() can remove the listener after the activity's ivBack field has been
   * cleared.
   */
  private View viewIvBack;

  @UiThread
  public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when source has no view with this id, and its message names the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvDiscounttitle = Utils.findRequiredViewAsType(source, com.linyqwun.logoqwdesign.R.id.tv_discounttitle, "field 'tvDiscounttitle'", TextView.class);
    target.rvDiscountshop = Utils.findRequiredViewAsType(source, com.linyqwun.logoqwdesign.R.id.rv_discountshop, "field 'rvDiscountshop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountActivity target = this.target;
    // A null target means the bindings were already cleared, so this call stops before touching
    // viewIvBack.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvDiscounttitle = null;
    target.rvDiscountshop = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
