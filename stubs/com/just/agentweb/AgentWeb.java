/*
 * Stand-in for the AgentWeb library (not served by any registry here): the builder chain that this app
 * calls. go(url) puts a WebView into the given parent, with a thin progress bar above it when an
 * indicator is asked for, applies the settings and loads the url.
 */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class AgentWeb {

    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private boolean useIndicator;
    private int indicatorColor;
    private int indicatorHeight;
    private AgentWebSettings settings;

    private AgentWeb(Activity activity) {
        this.activity = activity;
    }

    public static AgentWeb with(Activity activity) {
        return new AgentWeb(activity);
    }

    public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
        this.parent = parent;
        this.layoutParams = layoutParams;
        return this;
    }

    public AgentWeb useDefaultIndicator() {
        useIndicator = true;
        return this;
    }

    public AgentWeb setIndicatorColorWithHeight(int color, int height) {
        indicatorColor = color;
        indicatorHeight = height;
        return this;
    }

    public AgentWeb setAgentWebSettings(AgentWebSettings settings) {
        this.settings = settings;
        return this;
    }

    /**
     * Builds nothing: the WebView is made only in go, whereas the library has it ready before go
     * is called.
     */
    public AgentWeb createAgentWeb() {
        return this;
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        WebView webView = new WebView(activity);
        if (useIndicator) {
            final ProgressBar indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setProgressTintList(ColorStateList.valueOf(indicatorColor));
            parent.addView(indicator, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, indicatorHeight));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            });
        }
        parent.addView(webView, layoutParams);
        if (settings != null) {
            settings.toSetting(webView);
        }
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        return this;
    }
}
