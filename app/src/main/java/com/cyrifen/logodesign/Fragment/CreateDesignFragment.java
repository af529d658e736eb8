/*
 * Lists the user's saved PNG works from the app's private files directory in a three-column grid,
 * newest first, and lets the user switch into an edit mode and delete a work after a confirmation
 * dialog. The list is rebuilt through loadData, refreshList and loadPhotos each time the fragment
 * becomes visible: in onResume, in onHiddenChanged when it is shown, and in setUserVisibleHint
 * once the view exists. photoList is the same instance that is handed to PhotoAdapter, so it is
 * cleared and refilled in place, and the adapter is notified after each change. editMode is 0 or 1
 * and is reset to 0 after a deletion.
 */
package com.cyrifen.logodesign.Fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.PhotoBean;
import com.cyrifen.logodesign.MainActivity;
import com.cyrifen.logodesign.adapter.PhotoAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CreateDesignFragment extends Fragment {

    @BindView(R.id.tv_vipzx)
    TextView tvVipzx;

    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.rv_logo)
    RecyclerView rvLogo;

    private PhotoAdapter photoAdapter;
    /**
     * Shared with the PhotoAdapter built in refreshList, so this list is never replaced, only
     * cleared and refilled.
     */
    private List<PhotoBean> photoList = new ArrayList<>();
    Unbinder unbinder;
    /**
     * 0 means normal mode and 1 means edit mode; only toggleEditMode and a confirmed deletion
     * change it.
     */
    public int editMode;
    protected boolean dataLoaded = false; //数据是否加载过了
    protected boolean isViewCreated = false; //界面是否已创建完成


    public static CreateDesignFragment newInstance() {
        return new CreateDesignFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_design, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The decoration is added once per view here rather than in refreshList, because each
        // addItemDecoration call stacks another spacing on top of the last.
        rvLogo.addItemDecoration(new GridSpacingItemDecoration(5, 5, true));
        isViewCreated = true;
        return view;
    }

    /**
     * Reloads from disk and builds a new adapter and layout manager each time, so the grid always
     * reflects the directory's current contents.
     */
    private void refreshList() {
        photoList.clear();
        loadPhotos();
        rvLogo.setLayoutManager(new GridLayoutManager(getActivity(), 3));

        photoAdapter = new PhotoAdapter(this, photoList);
        rvLogo.setAdapter(photoAdapter);
    }


    @OnClick({
            R.id.tv_edit})
    public void onViewClicked() {
        toggleEditMode();
    }

    public void startCreateActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("isCreate", true);
        startActivity(intent);
    }

    /**
     * Scans the works directory and adds its PNG images to photoList, newest first.
     */
    private void loadPhotos() {
        File dir = new File(getActivity().getFilesDir() + "/LogoDesignworks/");
        // A missing or unreadable directory leaves photoList empty, which toggleEditMode then
        // reports as having no works.
        if (!dir.isDirectory() || dir.list() == null) {
            return;
        }
        // pngFilter ignores case, but the check below needs lowercase ".png", so a file named
        // "A.PNG" passes the filter and is still skipped.
        for (File file : dir.listFiles(pngFilter)) {
            String path = file.getAbsolutePath();
            if (path.endsWith(".png")) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setPath(path);
                // Every item starts out unselected.
                photoBean.setIsxuanzhong(0);
                photoBean.setLastModified(file.lastModified());
                photoList.add(photoBean);
            }
        }
        Collections.sort(photoList, new LastModifiedComparator());
    }


    /**
     * Uses a raw Comparator, so it casts its arguments and works only on lists of PhotoBean.
     */
    public class LastModifiedComparator implements Comparator {

        @Override
        public int compare(Object arg0, Object arg1) {
            return compareLastModified((PhotoBean) arg0, (PhotoBean) arg1);
        }

        /**
         * Sorts by descending lastModified. Comparing 200 with 100 returns -1, so the newer file
         * comes first; equal times give 0.
         */
        public int compareLastModified(PhotoBean o1, PhotoBean o2) {
            if (o1.getLastModified() < o2.getLastModified()) {
                return 1;
            } else if (o1.getLastModified() == o2.getLastModified()) {
                return 0;
            } else {
                return -1;
            }
        }
    }

    public FileFilter pngFilter = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return file.getName().toLowerCase().endsWith(".png");
        }
    };


    /**
     * Toggles edit mode and refreshes the list.
     */
    private void toggleEditMode() {
        // With no works it shows the nowork toast and leaves editMode unchanged, so photoAdapter
        // is never touched while the list is empty.
        if (photoList.size() == 0) {
            Toast.makeText(getActivity(), getResources().getString(R.string.nowork), Toast.LENGTH_SHORT).show();
        } else {
            if (editMode == 0) {
                tvEdit.setText("取消");
                editMode = 1;
                photoAdapter.notifyDataSetChanged();
            } else {
                tvEdit.setText("编辑");
                editMode = 0;
                photoAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Asks for confirmation, deletes the file behind the item at position, and then reloads the
     * whole list from disk instead of removing one entry; it also leaves edit mode.
     */
    public void deletePhoto(final int position) {
        new AlertDialog.Builder(getActivity()).setTitle("温馨提示").setMessage("确认删除?")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The position is resolved only when "是" is pressed; an out-of-range
                            // index throws here and is caught below, leaving the list as it was.
                            File myFile = new File(photoList.get(position).getPath());
                            if (myFile.exists()) {
                                // The result of delete is not checked; the reload from disk that
                                // follows shows whether the file is gone.
                                myFile.delete();
                            }
                            photoList.clear();
                            loadPhotos();
                            tvEdit.setText("编辑");
                            editMode = 0;
                            photoAdapter.notifyDataSetChanged();
                            dialog.dismiss();


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }).setNegativeButton("否", null).show();


    }

    /**
     * Before onCreateView, or after onDestroyView, it returns early, because loading touches
     * rvLogo; onResume covers the first load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isViewCreated) {
            return;
        }
        // Loads at most once while the fragment stays visible, and calls onUnload at most once
        // when it is hidden.
        if (getUserVisibleHint()) {
            if (!dataLoaded) {
                dataLoaded = true;
                loadData();
            }
        } else {
            if (dataLoaded) {
                dataLoaded = false;
                onUnload();
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    protected void loadData() {
        refreshList();
    }

    protected void onUnload() {
        // 界面不可见时的回调，子类按需要可覆盖
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.i("CreateDesignFragment","onResume1");
        // Reloads on every resume, even when dataLoaded is already true, so works saved in another
        // screen appear on return.
        if (isAdded() && !isHidden()) {
            loadData();
            dataLoaded = true;
        }
    }

    @Override
    public void onPause() {
        // Clears dataLoaded so that the next visibility change loads the list again.
        if (isVisible() || dataLoaded) {
            onUnload();
            dataLoaded = false;
        }
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment always reloads; hiding it only calls onUnload.
        if (!hidden) {
            loadData();
            dataLoaded = true;
        } else {
            onUnload();
            dataLoaded = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // After this, setUserVisibleHint stops before it reaches any view.
        isViewCreated = false;
        Log.i("CreateDesignFragment","onDestroyView");
    }
}
