/*
 * Lazily creates one TTAdManager on the first get and returns that same instance on every later
 * call.
 */
package com.privorix.xfindbrowser.config;

import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * 持有广告SDK的管理器
 */
public class TTAdManagerHolder {

    private static TTAdManager sTTAdManager;

    public static TTAdManager get() {
        if (sTTAdManager == null) {
            sTTAdManager = new TTAdManager();
        }
        return sTTAdManager;
    }
}
