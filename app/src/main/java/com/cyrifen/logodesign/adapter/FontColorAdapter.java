/*
 * Shows a RecyclerView of colour swatches, one per entry in colors, each a CircleImageView whose
 * background is set from that entry. Creating and binding go through createHolder and bindHolder.
 * A tap passes the row position to the OnColorClickListener, which must be registered with
 * setOnColorClickListener before any tap.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.utils.CircleImageView;

/**
 * 色彩适配器
 */

public class FontColorAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Resource IDs passed to setBackgroundResource, so each entry must name a colour or drawable
     * that works as a background. The array length is the row count.
     */
    private int[] colors;
    private OnColorClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ColorViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public FontColorAdapter(Context context, int[] colors) {
        this.context = context;
        this.colors = colors;
    }

    public ColorViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fontcolordata, parent, false);
        return new ColorViewHolder(view);
    }

    public void bindHolder(ColorViewHolder holder, final int position) {
        holder.colorView.setBackgroundResource(colors[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, not the colour resource itself.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public void setOnColorClickListener(OnColorClickListener listener) {
        this.listener = listener;
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            colorView = (CircleImageView) itemView.findViewById(R.id.circleimageview);
        }
    }


    public interface OnColorClickListener {
        void onItemClick(View view, int position);
    }
}
