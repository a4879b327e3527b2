/*
 * Empty view model for MainActivity that adds nothing beyond BaseViewModel's application
 * constructor.
 */
package com.ixtaro.aichatgpt.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.buttontech.base.base.mvvm.BaseViewModel;

public class MainViewModel extends BaseViewModel {

  public MainViewModel(@NonNull Application application) {
    super(application);
  }

}
