/*
 * Collects the image viewer's views into typed fields once, when built from the inflated root, and
 * keeps the root itself in a private field. Only a one-bit dirty flag remains for the runtime's
 * rebind and pending checks.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.library.view.HackyViewPager;

/**
 * Binding of a layout with no variables: it only holds the views, so a pass changes nothing.
 */
public class ImageDetailActivityBindingImpl extends ImageDetailActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the tagged root, which has no field and is kept as mboundView0. The other views
        // take slots 1 to 3, so the array size passed to mapBindings is 4.
        sViewsWithIds.put(R.id.mViewPager, 1);
        sViewsWithIds.put(R.id.imageBack, 2);
        sViewsWithIds.put(R.id.textPager, 3);
    }

    /**
     * The base binding takes no root field for this layout, so the root is held here so that its
     * tag can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    public ImageDetailActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 from the tree under root, indexed by the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageDetailActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the three child views go to the base constructor, in its order: slot 2, imageBack,
        // first, then slot 1 and slot 3.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (HackyViewPager) bindings[1]
                , (TextView) bindings[3]
        );
        // The cast fails with a ClassCastException if the layout's root is not a RelativeLayout.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after its layout tag is cleared, so the binding can
        // be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the whole dirty state; requestRebind schedules the pass that clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the shared lock makes hasPendingBindings report false
            // afterwards; no views change.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
