// Stand-in for the maker's base library (com.buttontech.base, not served by any registry): the
// app's resources by id.
package com.buttontech.base.utils;

import android.graphics.drawable.Drawable;

public class UiUtil {
    public static String getString(int resId) {
        return ContextUtil.getAppContext().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return ContextUtil.getAppContext().getResources().getStringArray(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextUtil.getAppContext().getDrawable(resId);
    }

    public static int dp2px(float dp) {
        return Math.round(dp * ContextUtil.getAppContext().getResources().getDisplayMetrics().density);
    }
}
