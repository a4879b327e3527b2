// Stand-in for the maker's base library (com.buttontech.base, not served by any registry).
package com.buttontech.base.utils;

import android.content.Context;

import com.buttontech.base.base.BaseApplication;

public class ContextUtil {
    public static Context getAppContext() {
        return BaseApplication.getInstance();
    }
}
