/*
 * Stand-in for the maker's pay-channel dialog (com.lafonapps.paycommon, not served): it lists the
 * channels and posts the chosen one ("ALI" or "WX") as a String event, as the SDK does.
 */
package com.lafonapps.paycommon.dialog;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.lafonapps.paycommon.listener.PayListener;

import org.greenrobot.eventbus.EventBus;

public class PayChannelDialog {

    public static PayChannelDialog instance = new PayChannelDialog();

    private static final String[] CHANNELS = {"ALI", "WX"};

    public void show(FragmentActivity activity, FragmentManager manager, String plan, PayListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("选择支付方式")
                .setItems(new String[]{"支付宝", "微信支付"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(CHANNELS[which]);
                    }
                })
                .show();
    }
}
