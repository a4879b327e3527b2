// Stand-in for the maker's base library (com.buttontech.base, not served by any registry): keeps
// an edge-to-edge screen's content above the soft keyboard by fitting the content view's height
// to the visible part of the window.
package com.buttontech.base.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class SoftHideKeyBoardUtil {
    public static void assistActivity(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View child = content.getChildAt(0);
        int[] usableHeight = {0};
        child.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            child.getWindowVisibleDisplayFrame(visible);
            int height = visible.bottom;
            if (height != usableHeight[0] && height > 0) {
                int full = child.getRootView().getHeight();
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // A hidden keyboard leaves less than a quarter of the window covered.
                params.height = full - height > full / 4 ? height : ViewGroup.LayoutParams.MATCH_PARENT;
                child.requestLayout();
                usableHeight[0] = height;
            }
        });
    }
}
