/*
 * Stand-in for the AgentWeb library's settings type (not served by any registry here).
 */
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface AgentWebSettings {

    AgentWebSettings toSetting(WebView webView);

    WebSettings getWebSettings();
}
