/*
 * Holds the filter thumbnail drawables as a static array that is read by position, so each index
 * matches its filter number; a new filter needs its thumbnail at the same position.
 */
package com.eldaren.pipcamera.pipcameralib;

import com.eldaren.pipcamera.R;

public class LibUtility {
    /**
     * One thumbnail for each filter of EffectFragment, in its order (0 none, 1 grey, 2 sepia,
     * 3 invert, 4 brighter, 5 cool): the list position is the filter number.
     */
    public static Integer[] filterResThumb = {R.drawable.filter_thumb_0, R.drawable.filter_thumb_1,
            R.drawable.filter_thumb_2, R.drawable.filter_thumb_3, R.drawable.filter_thumb_4,
            R.drawable.filter_thumb_5};
}
