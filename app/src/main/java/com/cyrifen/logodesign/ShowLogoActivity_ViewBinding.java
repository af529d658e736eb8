/*
 * Binds ShowLogoActivity's content frame and bottom bar from a root view and later clears them.
 * The constructor looks up each id and casts the view to its expected type. A missing or mistyped
 * view fails there with a message naming the field. unbind nulls both fields and the stored
 * target.
 */
package com.cyrifen.logodesign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linyqwun.logoqwdesign.R;
import com.roughike.bottombar.BottomBar;

public class ShowLogoActivity_ViewBinding implements Unbinder {
    private ShowLogoActivity target;

    @UiThread
    public ShowLogoActivity_ViewBinding(ShowLogoActivity target, View source) {
        this.target = target;

        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowLogoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call hits the check above
        // and throws instead of running again.
        this.target = null;

        target.content = null;
        target.bottomBar = null;
    }
}
