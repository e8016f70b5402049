/*
 * Declares the binding for the activity_recycler_list layout, exposing its views as final fields:
 * two LinearLayouts named linearContentMore and linearHeaderContent, the LinearLayout named
 * linearList, an EmptyRecyclerView and a RelativeLayout named mRefreshLayout. It declares no data
 * variables. The inflate overloads build the view tree from R.layout.activity_recycler_list, and
 * the bind overloads wrap a view already inflated from it. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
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
import android.widget.RelativeLayout;

import com.cydadex.library.R;
import com.cydadex.library.view.EmptyRecyclerView;

public abstract class ActivityRecyclerListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout linearContentMore;
    @NonNull
    public final LinearLayout linearHeaderContent;
    @NonNull
    public final LinearLayout linearList;
    @NonNull
    public final EmptyRecyclerView mEmptyRecyclerView;
    @NonNull
    public final RelativeLayout mRefreshLayout;

    /**
     * Stores views that the subclass has already located. Parameter order is alphabetical by field
     * name, so an implementation must pass its bindings-array slots in that order, not in layout
     * order.
     */
    protected ActivityRecyclerListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout linearContentMore, LinearLayout linearHeaderContent, LinearLayout linearList, EmptyRecyclerView mEmptyRecyclerView, RelativeLayout mRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearContentMore = linearContentMore;
        this.linearHeaderContent = linearHeaderContent;
        this.linearList = linearList;
        this.mEmptyRecyclerView = mEmptyRecyclerView;
        this.mRefreshLayout = mRefreshLayout;
    }

    @NonNull
    public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters and, when attachToRoot is true, becomes the parent of
        // the inflated tree.
        return ((ActivityRecyclerListBinding) (inflateInternal(inflater, R.layout.activity_recycler_list, root, attachToRoot, component)));
    }

    @NonNull
    public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecyclerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add binding.getRoot() to a container itself.
        return ((ActivityRecyclerListBinding) (inflateInternal(inflater, R.layout.activity_recycler_list, null, false, component)));
    }

    public static ActivityRecyclerListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecyclerListBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_recycler_list inflation for the cast to this
        // binding type to hold.
        return ((ActivityRecyclerListBinding) (bind(component, view, R.layout.activity_recycler_list)));
    }
}
