/*
 * Shows a subscription info screen with a close button and an underlined email link. Tapping the
 * link starts an email to a fixed recipient with the given address in CC and a subject built from
 * app and device details. The user picks the mail app from a chooser.
 */
package com.cyrifen.logodesign.alipay;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lafonapps.common.feedback.FeedbackHelper;
import com.linyqwun.logoqwdesign.R;

public class DingYueShuoMingActivity extends AppCompatActivity {
    private TextView emailText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dingyueshuoming_layout);
        emailText = (TextView) findViewById(R.id.tv_tv1);
        // setFlags replaces all paint flags with underline alone, so anti-aliasing has to be
        // turned on again after it, as the next line does.
        emailText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        emailText.getPaint().setAntiAlias(true);//抗锯齿


        findViewById(R.id.finishbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emailText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                sendEmail("service@mail.example");
            }
        });
    }

    /**
     * ACTION_SENDTO with a mailto URI limits the matching apps to ones that handle email.
     */
    public void sendEmail(String ccAddress) {
        Uri uri = Uri.parse("mailto:contact@mail.example");
        String[] ccAddr = new String[]{ccAddress};
        // 用户，发邮件要知道邮件，所以这里的意图要发送到邮件领域
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra(Intent.EXTRA_CC, ccAddr);
        // FeedbackHelper supplies the app name, version and device info that go into the subject.
        FeedbackHelper feedback = FeedbackHelper.getInstance(this);
        // The subject has the form "app name<version, device>".
        it.putExtra(Intent.EXTRA_SUBJECT, feedback.getAppName()+"<"+feedback.getAppVersion()+", "+feedback.getDeviceInfo()+">"); // 主题
        //使用系统提供的分享，可以再一次询问用户跳转到各个第三方
        startActivity(Intent.createChooser(it, "请选择邮件类应用"));
    }
}
