/*
 * Collects the rating dialog's views into typed fields once, when built from the inflated root. It
 * keeps only a one-bit dirty flag for the runtime's rebind and pending checks.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.cydadex.library.R;

/**
 * Binding of a layout with no variables: it only holds the views, so a pass changes nothing.
 */
public class DialogOfflineTrainCommentBindingImpl extends DialogOfflineTrainCommentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the tagged root linearControl. The other views take slots 1 to 4, so the array
        // size passed to mapBindings is 5.
        sViewsWithIds.put(R.id.mRatingBar, 1);
        sViewsWithIds.put(R.id.editComment, 2);
        sViewsWithIds.put(R.id.linearButton, 3);
        sViewsWithIds.put(R.id.btnDetermine, 4);
    }

    public DialogOfflineTrainCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 from the tree under root, each view at its slot above;
        // the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogOfflineTrainCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from slot order: slot 4, btnDetermine, comes first
        // and the root in slot 0 comes fourth.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (EditText) bindings[2]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[0]
                , (RatingBar) bindings[1]
        );
        // Clears the root's layout tag; setRootTag then stores this binding on the root so it can
        // be looked up from the view.
        this.linearControl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 alone marks a pass as due, since the layout has no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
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
            // Swapped out under the lock shared with invalidateAll, so the pending state is
            // cleared; there is nothing to apply.
            mDirtyFlags = 0;
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
