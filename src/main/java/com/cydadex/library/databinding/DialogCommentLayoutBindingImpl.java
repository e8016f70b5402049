/*
 * Collects the comment dialog's views into typed fields once, when built from the inflated root.
 * It keeps only a one-bit dirty flag so rebind requests and pending checks behave as for any
 * binding.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.library.view.EmojiEditText;

/**
 * Binding of a layout with no variables: it only holds the views, so a pass changes nothing.
 */
public class DialogCommentLayoutBindingImpl extends DialogCommentLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the tagged root rlAll. The other views take slots 1 to 7, so the array size
        // passed to mapBindings is 8.
        sViewsWithIds.put(R.id.popLayout, 1);
        sViewsWithIds.put(R.id.cancelPl, 2);
        sViewsWithIds.put(R.id.popTvtitle, 3);
        sViewsWithIds.put(R.id.tvFabiao, 4);
        sViewsWithIds.put(R.id.etPinglun, 5);
        sViewsWithIds.put(R.id.linearCall, 6);
        sViewsWithIds.put(R.id.imageCall, 7);
    }

    public DialogCommentLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 from the tree under root, each view at its slot above;
        // the private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogCommentLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the first is slot 2,
        // cancelPl, and the root in slot 0 comes seventh.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (EmojiEditText) bindings[5]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[4]
        );
        // Removes the layout's tag from the root; setRootTag then records this binding on the root
        // view so it can be found from there.
        this.rlAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, bit 0 is the whole dirty state; requestRebind schedules the pass
            // that clears it.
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
            // Reading and zeroing under the lock that invalidateAll also takes means
            // hasPendingBindings turns false once this runs; nothing else follows.
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set at first, then overwritten with 0x1 by invalidateAll inside the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
