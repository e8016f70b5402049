/*
 * Stand-in for the Phoenix picker library's PhoenixOption: picker options, and start() which
 * opens the system's image picker.
 */
package com.guoxiaoxing.phoenix.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Chained picker options. Only maxPickNumber changes what the system picker is asked for.
 */
public class PhoenixOption {

    public static final int THEME_DEFAULT = 0;

    private static Context appContext;

    private int theme;
    private int fileType;
    private int maxPickNumber = 1;
    private int minPickNumber;
    private int spanCount;
    private boolean enablePreview;
    private boolean enableCamera;
    private boolean enableAnimation;
    private boolean enableCompress;
    private int compressPictureFilterSize;
    private int compressVideoFilterSize;
    private int thumbnailHeight;
    private int thumbnailWidth;
    private boolean enableClickSound;

    public PhoenixOption theme(int theme) {
        this.theme = theme;
        return this;
    }

    public PhoenixOption fileType(int fileType) {
        this.fileType = fileType;
        return this;
    }

    public PhoenixOption maxPickNumber(int maxPickNumber) {
        this.maxPickNumber = maxPickNumber;
        return this;
    }

    public PhoenixOption minPickNumber(int minPickNumber) {
        this.minPickNumber = minPickNumber;
        return this;
    }

    public PhoenixOption spanCount(int spanCount) {
        this.spanCount = spanCount;
        return this;
    }

    public PhoenixOption enablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
        return this;
    }

    public PhoenixOption enableCamera(boolean enableCamera) {
        this.enableCamera = enableCamera;
        return this;
    }

    public PhoenixOption enableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
        return this;
    }

    public PhoenixOption enableCompress(boolean enableCompress) {
        this.enableCompress = enableCompress;
        return this;
    }

    public PhoenixOption compressPictureFilterSize(int size) {
        this.compressPictureFilterSize = size;
        return this;
    }

    public PhoenixOption compressVideoFilterSize(int size) {
        this.compressVideoFilterSize = size;
        return this;
    }

    public PhoenixOption thumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
        return this;
    }

    public PhoenixOption thumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
        return this;
    }

    public PhoenixOption enableClickSound(boolean enableClickSound) {
        this.enableClickSound = enableClickSound;
        return this;
    }

    /**
     * Opens the system's image picker (several images when maxPickNumber is over 1) for a result
     * under requestCode. The type is not used.
     */
    public void start(Activity activity, int type, int requestCode) {
        appContext = activity.getApplicationContext();
        // This stub asks the system's ACTION_GET_CONTENT picker, whereas Phoenix opens its own
        // picker screen.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Every other option is stored here and never read, while Phoenix uses them to set up its
        // picker and its compression.
        if (maxPickNumber > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The application context of the last start(), to resolve the result's content uris.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
