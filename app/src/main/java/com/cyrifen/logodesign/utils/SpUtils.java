/*
 * Reads and writes single values in the private preferences file share_data. put chooses the typed
 * setter from the runtime class of the value, and get chooses the typed getter from the runtime
 * class of the default. put saves its edit through ApplyCompat, which uses apply() when it can be
 * invoked by reflection and commit() when it cannot.
 */
package com.cyrifen.logodesign.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SpUtils {

    public static void put(Context context, String key, Object value) {
        SharedPreferences prefs = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = prefs.edit();

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type is stored as its toString text. A null value reaches this branch and
            // throws a NullPointerException.
            editor.putString(key, value.toString());
        }

        ApplyCompat.applyOrCommit(editor);
    }

    public static Object get(Context context, String key, Object defaultValue) {

        SharedPreferences prefs = context.getSharedPreferences("share_data", Context.MODE_PRIVATE);

        // The getter is chosen by the class of the default, so reading a key stored under another
        // type throws a ClassCastException.
        if (defaultValue instanceof String) {
           return prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        }

        // A null default, or a default of any other type, comes back unchanged without reading the
        // file.
        return defaultValue;

    }

    // 通过反射调用 apply()，不可用时退回到 commit()
    private static class ApplyCompat {
        /**
         * The lookup runs once, when ApplyCompat is first used, and its result is shared by every
         * later call.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException unused) {

            }
            return null;
        }

        public static void applyOrCommit(SharedPreferences.Editor editor) {
            // apply() writes to disk asynchronously. If the method cannot be found or invoked, the
            // code falls through to the synchronous commit() below.
            if (applyMethod != null) {
                try {
                    applyMethod.invoke(editor);
                    return;
                } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException unused) {

                }
            }
            editor.commit();
        }
    }
}
