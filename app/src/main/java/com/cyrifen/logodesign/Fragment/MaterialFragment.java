/*
 * Shows one page of a material model as a grouped four-span grid and reports taps to the host
 * activity. The page index and model travel through the arguments bundle, are read in onCreate and
 * feed the adapter in onCreateView. onAttach must first find a host that implements
 * FragmentInteraction, because the child-click listener calls it with the tapped child and this
 * page's index. Whenever the page becomes visible to the user, it smooth-scrolls back to the top.
 */
package com.cyrifen.logodesign.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.MateriaModel;
import com.cyrifen.logodesign.View.NoSnapSmoothScroller;
import com.cyrifen.logodesign.adapter.MaterialAdapter;

public  class MaterialFragment extends Fragment {

    private static Context context;
    FragmentInteraction fragmentInteraction;
    private MateriaModel materialModel;
    private RecyclerView recyclerView;
    private GroupedGridLayoutManager layoutManager;
    private int position;

    /**
     * The position and model go into the arguments bundle so onCreate can read them back, so the
     * model must be Serializable. The application context goes into a static field shared by every
     * instance, so no activity is held there.
     */
    public static MaterialFragment newInstance(int position, MateriaModel materialModel, Context context) {
        MaterialFragment fragment = new MaterialFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position",position);
        bundle.putSerializable("list",materialModel);

        fragment.setArguments(bundle);
        MaterialFragment.context = context.getApplicationContext();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments set in newInstance are read here, rather than passed to a constructor, so they
        // are available again when the system recreates the fragment.
        position = getArguments().getInt("position");
        materialModel = (MateriaModel) getArguments().getSerializable("list");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.material_fragment_layout, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.fragmentRecycler);
        MaterialAdapter adapter = new MaterialAdapter(getActivity(), materialModel);
        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {

            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder,
                    int groupPosition, int childPosition) {
                // The group position is dropped: the host gets the child index within its group
                // plus this page's position, so it can tell which page's item was tapped.
                fragmentInteraction.onItemSelected(childPosition,position);
            }
        });

        recyclerView.setAdapter(adapter);
        // The layout manager takes the adapter so the grouped library can lay out groups and
        // children; it is kept in a field for scrollToTop.
        layoutManager = new GroupedGridLayoutManager(getContext(), 4, adapter);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new GridSpacingItemDecoration(5, 5, true));

        ButterKnife.bind(this, view);

        ViewCompat.setElevation(view, 100f);


        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement FragmentInteraction; otherwise attaching fails at once with
        // IllegalArgumentException, instead of the click listener later calling a null field.
        if (activity instanceof FragmentInteraction) {
            fragmentInteraction = (FragmentInteraction) activity;
        } else {
            throw new IllegalArgumentException("activity must implements FragmentInteraction");
        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager reports here when this page becomes the visible one, so each return to the
        // page starts at the top.
        if (isVisibleToUser)
            scrollToTop();


    }

    public void scrollToTop() {
        // The scroller is built with the static application context stored by newInstance, not
        // with the fragment's own context.
        NoSnapSmoothScroller smoothScroller = new NoSnapSmoothScroller(context);
        smoothScroller.setTargetPosition(0);
        // setUserVisibleHint can arrive before onCreateView has created the layout manager; the
        // null check makes the call do nothing then.
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(smoothScroller);
        }
    }

}
