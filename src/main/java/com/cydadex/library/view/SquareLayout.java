/*
 * Keeps a LinearLayout square by reusing its width measure spec as the height spec.
 */
package com.cydadex.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout as tall as it is wide.
 */
public class SquareLayout extends LinearLayout {

    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a 300 px width spec the height is also measured as 300 px, and the offered height
        // is ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
