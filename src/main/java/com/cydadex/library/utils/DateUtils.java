/*
 * Formats a date with a caller's SimpleDateFormat pattern in the default locale; each call builds
 * its own formatter, so calls share no state.
 */
package com.cydadex.library.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtils {

    /**
     * The date formatted with a SimpleDateFormat pattern, e.g. "yyyyMMdd_HHmm".
     */
    public static String getDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
