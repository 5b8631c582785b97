/*
 * Static access to the private "config" preferences file through the application instance, so
 * FastApp must be created before any call.
 */
package com.privorix.xfindbrowser.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.privorix.xfindbrowser.FastApp;

/**
 * 应用的SharedPreferences存取
 */
public class SPUtils {

    private static final String FILE_NAME = "config";

    private static SharedPreferences getSp() {
        return FastApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getSp().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getSp().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getSp().getInt(key, defValue);
    }

    /**
     * @param value String, Boolean or Integer
     */
    public static void put(String key, Object value) {
        // The runtime type picks the setter; for example, put("setting_text_size", 3) stores an
        // int that getInt reads back, and any value that is neither Boolean nor Integer is cast to
        // String, which throws ClassCastException for types such as Long.
        SharedPreferences.Editor editor = getSp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply writes to disk asynchronously, but reads through getSp see the new value at once.
        editor.apply();
    }
}
