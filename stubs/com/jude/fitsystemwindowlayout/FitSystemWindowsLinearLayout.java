/*
 * Stand-in for com.jude:fitsystemwindowlayout's FitSystemWindowsLinearLayout: a vertical
 * LinearLayout that fits the system windows (its content is padded below the status bar).
 */
package com.jude.fitsystemwindowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class FitSystemWindowsLinearLayout extends LinearLayout {

    public FitSystemWindowsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitsSystemWindows(true);
    }
}
