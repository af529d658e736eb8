/*
 * Connects RecommendShopActivity's annotated fields to views in its inflated layout and routes
 * back-button taps to onViewClicked. The constructor assigns the fields. unbind releases them and
 * the click listener, and it can run only once, since a second call throws.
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

public class RecommendShopActivity_ViewBinding implements Unbinder {
  private RecommendShopActivity target;

  private View backView;

  @UiThread
  public RecommendShopActivity_ViewBinding(final RecommendShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent, so the layout must
    // contain all three views.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvShoptitle = Utils.findRequiredViewAsType(source, com.linyqwun.logoqwdesign.R.id.tv_shoptitle, "field 'tvShoptitle'", TextView.class);
    target.rvRecommendshop = Utils.findRequiredViewAsType(source, com.linyqwun.logoqwdesign.R.id.rv_recommendshop, "field 'rvRecommendshop'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendShopActivity target = this.target;
    // target doubles as the bound flag; it is cleared first so any later unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvShoptitle = null;
    target.rvRecommendshop = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
