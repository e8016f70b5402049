/*
 * Binds the activity_list layout, which has no variables or observables, so the binding only
 * locates its five views and tracks one dirty bit. The constructor maps the views into a five-slot
 * array, hands them to the superclass and calls invalidateAll. executeBindings only clears the
 * flag.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cydadex.library.R;
import com.cydadex.library.view.EmptyLayout;

public class ActivityListBindingImpl extends ActivityListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0, the root LinearLayout, has no id entry here and is located by mapBindings in
        // another way; slots 1 to 4 come from these ids.
        sViewsWithIds.put(R.id.linearHeaderContent, 1);
        sViewsWithIds.put(R.id.linearEmptyList, 2);
        sViewsWithIds.put(R.id.mRefreshLayout, 3);
        sViewsWithIds.put(R.id.mListView, 4);
    }

    public ActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: linearEmptyList is the first parameter but slot
        // 2, and the root linearListLayout is slot 0.
        super(bindingComponent, root, 0
                , (EmptyLayout) bindings[2]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[0]
                , (ListView) bindings[4]
                , (RelativeLayout) bindings[3]
        );
        this.linearListLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No observables are registered, so every change notification is reported as unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock is what makes hasPendingBindings return false after a pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
