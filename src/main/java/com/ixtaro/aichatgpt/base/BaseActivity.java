/*
 * Base activity that locks screens to portrait, draws content edge to edge under transparent
 * status and navigation bars, and lets listeners watch every touch. onCreate sets up the window
 * after super.onCreate, the two setLight methods change bar icon contrast at any time, and
 * dispatchTouchEvent reads the shared onTouchListeners list before normal dispatch.
 */
package com.ixtaro.aichatgpt.base;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.ViewDataBinding;

import com.buttontech.base.base.mvvm.BaseMvvmActivity;
import com.buttontech.base.base.mvvm.BaseViewModel;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class BaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseMvvmActivity<V, VM> {
    /**
     * Listeners run in list order and null entries are skipped. A listener must not add or remove
     * entries while it is being called, or the ArrayList iterator throws
     * ConcurrentModificationException.
     */
    public ArrayList<TouchListener> onTouchListeners = new ArrayList<>(4);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //只允许竖屏
        //设置为沉浸式状态
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Window window = getWindow();
        //内容延伸到系统栏下方，系统栏透明
        WindowCompat.setDecorFitsSystemWindows(window,false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        // The status bar gets false, which keeps light icons over dark content. The navigation bar
        // gets true, which asks for dark icons suited to a light background.
        setLightStatusBars(false);
        setLightNavigationBars(true);
    }

    public void setLightStatusBars(boolean dark){
        Window window = getWindow();
        WindowInsetsControllerCompat controllerCompat = WindowCompat.getInsetsController(window,window.getDecorView());
        controllerCompat.setAppearanceLightStatusBars(dark);
    }

    public void setLightNavigationBars(boolean dark){
        Window window = getWindow();
        WindowInsetsControllerCompat controllerCompat = WindowCompat.getInsetsController(window,window.getDecorView());
        controllerCompat.setAppearanceLightNavigationBars(dark);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each listener's boolean result is ignored, so no listener can consume an event, and
        // every event still reaches super.dispatchTouchEvent.
        Iterator<TouchListener> it = this.onTouchListeners.iterator();
        while (it.hasNext()) {
            TouchListener touchListener = it.next();
            if (touchListener != null) {
                touchListener.onTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public static interface TouchListener {
        boolean onTouchEvent(MotionEvent motionEvent);
    }
}
