/*
 * The constructor must run on the main thread with a laid-out WebView, because it draws the
 * visible area into a bitmap there; doInBackground only writes that bitmap, and onPostExecute
 * reports the path or the failure in a toast.
 */
package com.privorix.xfindbrowser.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Environment;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 网页截图：在主线程绘制，在后台保存为图片目录下的PNG文件
 */
public class ScreenshotTask extends AsyncTask<Void, Void, String> {

    private final String title;
    private final Bitmap bitmap;

    public ScreenshotTask(Context context, WebView webView, String title) {
        this.title = title;
        // A width or height of 0, as for a WebView not yet laid out, makes createBitmap throw
        // IllegalArgumentException.
        bitmap = Bitmap.createBitmap(webView.getWidth(), webView.getHeight(), Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
    }

    @Override
    protected String doInBackground(Void... voids) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A millisecond timestamp in the name keeps screenshots from overwriting each other.
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        // If the folder cannot be created, opening the stream throws, and null is returned as a
        // failure.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        ToastUtil.showToast(path == null ? "截图失败" : title + " 已截图：" + path);
    }
}
