/*
 * Declares the binding for the activity_list layout, exposing its root LinearLayout, a header
 * container, an EmptyLayout, a RelativeLayout named mRefreshLayout and the ListView as final
 * fields, with no data variables. The inflate overloads build the view tree from
 * R.layout.activity_list, and the bind overloads wrap a view already inflated from it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one, so every path ends in inflateInternal or the base bind.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.cydadex.library.R;
import com.cydadex.library.view.EmptyLayout;

public abstract class ActivityListBinding extends ViewDataBinding {
    @NonNull
    public final EmptyLayout linearEmptyList;
    @NonNull
    public final LinearLayout linearHeaderContent;
    @NonNull
    public final LinearLayout linearListLayout;
    @NonNull
    public final ListView mListView;
    @NonNull
    public final RelativeLayout mRefreshLayout;

    /**
     * Stores views that the subclass has already located. Parameter order is alphabetical by field
     * name, not layout order, so callers must match the bindings-array slots carefully.
     */
    protected ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EmptyLayout linearEmptyList, LinearLayout linearHeaderContent, LinearLayout linearListLayout, ListView mListView, RelativeLayout mRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearEmptyList = linearEmptyList;
        this.linearHeaderContent = linearHeaderContent;
        this.linearListLayout = linearListLayout;
        this.mListView = mListView;
        this.mRefreshLayout = mRefreshLayout;
    }

    @NonNull
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated tree.
        return ((ActivityListBinding) (inflateInternal(inflater, R.layout.activity_list, root, attachToRoot, component)));
    }

    @NonNull
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add binding.getRoot() to a container itself.
        return ((ActivityListBinding) (inflateInternal(inflater, R.layout.activity_list, null, false, component)));
    }

    public static ActivityListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityListBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_list inflation for the cast to this binding type to
        // hold.
        return ((ActivityListBinding) (bind(component, view, R.layout.activity_list)));
    }
}
