/*
 * Integer ids of the bindable properties, as read by setVariable and convertBrIdToString.
 */
package com.cydadex.library;

/**
 * The ids of the bindable properties, as the databinding build step would generate them.
 */
public class BR {
    public static final int _all = 0;

    public static final int mViewModel = 1;
}
