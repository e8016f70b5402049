/*
 * Declares the binding type for the material library screen: a subclass maps the inflated layout
 * onto the one RecyclerView field and runs the binding passes.
 */
package com.eldaren.pipcamera.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Binding base for R.layout.activity_pipcamera_material, the material library, a list of the
 * downloadable frames.
 */
public abstract class ActivityPipcameraMaterialBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * The field count goes to ViewDataBinding, and the list view stays as the screen's handle on
     * it.
     */
    protected ActivityPipcameraMaterialBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView mRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRecyclerView = mRecyclerView;
    }
}
