/*
 * Stand-in for a RecyclerView footer wrapper (com.recycler.adapter.wrapper; the library is not
 * known): the same wrapper as com.a.a.a.b_2, under this name.
 */
package com.recycler.adapter.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.a.a.a.b_2;

public class FooterWrapperAdapter extends b_2 {

    public FooterWrapperAdapter(RecyclerView.Adapter inner) {
        super(inner);
    }

    public void addFooterView(View footer) {
        b(footer);
    }
}
