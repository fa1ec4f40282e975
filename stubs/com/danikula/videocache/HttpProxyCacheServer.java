/* Stand-in for the video cache proxy (not served by any registry here): a small working replacement
   written from the app's callers. */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Serves a video from the cache folder once it has been downloaded whole; until then the original
 * URL is played and the video is downloaded in the background.
 */
public class HttpProxyCacheServer {

    private final File cacheDir;
    private final OkHttpClient client = new OkHttpClient();
    // URLs being downloaded now, so each is fetched once at a time.
    private final Set<String> downloading = Collections.synchronizedSet(new HashSet<String>());

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    /** file:// URI of the cached copy, or url itself while it is not cached yet. */
    public String getProxyUrl(final String url) {
        final File file = new File(cacheDir, md5(url));
        if (file.exists()) {
            return Uri.fromFile(file).toString();
        }
        if (downloading.add(url)) {
            client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    downloading.remove(url);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Written under a temporary name and renamed when complete, so a partial file is
                    // never served.
                    File temp = new File(cacheDir, file.getName() + ".download");
                    try {
                        if (response.isSuccessful()) {
                            cacheDir.mkdirs();
                            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                                byte[] buf = new byte[8192];
                                int n;
                                while ((n = in.read(buf)) != -1) {
                                    out.write(buf, 0, n);
                                }
                            }
                            temp.renameTo(file);
                        }
                    } catch (IOException e) {
                        temp.delete();
                    } finally {
                        response.close();
                        downloading.remove(url);
                    }
                }
            });
        }
        return url;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
