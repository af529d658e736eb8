/*
 * Lists sticker layers in a draggable list and shows each one as a DrawLayerView preview.
 * createBaseViewHolder makes every row a LayerViewHolder, and both onBindViewHolder overloads
 * route to bindLayer. bindLayer lets the base adapter bind first, then loads the sticker at that
 * position into the preview. layers keeps the same list reference that is handed to the base
 * adapter, and bindLayer reads it by position.
 */
package com.cyrifen.logodesign.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.View.DrawLayerView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.util.List;

/**
 * 编辑中图层适配器
 */

public class EditLayerAdapter extends BaseItemDraggableAdapter {
    /**
     * Raw list of Sticker objects; each entry is cast when bound.
     */
    private List layers;


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // These casts require every holder to be a LayerViewHolder and every item a Sticker.
        convertLayer((LayerViewHolder)helper,(Sticker)item);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindLayer((LayerViewHolder)holder,position);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindLayer((LayerViewHolder)holder,position);
    }


    public EditLayerAdapter( List layers) {
        super(R.layout.item_editlayer_view,layers);
        this.layers=layers;
    }

    /**
     * Rows are made as LayerViewHolder, which the casts above and bindLayer need.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new LayerViewHolder(view);
    }

    /**
     * Empty, so the base adapter's convert step adds nothing to a row beyond what bindLayer does.
     */
    protected void convertLayer(LayerViewHolder holder,Sticker data){

    }

    public void  bindLayer(@NonNull LayerViewHolder holder, int position) {

        // Lets the base adapter do its own binding before the preview is filled in.
        super.onBindViewHolder(holder, position);
        Sticker layer = (Sticker) layers.get(position);
        // Any layer that is not a DrawableSticker is cast to TextSticker, so layers may hold only
        // these two kinds.
        if (layer instanceof DrawableSticker) {
            Drawable drawable = ((DrawableSticker) layer).getDrawable();
            holder.layerView.setDrawable(drawable);
        } else {
            TextSticker textSticker = (TextSticker) layer;
            String text = textSticker.getText();
            int color = textSticker.getTextColor();
            // Clearing the drawable makes DrawLayerView.onDraw fall back to the text. A recycled
            // holder may still carry an image from an earlier DrawableSticker row.
            holder.layerView.setDrawable(null);
            holder.layerView.setTextVal(text);
            holder.layerView.setPaintColor(color);

        }
        // DrawLayerView's setters request no redraw themselves, so a layout pass is asked for once
        // the fields change.
        holder.layerView.requestLayout();


    }





    class LayerViewHolder extends BaseViewHolder {
        private  DrawLayerView layerView;
        private  RelativeLayout layerContainer;
        public LayerViewHolder(View itemView) {
            super(itemView);
            layerView=itemView.findViewById(R.id.dl_layer);
            layerContainer=itemView.findViewById(R.id.rl_layer);

        }
    }

}
