/*
 * Shows the launcher icon, then downloads an image into the external storage root as test.jpg. On
 * success the downloaded image replaces the icon in the same ImageView.
 */
package cn.edu.vellelor.utils.test;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import cn.edu.vellelor.utils.AlignmentLayout;
import cn.edu.vellelor.utils.R;
import cn.edu.vellelor.utils.service.ImageLoadTask;

/**
 * 测试图片下载，下载完成后显示在AlignmentLayout中的图片视图上
 *
 */
public class DeviceTestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlignmentLayout layout = new AlignmentLayout(this);
        ImageView img = new ImageView(this);
        img.setImageResource(R.drawable.ic_launcher);
        layout.addChild(img);
        setContentView(layout.getLayout());
        // Arguments follow DownloadTask's order: URL, directory, file name. If the download fails,
        // the icon stays in place.
        new ImageLoadTask(img).execute(new String[]{"https://www.baidu.com/img/bdlogo.png", Environment.getExternalStorageDirectory().getAbsolutePath(), "test.jpg"});

    }

}
