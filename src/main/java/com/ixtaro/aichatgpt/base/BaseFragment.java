/*
 * Base fragment that pads its root view by the system bar and cutout insets, and offers an opt-in
 * back-press hook. mCallback starts disabled and interceptBackPress switches it. While it is
 * enabled and attached to a dispatcher, a back press goes to onBackPressed, which subclasses
 * override.
 */
package com.ixtaro.aichatgpt.base;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.ViewDataBinding;

import com.buttontech.base.base.mvvm.BaseMvvmFragment;
import com.buttontech.base.base.mvvm.BaseViewModel;

public abstract class BaseFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseMvvmFragment<V,VM> {

    public OnBackPressedCallback mCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            BaseFragment.this.onBackPressed();
        }
    };

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new OnApplyWindowInsetsListener() {
            @NonNull
            @Override
            public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat compat) {
                // Only top and bottom padding are set, and left and right are forced to 0. For a
                // 63 px status bar and a 42 px navigation bar, the root gets 63 px on top and 42
                // px below. Returning compat unconsumed lets child views see the same insets.
                Insets insets = compat.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.navigationBars());
                binding.getRoot().setPadding(0,insets.top,0,insets.bottom);
                return compat;
            }
        });
        // Each new view starts with interception off, even if an earlier view had turned it on.
        interceptBackPress(false);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Removal detaches the callback from any dispatcher, so after a pause it gets no back
        // presses until it is added again.
        mCallback.remove();
    }

    public void interceptBackPress(boolean dispatch){
        mCallback.setEnabled(dispatch);
    }

    public void onBackPressed() {
    }
}
