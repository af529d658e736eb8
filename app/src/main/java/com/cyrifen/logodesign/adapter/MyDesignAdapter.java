/*
 * Shows the saved designs of a MyDesignFragment as a grid of images with optional checkboxes,
 * sharing state with that fragment. It reads the fragment's editMode to choose between selecting
 * and previewing. It writes the selected count into the fragment's btnShanchu label. The selection
 * flag lives on each PhotoBean, so it survives row recycling and rebinding.
 */
package com.cyrifen.logodesign.adapter;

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
import com.cyrifen.logodesign.Fragment.MyDesignFragment;
import com.cyrifen.logodesign.SaveActivity;

import java.util.List;

public class MyDesignAdapter extends RecyclerView.Adapter<MyDesignAdapter.PhotoViewHolder> {
    private List<PhotoBean> photos;
    private MyDesignFragment fragment;

    public MyDesignAdapter(MyDesignFragment fragment, List<PhotoBean> photos) {
        this.fragment = fragment;
        this.photos = photos;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo;
        private CheckBox checkBox;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photo = (ImageView) itemView.findViewById(R.id.iv_photo);
            checkBox = (CheckBox) itemView.findViewById(R.id.cx_bianji);
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.logoworksadapteritem, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position) {

        // Visibility is set only at bind time, so a change of editMode shows once the rows are
        // rebound.
        if (fragment.editMode == 0) {
            holder.checkBox.setVisibility(View.GONE);
        } else {
            holder.checkBox.setVisibility(View.VISIBLE);
        }


        // The checkbox is driven by the bean's flag (0 unselected, 1 selected), not by the
        // recycled view's previous state.
        if (photos.get(position).getIsxuanzhong() == 0) {
            holder.checkBox.setChecked(false);
        } else {
            holder.checkBox.setChecked(true);
        }

        // Each tap logs a statistics event, then flips the bean's flag and the checkbox together
        // so they stay in step.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StatService.onEvent(fragment.getActivity(), "logoworks_selectbutton", "logo作品界面_作品集_选中按钮", 1);

                if (photos.get(position).getIsxuanzhong() == 0) {
                    photos.get(position).setIsxuanzhong(1);
                    holder.checkBox.setChecked(true);
                } else {
                    photos.get(position).setIsxuanzhong(0);
                    holder.checkBox.setChecked(false);
                }
                // The count is rebuilt over the whole list on every tap rather than kept as a
                // running total; with three beans flagged 1, the label reads with (3) appended.
                int selectedCount = 0;
                for (int i = 0; i < photos.size(); i++)
                    if (photos.get(i).getIsxuanzhong() == 1)
                        selectedCount++;
                fragment.btnShanchu.setText("删除(" + selectedCount + ")");
            }
        });

        // Glide loads the image from the bean's path into the row's ImageView.
        Glide.with(fragment.getActivity()).load(photos.get(position).getPath()).into(holder.photo);
        holder.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the image opens SaveActivity with the path under "imagePath" only
                // outside edit mode; in edit mode it does nothing.
                if (fragment.editMode == 0) {
                    StatService.onEvent(fragment.getActivity(), "logoworks_previewbutton", "logo作品界面_作品集_预览按钮", 1);
                    Intent intent = new Intent(fragment.getActivity(), SaveActivity.class);
                    intent.putExtra("imagePath", photos.get(position).getPath());
                    fragment.getActivity().startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
