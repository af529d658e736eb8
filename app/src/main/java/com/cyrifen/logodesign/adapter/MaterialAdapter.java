package com.cyrifen.logodesign.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.ItemModel;
import com.cyrifen.logodesign.DataModel.MateriaModel;

public class MaterialAdapter extends com.donkingliang.groupedadapter.a.a_2 {

    private Activity activity;
    private MateriaModel model;

    public MaterialAdapter(Activity activity,MateriaModel model) {
        super(activity);
        this.activity=activity;
        this.model=model;
    }

    @Override
    public int a() {
        return 1;
    }

    @Override
    public int g(int groupPosition) {
        // Returns the size of model.itemModels for every groupPosition, so all children come from
        // the one model.
        return model.itemModels.size();
    }

    @Override
    public boolean h(int groupPosition) {
        return true;
    }

    @Override
    public boolean i(int groupPosition) {
        return false;
    }

    @Override
    public int j(int groupPosition) {
        return R.layout.vip_head_recyleview_view;
    }

    @Override
    public int k(int groupPosition) {
        return 0;
    }

    @Override
    public int l(int groupPosition) {
        return R.layout.matial_recyleview_item_layout;
    }

    @Override
    public void a(com.donkingliang.groupedadapter.b.a_2 holder, int groupPosition) {
        holder.a(R.id.viptext,model.headTitle);
        // A color of 1 paints the title, view1 and view2 orange; any other value uses
        // text_color_vip_black.
        if (model.color==1){
            holder.a(R.id.viptext,activity.getResources().getColor(R.color.orange));
            holder.a(R.id.view1).setBackgroundColor(activity.getResources().getColor(R.color.orange));
            holder.a(R.id.view2).setBackgroundColor(activity.getResources().getColor(R.color.orange));

        }else{
            holder.a(R.id.viptext,activity.getResources().getColor(R.color.text_color_vip_black));
            holder.a(R.id.view1).setBackgroundColor(activity.getResources().getColor(R.color.text_color_vip_black));
            holder.a(R.id.view2).setBackgroundColor(activity.getResources().getColor(R.color.text_color_vip_black));


        }

    }

    @Override
    public void b(com.donkingliang.groupedadapter.b.a_2 holder, int groupPosition) {

    }

    @Override
    public void a(com.donkingliang.groupedadapter.b.a_2 holder, int groupPosition, int childPosition) {
        // childPosition indexes model.itemModels directly and groupPosition is ignored, so a
        // single model backs every group.
        ItemModel itemModel=model.itemModels.get(childPosition);
        ImageView imageView =(ImageView) holder.a(R.id.itemimage);
        Glide.with(d).load(itemModel.resId).into(imageView);

    }
}
