/*
 * Runs each download as a task on a shared pool of three threads: download queues the task, save
 * streams the response into the file and posts progress, and the task then posts success or
 * failure. All of a download's listener calls go through one main-thread Handler, so they arrive
 * in the order posted, with progress before the result.
 */
package com.cydadex.library.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads files over HTTP on a small thread pool. Every listener call is posted to the main
 * thread.
 */
public class DownloadManage {

    private static DownloadManage sInstance;

    /**
     * At most three downloads run together; later calls wait in the pool's queue.
     */
    private final ExecutorService mExecutor = Executors.newFixedThreadPool(3);

    public interface OnDownloadListener {
        void onDownloadSuccess(String path);

        void onDownloadFailed();

        void onDownloading(int progress);
    }

    /**
     * synchronized, so two threads asking at once still share one instance and one pool.
     */
    public static synchronized DownloadManage getInstance() {
        if (sInstance == null) {
            sInstance = new DownloadManage();
        }
        return sInstance;
    }

    /**
     * Saves url to destPath (making its folders), reporting the percentage while the length is
     * known; an error or an answer other than 2xx reports a failure.
     */
    public void download(final String url, final String destPath, final OnDownloadListener listener) {
        // One Handler per call, shared with save, so this download's progress posts are queued
        // before its success or failure post.
        final Handler handler = new Handler(Looper.getMainLooper());
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    save(url, new File(destPath), handler, listener);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(destPath);
                        }
                    });
                } catch (Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadFailed();
                        }
                    });
                }
            }
        });
    }

    private static void save(String url, File dest, Handler handler, final OnDownloadListener listener) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            // For example, a 404 or 500 becomes an IOException before any folder or file is made.
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code);
            }
            long length = connection.getContentLength();
            File parent = dest.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // getContentLength gives -1 when no length is sent. Long arithmetic avoids
                    // overflow: with length 20000, a first read that fills the 8192-byte buffer
                    // gives 8192*100/20000 = 40. With no length the value is -1, equal to the
                    // starting last, so onDownloading is never called.
                    final int percent = length > 0 ? (int) (done * 100 / length) : -1;
                    // Only changed values are posted, so a download posts at most one call per
                    // percentage.
                    if (percent != last) {
                        last = percent;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onDownloading(percent);
                            }
                        });
                    }
                }
            } finally {
                // Runs whether the copy ends or throws; connection.disconnect follows in the outer
                // finally.
                in.close();
                out.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
