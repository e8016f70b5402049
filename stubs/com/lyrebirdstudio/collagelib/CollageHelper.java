/*
 * Stand-in for the collage library's CollageHelper: adds the photo picker fragment and decodes
 * photos at a reduced size.
 */
package com.lyrebirdstudio.collagelib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.lyrebirdstudio.gallerylib.GalleryFragment;

public class CollageHelper {

    /** Adds a GalleryFragment to the container at once and returns it. */
    public static GalleryFragment addGalleryFragment(FragmentActivity activity, int containerId, boolean showAds, View adView) {
        GalleryFragment fragment = new GalleryFragment();
        fragment.setAds(showAds, adView);
        activity.getSupportFragmentManager().beginTransaction().add(containerId, fragment).commitNow();
        return fragment;
    }

    /** Decodes the file sampled down by powers of two to at most about maxSize px; null if unreadable. */
    public static Bitmap decodeSampled(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
