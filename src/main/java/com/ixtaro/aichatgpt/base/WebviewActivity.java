/*
 * Shows a web page whose address and heading come in the "url" and "title" intent extras, under a
 * navbar with a back button that finishes the activity. initData reads the extras and calls
 * loadUrl. loadUrl shows a progress bar, installs a fresh WebViewClient and starts the load. That
 * client hides the progress bar when the page finishes or fails, retries a failed load once, and
 * cancels any SSL error.
 */
package com.ixtaro.aichatgpt.base;

import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.buttontech.base.base.mvvm.BaseViewModel;
import com.buttontech.base.utils.UiUtil;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.databinding.ActivityWebviewBinding;

public class WebviewActivity extends BaseActivity<ActivityWebviewBinding, BaseViewModel>{

    public WebView mWebView;

   @Override
   public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, compat) -> {
           Insets insets = compat.getInsets(WindowInsetsCompat.Type.statusBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.navigationBars());
           ViewGroup.LayoutParams layoutParams = binding.navbar.getRoot().getLayoutParams();
           // The navbar grows by the top inset so its content sits below the status bar and
           // cutout, while the root is padded only at the bottom. If dp2px(56) gives 147 px and
           // the top inset is 63 px, the navbar becomes 210 px tall.
           layoutParams.height = UiUtil.dp2px(56) + insets.top;
           binding.navbar.getRoot().setLayoutParams(layoutParams);
           binding.getRoot().setPadding(0, 0, 0, insets.bottom);
           return compat;
       });
   }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        mWebView = binding.webview;
        binding.navbar.back.setVisibility(View.VISIBLE);
        binding.navbar.back.setOnClickListener(v -> finish());
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        binding.navbar.title.setText(title);
        loadUrl(url);
    }

    public void loadUrl(String url) {
        binding.progress.setVisibility(View.VISIBLE);
        mWebView.setWebChromeClient(new WebChromeClient());
        // A new client on every call gives each loadUrl its own reloaded flag, so each call gets
        // one retry.
        mWebView.setWebViewClient(new WebViewClient() {
            private boolean reloaded;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning the default lets the WebView follow links itself instead of handing
                // them to another app.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                binding.progress.setVisibility(View.GONE);
                // This url is the one passed to loadUrl, not failingUrl. A non-empty url is
                // requested again once; an empty one, or a second error, hides the WebView.
                if (!TextUtils.isEmpty(url) && !reloaded) {
                    reloaded = true;
                    mWebView.loadUrl(url);
                } else {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progress.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load instead of going on past the certificate error, so
                // such a page is never shown.
                handler.cancel();
            }
        });
        mWebView.loadUrl(url);
    }
}
