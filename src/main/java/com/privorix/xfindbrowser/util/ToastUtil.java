/*
 * Shows a short toast with the application context, so it needs no activity but must be called on
 * a thread with a Looper.
 */
package com.privorix.xfindbrowser.util;

import android.widget.Toast;

import com.privorix.xfindbrowser.FastApp;

public class ToastUtil {

    public static void showToast(String msg) {
        Toast.makeText(FastApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
