/*
 * Reads the current screen width in pixels from the display metrics of the given context's
 * resources.
 */
package com.cydadex.library.utils;

import android.content.Context;

/**
 * Facts about the device's screen.
 */
public class AndroidDevices {

    /**
     * The screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
