// Stand-in for the maker's base library (com.buttontech.base, not served by any registry): the
// Application base class that keeps the running instance for the utilities.
package com.buttontech.base.base;

import android.app.Application;

public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
