package com.ixtaro.aichatgpt.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the nav bar layout that screens include: back arrow, left label, title and a right action with an icon and a text.
 */
public abstract class NavbarBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView left;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView title;

  public NavbarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, TextView left, LinearLayout right, ImageView rightIcon, TextView rightTv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.left = left;
    this.right = right;
    this.rightIcon = rightIcon;
    this.rightTv = rightTv;
    this.title = title;
  }
}
