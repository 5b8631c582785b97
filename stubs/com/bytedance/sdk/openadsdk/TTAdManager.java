/*
 * Stand-in for the ad SDK's manager. An ad service is not rebuilt here: every splash request is
 * answered on the main thread with onError, as when there is no ad to show.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {

    public static final int ERROR_NO_AD = 20001;

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onError(ERROR_NO_AD, "no ad");
                    }
                });
            }
        };
    }

    /**
     * Empty here; the SDK's method asks the user for the permissions it needs.
     */
    public void requestPermissionIfNecessary(Context context) {
    }
}
