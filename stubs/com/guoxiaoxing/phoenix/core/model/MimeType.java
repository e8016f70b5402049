/*
 * Stand-in for the Phoenix picker library's MimeType: the kinds of media a picker shows.
 */
package com.guoxiaoxing.phoenix.core.model;

/**
 * Media kind codes for PhoenixOption.fileType.
 */
public class MimeType {

    private static final int IMAGE = 1;

    public static int ofImage() {
        return IMAGE;
    }
}
