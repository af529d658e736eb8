/*
 * Stand-in for the maker's pay SDK (com.lafonapps.paycommon, not served): its own preference store,
 * where the SDK would record a lifetime purchase. The stand-in never writes to it.
 */
package com.lafonapps.paycommon.payUtils.prefs;

import android.content.Context;

public class PayPrefs {

    public static Object get(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return context.getSharedPreferences("pay_prefs", Context.MODE_PRIVATE).getBoolean(key, (Boolean) defaultValue);
        }
        return defaultValue;
    }
}
