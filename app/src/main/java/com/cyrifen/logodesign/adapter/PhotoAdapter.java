/*
 * Shows the design list for CreateDesignFragment: a fixed new-logo tile at position 0, then one
 * row per PhotoBean. Adapter positions are offset by one from the photos list, so row p shows
 * photos.get(p - 1). The fragment's editMode decides whether rows show delete icons or open
 * SaveActivity when tapped. Create and delete actions are handed back to the fragment.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.PhotoBean;
import com.cyrifen.logodesign.Fragment.CreateDesignFragment;
import com.cyrifen.logodesign.SaveActivity;

import java.util.List;

/**
 * logo适配器
 */

public class PhotoAdapter extends RecyclerView.Adapter {

    private List<PhotoBean> photos;
    private CreateDesignFragment fragment;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((PhotoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public PhotoAdapter(CreateDesignFragment fragment, List<PhotoBean> photos) {
        this.fragment = fragment;
        this.photos = photos;
    }

    public PhotoViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_design_image, parent, false);
        return new PhotoViewHolder(view);
    }

    public void bindHolder(PhotoViewHolder holder, final int position) {
        // Position 0 is the create tile: it shows a fixed drawable and the new label, with no
        // delete icon.
        if (position == 0) {
            Glide.with(fragment.getActivity()).load(R.drawable.home_new_logo).into(holder.photoView);
            holder.newLabel.setVisibility(View.VISIBLE);
            holder.deleteIcon.setVisibility(View.GONE);
        } else {
            Glide.with(fragment.getActivity()).load(photos.get(position - 1).getPath()).into(holder.photoView);
            holder.newLabel.setVisibility(View.GONE);
            if (fragment.editMode == 0) {
                holder.deleteIcon.setVisibility(View.GONE);
            } else {
                holder.deleteIcon.setVisibility(View.VISIBLE);
            }
        }
        // This listener is attached on every row, including row 0, where it would pass -1. The
        // icon is GONE there, so it cannot be tapped.
        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Converts the adapter position to a list index. For example, row 3 passes index
                // 2.
                fragment.deletePhoto(position - 1);
            }
        });
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position == 0) {
                    fragment.startCreateActivity();
                } else {
                    // While editing, tapping a picture does nothing; deletion goes through the
                    // icon.
                    if (fragment.editMode == 0) {
                        StatService.onEvent(fragment.getActivity(), "logoworks_previewbutton", "logo作品界面_作品集_预览按钮", 1);
                        Intent intent = new Intent(fragment.getActivity(), SaveActivity.class);
                        intent.putExtra("imagePath", photos.get(position - 1).getPath());
                        fragment.getActivity().startActivity(intent);
                    }
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the create tile, so an empty list still shows one row.
        return photos.size() + 1;
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView photoView;
        ImageView deleteIcon;
        TextView newLabel;

        PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = (ImageView) itemView.findViewById(R.id.item_imlogo);
            deleteIcon = (ImageView) itemView.findViewById(R.id.im_delete);
            newLabel = (TextView) itemView.findViewById(R.id.tv_newlogo);
        }
    }
}
