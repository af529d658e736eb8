/*
 * Spaces the cells of a grid RecyclerView evenly. Each item's offsets come from its adapter
 * position and its column (position modulo spanCount). The gap is split so that one cell's right
 * inset plus its neighbour's left inset always adds up to the spacing. The includeEdge flag
 * chooses whether the outer sides and the first row get spacing too.
 */
package com.cyrifen.logodesign.Fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/*grideLayout间隔Decoration*/

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
         int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column
        if (includeEdge) {
            // With edges, the outer columns get the full spacing on their outer side; for example
            // spanCount 5, spacing 5, column 2 gives left 5-2=3 and right 3*5/5=3, while column
            // 1's right is 2*5/5=2, so the gap between them is 5.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            // Without edges, column 0 gets left 0 and the last column gets right 0, and only rows
            // after the first get a top gap.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }

}
