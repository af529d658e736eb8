/*
 * Binds saved logo images, one PhotoBean per row, to a picture and a selection checkbox. It reads
 * editMode and deleteButton directly from the owning MyalbumActivity. In edit mode the checkbox
 * toggles the photo's isxuanzhong flag and the delete button label is recounted. Outside edit
 * mode, tapping a picture opens SaveActivity with its path. Selection lives on the PhotoBean
 * objects, so it survives scrolling and rebinding.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.PhotoBean;
import com.cyrifen.logodesign.MyalbumActivity;
import com.cyrifen.logodesign.SaveActivity;

import java.util.List;

public class MyAlbumAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PhotoBean> photos;
    /**
     * Its public editMode and deleteButton fields are read and updated on binds and clicks.
     */
    private MyalbumActivity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((AlbumViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return createHolder(parent,viewType);
    }

    public MyAlbumAdapter(MyalbumActivity activity,Context context, List<PhotoBean> photos) {
        this.context = context;
        this.photos = photos;
        this.activity=activity;

    }

    public AlbumViewHolder createHolder(ViewGroup parent,int viewType){
        View view= LayoutInflater.from(context).inflate(R.layout.logoworksadapteritem, parent, false);
        return new AlbumViewHolder(view);
    }

    public void bindHolder(final AlbumViewHolder holder,final int position){
        // editMode 0 means browsing; any other value shows the checkboxes.
        if (activity.editMode==0){
            holder.selectBox.setVisibility(View.GONE);
        }else{
            holder.selectBox.setVisibility(View.VISIBLE);
        }

        // The checked state is restored from the bean on every bind because holders are recycled
        // between photos.
        if (photos.get(position).getIsxuanzhong()==0) {
            holder.selectBox.setChecked(false);
        }else {
            holder.selectBox.setChecked(true);
        }
        holder.selectBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs a Baidu Mobile Stats event for each checkbox tap.
                StatService.onEvent(context,"logoworks_selectbutton","logo作品界面_作品集_选中按钮",1);
                if (photos.get(position).getIsxuanzhong()==0){
                    photos.get(position).setIsxuanzhong(1);
                    holder.selectBox.setChecked(true);
                }else{
                    photos.get(position).setIsxuanzhong(0);
                    holder.selectBox.setChecked(false);
                }
                // The selection is recounted over the whole list rather than kept as a running
                // total. For example, ticking a third photo while two are already selected sets
                // the label to 删除(3).
                int count=0;
                for (int i = 0; i < photos.size(); i++) {
                    if (photos.get(i).getIsxuanzhong()==1){
                        count=count+1;
                    }
                }
               activity.deleteButton.setText("删除("+count+")");
            }
        });

        Glide.with(context).load(photos.get(position).getPath()).into(holder.photoView);
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In edit mode a picture tap does nothing; only the checkbox changes the
                // selection.
                if (activity.editMode==0){
                    StatService.onEvent(context,"logoworks_previewbutton","logo作品界面_作品集_预览按钮",1);
                    Intent intent=new Intent(context, SaveActivity.class);
                    // SaveActivity receives the file path under the extra key imagePath.
                    intent.putExtra("imagePath",photos.get(position).getPath());
                    context.startActivity(intent);

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    public  class AlbumViewHolder extends RecyclerView.ViewHolder {
        private ImageView photoView;
        private CheckBox selectBox;
        public AlbumViewHolder(View itemView) {
            super(itemView);
            photoView=(ImageView)itemView.findViewById(R.id.iv_photo);
            selectBox=(CheckBox)itemView.findViewById(R.id.cx_bianji);
        }
    }




}
