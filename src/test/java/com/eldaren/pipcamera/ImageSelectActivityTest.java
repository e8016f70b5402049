/*
 * Checks that the image picker opens with its gallery fragment showing, and that one back press
 * both removes the fragment and finishes the activity.
 */
package com.eldaren.pipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lyrebirdstudio.gallerylib.GalleryFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ImageSelectActivityTest extends AppTestBase {

    @Test
    public void backGoesToTheGalleryFirst() {
        ImageSelectActivity activity = Robolectric.setupActivity(ImageSelectActivity.class);
        GalleryFragment gallery = activity.galleryFragment;
        assertSame(gallery, activity.getSupportFragmentManager().findFragmentById(R.id.layout_image_fragment));
        assertTrue(gallery.isVisible());
        // The first TextView in the gallery's view tree must read Ad.
        assertEquals("Ad", find(gallery.getView(), TextView.class).getText().toString());
        // After this single call the fragment slot must be empty and the activity finishing.
        activity.onBackPressed();
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.layout_image_fragment));
        assertTrue(activity.isFinishing());
    }
}
