/*
 * Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter, members under minified
 * names; not served for the support library): groups laid out one after another, each as an
 * optional header, its children and an optional footer, with taps on children reported by group and
 * child position.
 */
package com.donkingliang.groupedadapter.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 extends RecyclerView.Adapter<com.donkingliang.groupedadapter.b.a_2> {

    /** Hears a tap on a child. */
    public interface b_2 {
        void a(a_2 adapter, com.donkingliang.groupedadapter.b.a_2 holder, int groupPosition, int childPosition);
    }

    private static final int HEADER = 0;
    private static final int CHILD = 1;
    private static final int FOOTER = 2;

    protected Context d;
    private b_2 childClickListener;

    public a_2(Context context) {
        d = context;
    }

    /** The number of groups. */
    public abstract int a();

    /** The number of children in a group. */
    public abstract int g(int groupPosition);

    public abstract boolean h(int groupPosition);

    public abstract boolean i(int groupPosition);

    /** The header layout of a group. */
    public abstract int j(int groupPosition);

    /** The footer layout of a group. */
    public abstract int k(int groupPosition);

    /** The child layout of a group. */
    public abstract int l(int groupPosition);

    /** Binds a header. */
    public abstract void a(com.donkingliang.groupedadapter.b.a_2 holder, int groupPosition);

    /** Binds a footer. */
    public abstract void b(com.donkingliang.groupedadapter.b.a_2 holder, int groupPosition);

    /** Binds a child. */
    public abstract void a(com.donkingliang.groupedadapter.b.a_2 holder, int groupPosition, int childPosition);

    public void a(b_2 listener) {
        childClickListener = listener;
    }

    /** {kind, group, child} of an adapter position. */
    private int[] locate(int position) {
        for (int group = 0; group < a(); group++) {
            if (h(group)) {
                if (position == 0) {
                    return new int[]{HEADER, group, -1};
                }
                position--;
            }
            if (position < g(group)) {
                return new int[]{CHILD, group, position};
            }
            position -= g(group);
            if (i(group)) {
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
        for (int group = 0; group < a(); group++) {
            count += g(group) + (h(group) ? 1 : 0) + (i(group) ? 1 : 0);
        }
        return count;
    }

    /** The row's layout is its view type. */
    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        return place[0] == HEADER ? j(place[1]) : place[0] == FOOTER ? k(place[1]) : l(place[1]);
    }

    @Override
    public com.donkingliang.groupedadapter.b.a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new com.donkingliang.groupedadapter.b.a_2(LayoutInflater.from(d).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(final com.donkingliang.groupedadapter.b.a_2 holder, int position) {
        final int[] place = locate(position);
        if (place[0] == HEADER) {
            a(holder, place[1]);
        } else if (place[0] == FOOTER) {
            b(holder, place[1]);
        } else {
            a(holder, place[1], place[2]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childClickListener != null) {
                        childClickListener.a(a_2.this, holder, place[1], place[2]);
                    }
                }
            });
        }
    }
}
