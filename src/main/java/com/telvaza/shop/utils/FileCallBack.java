/*
 * Streams a downloaded response body into a file and relays the running byte count to the main
 * thread, while the abstract hooks let a subclass react to start, success, completion and error.
 * saveFile does blocking reads, so it belongs on a worker thread; each progress call is posted
 * through a handler bound to the main looper.
 */
package com.telvaza.shop.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载回调: saveFile writes the body to destFileDir/destFileName and reports progress on the
 * main thread; DownHttpMethods calls the other methods on the main thread.
 */
public abstract class FileCallBack<T> {

    private String destFileDir;
    private String destFileName;
    private Handler handler = new Handler(Looper.getMainLooper());

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(Throwable e);

    public void saveFile(ResponseBody body) throws IOException {
        // OkHttp reports -1 when the length is unknown, so total can reach progress as -1.
        final long total = body.contentLength();
        InputStream is = body.byteStream();
        FileOutputStream fos = new FileOutputStream(new File(destFileDir, destFileName));
        try {
            byte[] buf = new byte[2048];
            long sum = 0;
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // A fresh final copy per chunk, because the posted Runnable runs later and must
                // see the count at this chunk (2048, then 4096), not the final sum.
                final long current = sum;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progress(current, total);
                    }
                });
            }
            fos.flush();
        } finally {
            is.close();
            fos.close();
        }
    }
}
