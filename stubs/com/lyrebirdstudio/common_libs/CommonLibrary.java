/*
 * Stand-in for the common library's CommonLibrary: its purchase check, which answers unpaid
 * unless a test sets it.
 */
package com.lyrebirdstudio.common_libs;

import android.content.Context;

public class CommonLibrary {

    private static boolean appPro;

    /** Whether the pro version was bought; false unless a test called setAppPro(true). */
    public static boolean isAppPro(Context context) {
        return appPro;
    }

    /** For tests only: sets the answer of isAppPro. */
    public static void setAppPro(boolean pro) {
        appPro = pro;
    }
}
