/*
 * Connects the recycler list layout's views to the fields of ActivityRecyclerListBinding. The
 * static id table gives each view id a slot in a bindings array, which mapBindings fills, and the
 * private constructor passes views from that array to the superclass. The layout has no variables
 * to track: setVariable returns true for any id without storing anything, and onFieldChange
 * reports no change. As a result, the dirty-flag cycle only sets and clears one bit. invalidateAll
 * sets the bit and requests a rebind, and executeBindings clears it.
 */
package com.cydadex.library.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cydadex.library.R;

public class ActivityRecyclerListBindingImpl extends ActivityRecyclerListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is reserved for the root view, so the mapped ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearHeaderContent, 1);
        sViewsWithIds.put(R.id.mRefreshLayout, 2);
        sViewsWithIds.put(R.id.mEmptyRecyclerView, 3);
        sViewsWithIds.put(R.id.linearContentMore, 4);
    }

    public ActivityRecyclerListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 5: the root at slot 0 plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityRecyclerListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. bindings[0], the root,
        // becomes linearList.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[1], (android.widget.LinearLayout) bindings[0], (com.cydadex.library.view.EmptyRecyclerView) bindings[3], (android.widget.RelativeLayout) bindings[2]);
        // The root's tag is cleared before setRootTag attaches this binding to it.
        this.linearList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag used, and setting it marks a rebind as pending.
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
            // The flags are reset under the same lock that hasPendingBindings reads, so it reports
            // false after this. No views change because nothing is bound.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
