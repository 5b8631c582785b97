/*
 * Stand-in for the AgentWeb library's default settings (not served by any registry here): keeps the
 * WebView's settings, with JavaScript on.
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebDefaultSettingsManager implements AgentWebSettings {

    private WebSettings mWebSettings;

    @Override
    public AgentWebSettings toSetting(WebView webView) {
        mWebSettings = webView.getSettings();
        // Only JavaScript; the library's defaults change many more settings.
        mWebSettings.setJavaScriptEnabled(true);
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return mWebSettings;
    }
}
