/*
 * Demo screen for picking, sampling and saving images, built on BaseActivity's result hooks.
 * Clicking the first image finishes all activities in ActivityStack. Clicking the second opens the
 * file picker through ImagePicker, and BaseActivity resolves the result to a path and passes it to
 * onFileSelected. That hook loads, scales and shows the picked image and separately writes a
 * sampled, compressed copy as hello.png. onPhotoReady runs when a camera result returns: it
 * decodes the photo at two sampled sizes, saves the larger one as hello2.jpg and shows the smaller
 * one only if the save succeeds.
 */
package cn.edu.vellelor.utils.test;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.edu.vellelor.utils.ActivityStack;
import cn.edu.vellelor.utils.BitmapUtils;
import cn.edu.vellelor.utils.CommonUtils;
import cn.edu.vellelor.utils.ImagePicker;
import cn.edu.vellelor.utils.R;
import cn.edu.vellelor.utils.activity.BaseActivity;

import java.io.File;

/**
 * 测试拍照、选图以及图片的压缩和保存
 *
 */
public class PhotoTestActivity extends BaseActivity implements
        View.OnClickListener {

    private ImageView imageView;

    private ImageView fileImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //ActivityStack管理这个类
        ActivityStack.addActivity(this);
        setContentView(R.layout.activity_photo_test);
        bindViews();
        setListeners();

    }

    public void bindViews() {
        // Both ids must exist in activity_photo_test, or the listeners set next fail on null
        // views.
        imageView = (ImageView) this.findViewById(R.id.img_test);
        fileImageView = (ImageView) this.findViewById(R.id.img_fromfile_test);
    }

    /**
     * 设置监听
     */
    public void setListeners() {
        // Clicks on this view go to this activity's onClick; the other view uses its own listener.
        imageView.setOnClickListener(this);
        fileImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ImagePicker.pickImageFromFile(PhotoTestActivity.this, "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only imageView is bound to this listener, so the id check matches that view alone.
        if (v.getId() == R.id.img_test) {
            ActivityStack.finishAll();
        }
    }

    //拍照完毕后返回图片的路径。
    @Override
    public void onPhotoReady(String photoPath) {
        //按不同尺寸采样加载
        Bitmap testSample1 = BitmapUtils.decodeSampled(photoPath, 500, 1000);
        // This is a separate decode with a 100 by 100 target. It is the one shown, while the
        // larger sample is the one saved.
        Bitmap testSample2 = BitmapUtils.decodeSampled(photoPath, 100, 100);
        //自己新建一个文件进行存储。 
        File files = new File(Environment.getExternalStorageDirectory(),
                "hello2.jpg");
        String filePath = files.getAbsolutePath();
        //进行压缩返回结果
        boolean result = BitmapUtils.save(testSample1, filePath, 0, 100);
        // The save result decides only whether the thumbnail is shown.
        if (result) {
            imageView.setImageBitmap(testSample2);
        }
    }

    //这个是当从文件夹中选择自己需要的图片。
    @Override
    public void onFileSelected(String selectedImagePath) {
        // BaseActivity passes null when the pick returned no Uri, and nothing happens then.
        if (selectedImagePath != null) {
            //加载bitmap 不做处理
            Bitmap imageBitmap = BitmapUtils.loadBitmap(selectedImagePath);
            //scale 表明是缩放 高  长 
            imageBitmap = BitmapUtils.scale(imageBitmap, 1000, 1000);
            File files = new File(Environment.getExternalStorageDirectory(),
                    "hello.png");
            //采样压缩并保存
            boolean result = BitmapUtils.decodeSampledAndSave(selectedImagePath,
                    1000, 1000, files.getAbsolutePath(),1,50);
            // The toast appears only on success.
            if (result == true) {
                CommonUtils.showToast("保存成功",Toast.LENGTH_SHORT);
            }
            // Shown whether or not the save succeeded.
            fileImageView.setImageBitmap(imageBitmap);
        }

    }

}
