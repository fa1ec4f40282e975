package com.lorritia.doghan.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image into the phone's pictures folder and toasts the outcome.
 */
public class SaveNetPhotoUtils {

    public static void savePhoto(final Context context, final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean saved = save(context, url);
                // Toasts must be shown on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showCenter(saved ? "图片已保存到相册" : "保存失败");
                    }
                });
            }
        }).start();
    }

    private static boolean save(Context context, String url) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The bytes are kept as served, so the URL's file name (and its .gif/.png/.jpg) is kept.
        File file = new File(dir, System.currentTimeMillis() + "_" + Uri.parse(url).getLastPathSegment());
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
            return false;
        }
        // Lets the gallery see the new picture.
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        return true;
    }
}
