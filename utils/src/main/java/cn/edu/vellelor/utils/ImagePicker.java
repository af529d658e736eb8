/*
 * Opens a chooser over apps that return an image, asking for the result under REQUEST_FILE, and
 * names the file path used for taken photos.
 */
package cn.edu.vellelor.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import java.io.File;

/**
 * 打开系统的图片选择，结果由 BaseActivity 按请求码分发
 */
public class ImagePicker {

    /**
     * The request code that the picked image comes back with in onActivityResult.
     */
    public static final int REQUEST_FILE = 99;

    /**
     * 拍照保存的位置
     */
    public static String getPhotoPath() {
        // Always the same name in the external storage root, so each new photo overwrites the
        // last.
        return new File(Environment.getExternalStorageDirectory(), "photo.jpg").getAbsolutePath();
    }

    public static void pickImageFromFile(Activity activity, String title) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(intent, title), REQUEST_FILE);
    }
}
