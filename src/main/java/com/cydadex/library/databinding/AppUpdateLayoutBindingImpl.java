/*
 * Collects the update layout's views into typed fields once, when built from the inflated root. It
 * keeps only a one-bit dirty flag, so the binding runtime's rebind requests and pending checks
 * still work.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.library.view.FlikerProgressBar;

/**
 * Binding of a layout with no variables: it only holds the views, so a pass changes nothing.
 */
public class AppUpdateLayoutBindingImpl extends AppUpdateLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the tagged root linearControl. The other views take slots 1 to 7, so the array
        // size passed to mapBindings is 8.
        sViewsWithIds.put(R.id.textUpdateText, 1);
        sViewsWithIds.put(R.id.linearProgress, 2);
        sViewsWithIds.put(R.id.mFlikerProgressBar, 3);
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.linearButton, 5);
        sViewsWithIds.put(R.id.btnNoUpdate, 6);
        sViewsWithIds.put(R.id.btnUpdate, 7);
    }

    public AppUpdateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an array of 8 views indexed by the
        // slots above; the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AppUpdateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the first is slot 6,
        // btnNoUpdate, and the root in slot 0 comes fifth.
        super(bindingComponent, root, 0
                , (Button) bindings[6]
                , (Button) bindings[7]
                , (View) bindings[4]
                , (LinearLayout) bindings[5]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[2]
                , (FlikerProgressBar) bindings[3]
                , (TextView) bindings[1]
        );
        // Clears the tag the layout put on the root; setRootTag then stores this binding on root
        // so it can be looked up from the view.
        this.linearControl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, as the layout has no variables; requestRebind then schedules
            // a pass that will clear it.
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
            // Taking and clearing the flag under the same lock as invalidateAll keeps
            // hasPendingBindings consistent; no views are updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * the constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
