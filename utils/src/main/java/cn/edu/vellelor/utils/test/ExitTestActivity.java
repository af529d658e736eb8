/*
 * Screen built from activity_main whose image view, when clicked, finishes every activity that
 * ActivityStack holds.
 */
package cn.edu.vellelor.utils.test;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.edu.vellelor.utils.ActivityStack;
import cn.edu.vellelor.utils.R;
import cn.edu.vellelor.utils.activity.BaseActivity;

/**
 * 测试退出，点击后结束ActivityStack中的所有Activity
 *
 */
public class ExitTestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bindExitClick();
    }

    /**
     * 绑定退出的点击事件
     */
    public void bindExitClick() {
        // The view with id text_hello in activity_main must be an ImageView, or this cast throws.
        ImageView exitView = (ImageView) findViewById(R.id.text_hello);
        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.finishAll();
            }
        });
    }
}
