/*
 * Stand-in for a RecyclerView footer wrapper (com.recycler.adapter.wrapper; the library is not
 * known): the wrapped adapter's items, then the footer views added with addFooterView, each a whole
 * row in a grid.
 */
package com.recycler.adapter.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int FOOTER_TYPE = 200000;

    private final RecyclerView.Adapter inner;
    private final List<View> footers = new ArrayList<View>();

    public FooterWrapperAdapter(RecyclerView.Adapter inner) {
        this.inner = inner;
    }

    /** Adds a footer view below the items. */
    public void addFooterView(View footer) {
        footers.add(footer);
    }

    private boolean isFooter(int position) {
        return position >= inner.getItemCount();
    }

    @Override
    public int getItemCount() {
        return inner.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? FOOTER_TYPE + position - inner.getItemCount() : inner.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= FOOTER_TYPE) {
            return new RecyclerView.ViewHolder(footers.get(viewType - FOOTER_TYPE)) {
            };
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isFooter(position)) {
            inner.onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooter(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }
}
