/*
 * Declares the binding type for the save screen, whose only view is the ImageView showing the
 * saved picture.
 */
package com.eldaren.pipcamera.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

/**
 * Binding base for R.layout.activity_pipcamera_save, the save screen, which shows the saved
 * picture.
 */
public abstract class ActivityPipcameraSaveBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageSave;

    /**
     * The image view passed in becomes the screen's handle on it.
     */
    protected ActivityPipcameraSaveBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSave = imageSave;
    }
}
