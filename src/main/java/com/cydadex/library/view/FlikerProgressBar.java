/*
 * A ProgressBar fixed to the platform's horizontal style: the context-only constructor delegates
 * to the AttributeSet one, which passes progressBarStyleHorizontal as the default style attribute.
 */
package com.cydadex.library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress bar (the update download's progress).
 */
public class FlikerProgressBar extends ProgressBar {

    public FlikerProgressBar(Context context) {
        this(context, null);
    }

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
