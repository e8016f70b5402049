/*
 * Stand-in for the Tiny library's BitmapCallback: receives the result of a bitmap compression.
 */
package com.zxy.tiny.callback;

import android.graphics.Bitmap;

/**
 * Called on the main thread with the compressed bitmap, or with false and null on failure.
 */
public interface BitmapCallback {

    void callback(boolean isSuccess, Bitmap bitmap);
}
