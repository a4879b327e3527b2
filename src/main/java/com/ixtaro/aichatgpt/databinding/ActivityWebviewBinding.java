package com.ixtaro.aichatgpt.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the web page layout: the included nav bar, the progress bar and the WebView.
 */
public abstract class ActivityWebviewBinding extends ViewDataBinding {
  @NonNull
  public final NavbarBinding navbar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webview;

  public ActivityWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, NavbarBinding navbar, ProgressBar progress, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navbar = navbar;
    this.progress = progress;
    this.webview = webview;
  }
}
