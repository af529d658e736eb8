/*
 * Fills a RecyclerView with shape choices, each row inflated from tuxingitem and showing the
 * caption and the icon found at the same position in the names array and the fixed drawable array.
 * RecyclerView calls onCreateViewHolder and onBindViewHolder, which hand off to the typed
 * createItemViewHolder and bindItem. A tap on a row is forwarded with its position to the listener
 * given to setOnShapeClickListener.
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

public class ShapeAdapter extends RecyclerView.Adapter{

    private Context context;
    private OnShapeClickListener listener;
    private String[] names;

    /**
     * Icons are paired with names by index; names may hold at most six entries, because bindItem
     * reads this array at every position that getItemCount reports.
     */
    private int[] iconResIds = {
            R.drawable.shape_zhixian,
            R.drawable.shape_zhexian,
            R.drawable.shape_juxing,
            R.drawable.shape_liubianxing,
            R.drawable.shape_tuoyuan,
            R.drawable.shape_ziyou
    };

    /**
     * The listener starts out null, so setOnShapeClickListener must be called before any row is
     * tapped.
     */
    public ShapeAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    public ShapeViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.tuxingitem, parent, false);
        return new ShapeViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place holders are made.
        bindItem((ShapeViewHolder) holder, position);
    }

    public void bindItem(ShapeViewHolder holder, final int position) {

        holder.titleView.setText(names[position]);

        Glide.with(context)
                .load(iconResIds[position])
                .into(holder.iconView);

        // A new click listener replaces the old one on each bind, so a recycled row reports the
        // position it was most recently bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from names alone; the icon array does not limit it.
        return names.length;
    }

    public void setOnShapeClickListener(OnShapeClickListener listener){
        this.listener = listener;
    }

    public interface OnShapeClickListener{
        void onItemClick(View view, int position);
    }

    public class ShapeViewHolder extends RecyclerView.ViewHolder{

        private ImageView iconView;
        private TextView titleView;

        public ShapeViewHolder(View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.iv_tuxing);
            titleView = (TextView) itemView.findViewById(R.id.tv_tuxing);
        }
    }
}
