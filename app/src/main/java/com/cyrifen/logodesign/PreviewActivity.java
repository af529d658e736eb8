/*
 * Shows the image whose path arrives in the "imagePath" extra and, on request, saves a PNG copy of
 * it to the app's LogoDesignworks directory. The save runs on a new thread. saveBitmap reports
 * back by sending message 1001 or 1002 to a main-thread handler, which shows the result dialog or
 * an error toast and closes the progress dialog. The sticker data read from SPUtils at startup is
 * stored under the same millisecond timestamp that names the file. After the result dialog has
 * appeared once, later taps on the works button reopen it instead of saving again.
 */
package com.cyrifen.logodesign;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.mobstat.StatService;
import com.blankj.utilcode.util.SPUtils;
import com.linyqwun.logoqwdesign.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PreviewActivity extends AppCompatActivity implements View.OnClickListener{
    private ImageView backButton;
    private ImageView previewImage;
    private Button    myWorksButton;
    private ImageView homeButton;

    private String imagePath;
    private String stickerData;
    private Bitmap bitmap;
    /**
     * Set to true in showSaveDialog, which runs only after a save has finished, and it is never
     * set back to false.
     */
    private boolean saving;
    private AlertDialog dialog;
    private MaterialDialog progressDialog;
    /**
     * Created in a field initializer, so it uses the looper of the thread that builds the
     * activity, the main thread, and its callback runs there.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A screen that the user has left shows no dialog.
            if (isFinishing()) {
                return false;
            }
            switch (msg.what) {
                // image has been written
                case 1001:
                    showSaveDialog();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
                // the image could not be written
                case 1002:
                    Toast.makeText(getApplication(), "保存出错啦，请检查是否有读写权限！", Toast.LENGTH_LONG).show();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets Handler go on to its own handleMessage, which does nothing by
            // default.
            return false;
        }
    });

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.previewactivity);
        initViews();
    }

    private void initViews() {
        myWorksButton = (Button) findViewById(R.id.btn_myworks);
        backButton = (ImageView) findViewById(R.id.iv_save_back);
        previewImage = (ImageView) findViewById(R.id.iv_save_show);
        homeButton = (ImageView) findViewById(R.id.iv_save_home);
        imagePath = getIntent().getStringExtra("imagePath");
        // Read once here, so every save from this screen stores this snapshot, even if the
        // preference changes later.
        stickerData = SPUtils.getInstance().getString("stickerBeanData", "");
        // decodeFile returns null when the path cannot be read or decoded, which leaves the
        // preview empty.
        bitmap = BitmapFactory.decodeFile(imagePath);
        previewImage.setImageBitmap(bitmap);

        myWorksButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_save_back: {
                finish();
                break;
            }
            case R.id.iv_save_home: {
                Intent intent = new Intent();
                intent.setClass(this, ShowLogoActivity.class);
                startActivity(intent);
                finish();
            }
            // The break sits after the block, so the home case does not fall through into
            // btn_myworks.
            break;
            case R.id.btn_myworks: {
                // Once a save has completed, the dialog is shown again and no second file is
                // written.
                if (saving) {
                    showSaveDialog();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    return;
                }
                showProgress("正在保存中...");
                // The write happens off the main thread, so saveBitmap must not touch views
                // directly and reports through the handler instead.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        saveBitmap();
                    }
                }).start();
            }
            break;
        }
    }

    /**
     * Runs on a worker thread. UI work goes back through the handler.
     */
    private void saveBitmap() {
        // The save goes ahead only when external storage reports MEDIA_MOUNTED, even though the
        // file goes to getFilesDir().
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String path = this.getFilesDir() + "/" + "LogoDesignworks/";
            File file = new File(path);
            // mkdirs creates LogoDesignworks and any missing parent the first time a save runs.
            if (!file.exists()) {
                file.mkdirs();
            }
            // One timestamp both names the file and keys the preference entry. For example, 12345
            // gives the file 12345.png and the key "12345".
            long timeMillis = System.currentTimeMillis();
            File img = new File(path, timeMillis + ".png");
            SPUtils.getInstance().put(timeMillis + "", stickerData);
            
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(img);
                // PNG is lossless, so compress ignores the quality value of 90.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                System.out.println("_________保存到____sd______指定目录文件夹下____________________");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // A file that could not be opened ends the save as an error.
            if (out == null) {
                handler.sendEmptyMessage(1002);
                return;
            }
            // Errors from flush or close are only logged, and 1001 is still sent afterwards.
            try {
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            handler.sendEmptyMessage(1001);
        } else {
            // called from a worker thread, so the error goes through the handler
            handler.sendEmptyMessage(1002);
        }
    }

    private void showSaveDialog() {
        // Marks the save as done, so from now on the works button reopens this dialog.
        saving = true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.myworkdialog, null);
        builder.setView(view);

        Button worksButton = (Button) view.findViewById(R.id.btn_works);
        Button rankingButton = (Button) view.findViewById(R.id.btn_pingjia);
        Button closeButton = (Button) view.findViewById(R.id.btn_quxiao);

        worksButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(PreviewActivity.this, "preview_dialog_seeworkbutton", "logo保存预览界面_弹窗_查看作品按钮", 1);
                Intent intent = new Intent(PreviewActivity.this, ShowLogoActivity.class);
                // Unlike the home button, this path passes isRefresh as true and does not finish
                // this activity.
                intent.putExtra("isRefresh", true);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatService.onEvent(PreviewActivity.this, "preview_dialog_cancelbutton", "logo保存预览界面_弹窗_取消按钮", 1);
                dialog.dismiss();
            }
        });
        // dialog is reassigned on every call, so both listeners above dismiss the most recently
        // built dialog.
        dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showProgress(String msg) {
        // Any earlier progress dialog is cancelled first, so only one is on screen at a time.
        if(progressDialog!=null){
            progressDialog.cancel();
            progressDialog = null;
        }
        // progress(true, 0) shows an indeterminate spinner, and cancelable(false) keeps it up
        // until the handler dismisses it.
        progressDialog = new MaterialDialog.Builder(this)
                .content(msg)
                .progress(true,0)
                .cancelable(false)
                .show();

    }
}
