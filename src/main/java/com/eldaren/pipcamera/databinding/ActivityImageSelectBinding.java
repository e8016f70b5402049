/*
 * An abstract data-binding base with no public view fields; it only passes the component, the root
 * view and the observable-field count to ViewDataBinding.
 */
package com.eldaren.pipcamera.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding base for R.layout.activity_image_select, the image select screen, whose container the
 * activity finds by id.
 */
public abstract class ActivityImageSelectBinding extends ViewDataBinding {
    protected ActivityImageSelectBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
