/*
 * Binds five views of a DiscoverFragment, three of them looked up through ids from other modules'
 * R classes, and routes clicks on the back icon to onViewClicked. unbind nulls every field and
 * detaches the click listener, and it throws if it is called twice.
 */
package com.cyrifen.logodesign.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linyqwun.logoqwdesign.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  /**
   * Held so that unbind can detach the back icon's listener.
   */
  private View ivBackView;

  @UiThread
  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", RelativeLayout.class);
    View view;
    // The id comes from another module's R class, so the inflated fragment_discover layout has to
    // contain a view with that id, or the required lookup fails.
    view = Utils.findRequiredView(source, com.lafonapps.tencentad.R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, com.lafonapps.tencentad.R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A click calls onViewClicked, which moves the browser back one page; the debouncing drops
    // clicks in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The three loading views are bound from another module's ids and are not used anywhere in
    // DiscoverFragment's shown methods.
    target.tvLoad = Utils.findRequiredViewAsType(source, jiguang.chat.R.id.tv_load, "field 'tvLoad'", TextView.class);
    target.avi = Utils.findRequiredViewAsType(source, jiguang.chat.R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, jiguang.chat.R.id.rl_load, "field 'rlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // Clearing target first makes any later unbind call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llInfo = null;
    target.ivBack = null;
    target.tvLoad = null;
    target.avi = null;
    target.rlLoad = null;

    // Removes the listener so the icon no longer refers to the fragment once the view is
    // destroyed.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
