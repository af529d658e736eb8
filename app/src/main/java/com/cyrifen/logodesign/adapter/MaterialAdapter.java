/*
 * Builds a grouped list with exactly one group: a header showing the model's headTitle, tinted
 * according to model.color, then one image per entry of model.itemModels.
 * GroupedRecyclerViewAdapter asks this class for group, header, footer and child counts and
 * layouts, then calls the bind hooks. Each child's resId is loaded by Glide into the itemimage
 * view. All data comes from the single MateriaModel given to the constructor.
 */
package com.cyrifen.logodesign.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.ItemModel;
import com.cyrifen.logodesign.DataModel.MateriaModel;

public class MaterialAdapter extends GroupedRecyclerViewAdapter {

    private Activity activity;
    /**
     * Held by reference, so edits the caller makes to itemModels or headTitle appear on the next
     * bind.
     */
    private MateriaModel model;

    public MaterialAdapter(Activity activity,MateriaModel model) {
        super(activity);
        this.activity=activity;
        this.model=model;
    }

    @Override
    public int getGroupCount() {
        // With one group, groupPosition passed to the hooks below is always 0.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns the size of model.itemModels for every groupPosition, so all children come from
        // the one model.
        return model.itemModels.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets the vip_head_recyleview_view header, which onBindHeaderViewHolder
        // fills.
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // No footer is declared; this matches the 0 layout and the empty footer bind below.
        return false;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.vip_head_recyleview_view;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.matial_recyleview_item_layout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // Sets the header title text before the color branch chooses its tint.
        holder.setText(R.id.viptext,model.headTitle);
        // A color of 1 paints the title, view1 and view2 orange; any other value uses
        // text_color_vip_black.
        if (model.color==1){
            holder.setTextColor(R.id.viptext,activity.getResources().getColor(R.color.orange));
            holder.get(R.id.view1).setBackgroundColor(activity.getResources().getColor(R.color.orange));
            holder.get(R.id.view2).setBackgroundColor(activity.getResources().getColor(R.color.orange));

        }else{
            holder.setTextColor(R.id.viptext,activity.getResources().getColor(R.color.text_color_vip_black));
            holder.get(R.id.view1).setBackgroundColor(activity.getResources().getColor(R.color.text_color_vip_black));
            holder.get(R.id.view2).setBackgroundColor(activity.getResources().getColor(R.color.text_color_vip_black));


        }

    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // childPosition indexes model.itemModels directly and groupPosition is ignored, so a
        // single model backs every group.
        ItemModel itemModel=model.itemModels.get(childPosition);
        ImageView imageView = holder.get(R.id.itemimage);
        // resId is handed to Glide as a drawable resource, e.g. an entry with resId R.drawable.x
        // shows that drawable.
        Glide.with(mContext).load(itemModel.resId).into(imageView);

    }
}
