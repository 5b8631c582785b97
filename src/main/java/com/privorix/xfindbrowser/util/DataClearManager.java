/*
 * Measures and empties the app's internal and external cache directories: sizes are summed
 * recursively and shown in megabytes, and clearing deletes everything inside each directory but
 * keeps the directories themselves.
 */
package com.privorix.xfindbrowser.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存的大小与清除
 */
public class DataClearManager {

    public static String getTotalCacheSize(Context context) {
        // A missing external cache directory (null) counts as 0 bytes.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        for (File child : file.listFiles()) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        for (File child : dir.listFiles()) {
            deleteContents(child);
            // Children are emptied first because File.delete cannot remove a directory that still
            // has contents.
            child.delete();
        }
    }

    /**
     * 以兆字节为单位，保留一位小数，如 "0.0M"
     */
    private static String getFormatSize(long size) {
        // Binary megabytes; for example, 1572864 bytes gives "1.5M". Locale.US keeps a dot as the
        // decimal separator.
        return String.format(Locale.US, "%.1fM", size / 1024.0 / 1024.0);
    }
}
