/*
 * Sends text messages through the default subscription's SmsManager, and reads stored messages
 * from a content URI into SmsMessage objects.
 */
package cn.edu.vellelor.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.SmsManager;

import cn.edu.vellelor.utils.b.SmsMessage;

import java.util.ArrayList;
import java.util.List;

public class SmsUtils {

    /**
     * 用默认的短信卡发送，超长短信分条发送
     */
    public static void sendSms(Context context, String number, String text) {
        // divideMessage splits text that is over one message's limit into parts, which go out
        // together; the null intents mean no sent or delivery callback.
        SmsManager manager = SmsManager.getSmsManagerForSubscriptionId(SmsManager.getDefaultSmsSubscriptionId());
        manager.sendMultipartTextMessage(number, null, manager.divideMessage(text), null, null);
    }

    /**
     * 读取短信，uri 如 content://sms/inbox，按时间从新到旧
     */
    public static List<SmsMessage> readSms(Context context, String uri) {
        List<SmsMessage> messages = new ArrayList<SmsMessage>();
        // The projection order fixes the cursor indexes below: 0 person, 1 address, 2 body, 3
        // date, 4 type. Sorting by date desc puts the newest first.
        Cursor cursor = context.getContentResolver().query(Uri.parse(uri),
                new String[]{"person", "address", "body", "date", "type"}, null, null, "date desc");
        // query gives null when there is no provider for the URI, and an empty list comes back
        // instead.
        if (cursor == null) {
            return messages;
        }
        while (cursor.moveToNext()) {
            SmsMessage message = new SmsMessage();
            message.setSender(cursor.getString(0));
            message.setAddress(cursor.getString(1));
            message.setBody(cursor.getString(2));
            // The date is kept in the column's string form, not parsed.
            message.setDate(cursor.getString(3));
            message.setType(cursor.getInt(4));
            messages.add(message);
        }
        cursor.close();
        return messages;
    }
}
