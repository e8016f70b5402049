/*
 * Answers whether the device runs Android 7.0 (API level 24) or later.
 */
package com.cydadex.library.utils;

import android.os.Build;

/**
 * Platform version checks.
 */
public class AndroidUtil {

    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }
}
