/*
 * Holds the single Application in a static field so code without a Context can reach the Bitmap
 * and counter stored on it.
 */
package com.cydadex.library.application;

import android.app.Application;
import android.graphics.Bitmap;

/**
 * The application: kept as a static instance in onCreate, it holds the picture being edited and
 * the share count.
 */
public class BaseApplication extends Application {

    private static BaseApplication sApp;

    private Bitmap mPipImage;
    private int mShareCount;

    @Override
    public void onCreate() {
        super.onCreate();
        // getApp returns null until this line has run, so static callers must not run before the
        // application is created.
        sApp = this;
    }

    public static BaseApplication getApp() {
        return sApp;
    }

    /**
     * There is no ad service, so no ad is shown.
     */
    public boolean isShowAd() {
        return false;
    }

    public Bitmap getPipImage() {
        return mPipImage;
    }

    public void setPipImage(Bitmap pipImage) {
        mPipImage = pipImage;
    }

    public int getShareCount() {
        return mShareCount;
    }

    public void setShareCount(int shareCount) {
        mShareCount = shareCount;
    }
}
