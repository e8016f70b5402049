/*
 * Fills the fields of DialogImageSelectBinding from a bindings array that mapBindings builds from
 * the id table. The root LinearLayout is kept in a private field. No variables or observable
 * fields are handled, so the dirty flag only marks whether a rebind is pending. invalidateAll sets
 * bit 0 and requests a rebind, and executeBindings clears the flag without touching any view.
 */
package com.cydadex.library.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.cydadex.library.R;

public class DialogImageSelectBindingImpl extends DialogImageSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so the three text views take slots 1 to 3.
        sViewsWithIds.put(R.id.textCamera, 1);
        sViewsWithIds.put(R.id.textGallery, 2);
        sViewsWithIds.put(R.id.textCancel, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogImageSelectBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 4 covers the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogImageSelectBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the superclass parameters: bindings[1] textCamera,
        // bindings[3] textCancel, bindings[2] textGallery.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]);
        // The root is held here because the abstract class has no field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared so that setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag means a rebind has not yet run.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, but nothing is stored.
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
            // The flag is cleared under the lock, which ends the pending state.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
