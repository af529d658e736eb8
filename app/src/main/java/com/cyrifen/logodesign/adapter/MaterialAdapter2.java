/*
 * Shows a list of material categories, each row with an icon, a title and a highlight for the
 * selected row. Row count comes from the names array, and each row's icon comes from
 * LogoResources.menuIcons at the same index. The adapter never changes selectedPosition itself, so
 * the caller updates it and rebinds the rows. Row taps go to the registered
 * OnMaterialClickListener along with the row position.
 */
package com.cyrifen.logodesign.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.utils.LogoResources;

public class MaterialAdapter2 extends RecyclerView.Adapter<MaterialAdapter2.MaterialViewHolder> {
    private Context context;
    private String[] names;
    private OnMaterialClickListener clickListener;
    /**
     * Index of the highlighted row; it starts at the first row and is public so the caller can
     * move the highlight.
     */
    public int selectedPosition = 0;

    public interface OnMaterialClickListener {
        void onMaterialClick(View view, int position);

    }

    public MaterialAdapter2(Context context, String[] names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public MaterialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sucaiitem, parent, false);
        return new MaterialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MaterialViewHolder holder, final int position) {
        // menuIcons is read by row index, so it needs at least names.length entries.
        holder.icon.setBackground(context.getResources().getDrawable(LogoResources.menuIcons[position]));
        holder.title.setText(names[position]);
        // For example, with six names and selectedPosition 0, row 0 gets the solid colour and rows
        // 1 to 5 get the bordered drawable.
        if (position == selectedPosition) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.sucaibghui));
        } else {
            holder.container.setBackground(context.getResources().getDrawable(R.drawable.huibian));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onMaterialClick(v, position);
            }
        });

        // Only the fifth row (index 4) shows the new badge; every other row hides it with GONE, so
        // its space collapses.
        if (position == 4) {
            holder.newTag.setVisibility(View.VISIBLE);
        } else holder.newTag.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public class MaterialViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView title;
        private ImageView newTag;
        private LinearLayout container;


        public MaterialViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_sucai);
            title = (TextView) itemView.findViewById(R.id.tv_sucai);
            container = (LinearLayout) itemView.findViewById(R.id.lin_sucai);
            newTag = (ImageView) itemView.findViewById(R.id.iv_new);
        }
    }

    public void setOnMaterialClickListener(OnMaterialClickListener listener) {
        clickListener = listener;
    }
}
