/*
 * Binds the save layout, which has no expressions. The constructor takes the single view from
 * mapBindings, attaches this binding to the root and requests a pass, and that pass just resets
 * the dirty flags.
 */
package com.eldaren.pipcamera.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class ActivityPipcameraSaveBindingImpl extends ActivityPipcameraSaveBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ActivityPipcameraSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of views to collect; without includes or an id map, slot 0 is the one
        // tagged view, the ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityPipcameraSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[0]
        );
        this.imageSave.setTag(null);
        // After this, DataBindingUtil.getBinding on the root returns this object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit marks the whole layout as needing a pass; requestRebind then
            // schedules it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a binding pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so nothing is kept whatever the id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions, so a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at first, so hasPendingBindings is true until the first pass clears them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
