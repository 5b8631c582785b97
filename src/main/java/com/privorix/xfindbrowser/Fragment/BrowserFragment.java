/*
 * Web page screen. onCreateView builds a WebView set up from the stored reading settings, saves
 * every finished page load as a history row, and loads the "url" argument. The host drives
 * navigation through goBack, goForward or the exposed WebView, and the back key first steps back
 * through page history.
 */
package com.privorix.xfindbrowser.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.privorix.xfindbrowser.bean.BookMark;
import com.privorix.xfindbrowser.db.GreenDaoManager;
import com.privorix.xfindbrowser.util.AppUtils;
import com.privorix.xfindbrowser.util.SPUtils;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 网页页面
 */
public class BrowserFragment extends SupportFragment {

    protected WebView mWebView;

    public static BrowserFragment newInstance(String url, String type) {
        BrowserFragment fragment = new BrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new WebView is created on every view creation, so the settings read below take effect
        // only when the view is rebuilt.
        mWebView = new WebView(getActivity());
        // 与 PrivacyActivity.MyWebSetting 相同的用户设置：无图、适应屏幕、字号
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Defaults when nothing is stored: images load, no wide viewport, and text size index 2,
        // which AppUtils maps to TextSize.NORMAL.
        settings.setBlockNetworkImage(SPUtils.getBoolean("setting_no_img", false));
        settings.setUseWideViewPort(SPUtils.getBoolean("setting_screen", false));
        settings.setLoadWithOverviewMode(SPUtils.getBoolean("setting_screen", false));
        settings.setTextSize(AppUtils.getWebViewTextSize(SPUtils.getInt("setting_text_size", 2)));
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // 记录历史
                BookMark history = new BookMark();
                history.setName(view.getTitle());
                history.setUrl(url);
                history.setTime(System.currentTimeMillis());
                // Every finished load adds a new row, so repeated visits to the same url give
                // several rows; time is the wall clock at finish, which queryAll sorts on.
                GreenDaoManager.insertHistory(history);
            }
        });
        // The "url" argument must be present; HomeBrowserFragment.updateUrl rewrites it so a
        // rebuilt view reopens the latest address.
        mWebView.loadUrl(getArguments().getString("url"));
        return mWebView;
    }

    public WebView getmWebView() {
        return mWebView;
    }

    public void goBack() {
        mWebView.goBack();
    }

    public void goForward() {
        mWebView.goForward();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press; false lets it go on to the host.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }
}
