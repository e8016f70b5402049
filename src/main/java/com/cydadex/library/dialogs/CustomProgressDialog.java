/*
 * Shows a title-less dialog whose whole content is one indeterminate ProgressBar, padded on every
 * side.
 */
package com.cydadex.library.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A plain dialog with a spinning progress bar; a touch outside does not close it.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
        // Must come before setContentView; Android refuses window features once content has been
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // 24 dp in pixels: density 1.5 gives 36 px.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        progressBar.setPadding(padding, padding, padding, padding);
        setContentView(progressBar);
        setCanceledOnTouchOutside(false);
    }
}
