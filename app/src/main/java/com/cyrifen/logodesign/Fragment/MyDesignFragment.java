/*
 * Loads the .png files in the app's internal "LogoDesignworks" folder into PhotoBean entries,
 * sorts them newest first and shows them in a two-column grid through MyDesignAdapter. The edit
 * label switches editMode between browsing and selection. In selection mode the delete button asks
 * for confirmation, deletes the selected files and rebuilds the list from disk. The works list is
 * created once and only ever refilled in place, so the adapter built in setupRecycler keeps
 * working on that same list object. onHiddenChanged needs setupRecycler to have run first, because
 * it uses workAdapter.
 */
package com.cyrifen.logodesign.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.PhotoBean;
import com.cyrifen.logodesign.adapter.MyDesignAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Grid of saved .png logos, newest first, with an edit mode for picking and deleting files.
 */
public class MyDesignFragment extends Fragment {

    @BindView(R.id.tv_bianji)
    TextView tvBianji;
    @BindView(R.id.recycler_work)
    RecyclerView recyclerWork;
    @BindView(R.id.btn_shanchu)
    public Button btnShanchu;
    @BindView(R.id.rlay_delete)
    RelativeLayout rlayDelete;
    @BindView(R.id.linrecycler)
    LinearLayout linrecycler;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.rly_null)
    RelativeLayout rlyNull;
    /**
     * Passed to listFiles in loadWorks. While it is null, listFiles accepts every entry, and the
     * ".png" suffix check does the filtering.
     */
    public FileFilter imageFilter;

    private MyDesignAdapter workAdapter;
    /**
     * Cleared and refilled, never reassigned, because the same object is handed to MyDesignAdapter
     * in setupRecycler.
     */
    private List<PhotoBean> works = new ArrayList<>();

    /**
     * 0 is normal browsing and 1 is selection mode.
     */
    public int editMode;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_design, container, false);
        unbinder = ButterKnife.bind(this, view);
        setupRecycler();
        Log.e("ShowLogoActivity", "onCreateView");
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reloads only when the fragment becomes visible again. The list is cleared first because
        // loadWorks appends to it.
        if (!hidden) {
            works.clear();
            loadWorks();
            workAdapter.notifyDataSetChanged();
            updateEmptyView();
            Log.e("ShowLogoActivity", "onHiddenChanged false");
        } else {
            Log.e("ShowLogoActivity", "onHiddenChanged true");
        }
    }

    /**
     * loadWorks runs before the adapter is created, so the first layout already has the entries.
     * updateEmptyView then picks the placeholder or the grid from the loaded count.
     */
    private void setupRecycler() {
        loadWorks();
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        recyclerWork.setLayoutManager(layoutManager);
        workAdapter = new MyDesignAdapter(this, works);
        recyclerWork.setAdapter(workAdapter);
        updateEmptyView();
    }

    /**
     * Exactly one of the empty placeholder and the grid container is visible after each call.
     */
    private void updateEmptyView() {

        if (works.size() == 0) {
            rlyNull.setVisibility(View.VISIBLE);
            linrecycler.setVisibility(View.GONE);

        }else {
            rlyNull.setVisibility(View.GONE);
            linrecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads works from the "LogoDesignworks" folder in internal storage. A missing folder leaves
     * the list unchanged.
     */
    private void loadWorks() {
        // The path is built by string concatenation, so the trailing slash adds no extra folder
        // level.
        File workDir = new File(getActivity().getFilesDir() + "/LogoDesignworks/");

            // Both checks must pass before listing. A plain file with this name, or a folder that
            // cannot be read, adds nothing to works.
            if (workDir.isDirectory() && workDir.list() != null) {
                for (File workFile : workDir.listFiles(imageFilter)) {
                    String path = workFile.getAbsolutePath();
                    // Only paths ending in ".png" become entries.
                    if (path.endsWith(".png")) {
                        PhotoBean photoBean = new PhotoBean();
                        photoBean.setPath(path);
                        // 0 means not selected and 1 means selected.
                        photoBean.setIsxuanzhong(0);
                        // Kept so LastModifiedComparator can order entries without reading the
                        // file again.
                        photoBean.setLastModified(workFile.lastModified());
                        works.add(photoBean);
                    }

                }
                // Sorts newest first. For example, a file modified at 2000 comes before one
                // modified at 1000.
                Collections.sort(works, new LastModifiedComparator());
            }

    }

    /**
     * Raw Comparator that casts both arguments, so works must hold only PhotoBean entries when it
     * is sorted.
     */
    public class LastModifiedComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            return compareByLastModified((PhotoBean) o1, (PhotoBean) o2);
        }

        /**
         * Returns 1 when f1 is older. For example, 1000 against 2000 gives 1, which puts f1 after
         * f2. Equal times give 0, and Collections.sort is stable, so ties keep the order listFiles
         * returned.
         */
        public int compareByLastModified(PhotoBean f1, PhotoBean f2) {
            if (f1.getLastModified() == f2.getLastModified()) return 0;
            return f1.getLastModified() < f2.getLastModified() ? 1 : -1;
        }
    }

    /**
     * With an empty list it only shows a toast, and editMode stays unchanged. Leaving selection
     * mode keeps the selection flags, but entering it again resets them.
     */
    private void toggleEditMode() {
        if (works.size() == 0) {
            Toast.makeText(getActivity(), getResources().getString(R.string.nowork), Toast.LENGTH_SHORT).show();
        } else {
            // Entering selection mode clears every earlier selection so nothing stays marked.
            if (editMode == 0) {
                tvBianji.setText("取消");
                editMode = 1;
                for (int i = 0; i < works.size(); i++) {
                    works.get(i).setIsxuanzhong(0);
                }
                workAdapter.notifyDataSetChanged();
                rlayDelete.setVisibility(View.VISIBLE);
            } else {
                tvBianji.setText("编辑");
                editMode = 0;
                workAdapter.notifyDataSetChanged();
                rlayDelete.setVisibility(View.GONE);
            }
        }

    }

    /**
     * unselected counts the unselected works. If it equals the list size, nothing is selected, and
     * this also covers an empty list.
     */
    private void confirmDelete() {
        int unselected = 0;
        for (int i = 0; i < works.size(); i++) {
            if (works.get(i).getIsxuanzhong() == 0) {
                unselected = unselected + 1;
            }
        }
        if (unselected == works.size()) {
            Toast.makeText(getActivity(), "请选中图片后删除", Toast.LENGTH_SHORT).show();
        } else {
            // The negative button has no listener, so "否" only closes the dialog and leaves files
            // and selections as they were.
            new AlertDialog.Builder(getActivity())
                    .setTitle("温馨提示")
                    .setMessage("确认删除?")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // An exception thrown anywhere in this block skips every later step,
                            // so the screen can stay in selection mode with a stale list.
                            try {
                                // Only entries flagged 1 are deleted. The result of file.delete is
                                // not checked.
                                for (int i = 0; i < works.size(); i++) {
                                    if (works.get(i).getIsxuanzhong() == 1) {
                                        File file = new File(works.get(i).getPath());
                                        if (file.exists()) {
                                            file.delete();
                                        }
                                    }
                                }
                                // Rebuilds the list from disk instead of removing entries. A file
                                // that failed to delete shows up again.
                                works.clear();
                                loadWorks();
                                // Leaves selection mode and resets the delete button label after
                                // the deletion.
                                tvBianji.setText("编辑");
                                editMode = 0;
                                rlayDelete.setVisibility(View.GONE);
                                workAdapter.notifyDataSetChanged();
                                btnShanchu.setText(getResources().getString(R.string.delete));
                                updateEmptyView();
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    })
                    .setNegativeButton("否", null)
                    .show();

        }

    }


    /**
     * Handles the two ids bound by ButterKnife: the edit label toggles the mode and the delete
     * button starts the confirmation.
     */
    @OnClick({R.id.tv_bianji, R.id.btn_shanchu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bianji:
                toggleEditMode();
                break;
            case R.id.btn_shanchu:
                confirmDelete();
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null, while works and editMode remain on the
        // fragment instance for the next onCreateView.
        unbinder.unbind();
    }
}
