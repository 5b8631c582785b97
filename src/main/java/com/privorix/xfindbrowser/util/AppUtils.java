/*
 * Maps the stored text size index to the WebView TextSize enum.
 */
package com.privorix.xfindbrowser.util;

import android.webkit.WebSettings;

public class AppUtils {

    /**
     * @param index 0-4，从最小到最大
     */
    public static WebSettings.TextSize getWebViewTextSize(int index) {
        // values() runs from SMALLEST to LARGEST; an index outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return WebSettings.TextSize.values()[index];
    }
}
