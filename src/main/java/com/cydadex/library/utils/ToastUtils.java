/*
 * Shows a short toast with the application context from BaseApplication, so callers need no
 * activity.
 */
package com.cydadex.library.utils;

import android.widget.Toast;

import com.cydadex.library.application.BaseApplication;

/**
 * Short toasts through the application context.
 */
public class ToastUtils {

    public static void showToast(String text) {
        Toast.makeText(BaseApplication.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
