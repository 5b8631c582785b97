/*
 * Browser page for the home screen that can change its address in place.
 */
package com.privorix.xfindbrowser.Fragment;

import android.os.Bundle;

/**
 * 主页上打开的网页（历史、书签中选中的网址）
 */
public class HomeBrowserFragment extends BrowserFragment {

    public static HomeBrowserFragment newInstance(String url) {
        HomeBrowserFragment fragment = new HomeBrowserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The argument is updated first so a later view rebuild reloads the same url; mWebView must
     * already exist, meaning the view has been created.
     */
    public void updateUrl(String url) {
        getArguments().putString("url", url);
        mWebView.loadUrl(url);
    }
}
