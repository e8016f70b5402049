/*
 * Declares the binding for the activity_grid layout, exposing its root LinearLayout, a
 * RelativeLayout named mRefreshLayout and the GridView as final fields, with no data variables.
 * The inflate overloads build the view tree from R.layout.activity_grid, and the bind overloads
 * wrap a view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cydadex.library.R;

public abstract class ActivityGridBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearGridBody;
    @NonNull
    public final GridView mGridView;
    @NonNull
    public final RelativeLayout mRefreshLayout;

    /**
     * Stores views that the subclass has already located. ActivityGridBindingImpl passes 0
     * observable slots because this layout binds no expressions.
     */
    protected ActivityGridBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout linearGridBody, GridView mGridView, RelativeLayout mRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearGridBody = linearGridBody;
        this.mGridView = mGridView;
        this.mRefreshLayout = mRefreshLayout;
    }

    @NonNull
    public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated tree.
        return ((ActivityGridBinding) (inflateInternal(inflater, R.layout.activity_grid, root, attachToRoot, component)));
    }

    @NonNull
    public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must attach binding.getRoot() itself.
        return ((ActivityGridBinding) (inflateInternal(inflater, R.layout.activity_grid, null, false, component)));
    }

    public static ActivityGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGridBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_grid inflation for the cast to this binding type to
        // hold.
        return ((ActivityGridBinding) (bind(component, view, R.layout.activity_grid)));
    }
}
