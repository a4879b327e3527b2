/*
 * Exposes the settings layout's views as final fields so callers reach them without lookups. The
 * constructor only stores what FragmentSettingBindingImpl passes from its slot array, and navbar
 * is a nested binding whose own views are reached through it.
 */
package com.ixtaro.aichatgpt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the settings layout: nav bar and the rate us, contact us, privacy and restore rows.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView contactUs;

  @NonNull
  public final NavbarBinding navbar;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView rateUs;

  @NonNull
  public final TextView restore;

  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView contactUs, NavbarBinding navbar, TextView privacy, TextView rateUs, TextView restore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactUs = contactUs;
    this.navbar = navbar;
    this.privacy = privacy;
    this.rateUs = rateUs;
    this.restore = restore;
  }
}
