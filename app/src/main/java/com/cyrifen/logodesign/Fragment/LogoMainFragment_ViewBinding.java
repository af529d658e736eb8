/*
 * Binds LogoMainFragment's views by id from the inflated layout into the fragment's fields and
 * hooks iv_floatclose and iv_pay to onViewClicked. unbind reverses this once, nulling those fields
 * and detaching both listeners.
 */
package com.cyrifen.logodesign.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.banner.CustomBanner;
import com.linyqwun.logoqwdesign.R;

public class LogoMainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind to mark the binding as cleared.
   */
  private LogoMainFragment target;

  /**
   * Kept only so unbind can remove the listener from iv_floatclose; payView does the same for
   * iv_pay.
   */
  private View floatCloseView;

  private View payView;

  @UiThread
  public LogoMainFragment_ViewBinding(final LogoMainFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, naming the field in the
    // message.
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_bannerhome, "field 'cbBanner'", CustomBanner.class);
    view = Utils.findRequiredView(source, R.id.iv_floatclose, "field 'ivFloatclose' and method 'onViewClicked'");
    target.ivFloatclose = Utils.castView(view, R.id.iv_floatclose, "field 'ivFloatclose'", ImageView.class);
    floatCloseView = view;
    // DebouncingOnClickListener drops a click arriving while another debounced click is still in
    // progress, so a quick double tap doesn't open the pay screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay, "field 'ivPay' and method 'onViewClicked'");
    target.ivPay = Utils.castView(view, R.id.iv_pay, "field 'ivPay'", ImageView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlFloatlimitpay = Utils.findRequiredViewAsType(source, R.id.rl_floatlimitpay, "field 'rlFloatlimitpay'", RelativeLayout.class);
    target.vipimageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'vipimageView'", ImageView.class);
    target.huiyuan_Relat = Utils.findRequiredViewAsType(source, R.id.huiyuan_Relat, "field 'huiyuan_Relat'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogoMainFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vp = null;
    target.cbBanner = null;
    target.ivFloatclose = null;
    target.ivPay = null;
    target.rlFloatlimitpay = null;
    target.vipimageView = null;
    target.huiyuan_Relat = null;

    // Detaching the listeners stops these views from holding on to the fragment after release.
    floatCloseView.setOnClickListener(null);
    floatCloseView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
