/*
 * Connects the actionbar layout to a ViewModel so that its mBoolShowLayout flag switches between
 * the content group and a progress bar. Setting the model, or a change notification from either
 * tracked observable, sets bits in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits, re-registers for the current mBoolShowLayout
 * and applies both visibilities. Bit 0x1 marks the observable boolean, 0x2 the view model and 0x4
 * a full invalidation.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.fitsystemwindowlayout.FitSystemWindowsLinearLayout;
import com.cydadex.library.BR;
import com.cydadex.library.R;
import com.cydadex.library.viewmodel.ViewModel;

public class ActionbarLayoutBindingImpl extends ActionbarLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to slots in the bindings array. Slots 0 (the root), 1 (the progress bar)
        // and 2 (linearViewGroup) have no entry here and are located by mapBindings in another
        // way.
        sViewsWithIds.put(R.id.linearActionBar, 3);
        sViewsWithIds.put(R.id.layoutContent, 4);
        sViewsWithIds.put(R.id.layoutTitleView, 5);
        sViewsWithIds.put(R.id.linearLeftLayout, 6);
        sViewsWithIds.put(R.id.linearTitleName, 7);
        sViewsWithIds.put(R.id.textTitle, 8);
        sViewsWithIds.put(R.id.linearRightLayout, 9);
    }

    @NonNull
    private final ProgressBar mboundView1;

    public ActionbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count, covering indices 0 through 9 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActionbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 tracks the ObservableBoolean and slot 1 the ViewModel, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[4]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[3]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[2]
                , (FitSystemWindowsLinearLayout) bindings[0]
                , (TextView) bindings[8]
        );
        this.linearViewGroup.setTag(null);
        this.mFitSystemWindowsLinearLayout.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the initial visibilities
        // even if no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone still passes the 0x7 mask in executeBindings, forcing a full recompute.
            mDirtyFlags = 0x4L;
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
        // Only BR.mViewModel is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (BR.mViewModel == variableId) {
            setMViewModel((ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMViewModel(@Nullable ViewModel mViewModel) {
        // Registering slot 1 moves change listening from any previous model to the new one, so
        // later notifications reach onChangeMViewModel.
        updateRegistration(1, mViewModel);
        this.mMViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMViewModelMBoolShowLayout((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeMViewModel((ViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMViewModelMBoolShowLayout(ObservableBoolean MViewModelMBoolShowLayout, int fieldId) {
        // Only a whole-object notification (BR._all) marks the flag dirty; notifications for a
        // specific property id return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMViewModel(ViewModel MViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a change arriving during the
        // rest of this method sets fresh bits and is picked up by the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean mViewModelMBoolShowLayout = null;
        com.cydadex.library.viewmodel.ViewModel mViewModel = mMViewModel;

        int mViewModelMBoolShowLayoutViewGONEViewVISIBLE = 0;
        int mViewModelMBoolShowLayoutViewVISIBLEViewINVISIBLE = 0;
        boolean mViewModelMBoolShowLayoutGet = false;

        if ((dirtyFlags & 0x7L) != 0) {


            // A null model leaves the observable null, which unregisters slot 0 and makes the flag
            // read as false.
            if (mViewModel != null) {
                // read mViewModel.mBoolShowLayout
                mViewModelMBoolShowLayout = mViewModel.mBoolShowLayout;
            }
            // Re-registering on every pass keeps slot 0 listening to whichever ObservableBoolean
            // the current model holds.
            updateRegistration(0, mViewModelMBoolShowLayout);


            if ((dirtyFlags & 0x7L) != 0) {
                // read mViewModel.mBoolShowLayout.get()
                mViewModelMBoolShowLayoutGet = mViewModelMBoolShowLayout != null ? mViewModelMBoolShowLayout.get() : false;
                if ((dirtyFlags & 0x7L) != 0) {
                    if (mViewModelMBoolShowLayoutGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                }


                // read mViewModel.mBoolShowLayout.get() ? View.GONE : View.VISIBLE
                mViewModelMBoolShowLayoutViewGONEViewVISIBLE = ((mViewModelMBoolShowLayoutGet) ? (View.GONE) : (View.VISIBLE));
                // read mViewModel.mBoolShowLayout.get() ? View.VISIBLE : View.INVISIBLE
                mViewModelMBoolShowLayoutViewVISIBLEViewINVISIBLE = ((mViewModelMBoolShowLayoutGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
        }
        // Example: mBoolShowLayout true gives linearViewGroup VISIBLE and the progress bar GONE;
        // false or no model gives linearViewGroup INVISIBLE, still taking its space, and the
        // progress bar VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.linearViewGroup.setVisibility(mViewModelMBoolShowLayoutViewVISIBLEViewINVISIBLE);
            this.mboundView1.setVisibility(mViewModelMBoolShowLayoutViewGONEViewVISIBLE);
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
