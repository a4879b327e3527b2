/*
 * Gives typed access to the content FrameLayout and a Button on this screen; there are no binding
 * variables.
 */
package com.ixtaro.aichatgpt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainMvpBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDo;

  @NonNull
  public final FrameLayout content;

  public ActivityMainMvpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDo, FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDo = buttonDo;
    this.content = content;
  }
}
