/*
 * Shows a three-column grid of logo templates, supplied by a subclass through getLogoInfo and
 * getVipLevel, with a "more designs" footer below it, and sends a tapped template either to the
 * logo editor or to a preview screen. onCreateView binds the views and then calls initViews, which
 * builds the grid, the header text and the click handler. A logged-in user always goes to
 * openLogoEditor. A user who is not logged in goes to the preview when the level is 5 or more, and
 * to the editor otherwise. openLogoEditor indexes seven arrays of getLogoInfo by the same tapped
 * position, so each array needs an entry at that index.
 */
package com.cyrifen.logodesign.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lafonapps.login.utils.LoginUtils;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.LogoInfoBean;
import com.cyrifen.logodesign.DataModel.PositionModel;
import com.cyrifen.logodesign.DataModel.TextModel;
import com.cyrifen.logodesign.MainActivity;
import com.cyrifen.logodesign.PreviewofVipActivity;
import com.cyrifen.logodesign.adapter.LogoAdapter;
import com.recycler.adapter.wrapper.FooterWrapperAdapter;

/**
 * Subclasses supply only the data and the level; the layout, the grid and the routing of clicks
 * are all shared here.
 */
public abstract class BaseDesignFragment extends Fragment {

    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.rv_logo)
    RecyclerView rvLogo;
    @BindView(R.id.tv_vipzx)
    TextView tvVipzx;

    /**
     * Created in initViews and wrapped by a FooterWrapperAdapter, so the RecyclerView never holds
     * this adapter directly.
     */
    private LogoAdapter logoAdapter;
    /**
     * Kept from onCreateView so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    private TextView tvMore;
    private View footView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_design, container, false);
        // Binding has to come before initViews, which reads rvLogo and tvVipzx straight away.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * A level of 5 or more changes both the header text and the route taken by a user who is not
     * logged in.
     */
    public abstract int getVipLevel();

    /**
     * Called again on every use rather than cached, so the subclass has to return data whose
     * arrays stay aligned by index.
     */
    public abstract LogoInfoBean getLogoInfo();

    private void initViews() {
        // Three templates per row, and the footer is placed after the last of them.
        rvLogo.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvLogo.addItemDecoration(new GridSpacingItemDecoration(5, 5, true));

        logoAdapter = new LogoAdapter(getActivity(), getLogoInfo().getImageList(), 1);

        // Inflated with no parent; the wrapper adapter attaches it when it adds the footer.
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.item_shop_foot, null, false);
        tvMore = footView.findViewById(R.id.tv_more);
        tvMore.setText(getString(R.string.moredesign));

        // Wraps the logo adapter so the footer view is shown below the grid
        FooterWrapperAdapter footAdapter = new FooterWrapperAdapter(logoAdapter);
        footAdapter.addFooterView(footView);
        rvLogo.setAdapter(footAdapter);
        // With a level of 5 or more the header shows the vipbg string in the tabselect0 colour;
        // otherwise it keeps its default colour.
        if (getVipLevel() >= 5) {
            tvVipzx.setText(getResources().getString(R.string.vipbg));
            tvVipzx.setTextColor(getResources().getColor(R.color.tabselect0));
        } else {
            // A type name of "Sport", for example, gives the header "Sport DESIGN".
            tvVipzx.setText(getLogoInfo().getLogoTypeName() + " DESIGN");
        }

        logoAdapter.setOnLogoClickListener(new LogoAdapter.OnLogoClickListener() {
            @Override
            public void onLogoClick(PositionModel positionModel) {
                // Index of the tapped template, used against the parallel arrays of getLogoInfo.
                final int position = positionModel.imagePosition;

                if (LoginUtils.isLoggedIn((Context) getActivity())) {
                    openLogoEditor(position, getVipLevel());

                } else {


                    // The preview receives each whole array together with the position, while the
                    // editor path receives only the entries at that position.
                    if (getVipLevel() >= 5) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), PreviewofVipActivity.class);
                        Bundle bundle = new Bundle();
                        String name = getLogoInfo().getLogoTypeName();
                        int[] imageid = getLogoInfo().getNewiamge();
                        String[] textfonts = getLogoInfo().getFontname();
                        String[] textcolors = getLogoInfo().getFontcolor();
                        int[] textNumbers = getLogoInfo().getFontnumber();
                        boolean[] textStyles = getLogoInfo().getFontStyle();
                        String[] textStrs = getLogoInfo().getTextStr();
                        String[] bgColors = getLogoInfo().getBgColor();
                        int previewPosition = positionModel.imagePosition;
                        bundle.putString("name", name);
                        bundle.putIntArray("imageid", imageid);
                        bundle.putStringArray("textfonts", textfonts);
                        bundle.putStringArray("textcolors", textcolors);
                        bundle.putIntArray("textNumbers", textNumbers);
                        bundle.putBooleanArray("textStyles", textStyles);
                        bundle.putStringArray("textStrs", textStrs);
                        bundle.putStringArray("bgColors", bgColors);
                        bundle.putInt("position", previewPosition);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        // Users below level 5 who are not logged in reach the editor in the same
                        // way as logged-in users.
                        openLogoEditor(position, getVipLevel());

                    }
                }


            }
        });
    }

    /**
     * Copies the entry at position from each array into a single TextModel; for position 2, for
     * example, it reads the third element of every array. MainActivity receives the model under
     * "image", the VIP level under "logoType" and the index under "positions".
     */
    private void openLogoEditor(int position, int logoType) {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        int imageId = getLogoInfo().getNewiamge()[position];
        TextModel textModel = new TextModel();
        textModel.imageid = imageId;
        textModel.fontname = getLogoInfo().getFontname()[position];
        textModel.fontColor = getLogoInfo().getFontcolor()[position];
        textModel.fontNumber = getLogoInfo().getFontnumber()[position];
        textModel.textStyle = getLogoInfo().getFontStyle()[position];
        textModel.textStr = getLogoInfo().getTextStr()[position];
        textModel.bgColor = getLogoInfo().getBgColor()[position];
        intent.putExtra("image", textModel);
        intent.putExtra("logoType", logoType);
        intent.putExtra("positions", position);
        startActivity(intent);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the fragment's view is torn down.
        unbinder.unbind();
    }

}
