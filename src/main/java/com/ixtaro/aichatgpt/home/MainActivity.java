/*
 * Hosts the home screen: it adds a HomeFragment to the content container on a fresh start and pads
 * the root at the bottom by the system-bar and cutout inset, keeping the fragment clear of the
 * navigation bar.
 */
package com.ixtaro.aichatgpt.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat.Type;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.base.BaseActivity;
import com.ixtaro.aichatgpt.databinding.ActivityMainBinding;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> {

  @Override
  public MainViewModel initViewModel() {
    return ViewModelProviders.of(this).get(MainViewModel.class);
  }

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_main;
  }

  @Override
  public int initVariableId() {
    return 0;
  }

  @Override
  public void initData() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, windowInsets) -> {
      Insets insets = windowInsets.getInsets(Type.statusBars() | Type.displayCutout() |
              Type.navigationBars());
      // Only bottom padding is set here; the top inset is handled by HomeFragment, which grows its
      // own top bar instead.
      binding.getRoot().setPadding(0, 0, 0, insets.bottom);

      return windowInsets;
    });

    // A restored activity already holds its restored HomeFragment.
    if (savedInstanceState != null) {
      return;
    }
    FragmentManager fm = getSupportFragmentManager();
    FragmentTransaction transaction = fm.beginTransaction();
    transaction.add(R.id.content, HomeFragment.newInstance());
    // commitAllowingStateLoss lets the add go through even after state has been saved, rather than
    // throwing.
    transaction.commitAllowingStateLoss();
  }
}
