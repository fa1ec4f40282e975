/* Stand-in for OkGo (not served by any registry here): a small working replacement written from
   the app's callers. */
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/** Saves the response body as destDir/fileName (replacing any old file) and hands that File on. */
public abstract class FileCallback extends Callback<File> {

    private final String destDir;
    private final String fileName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public FileCallback(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Exception {
        File dir = new File(destDir);
        dir.mkdirs();
        File file = new File(dir, fileName);
        long total = response.body().contentLength();
        long done = 0;
        postProgress(0f);
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                done += n;
                // Without a Content-Length only the final 1 is reported.
                if (total > 0 && done < total) {
                    postProgress((float) done / total);
                }
            }
        }
        postProgress(1f);
        return file;
    }

    private void postProgress(float fraction) {
        final Progress progress = new Progress();
        progress.fraction = fraction;
        mainHandler.post(() -> downloadProgress(progress));
    }
}
