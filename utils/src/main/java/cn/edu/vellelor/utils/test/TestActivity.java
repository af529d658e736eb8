/*
 * Demo screen that places nine buttons on an AlignmentLayout in a three-by-three grid and wires
 * five of them to utility calls. onCreate must build the buttons before binding listeners, because
 * the listeners are set on those fields, and it shows the layout's root view last. Top-left shows
 * a progress dialog, top-centre gathers network state into an alert, top-right sends a text
 * message and prints the inbox to standard output, left-centre fires four IntentUtils calls, and
 * centre opens DeviceTestActivity. The right-centre and three bottom buttons get no listener.
 */
package cn.edu.vellelor.utils.test;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.edu.vellelor.utils.AlignmentLayout;
import cn.edu.vellelor.utils.CommonUtils;
import cn.edu.vellelor.utils.IntentUtils;
import cn.edu.vellelor.utils.NetworkUtils;
import cn.edu.vellelor.utils.SmsUtils;
import cn.edu.vellelor.utils.b.SmsMessage;

/**
 * 测试AlignmentLayout中的方法，在AlignmentLayout中加入九个按钮，然后调用各工具类进行测试
 *
 */
public class TestActivity extends Activity {

    /**
     * Created in buildButtons; onCreate needs it for setContentView afterwards.
     */
    private AlignmentLayout layout;

    private Button centerButton;

    private Button topLeftButton;

    private Button topRightButton;

    private Button topCenterButton;

    private Button leftCenterButton;

    private Button rightCenterButton;

    private Button bottomLeftButton;

    private Button bottomCenterButton;

    private Button bottomRightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: setButtonListeners calls methods on the button fields, which are null
        // until buildButtons runs, and setContentView needs the layout it creates.
        buildButtons();
        setButtonListeners();
        setContentView(layout.getLayout());

    }


    /**
     * Does nothing beyond the superclass call.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 建立 九宫格显示。
     */
    private void buildButtons() {
        layout = new AlignmentLayout(this);
        centerButton = new Button(this);
        centerButton.setText("中间");
        layout.addChild(centerButton);
        // Each button's label matches its code, row by row from 0 for top-left to 8 for
        // bottom-right, so 4 is the centre.
        layout.setAlignment(centerButton, 4);

        topLeftButton = new Button(this);
        topLeftButton.setText("左上角");
        layout.addChild(topLeftButton);
        layout.setAlignment(topLeftButton, 0);

        topCenterButton = new Button(this);
        topCenterButton.setText("顶部中间");
        layout.addChild(topCenterButton);
        layout.setAlignment(topCenterButton, 1);

        topRightButton = new Button(this);
        topRightButton.setText("右上角");
        layout.addChild(topRightButton);
        layout.setAlignment(topRightButton, 2);

        leftCenterButton = new Button(this);
        leftCenterButton.setText("左中间");
        layout.addChild(leftCenterButton);
        layout.setAlignment(leftCenterButton, 3);

        rightCenterButton = new Button(this);
        rightCenterButton.setText("右中间");
        layout.addChild(rightCenterButton);
        layout.setAlignment(rightCenterButton, 5);

        bottomLeftButton = new Button(this);
        bottomLeftButton.setText("左下角");
        layout.addChild(bottomLeftButton);
        layout.setAlignment(bottomLeftButton, 6);

        bottomCenterButton = new Button(this);
        bottomCenterButton.setText("底部中间");
        layout.addChild(bottomCenterButton);
        layout.setAlignment(bottomCenterButton, 7);

        bottomRightButton = new Button(this);
        bottomRightButton.setText("右下角");
        layout.addChild(bottomRightButton);
        layout.setAlignment(bottomRightButton, 8);

    }

    /**
     * 绑定事件
     * 这里是绑定单击事件使用
     * 一般是匿名类的方式使用
     */
    public void setButtonListeners() {

        topLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is tied to this activity as its context.
                CommonUtils.showProgressDialog(TestActivity.this);
            }
        });

        topCenterButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each check adds one labelled line ending in a newline; the last line has none.
                StringBuilder info = new StringBuilder();
                info.append("网络是否连接:").append(
                        NetworkUtils.isNetworkAvailable(TestActivity.this))
                        .append("\n");

                // Same label as the line above, but this line reports the result of
                // isAnyNetworkConnected.
                info.append("网络是否连接:").append(
                        NetworkUtils.isAnyNetworkConnected(TestActivity.this))
                        .append("\n");

                info.append("获取本地IP地址:")
                        .append(NetworkUtils.getLocalIpAddress()).append("\n");

                info.append("WIFI是否连接:")
                        .append(NetworkUtils.isWifiConnected(TestActivity.this))
                        .append("\n");

                info.append("当前设备Mac地址：").append(
                        NetworkUtils.getWifiMacAddress(TestActivity.this))
                        .append("\n");
                info.append("WIFI下的IP地址:")
                        .append(NetworkUtils.getWifiIpAddress(TestActivity.this));

                AlertDialog.Builder builder = new AlertDialog.Builder(
                        TestActivity.this);
                builder.setTitle("网络信息").setMessage(info.toString());
                // Builds and shows the dialog in one call.
                builder.show();

            }
        });

        // Replaces the label set in buildButtons; the button keeps its grid position.
        topRightButton.setText("短信工具测试");
        topRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a fixed long text to a fixed number using the base context.
                SmsUtils.sendSms(TestActivity.this.getBaseContext(), "12345678901", "lovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelovelove爱你");

                //内部短信系统测试
                for (SmsMessage message : SmsUtils.readSms(TestActivity.this.getBaseContext(), "content://sms/inbox")) {
                    System.out.println(message.getSender() + ":" + message.getDate() + ":" + message.getBody() + ":" + message.getAddress() + ":" + message.getType());
                }
            }
        });

        // Replaces the label set in buildButtons.
        leftCenterButton.setText("启动内置Activity");
        leftCenterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four calls run in order on a single click.
                IntentUtils.openWebPage(TestActivity.this, "http://www.baidu.com");
                IntentUtils.dialPhone(TestActivity.this, "12345678901");
                IntentUtils.sendEmail(TestActivity.this, "someone@mail.example");
                IntentUtils.shareText(TestActivity.this, "Love");
            }
        });

        // Replaces the label set in buildButtons.
        centerButton.setText("启动图片下载");
        centerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the download demo screen.
                CommonUtils.startActivity(TestActivity.this,DeviceTestActivity.class);
            }
        });
    }
}
