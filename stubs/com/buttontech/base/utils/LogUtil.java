// Stand-in for the maker's base library (com.buttontech.base, not served by any registry): logs
// through android.util.Log.
package com.buttontech.base.utils;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
