/*
 * Main-thread Handler that forwards messages to an IHandler it holds only weakly.
 */
package com.privorix.xfindbrowser.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用持有接收者的Handler，避免泄漏Activity
 */
public class WeakHandler extends Handler {

    public interface IHandler {
        void handleMsg(Message msg);
    }

    private final WeakReference<IHandler> mRef;

    public WeakHandler(IHandler handler) {
        // Bound to the main looper, so handleMsg always runs on the UI thread, whichever thread
        // sends the message.
        super(Looper.getMainLooper());
        mRef = new WeakReference<>(handler);
    }

    @Override
    public void handleMessage(Message msg) {
        IHandler handler = mRef.get();
        // Once the receiver has been garbage-collected, messages still in the queue are dropped
        // without notice.
        if (handler != null) {
            handler.handleMsg(msg);
        }
    }
}
