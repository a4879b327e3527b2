/*
 * Exposes the home layout's views as final fields so callers reach them without lookups. The
 * constructor only stores what it is given; FragmentHomeBindingImpl passes them from its slot
 * array. navbar is a nested binding rather than a plain view, so the nav bar's own children are
 * reached through its fields.
 */
package com.ixtaro.aichatgpt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtaro.aichatgpt.widget.SwipeMenuRecyclerView;

/**
 * Binding for the home layout: nav bar, preset question grid, start button and the history list with its heading.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonOk;

  @NonNull
  public final SwipeMenuRecyclerView historyRecycleview;

  @NonNull
  public final NavbarBinding navbar;

  @NonNull
  public final RecyclerView presetRecycleview;

  @NonNull
  public final TextView title;

  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonOk, SwipeMenuRecyclerView historyRecycleview, NavbarBinding navbar, RecyclerView presetRecycleview, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOk = buttonOk;
    this.historyRecycleview = historyRecycleview;
    this.navbar = navbar;
    this.presetRecycleview = presetRecycleview;
    this.title = title;
  }
}
