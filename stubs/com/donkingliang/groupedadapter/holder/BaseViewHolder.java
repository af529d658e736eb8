/*
 * Stand-in for GroupedRecyclerViewAdapter's view holder (com.donkingliang.groupedadapter; not served
 * for the support library): a row's views by id.
 */
package com.donkingliang.groupedadapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /** The view with the id. */
    @SuppressWarnings("unchecked")
    public <T extends View> T get(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    /** Sets a TextView's text. */
    public BaseViewHolder setText(int viewId, String text) {
        this.<TextView>get(viewId).setText(text);
        return this;
    }

    /** Sets a TextView's text colour. */
    public BaseViewHolder setTextColor(int viewId, int color) {
        this.<TextView>get(viewId).setTextColor(color);
        return this;
    }
}
