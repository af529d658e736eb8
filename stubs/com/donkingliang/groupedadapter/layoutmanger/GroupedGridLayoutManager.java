/*
 * Stand-in for GroupedRecyclerViewAdapter's grid (com.donkingliang.groupedadapter; not served for
 * the support library): children in columns, headers and footers across the whole row.
 */
package com.donkingliang.groupedadapter.layoutmanger;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;

public class GroupedGridLayoutManager extends GridLayoutManager {

    public GroupedGridLayoutManager(Context context, final int spanCount, final GroupedRecyclerViewAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Children always take one column; the library lets getChildSpanSize change this
                // per child.
                return adapter.isHeaderOrFooter(position) ? spanCount : 1;
            }
        });
    }
}
