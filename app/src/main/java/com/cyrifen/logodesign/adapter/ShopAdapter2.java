/*
 * Shows shop items as a list, each row with a remotely loaded image, a description, a monthly
 * sales line and a price. The mode given to the constructor decides whether the fire icon stays
 * visible. A row tap passes that row's ShopModel to the registered OnShopClickListener.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.ShopModel;

import java.util.List;

public class ShopAdapter2 extends RecyclerView.Adapter<ShopAdapter2.ShopViewHolder> {
    private List<ShopModel> shops;
    private Context context;
    private OnShopClickListener clickListener;
    private int mode;

    public interface OnShopClickListener {
        void onShopClick(ShopModel shop);
    }

    public ShopAdapter2(Context context, List<ShopModel> shops, int mode) {
        this.shops = shops;
        this.context = context;
        this.mode = mode;
    }

    @Override
    public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop, parent, false);
        return new ShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopViewHolder holder, final int position) {
        // In mode 1 the fire icon is made INVISIBLE, which hides it but keeps its space in the
        // layout; other modes leave it as the layout defines it.
        if (mode == 1) {
            holder.fireIcon.setVisibility(View.INVISIBLE);
        }
        // The placeholder drawable shows until the image at the model's URL finishes loading.
        Glide.with(context)
                .load(shops.get(position).getImageUrl())
                .placeholder(R.drawable.store_goods_zhanwei)
                .into(holder.logo);

        holder.detail.setText(shops.get(position).getDetial());
        // Sales and price are joined into display strings; a price of 9.9 shows as "¥9.9".
        holder.monthSale.setText("销量:" + shops.get(position).getMouthSale() + "/月");
        holder.price.setText("¥" + shops.get(position).getPrice());

        // The click hands over the model object itself, not the position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onShopClick(shops.get(position));
            }
        });
    }



    @Override
    public int getItemCount() {
        return shops.size();
    }

    class ShopViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        ImageView fireIcon;
        TextView detail;
        TextView price;
        TextView monthSale;


        ShopViewHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.item_imlogo);
            fireIcon = (ImageView) itemView.findViewById(R.id.im_fire);
            detail = (TextView) itemView.findViewById(R.id.tv_detial);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            monthSale = (TextView) itemView.findViewById(R.id.tv_monthsale);


        }
    }

    public void setOnShopClickListener(OnShopClickListener listener) {
        clickListener = listener;
    }
}
