/*
 * Fills a RecyclerView with the drawing tools, each row inflated from gongjuadapter and showing
 * the icon and the caption found at the same position in the fixed drawable array and the names
 * array. RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to
 * createItemViewHolder and bindItem. A tap on a row goes with its position to the listener set
 * through setOnToolClickListener. The activity passed in is only stored.
 */
package com.cyrifen.logodesign.tuyaui.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.linyqwun.logoqwdesign.R;

public class ToolAdapter extends RecyclerView.Adapter{

    private Context context;
    private OnToolClickListener listener;
    private String[] names;
    private PaintMainActivity activity;

    /**
     * Paired with names by index, so names may hold at most five entries.
     */
    private int[] iconResIds = {
            R.drawable.huaban_tab_shape2,
            R.drawable.huaban_tab_brush2,
            R.drawable.huaban_tab_color2,
            R.drawable.huaban_tab_eraser2,
            R.drawable.huaban_tab_delete2
    };

    /**
     * The listener stays null until setOnToolClickListener runs, and it must be set before any row
     * is tapped.
     */
    public ToolAdapter(Context context, String[] names, PaintMainActivity activity) {
        this.context = context;
        this.names = names;
        this.activity = activity;
    }

    /**
     * Returns this array itself rather than a copy, so writing into it changes the icons that
     * later binds load.
     */
    public int[] getIconResIds(){
        return iconResIds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public ToolViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.gongjuadapter, parent, false);
        return new ToolViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place holders are made.
        bindItem((ToolViewHolder) holder, position);
    }

    public void bindItem(ToolViewHolder holder, final int position) {

        Glide.with(context)
                .load(iconResIds[position])
                .into(holder.iconView);

        holder.titleView.setText(names[position]);

        // Each bind replaces the previous listener, so a recycled row reports its latest position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows names only.
        return names.length;
    }

    public void setOnToolClickListener(OnToolClickListener listener){
        this.listener = listener;
    }

    public interface OnToolClickListener{
        void onItemClick(View view, int position);
    }

    public class ToolViewHolder extends RecyclerView.ViewHolder{

        private ImageView iconView;
        private TextView titleView;

        public ToolViewHolder(View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.iv_gongju);
            titleView = (TextView) itemView.findViewById(R.id.tv_gongju);
        }
    }
}
