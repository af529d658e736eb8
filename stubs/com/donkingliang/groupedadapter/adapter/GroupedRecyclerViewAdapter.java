/*
 * Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter; not served for the
 * support library): groups laid out one after another, each as an optional header, its children and
 * an optional footer, with taps on children reported by group and child position.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** Hears a tap on a child. */
    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    private static final int HEADER = 0;
    private static final int CHILD = 1;
    private static final int FOOTER = 2;

    protected Context mContext;
    private OnChildClickListener childClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
    }

    /** The number of groups. */
    public abstract int getGroupCount();

    /** The number of children in a group. */
    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    /** The header layout of a group. */
    public abstract int getHeaderLayout(int groupPosition);

    /** The footer layout of a group. */
    public abstract int getFooterLayout(int groupPosition);

    /** The child layout of a group. */
    public abstract int getChildLayout(int groupPosition);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnChildClickListener(OnChildClickListener listener) {
        childClickListener = listener;
    }

    /** {kind, group, child} of an adapter position. */
    private int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            if (hasHeader(group)) {
                if (position == 0) {
                    return new int[]{HEADER, group, -1};
                }
                position--;
            }
            if (position < getChildrenCount(group)) {
                return new int[]{CHILD, group, position};
            }
            position -= getChildrenCount(group);
            if (hasFooter(group)) {
                if (position == 0) {
                    return new int[]{FOOTER, group, -1};
                }
                position--;
            }
        }
        throw new IndexOutOfBoundsException();
    }

    /** Whether a position holds a header or a footer. */
    public boolean isHeaderOrFooter(int position) {
        return locate(position)[0] != CHILD;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += getChildrenCount(group) + (hasHeader(group) ? 1 : 0) + (hasFooter(group) ? 1 : 0);
        }
        return count;
    }

    /** The row's layout is its view type. */
    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        // The layout resource doubles as the view type, so a header and a child with the same
        // layout share one holder pool; GroupedRecyclerViewAdapter instead returns separate
        // header, footer and child types and picks the layout when it creates the holder.
        return place[0] == HEADER ? getHeaderLayout(place[1]) : place[0] == FOOTER ? getFooterLayout(place[1])
                : getChildLayout(place[1]);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final int[] place = locate(position);
        if (place[0] == HEADER) {
            onBindHeaderViewHolder(holder, place[1]);
        } else if (place[0] == FOOTER) {
            onBindFooterViewHolder(holder, place[1]);
        } else {
            onBindChildViewHolder(holder, place[1], place[2]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childClickListener != null) {
                        childClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, place[1], place[2]);
                    }
                }
            });
        }
    }
}
