/*
 * Shows a finished logo image read from a file path and lets the user save it to the gallery,
 * share it, reopen it for editing, or leave. The bitmap is decoded once in initViews and reused by
 * savePhoto. savedFile starts null, and once savePhoto sets it, the save and share buttons treat
 * the image as saved and shareImage reuses that file. Saving needs both storage permissions; when
 * they are missing, a request with code 10001 is made and onRequestPermissionsResult performs the
 * save. onDestroy releases the bitmap and Glide's memory cache.
 */
package com.cyrifen.logodesign;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.linyqwun.logoqwdesign.R;
import com.cyrifen.logodesign.utils.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveActivity extends AppCompatActivity {

    private ImageView showView;
    private ImageView shareView;
    private Button saveButton;
    private Button editButton;
    private ImageView backView;
    /**
     * Decoded from imagePath; if decoding fails it is null and savePhoto writes the file without
     * image data.
     */
    private Bitmap bitmap;
    /**
     * Key checked in the default preferences before the logo can be reopened for editing.
     */
    private String logoSign;
    private String imagePath;
    /**
     * Null until savePhoto runs; after that it marks the image as saved and is the file that
     * shareImage sends.
     */
    private File savedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        initViews();
        //设置监听点击事件
        setClickListeners();
    }

    private void initViews() {
        showView = findViewById(R.id.iv_save_show);
        shareView = findViewById(R.id.iv_share);
        saveButton = findViewById(R.id.iv_save_save);
        editButton = findViewById(R.id.iv_edit);
        imagePath = getIntent().getStringExtra("imagePath");
        // imagePath must be in the intent; both the edit key and the preview come from this one
        // path.
        logoSign = AppUtils.getFileNameWithoutExt(imagePath);
        bitmap = BitmapFactory.decodeFile(imagePath);
        showView.setImageBitmap(bitmap);
        backView = findViewById(R.id.iv_save_back);
    }

    private void setClickListeners() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Glide.get(SaveActivity.this).clearMemory();
                // Both write and read storage permissions must already be granted; otherwise this
                // tap only requests them.
                if (ActivityCompat.checkSelfPermission(SaveActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(SaveActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    //获得权限后进行保存到本地
                    if (savedFile == null) {
                        savePhoto();
                        Toast.makeText(SaveActivity.this, "保存相册成功", Toast.LENGTH_SHORT).show();
                    } else {
                        //已经保存过照片，现在点击保存只要告诉他保存过了就行了
                        Toast.makeText(SaveActivity.this, "已保存到相册", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //请求权限，设置好后影响的方法onRequestPermissionsResult
                    ActivityCompat.requestPermissions(SaveActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10001);
                }
            }
        });
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Glide.get(SaveActivity.this).clearMemory();
                //获得权限后进行分享
                if (ActivityCompat.checkSelfPermission(SaveActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(SaveActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // Sharing needs a file, so a first share saves the image before shareImage
                    // reads savedFile.
                    if (savedFile == null) {
                        savePhoto();
                        shareImage();
                    }else{
                        //已经存有文件，直接进行分享
                        shareImage();
                    }
                } else {
                    //请求权限，设置好后影响的方法onRequestPermissionsResult
                    ActivityCompat.requestPermissions(SaveActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 10001);
                }
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Glide.get(SaveActivity.this).clearMemory();
                finish();
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reopening needs a non-empty value stored under logoSign in the default
                // preferences; MainActivity receives the key and the restore flag, not the stored
                // value.
                if(SPUtils.getInstance().getString(logoSign,"").equals("")){
                    ToastUtils.showShort(getString(R.string.restorefail));
                }else{
                    Intent intent = new Intent(SaveActivity.this,MainActivity.class);
                    intent.putExtra("isRestore",true);
                    intent.putExtra("logoEditSign",logoSign);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 请求权限回调
     *
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0], the result for the write permission listed first, decides; on a
        // grant the image is saved if it was not saved already.
        if (requestCode == 10001) {
            // An empty result array, which Android delivers when the request is interrupted, does
            // nothing.
            if (grantResults != null && grantResults.length > 0) {
                //获得权限后进行保存照片
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if(savedFile == null){
                        savePhoto();
                        Toast.makeText(SaveActivity.this, "已保存到相册", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(SaveActivity.this, "已经保存过了", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SaveActivity.this, "请到设置里面打开此应用的存储权限", Toast.LENGTH_SHORT).show();
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 保存图片到相册
     */

    public void savePhoto() {
        //要保存文件的位置
        String fileSaveLocation;
        String separator = File.separator;
        // From Android Q the file goes in the app's own external Pictures folder; before that it
        // goes in a picImage folder at the root of external storage.
        if (AppUtils.isAndroidQOrLater()) {
            fileSaveLocation = getExternalFilesDir(Environment.DIRECTORY_PICTURES) + separator + "picImage" + separator;
        } else {
            fileSaveLocation = Environment.getExternalStorageDirectory() + separator + "picImage" + separator;
        }
        File appDir = new File(fileSaveLocation);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        //要保存的文件名
        String fileName = System.currentTimeMillis() + ".png";
        // The name is the current time in milliseconds, e.g. 1700000000000.png, so each save makes
        // a new file; the delete only matters if two saves fall in the same millisecond.
        savedFile = new File(appDir, fileName);
        if (savedFile.exists()) {
            savedFile.delete();
        }
        try {
            // Failures in creating or opening the file are only printed and the method carries on;
            // savedFile stays set either way.
            savedFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(savedFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        //把图片进行压缩，文件打不开时 fos 为 null，什么也不写
        if (bitmap != null && fos != null) {
            // PNG is lossless, so the quality value 50 is ignored and the full image is written.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
        }
        //刷新流
        if (fos != null) {
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // insertImage adds a copy of the file to the system media store with the description
            // LogoDesign; the returned content URI string is only logged and may be null.
            String path = MediaStore.Images.Media.insertImage(getContentResolver(), savedFile.getAbsolutePath(), savedFile.getName(), "LogoDesign");
            Log.d("path", "savePhoto: " + path);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Uri uri;
        // 通过FileProvider创建一个content类型的Uri（适配7.0）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android 7.0 a file Uri cannot be passed to other apps, so a content Uri from
            // the app's FileProvider is used; the authority string must match the declared
            // provider.
            uri = FileProvider.getUriForFile(this, "com.cyrifen.logodesign.fileprovider", savedFile);
        } else {
            uri = Uri.fromFile(savedFile);
        }
        //每次保存完都进行扫描本地多媒体文件，这样才能显示出来
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    /**
     * 分享图片，使用意图弹出选择界面进行分享
     */
    private void shareImage() {
        // savedFile must be non-null here; both share paths save first when it is null.
        Uri uri;
        // 通过FileProvider创建一个content类型的Uri（适配7.0）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.cyrifen.logodesign.fileprovider", savedFile);
        } else {
            uri = Uri.fromFile(savedFile);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType("image/*");
        // The chooser uses the activity title as its heading; the Uri goes in EXTRA_STREAM with a
        // generic image type.
        startActivity(Intent.createChooser(intent, getTitle()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清空
        Glide.get(this).clearMemory();
        if (imagePath != null) {
            imagePath = null;
        }
        // The bitmap is recycled after super.onDestroy, when the screen no longer draws it; the
        // checks keep a null or already recycled bitmap from being recycled again.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
    }
}
