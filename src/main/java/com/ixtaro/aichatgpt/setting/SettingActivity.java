/*
 * Hosts the settings screen. It reuses the main layout and view model, pads the root view for the
 * bottom system inset, and adds a SettingFragment into the content container on a fresh start.
 */
package com.ixtaro.aichatgpt.setting;

import android.os.Bundle;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.base.BaseActivity;
import com.ixtaro.aichatgpt.databinding.ActivityMainBinding;
import com.ixtaro.aichatgpt.home.MainViewModel;

public class SettingActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public MainViewModel initViewModel() {
        return ViewModelProviders.of(this).get(MainViewModel.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the bottom is padded, using the combined bottom inset of the status bar, display
        // cutout and navigation bar. Top insets are left to the fragment, which grows its navbar
        // instead.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, insets) -> {

            Insets bars = insets.getInsets(
                    WindowInsetsCompat.Type.statusBars()
                            | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.navigationBars());
            // 底边距
            binding.getRoot().setPadding(0, 0, 0, bars.bottom);
            // The insets are returned unconsumed, so child views, including the fragment's own
            // listener, still receive them.
            return insets;
        });

        // On recreation the fragment manager restores the existing SettingFragment, so adding
        // another one here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.add(R.id.content, SettingFragment.newInstance());
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost that the transaction may not survive a restore.
        transaction.commitAllowingStateLoss();
    }
}
