/*
 * Test activity that shows the main layout and builds a path to a drawphoto entry under external
 * storage.
 */
package cn.edu.vellelor.utils.test;

import android.os.Bundle;
import android.os.Environment;

import cn.edu.vellelor.utils.R;
import cn.edu.vellelor.utils.activity.BaseActivity;

import java.io.File;

/**
 * Inherits BaseActivity's result handling but overrides none of its callbacks.
 */
public class TestUploadActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Constructing the File only forms the path; nothing is created on disk here.
        File drawPhotoFile = new File(Environment.getExternalStorageDirectory(), "drawphoto");
        drawPhotoFile.canExecute();
    }
}
