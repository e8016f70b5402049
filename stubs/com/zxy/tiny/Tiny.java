/*
 * Stand-in for the Tiny library's Tiny: decodes an image file to a bitmap that fits the screen.
 */
package com.zxy.tiny;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.zxy.tiny.callback.BitmapCallback;

import java.io.File;

/**
 * Usage: Tiny.getInstance().source(file).asBitmap().withOptions(options).compress(callback).
 */
public class Tiny {

    private static final Tiny INSTANCE = new Tiny();

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public BitmapRequest source(File file) {
        return new BitmapRequest(file);
    }

    /**
     * Options of a bitmap compression; the defaults (fit the screen) are the only behaviour.
     */
    public static class BitmapCompressOptions {
    }

    /**
     * One compression of a source file.
     */
    public static class BitmapRequest {

        private final File file;

        BitmapRequest(File file) {
            this.file = file;
        }

        public BitmapRequest asBitmap() {
            return this;
        }

        public BitmapRequest withOptions(BitmapCompressOptions options) {
            // The options are dropped, unlike Tiny, where their width, height and bitmap config
            // shape the result; every request here only fits the screen.
            return this;
        }

        /**
         * Decodes on a background thread and calls back on the main thread.
         */
        public void compress(final BitmapCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                final Bitmap bitmap = decode();
                main.post(() -> callback.callback(bitmap != null, bitmap));
            }).start();
        }

        /**
         * A sampled decode then a scale down so the bitmap fits the screen; null if unreadable.
         */
        private Bitmap decode() {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            int w = options.outWidth;
            int h = options.outHeight;
            if (w <= 0 || h <= 0) {
                return null;
            }
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            float scale = Math.min(1f, Math.min((float) dm.widthPixels / w, (float) dm.heightPixels / h));
            int tw = Math.max(1, Math.round(w * scale));
            int th = Math.max(1, Math.round(h * scale));
            int sample = 1;
            while (w / (sample * 2) >= tw && h / (sample * 2) >= th) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
            if (bitmap == null || (bitmap.getWidth() <= tw && bitmap.getHeight() <= th)) {
                return bitmap;
            }
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, tw, th, true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            return scaled;
        }
    }
}
