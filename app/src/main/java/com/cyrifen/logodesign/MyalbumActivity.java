/*
 * Lists the PNG images saved in the app's private LogoDesignworks directory in a two-column grid,
 * newest first, and lets the user select and delete them. loadPhotos fills the photos list that
 * MyAlbumAdapter is built from, so it runs before initViews creates the adapter. The edit label
 * switches editMode between 0 and 1 and resets every selection flag on entry. The delete button
 * confirms, removes the files flagged 1 and reloads the list from disk. updateEmptyState chooses
 * between the empty placeholder and the grid after the first load and after each deletion.
 */
package com.cyrifen.logodesign;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.DataModel.PhotoBean;
import com.cyrifen.logodesign.adapter.MyAlbumAdapter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MyalbumActivity extends AppCompatActivity implements
    View.OnClickListener  {
      private RelativeLayout emptyLayout;
      private LinearLayout  listLayout;
      private ImageView     backView;
      private TextView      editText;

      /**
       * 0 means browsing and 1 means selecting. It starts at 0 by Java's default and is flipped by
       * the edit label and by a completed deletion.
       */
      public int editMode;
      public Button deleteButton;

      private RelativeLayout deleteLayout;
      private RecyclerView   recyclerView;
      private MyAlbumAdapter adapter;

      /**
       * This list object is passed to MyAlbumAdapter and is cleared and refilled in place, never
       * replaced, before notifyDataSetChanged is called.
       */
      private List<PhotoBean> photos = new ArrayList<>();
      @Override
      protected void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.myalbumactivity);
          // Loading first means the adapter and the first empty-state check both see the photos
          // found on disk.
          loadPhotos();
          initViews();
      }

      private void initViews() {
          backView = (ImageView) findViewById(R.id.iv_save_back);
          editText = (TextView) findViewById(R.id.tv_bianji);
          deleteButton = (Button) findViewById(R.id.btn_shanchu);
          deleteLayout = (RelativeLayout) findViewById(R.id.rlay_delete);
          recyclerView = (RecyclerView) findViewById(R.id.recycler_work);
          listLayout = (LinearLayout) findViewById(R.id.linrecycler);

          emptyLayout = (RelativeLayout) findViewById(R.id.rly_null);
          // Two columns per row.
          GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
          recyclerView.setLayoutManager(layoutManager);
          adapter = new MyAlbumAdapter(this, this, photos);
          recyclerView.setAdapter(adapter);

          // With no saved files this shows rly_null and hides the grid container.
          updateEmptyState();

          backView.setOnClickListener(this);
          deleteButton.setOnClickListener(this);
          editText.setOnClickListener(this);
      }

      private void updateEmptyState() {
          if (photos.size() == 0) {
              emptyLayout.setVisibility(View.VISIBLE);
              listLayout.setVisibility(View.GONE);
          } else {
              emptyLayout.setVisibility(View.GONE);
              listLayout.setVisibility(View.VISIBLE);
          }
      }
      @Override
      public void onClick(View v) {
          switch (v.getId()) {
              case R.id.iv_save_back:
                  Intent intent = new Intent();
                  // Back starts ShowLogoActivity before finishing this screen, instead of only
                  // finishing.
                  intent.setClass(this, ShowLogoActivity.class);
                  startActivity(intent);
                  finish();
                  break;
              case R.id.tv_bianji:
                  // An empty album cannot enter edit mode, so a toast is shown instead.
                  if (photos.size() == 0) {
                      Toast.makeText(this,
                          getResources().getString(R.string.nowork),
                          Toast.LENGTH_SHORT)
                          .show();
                  } else {
                      if (editMode == 0) {
                          editText.setText("取消");
                          editMode = 1;
                          // Entering edit mode clears every selection flag, so nothing chosen in
                          // an earlier edit session can be deleted by mistake.
                          for (int i = 0; i < photos.size(); i++) {
                              photos.get(i).setIsxuanzhong(0);
                          }
                          adapter.notifyDataSetChanged();
                          deleteLayout.setVisibility(View.VISIBLE);
                      } else {
                          // Leaving edit mode keeps the flags as they are; they are reset only on
                          // the next entry.
                          editText.setText("编辑");
                          editMode = 0;
                          adapter.notifyDataSetChanged();
                          deleteLayout.setVisibility(View.GONE);
                      }
                  }
                  break;
              case R.id.btn_shanchu:
                  // flag counts unselected photos. When it equals the list size, nothing is
                  // selected. For example, 3 photos all flagged 0 give a flag of 3, and the toast
                  // appears.
                  int flag = 0;
                  for (int i = 0; i < photos.size(); i++) {
                      if (photos.get(i).getIsxuanzhong() == 0) {
                          flag += 1;
                      }
                  }
                  if (flag == photos.size()) {
                      Toast.makeText(this, "请选中图片后删除", Toast.LENGTH_SHORT).show();
                  } else {
                      new AlertDialog.Builder(this).
                          setTitle("温馨提示").
                          setMessage("确认删除?").
                          setPositiveButton("是",
                              new DialogInterface.OnClickListener() {
                                  public void onClick(final DialogInterface dialog,
                                                      int which) {
                                      try {
                                          // Only photos flagged 1 are deleted, and a path that no
                                          // longer exists is skipped.
                                          for (int i = 0; i < photos.size(); i++) {
                                              if (photos.get(i).getIsxuanzhong() == 1) {
                                                  File file = new File(photos.get(i).getPath());
                                                  if (file.exists()) {
                                                      file.delete();
                                                  }
                                              }
                                          }
                                          // The list is rebuilt from the directory instead of
                                          // having entries removed, so it matches the files left
                                          // on disk.
                                          photos.clear();
                                          loadPhotos();
                                          editText.setText("编辑");
                                          // A finished deletion also leaves edit mode, with the
                                          // same label, mode and layout that tapping the edit
                                          // label would set.
                                          editMode = 0;
                                          deleteLayout.setVisibility(View.GONE);
                                          adapter.notifyDataSetChanged();
                                          deleteButton.setText(
                                              getResources().getString(R.string.delete));
                                          updateEmptyState();
                                          dialog.dismiss();
                                      } catch (Exception e) {
                                          e.printStackTrace();
                                      }
                                  }
                              }).setNegativeButton("否", null).show();
                  }
                  break;
              default:
                  break;
          }
      }

      private void loadPhotos() {
          // This is the same internal-storage directory that PreviewActivity writes its saved
          // images to.
          File root = new File(getFilesDir() + "/LogoDesignworks/");
          // A missing directory or a null listing leaves photos empty, and sorting is skipped.
          if (root.isDirectory() && root.list() != null) {
              // The filter accepts ".png" in any letter case. The check below then keeps only
              // paths ending in lowercase ".png".
              for (File file : root.listFiles(jpgFilter)) {
                  String pathName = file.getAbsolutePath();
                  if (pathName.endsWith(".png")) {
                      PhotoBean photoBean = new PhotoBean();
                      photoBean.setPath(pathName);
                      photoBean.setIsxuanzhong(0);
                      // The modification time recorded here is the only key used by the sort
                      // below.
                      photoBean.setLastModified(file.lastModified());
                      photos.add(photoBean);
                  }
              }
              // Sorted by modification time in descending order. For files stamped 100 and 200,
              // the one stamped 200 comes first.
              Collections.sort(photos, new PhotoComparator());
          }
      }

      /**
       * Matches on the lowercased file name, so ".PNG" passes too.
       */
      public FileFilter jpgFilter = new FileFilter() {
          @Override
          public boolean accept(File pathname) {
              String tmp = pathname.getName().toLowerCase();
              if (tmp.endsWith(".png"))
                  return true;
              return false;
          }
      };

      // newest first
      public class PhotoComparator implements Comparator {
          /**
           * This is a raw Comparator, so sorting anything other than PhotoBean objects makes the
           * casts throw ClassCastException.
           */
          public int compare(Object object1, Object object2) {
              PhotoBean p1 = (PhotoBean) object1;
              PhotoBean p2 = (PhotoBean) object2;
              return compareModified(p1, p2);
          }

          /**
           * Returns 1 when p1 is older, 0 for the same time and -1 otherwise, putting newer files
           * first.
           */
          public int compareModified(PhotoBean p1, PhotoBean p2) {
              if (p1.getLastModified() < p2.getLastModified())
                  return 1;
              // Equal times return 0, and because Collections.sort is stable, files with the same
              // timestamp keep the order the directory listing gave them.
              if (p1.getLastModified() == p2.getLastModified())
                  return 0;
              return -1;
          }
      }
}
