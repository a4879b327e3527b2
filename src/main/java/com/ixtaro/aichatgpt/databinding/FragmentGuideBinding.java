/*
 * Exposes the three views of a guide page as final fields so callers can fill in its picture and
 * text without lookups; the constructor only stores the views its subclass passes from the mapped
 * slot array.
 */
package com.ixtaro.aichatgpt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for one guide page: image, description and sub description.
 */
public abstract class FragmentGuideBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subDesc;

  public FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView desc, ImageView image, TextView subDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.image = image;
    this.subDesc = subDesc;
  }
}
