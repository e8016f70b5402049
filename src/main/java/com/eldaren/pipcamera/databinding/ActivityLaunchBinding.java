/*
 * An abstract binding base exposing no view fields; its constructor only hands the component, the
 * root and the field count to ViewDataBinding.
 */
package com.eldaren.pipcamera.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding base for R.layout.activity_launch, the launch screen, whose views the activity does not
 * read.
 */
public abstract class ActivityLaunchBinding extends ViewDataBinding {
    protected ActivityLaunchBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
