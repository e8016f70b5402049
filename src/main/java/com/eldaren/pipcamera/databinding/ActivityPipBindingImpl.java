/*
 * Binds the PIP editor layout by mapping each id-bearing view to a numbered slot and handing the
 * slots to ActivityPipBinding's fields. sViewsWithIds tells mapBindings which slot each id fills.
 * The private constructor casts slots 1 to 19 into the parent's alphabetically ordered parameters
 * and keeps slot 0, the root LinearLayout, for itself. With no variables or observed fields, a
 * rebind only clears the dirty flag.
 */
package com.eldaren.pipcamera.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;
import com.eldaren.pipcamera.R;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

public class ActivityPipBindingImpl extends ActivityPipBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Keyed by view id, with the slot index as the value.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the tagged root; the views with ids follow in layout order.
        sViewsWithIds.put(R.id.ivMov, 1);
        sViewsWithIds.put(R.id.imageviewId, 2);
        sViewsWithIds.put(R.id.mFrameIv, 3);
        sViewsWithIds.put(R.id.photoEditorView, 4);
        sViewsWithIds.put(R.id.stickerViewContainer, 5);
        sViewsWithIds.put(R.id.layoutPipMain, 6);
        sViewsWithIds.put(R.id.pipViewFlipper, 7);
        sViewsWithIds.put(R.id.pipRecyler, 8);
        // An underscore id such as pip_online_open_lib reaches code as the camel-case field
        // pipOnlineOpenLib.
        sViewsWithIds.put(R.id.pip_online_open_lib, 9);
        sViewsWithIds.put(R.id.pipFilterRecyclerView, 10);
        sViewsWithIds.put(R.id.button_pip_fx_fg, 11);
        sViewsWithIds.put(R.id.button_pip_fx_bg, 12);
        sViewsWithIds.put(R.id.button_pip_fx_both, 13);
        sViewsWithIds.put(R.id.button_pip, 14);
        sViewsWithIds.put(R.id.button_pip_replace, 15);
        sViewsWithIds.put(R.id.button_pip_filter, 16);
        sViewsWithIds.put(R.id.button_pip_emoji, 17);
        sViewsWithIds.put(R.id.button_pip_sticker, 18);
        sViewsWithIds.put(R.id.button_pip_text, 19);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root at 0 plus the 19 mapped ids, so the largest index the constructor
        // reads is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityPipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are cast in parameter order, not slot order: buttonPip takes slot 14 and
        // buttonPipEmoji slot 17. Same-typed neighbours, such as the RecyclerViews at slots 10 and
        // 8, would still compile if swapped, so each index must match its id's entry in
        // sViewsWithIds.
        super(bindingComponent, root, 0
                , (TextView) bindings[14]
                , (TextView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (ImageView) bindings[2]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[3]
                , (PhotoEditorView) bindings[4]
                , (RecyclerView) bindings[10]
                , (TextView) bindings[9]
                , (RecyclerView) bindings[8]
                , (ViewFlipper) bindings[7]
                , (FrameLayout) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches the binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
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
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change ever triggers a rebind.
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
     * All bits are set until the constructor's invalidateAll lowers the value to 0x1;
     * hasPendingBindings reports true while any bit remains.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
