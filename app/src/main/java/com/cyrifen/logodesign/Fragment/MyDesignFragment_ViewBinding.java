/*
 * Binds MyDesignFragment's views by id from the inflated layout into its fields, sending clicks on
 * tv_bianji and btn_shanchu to its single onViewClicked with the clicked view. unbind nulls those
 * fields and detaches both listeners, and can run only once.
 */
package com.cyrifen.logodesign.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linyqwun.logoqwdesign.R;

public class MyDesignFragment_ViewBinding implements Unbinder {
  private MyDesignFragment target;

  /**
   * Kept with deleteView only so unbind can remove their click listeners.
   */
  private View editView;

  private View deleteView;

  @UiThread
  public MyDesignFragment_ViewBinding(final MyDesignFragment target, View source) {
    this.target = target;

    View view;
    // The message names both field and method because one lookup serves the field and the click
    // binding.
    view = Utils.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji' and method 'onViewClicked'");
    target.tvBianji = Utils.castView(view, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    editView = view;
    // Debounced so a fast repeat tap is dropped while an earlier click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Required lookup: a layout without recycler_work, like one missing rlay_delete, linrecycler,
    // iv_null or rly_null below, throws here.
    target.recyclerWork = Utils.findRequiredViewAsType(source, R.id.recycler_work, "field 'recyclerWork'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_shanchu, "field 'btnShanchu' and method 'onViewClicked'");
    target.btnShanchu = Utils.castView(view, R.id.btn_shanchu, "field 'btnShanchu'", Button.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlayDelete = Utils.findRequiredViewAsType(source, R.id.rlay_delete, "field 'rlayDelete'", RelativeLayout.class);
    target.linrecycler = Utils.findRequiredViewAsType(source, R.id.linrecycler, "field 'linrecycler'", LinearLayout.class);
    target.ivNull = Utils.findRequiredViewAsType(source, R.id.iv_null, "field 'ivNull'", ImageView.class);
    target.rlyNull = Utils.findRequiredViewAsType(source, R.id.rly_null, "field 'rlyNull'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDesignFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail at the null check above.
    this.target = null;

    target.tvBianji = null;
    target.recyclerWork = null;
    target.btnShanchu = null;
    target.rlayDelete = null;
    target.linrecycler = null;
    target.ivNull = null;
    target.rlyNull = null;

    // Removing the listeners drops their hold on the fragment.
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
