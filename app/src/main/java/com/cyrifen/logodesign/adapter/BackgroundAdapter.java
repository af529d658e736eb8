/*
 * Feeds a RecyclerView of background choices, each row a circle with an optional label and VIP
 * badge. onCreateViewHolder and onBindViewHolder hand off to createHolder and bindViewHolder.
 * These fill a BgViewHolder from the parallel resIds and labelIds arrays at the same position.
 * Taps send the row position to the listener from setOnItemClickListener, which must be set before
 * the first tap.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lafonapps.login.utils.UserUtils;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.utils.CircleImageView;

/**
 * 背景适配器
 */

public class BackgroundAdapter extends RecyclerView.Adapter {


    private Context context;
    /**
     * Its length is the row count, and it decides whether entries are treated as colour or image
     * resources.
     */
    private int[] resIds;
    /**
     * Optional string resources parallel to resIds. When it is null, labels and VIP badges are
     * hidden. When it is set, it needs at least as many entries as resIds.
     */
    private int[] labelIds;
    private OnItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((BgViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public BackgroundAdapter(Context context, int[] resIds, int[] labelIds) {
        this.context = context;
        this.resIds = resIds;
        this.labelIds = labelIds;
    }

    public BgViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bgdata, parent, false);
        return new BgViewHolder(view);
    }

    public void bindViewHolder(BgViewHolder holder, final int position) {
        if (labelIds != null) {
            holder.labelView.setVisibility(View.VISIBLE);
            holder.labelView.setText(context.getString(labelIds[position]));
            // Only rows after the first five take part in the VIP badge logic, and VIP users never
            // see the badge. Positions 0 to 4 skip this block and set no badge visibility.
            if (position>4){
                if (UserUtils.isVip(context)){
                    holder.vipIcon.setVisibility(View.GONE);
                }else{
                    holder.vipIcon.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.labelView.setVisibility(View.GONE);
            holder.vipIcon.setVisibility(View.GONE);
        }
        // The array length picks the mode. More than 15 entries are color resources that tint the
        // circle's background. 15 or fewer are image resources handed to Glide.
        if (resIds.length > 15) {
            // The cast requires the circle's background to be a GradientDrawable. The colour
            // resource is resolved to a colour value before tinting.
            GradientDrawable drawable = (GradientDrawable) holder.circleImage.getBackground();
            drawable.setColor(context.getResources().getColor(resIds[position]));
        } else {
            Glide.with(context).load(resIds[position]).into(holder.circleImage);
        }

        // position is fixed when the row is bound, so the listener reports that bound position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return resIds.length;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class BgViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView circleImage;
        private TextView labelView;
        private ImageView vipIcon;

        public BgViewHolder(View itemView) {
            super(itemView);
            circleImage = (CircleImageView) itemView.findViewById(R.id.circleimageview);
            labelView = (TextView) itemView.findViewById(R.id.tv_bgtype);
            vipIcon = (ImageView) itemView.findViewById(R.id.iv_vip);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
