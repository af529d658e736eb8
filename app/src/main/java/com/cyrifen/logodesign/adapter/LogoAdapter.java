/*
 * Shows a list of logo images from an array of drawable resource ids, each loaded center-cropped
 * by Glide into the row's ImageView. The RecyclerView hooks only delegate to createHolder and
 * bindHolder. In selectMode 1, each tap wraps the row index in a PositionModel and passes it to
 * the listener set through setOnLogoClickListener.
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
import com.cyrifen.logodesign.DataModel.PositionModel;

/**
 * logo适配器
 */

public class LogoAdapter extends RecyclerView.Adapter {

    /**
     * Indexed directly by adapter position, so entry i is the image for row i.
     */
    private int[] logoIds;
    private Context context;
    private int selectMode;
    private OnLogoClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((LogoViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * selectMode 1 makes logos clickable; any other value binds images only. logoIds may be null,
     * which shows no items.
     */
    public LogoAdapter(Context context, int[] logoIds, int selectMode) {
        this.logoIds = logoIds;
        this.context = context;
        this.selectMode = selectMode;
    }

    public LogoViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context; the stored context is used only for Glide.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_logo_image, parent, false);
        return new LogoViewHolder(view);
    }

    public void bindHolder(LogoViewHolder holder, final int position) {
        if (logoIds != null) {
            // With a null array nothing loads here, but getItemCount then reports zero rows, so
            // this branch is not reached.
            Glide.with(context).load(logoIds[position]).centerCrop().into(holder.logoView);
        }
        // Only selectMode 1 sets a listener, and setOnLogoClickListener must be called before the
        // first tap, or the click throws NullPointerException.
        if (selectMode == 1) {
            // The listener is attached to the image, not the whole row, so only taps on the
            // picture report a selection.
            holder.logoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The model carries only the tapped index, in imagePosition.
                    PositionModel model = new PositionModel();
                    model.imagePosition = position;
                    listener.onLogoClick(model);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null counts as empty, e.g. a null logoIds gives 0 rows instead of throwing on length.
        return logoIds != null ? logoIds.length : 0;
    }

    public void setOnLogoClickListener(OnLogoClickListener listener) {
        this.listener = listener;
    }

    class LogoViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;

        LogoViewHolder(View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.item_imlogo);
        }
    }

    /**
     * Receives a fresh PositionModel on each tap, never a shared one.
     */
    public interface OnLogoClickListener {
        void onLogoClick(PositionModel position);
    }


}
