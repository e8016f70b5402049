/*
 * Declares the binding for the actionbar_layout layout by exposing its views as final fields and
 * keeping the bound ViewModel in a bindable field. The setter for that field is abstract and left
 * to the subclass. The inflate overloads build the view tree from R.layout.actionbar_layout, and
 * the bind overloads wrap a view already inflated from it. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one,
 * so every path ends in inflateInternal or the base bind.
 */
package com.cydadex.library.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jude.fitsystemwindowlayout.FitSystemWindowsLinearLayout;
import com.cydadex.library.R;
import com.cydadex.library.viewmodel.ViewModel;

public abstract class ActionbarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout layoutContent;
    @NonNull
    public final RelativeLayout layoutTitleView;
    @NonNull
    public final RelativeLayout linearActionBar;
    @NonNull
    public final LinearLayout linearLeftLayout;
    @NonNull
    public final LinearLayout linearRightLayout;
    @NonNull
    public final LinearLayout linearTitleName;
    @NonNull
    public final LinearLayout linearViewGroup;
    @NonNull
    public final FitSystemWindowsLinearLayout mFitSystemWindowsLinearLayout;
    @NonNull
    public final TextView textTitle;
    /**
     * ActionbarLayoutBindingImpl assigns this in setMViewModel, together with registering for the
     * model's change notifications and requesting a rebind, so getMViewModel returns whatever was
     * last set, or null before any set.
     */
    @Bindable
    protected ViewModel mMViewModel;

    /**
     * Receives views that the subclass has already located and stores them. _localFieldCount tells
     * the base class how many observable slots to track; ActionbarLayoutBindingImpl passes 2.
     */
    protected ActionbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout layoutContent, RelativeLayout layoutTitleView, RelativeLayout linearActionBar
            , LinearLayout linearLeftLayout, LinearLayout linearRightLayout, LinearLayout linearTitleName
            , LinearLayout linearViewGroup, FitSystemWindowsLinearLayout mFitSystemWindowsLinearLayout
            , TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.layoutTitleView = layoutTitleView;
        this.linearActionBar = linearActionBar;
        this.linearLeftLayout = linearLeftLayout;
        this.linearRightLayout = linearRightLayout;
        this.linearTitleName = linearTitleName;
        this.linearViewGroup = linearViewGroup;
        this.mFitSystemWindowsLinearLayout = mFitSystemWindowsLinearLayout;
        this.textTitle = textTitle;
    }

    /**
     * Implementations must store the model and schedule a rebind so that the layout's visibilities
     * follow it.
     */
    public abstract void setMViewModel(@Nullable ViewModel mViewModel);

    @Nullable
    public ViewModel getMViewModel() {
        return mMViewModel;
    }

    @NonNull
    public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ((ActionbarLayoutBinding) (inflateInternal(inflater, R.layout.actionbar_layout, root, attachToRoot, component)));
    }

    @NonNull
    public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActionbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add binding.getRoot() to a
        // container itself.
        return ((ActionbarLayoutBinding) (inflateInternal(inflater, R.layout.actionbar_layout, null, false, component)));
    }

    public static ActionbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActionbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an actionbar_layout inflation for the cast to this binding type
        // to hold.
        return ((ActionbarLayoutBinding) (bind(component, view, R.layout.actionbar_layout)));
    }
}
