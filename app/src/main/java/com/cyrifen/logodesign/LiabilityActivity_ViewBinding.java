/*
 * Looks up the back image in LiabilityActivity's layout, stores it in the activity's ivBack field
 * and makes a tap call onViewClicked(). unbind() later undoes both.
 */
package com.cyrifen.logodesign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lafonapps.tencentad.R;

public class LiabilityActivity_ViewBinding implements Unbinder {
  private LiabilityActivity target;

  private View viewIvBack;

  @UiThread
  public LiabilityActivity_ViewBinding(final LiabilityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiabilityActivity target = this.target;
    // A null target means unbind() already ran, so a second call throws IllegalStateException
    // instead of failing on the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;

    // Removing the listener means a tap can no longer reach the activity once it is unbound.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
