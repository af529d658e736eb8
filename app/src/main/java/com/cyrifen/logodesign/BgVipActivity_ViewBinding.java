/*
 * Binds the views of a BgVipActivity layout to the activity's fields and routes taps on the close
 * image and the pay button to onViewClicked(View). unbind() reverses both. The constructor must
 * run against the inflated layout before the fields are read, and unbind() can run only once,
 * because it nulls target and a second call then throws.
 */
package com.cyrifen.logodesign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linyqwun.logoqwdesign.R;

public class BgVipActivity_ViewBinding implements Unbinder {
  private BgVipActivity target;

  /**
   * Kept so that unbind() can still detach this view's click listener after the activity's field
   * has been set to null.
   */
  private View viewImBgclose;

  private View viewBtBgpay;

  @UiThread
  public BgVipActivity_ViewBinding(final BgVipActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_bgclose, "field 'imBgclose' and method 'onViewClicked'");
    target.imBgclose = Utils.castView(view, R.id.im_bgclose, "field 'imBgclose'", ImageView.class);
    viewImBgclose = view;
    // Both listeners pass the tapped view to the same method, so onViewClicked must tell the close
    // image from the pay button by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.lafonapps.tencentad.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvVipbg = Utils.findRequiredViewAsType(source, R.id.rv_vipbg, "field 'rvVipbg'", RecyclerView.class);
    target.tvDescribe1 = Utils.findRequiredViewAsType(source, R.id.tv_describe1, "field 'tvDescribe1'", TextView.class);
    target.tvDescribe2 = Utils.findRequiredViewAsType(source, R.id.tv_describe2, "field 'tvDescribe2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_bgpay, "field 'btBgpay' and method 'onViewClicked'");
    target.btBgpay = Utils.castView(view, R.id.bt_bgpay, "field 'btBgpay'", Button.class);
    viewBtBgpay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields makes a repeated unbind() fail at the null check instead of
    // clearing views twice.
    BgVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imBgclose = null;
    target.tvTitle = null;
    target.rvVipbg = null;
    target.tvDescribe1 = null;
    target.tvDescribe2 = null;
    target.btBgpay = null;

    // The listeners are removed through the saved views, because the activity's own fields were
    // cleared above.
    viewImBgclose.setOnClickListener(null);
    viewImBgclose = null;
    viewBtBgpay.setOnClickListener(null);
    viewBtBgpay = null;
  }
}
