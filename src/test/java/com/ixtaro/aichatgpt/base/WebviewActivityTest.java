package com.ixtaro.aichatgpt.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ixtaro.aichatgpt.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WebviewActivityTest extends AppTestBase {
    public static final String URL = "http://127.0.0.1:9/page.html";

    public WebviewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("url", URL).putExtra("title", "Policy");
        return Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTitledPageUntilItFinishes() {
        WebviewActivity web = open();
        assertEquals("Policy", web.binding.navbar.title.getText().toString());
        assertEquals(URL, shadowOf(web.mWebView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.binding.progress.getVisibility());

        shadowOf(web.mWebView).getWebViewClient().onPageFinished(web.mWebView, URL);
        assertEquals(View.GONE, web.binding.progress.getVisibility());

        web.binding.navbar.back.performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void aLoadErrorHidesTheProgressAndLoadsAgainOnce() {
        WebviewActivity web = open();
        web.mWebView.loadUrl("about:blank");
        shadowOf(web.mWebView).getWebViewClient().onReceivedError(web.mWebView, -2, "offline", URL);
        assertEquals(View.GONE, web.binding.progress.getVisibility());
        assertEquals(URL, shadowOf(web.mWebView).getLastLoadedUrl());

        web.mWebView.loadUrl("about:blank");
        shadowOf(web.mWebView).getWebViewClient().onReceivedError(web.mWebView, -2, "offline", URL);
        assertEquals("about:blank", shadowOf(web.mWebView).getLastLoadedUrl());
        assertEquals(View.GONE, web.mWebView.getVisibility());
    }
}
