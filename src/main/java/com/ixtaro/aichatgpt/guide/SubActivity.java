/*
 * Hosts the subscription screen on its own, outside the guide, by adding a SubFragment with guide
 * mode off into the content container. Its inset listener pads only the bottom. The fragment pads
 * its own top for the status bar.
 */
package com.ixtaro.aichatgpt.guide;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.base.BaseActivity;
import com.ixtaro.aichatgpt.databinding.ActivityMainBinding;
import com.ixtaro.aichatgpt.home.MainViewModel;

public class SubActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(
                    WindowInsetsCompat.Type.statusBars()
                            | WindowInsetsCompat.Type.displayCutout()
                            | WindowInsetsCompat.Type.navigationBars());
            // Top padding stays 0 so the fragment's own top inset padding is not applied twice.
            binding.getRoot().setPadding(0, 0, 0, insets.bottom);
            return windowInsets;
        });

        // After a restore, the fragment manager re-adds the earlier SubFragment itself, so adding
        // one here would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.content, SubFragment.newInstance(false));
        // commitAllowingStateLoss lets the add go through even if the activity's state has already
        // been saved.
        transaction.commitAllowingStateLoss();

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {

    }

    @Override
    public int initVariableId() {
        return 0;
    }
}
