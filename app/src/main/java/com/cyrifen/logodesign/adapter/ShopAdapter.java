/*
 * Lists discount shops as icons, one row per ShopModel, and reports a tapped shop to an
 * OnShopClickListener. The RecyclerView hooks delegate to createHolder and bindHolder. bindHolder
 * loads each shop's getIconId through Glide and puts a click listener on the whole row. The row
 * count equals shops.size(), so the list must not be null.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.ShopModel;

import java.util.List;

/**
 * 优惠店铺适配器
 */

public class ShopAdapter  extends RecyclerView.Adapter{

    private Context context;
    /**
     * The caller's list itself is kept, not a copy, so the adapter must be notified after the
     * caller changes it.
     */
    private List<ShopModel> shops;
    private OnShopClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((ShopViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ShopAdapter(Context context, List<ShopModel> shops) {
        this.shops = shops;
        this.context = context;
    }

    public ShopViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored context is used only for image loading.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discountshop, parent, false);
        return new ShopViewHolder(view);
    }

    public void bindHolder(ShopViewHolder holder, final int position) {
        // The icon id is loaded as a drawable resource into the row's ImageView.
        Glide.with(context).load(shops.get(position).getIconId()).into(holder.shopIcon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the ShopModel itself, read at click time from the position captured at
                // bind time. setOnShopClickListener must be called first, or this throws
                // NullPointerException.
                listener.onShopClick(shops.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // No header or extra rows, so position i maps straight to shops.get(i).
        return shops.size();
    }


    public void setOnShopClickListener(OnShopClickListener listener) {
        this.listener = listener;
    }

    class ShopViewHolder extends RecyclerView.ViewHolder {
        ImageView shopIcon;

        ShopViewHolder(View itemView) {
            super(itemView);
            shopIcon = itemView.findViewById(R.id.im_discount);
        }
    }


    /**
     * Gets the whole ShopModel, so handlers need no access to the adapter's list.
     */
    public interface OnShopClickListener {
        void onShopClick(ShopModel shop);
    }
}
