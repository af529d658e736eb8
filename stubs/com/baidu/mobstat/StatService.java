/*
 * Stand-in for Baidu Mobile Stat (com.baidu.mobstat; the served mtj-sdk jar fails bytecode
 * verification under Robolectric): no analytics service is rebuilt, events are only logged.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    public static void onEvent(Context context, String eventId, String label, int count) {
        // Only logs; the real SDK records it.
        Log.d("StatService", eventId + " " + label + " x" + count);
    }
}
