/*
 * Base activity that turns camera, file-pick and save-path results into three overridable hooks.
 * startActivityForResult records the output path of a save-path request, and onActivityResult
 * later passes that path, the camera photo path held by ImagePicker, or a file path resolved from
 * the returned Uri to the matching hook. Only one recorded path is kept, so a second save-path
 * request started before the first returns replaces it.
 */
package cn.edu.vellelor.utils.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.support.v4.app.FragmentActivity;

import cn.edu.vellelor.utils.ImagePicker;

/**
 * 处理拍照、选择文件等返回结果的基础Activity，子类重写对应的回调即可。
 */
public class BaseActivity extends FragmentActivity {

    /**
     * Written only when a request with code 98 starts and read when that request's result arrives.
     */
    private String savedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A save-path request (code 98) names where to save in its MediaStore.EXTRA_OUTPUT extra; that
     * path is kept for its result.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        if (requestCode == 98) {
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Stays null when the intent carries no EXTRA_OUTPUT Uri, and the hook then receives
            // null.
            savedPath = output == null ? null : output.getPath();
        }
        super.startActivityForResult(intent, requestCode, options);
    }

    /**
     * Only RESULT_OK results are dispatched. Cancelled or failed results reach no callback.
     * Request codes 100, 99 and 98 are handled here; subclasses override the matching callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) { // 拍照返回
                // The photo path comes from ImagePicker's static state, not from the result
                // intent.
                onPhotoReady(ImagePicker.getPhotoPath());
            } else if (requestCode == ImagePicker.REQUEST_FILE) { // 从文件中选择图片返回
                // The returned Uri is turned into a filesystem path. A missing Uri gives null.
                String selectedImagePath = getPathFromUri(data.getData());
                onFileSelected(selectedImagePath);
            } else if (requestCode == 98){ // 保存路径返回
                onSavedPathReady(savedPath);
            }
        }
    }

    private String getPathFromUri(Uri uri) {
        String path = null;
        if (uri != null) {
            // Only the DATA column is requested. managedQuery ties the cursor to this activity's
            // lifecycle.
            Cursor cursor = managedQuery(uri, new String[]{Media.DATA}, null,
                    null, null);
            if (cursor != null) {
                int index = cursor.getColumnIndexOrThrow(Media.DATA);
                cursor.moveToFirst();
                path = cursor.getString(index);
            } else
                path = uri.getPath();
        }
        return path;
    }

    /**
     * Empty hooks; subclasses override only the ones they need.
     */
    public void onPhotoReady(String photoPath) {
    }

    public void onFileSelected(String selectedImagePath) {
    }
    
    public void onSavedPathReady(String savedPath){
    }

}
