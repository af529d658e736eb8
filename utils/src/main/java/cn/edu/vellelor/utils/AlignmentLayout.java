/*
 * Places the children of a wrapped RelativeLayout in a 3x3 grid. addChild attaches a child with
 * wrap-content RelativeLayout params, setAlignment swaps its rules for those of one cell, and
 * getLayout hands out the view to put on screen.
 */
package cn.edu.vellelor.utils;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 按九宫格方位摆放子视图的布局：位置0到8从左上角开始逐行排列，4为正中间
 */
public class AlignmentLayout {

    private RelativeLayout layout;

    public AlignmentLayout(Context context) {
        layout = new RelativeLayout(context);
    }

    public void addChild(View child) {
        layout.addView(child, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The child must already carry RelativeLayout params, as addChild gives it, or the cast fails;
     * position must be 0 to 8, since 9 or more would index past rows.
     */
    public void setAlignment(View child, int position) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) child.getLayoutParams();
        int[] rows = {RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_VERTICAL, RelativeLayout.ALIGN_PARENT_BOTTOM};
        int[] columns = {RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.ALIGN_PARENT_RIGHT};
        // All six rules are cleared first, so moving a child to a new cell leaves none of its old
        // cell's rules behind.
        for (int rule : rows) {
            params.removeRule(rule);
        }
        for (int rule : columns) {
            params.removeRule(rule);
        }
        // Row is position / 3 and column is position % 3: position 5 gives rows[1] and columns[2],
        // centred vertically against the right edge.
        params.addRule(rows[position / 3]);
        params.addRule(columns[position % 3]);
        child.setLayoutParams(params);
    }

    public View getLayout() {
        return layout;
    }
}
