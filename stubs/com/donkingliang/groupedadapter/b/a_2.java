/*
 * Stand-in for GroupedRecyclerViewAdapter's view holder (com.donkingliang.groupedadapter, members
 * under minified names; not served for the support library): a row's views by id.
 */
package com.donkingliang.groupedadapter.b;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class a_2 extends RecyclerView.ViewHolder {

    public a_2(View itemView) {
        super(itemView);
    }

    /** The view with the id. */
    @SuppressWarnings("unchecked")
    public <T extends View> T a(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    /** Sets a TextView's text. */
    public a_2 a(int viewId, String text) {
        this.<TextView>a(viewId).setText(text);
        return this;
    }

    /** Sets a TextView's text colour. */
    public a_2 a(int viewId, int color) {
        this.<TextView>a(viewId).setTextColor(color);
        return this;
    }
}
