/*
 * Shows a list of typeface previews, each a circular image with status overlays that mirror flags
 * on its TFBean. The bean's four flags control the ring drawable, the VIP badge, the progress text
 * and the spinning download indicator. setData replaces the list contents, and row taps pass the
 * position to the registered OnTypefaceClickListener.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.TFBean;
import com.cyrifen.logodesign.utils.CircleImageView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class TypefaceAdapter extends RecyclerView.Adapter<TypefaceAdapter.TypefaceViewHolder> {
    private Context context;
    private OnTypefaceClickListener clickListener;
    /**
     * The adapter keeps its own list, so later changes to the list given to setData do not reach
     * it.
     */
    private List<TFBean> typefaces = new ArrayList<>();


    public interface OnTypefaceClickListener {
        void onTypefaceClick(int position);

    }

    public TypefaceAdapter(Context context) {
        this.context = context;

    }

    /**
     * Clears and refills the internal list but does not notify the RecyclerView; the caller has to
     * trigger a refresh.
     */
    public void setData(List<TFBean> list) {
        if (typefaces != null) {
            typefaces.clear();
        }
        typefaces.addAll(list);
    }


    @Override
    public TypefaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.typefacedata, parent, false);

        return new TypefaceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TypefaceViewHolder holder, final int position) {
        TFBean tfBean = typefaces.get(position);
        // Glide's memory cache is cleared on every bind and the load skips that cache, so each
        // preview is decoded again each time it is shown.
        Glide.get(context).clearMemory();
        Glide.with(context).load(tfBean.getImgid()).skipMemoryCache(true).into(holder.image);

        // The ring flag picks between two circle drawables: circle_shape when hidden,
        // circle_shape1 otherwise.
        if (tfBean.isRingHidden()) {
            holder.ringBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_shape));
        } else {
            holder.ringBackground.setBackground(ContextCompat.getDrawable(context, R.drawable.circle_shape1));
        }

        if (tfBean.isVipImageHidden()) {
            holder.vipIcon.setVisibility(View.GONE);
        } else {
            holder.vipIcon.setVisibility(View.VISIBLE);
        }
        // The progress text is set only while it is visible; when hidden, the recycled view keeps
        // whatever text it had.
        if (tfBean.isLoadingHidden()) {
            holder.progressText.setVisibility(View.GONE);
        } else {
            holder.progressText.setVisibility(View.VISIBLE);
            holder.progressText.setText(tfBean.getProgress());
        }

        // The indicator's animation and its visibility are both switched, so a hidden row does not
        // keep animating.
        if (tfBean.isDownLoadingHidden()) {
            holder.loadingIndicator.hide();
            holder.loadingIndicator.setVisibility(View.GONE);
        } else {
            holder.loadingIndicator.show();
            holder.loadingIndicator.setVisibility(View.VISIBLE);
        }
        // The listener gets the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onTypefaceClick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return typefaces.size();
    }

    class TypefaceViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView image;
        private ImageView vipIcon;
        private AVLoadingIndicatorView loadingIndicator;
        private TextView progressText;
        private RelativeLayout ringBackground;

        public TypefaceViewHolder(View itemView) {
            super(itemView);
            image = (CircleImageView) itemView.findViewById(R.id.cv_tf);
            vipIcon = (ImageView) itemView.findViewById(R.id.iv_tfvip);
            loadingIndicator = (AVLoadingIndicatorView) itemView.findViewById(R.id.av_load);
            progressText = (TextView) itemView.findViewById(R.id.tv_showbar);
            ringBackground = (RelativeLayout) itemView.findViewById(R.id.rl_tf);
        }
    }

    public void setOnTypefaceClickListener(OnTypefaceClickListener listener) {
        clickListener = listener;
    }
}
