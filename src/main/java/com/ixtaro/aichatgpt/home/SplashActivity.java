/*
 * Routes each launch to the guide on first use and to the main screen otherwise, then finishes so
 * Back does not return to the splash screen.
 */
package com.ixtaro.aichatgpt.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.buttontech.base.base.mvvm.BaseViewModel;
import com.buttontech.base.utils.SpUtil;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.base.BaseActivity;
import com.ixtaro.aichatgpt.databinding.ActivitySplashBinding;
import com.ixtaro.aichatgpt.guide.GuideActivity;

public class SplashActivity extends BaseActivity<ActivitySplashBinding, BaseViewModel> {

  @Override
  public int initContentView(Bundle savedInstanceState) {
    return R.layout.activity_splash;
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

    Intent intent;
     // The firstUse flag defaults to true, so a missing preference opens the guide; this class
     // never clears the flag.
     if(SpUtil.getBoolean("com.ixtaro.aichatgpt", "firstUse",true)) {
       intent = new Intent(this, GuideActivity.class);
     } else {
       intent = new Intent(this, MainActivity.class);
     }
    startActivity(intent);
    finish();
  }
}
