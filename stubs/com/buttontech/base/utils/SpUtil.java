// Stand-in for the maker's base library (com.buttontech.base, not served by any registry):
// values in the app's SharedPreferences file of the given name.
package com.buttontech.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {
    private static SharedPreferences prefs(String fileName) {
        return ContextUtil.getAppContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static int getInt(String fileName, String key, int defValue) {
        return prefs(fileName).getInt(key, defValue);
    }

    public static void putInt(String fileName, String key, int value) {
        prefs(fileName).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String fileName, String key, boolean defValue) {
        return prefs(fileName).getBoolean(key, defValue);
    }

    public static void putBoolean(String fileName, String key, boolean value) {
        prefs(fileName).edit().putBoolean(key, value).apply();
    }

    public static String getString(String fileName, String key, String defValue) {
        return prefs(fileName).getString(key, defValue);
    }
}
