/*
 * Exposes the subscription layout's views as final fields so callers reach them without lookups:
 * the close and start buttons, the restore and privacy texts, and the week and year plan rows,
 * each paired with a radio button. The constructor only stores what FragmentSubBindingImpl passes
 * from its slot array.
 */
package com.ixtaro.aichatgpt.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the subscription layout: close, the week and year rows with their radio buttons, start, restore and privacy.
 */
public abstract class FragmentSubBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonStart;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView restore;

  /**
   * week and year hold the row containers, while weekRb and yearRb hold the radio buttons as their
   * own fields.
   */
  @NonNull
  public final RelativeLayout week;

  @NonNull
  public final RadioButton weekRb;

  @NonNull
  public final RelativeLayout year;

  @NonNull
  public final RadioButton yearRb;

  public FragmentSubBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonStart, TextView close, TextView privacy, TextView restore, RelativeLayout week, RadioButton weekRb, RelativeLayout year, RadioButton yearRb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonStart = buttonStart;
    this.close = close;
    this.privacy = privacy;
    this.restore = restore;
    this.week = week;
    this.weekRb = weekRb;
    this.year = year;
    this.yearRb = yearRb;
  }
}
