/*
 * Gives typed access to the guide screen's start button container, next and skip texts and
 * ViewPager2; it declares no binding variables.
 */
package com.ixtaro.aichatgpt.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Each field is assigned from the implementation's bindings array by matching slot.
 */
public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttonStart;

  @NonNull
  public final TextView nextTv;

  @NonNull
  public final TextView skip;

  @NonNull
  public final ViewPager2 viewpager;

  public ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout buttonStart, TextView nextTv, TextView skip, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStart = buttonStart;
    this.nextTv = nextTv;
    this.skip = skip;
    this.viewpager = viewpager;
  }
}
