/*
 * Binds the main menu layout. sViewsWithIds assigns the six entry ids to slots 1 to 6, mapBindings
 * fills a seven-slot array, and the constructor passes those slots to the parent's fields while
 * keeping slot 0, the root LinearLayout. Nothing is bound to data, so each rebind pass only resets
 * the dirty flag.
 */
package com.eldaren.pipcamera.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.eldaren.pipcamera.R;

public class ActivityPipCameraBindingImpl extends ActivityPipCameraBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id, with the slot number as the value.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the tagged root; the views with ids follow in layout order.
        sViewsWithIds.put(R.id.linearPip, 1);
        sViewsWithIds.put(R.id.linearPipCamera, 2);
        sViewsWithIds.put(R.id.linearPingTu, 3);
        sViewsWithIds.put(R.id.linearMeiTu, 4);
        sViewsWithIds.put(R.id.linearJianTieBo, 5);
        sViewsWithIds.put(R.id.linearBiZhiDaQuan, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPipCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPipCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parameter order is alphabetical, so slot 6 (linearBiZhiDaQuan) comes first and slot
        // 1 (linearPip) fifth; each index must match its id's slot above.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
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
        // Returns true for any variable without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no change is observed.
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
     * Starts as all ones; invalidateAll lowers it to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
