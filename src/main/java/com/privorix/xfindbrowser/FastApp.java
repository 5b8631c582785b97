/*
 * Application entry that keeps a static reference to itself for SPUtils and ToastUtil, and sets up
 * xUtils and the database before any screen runs.
 */
package com.privorix.xfindbrowser;

import android.app.Application;

import com.privorix.xfindbrowser.db.GreenDaoManager;

import org.xutils.x;

public class FastApp extends Application {

    private static FastApp instance;

    public static FastApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        GreenDaoManager.init(this);
    }
}
