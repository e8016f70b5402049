/*
 * A LinearLayout subclass with no behaviour of its own; its two constructors serve creation in
 * code and inflation from XML.
 */
package com.cydadex.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The container a list shows when it has nothing to show.
 */
public class EmptyLayout extends LinearLayout {

    public EmptyLayout(Context context) {
        super(context);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
