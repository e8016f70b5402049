/*
 * Gives typed access to a grid menu cell built from the grid_menu_item layout: the SquareLayout
 * container and three text views. A subclass fills these through the protected constructor. The
 * inflate overloads run through inflateInternal with R.layout.grid_menu_item. The bind overloads
 * adapt an existing view of that layout. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.library.view.SquareLayout;

public abstract class GridMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final SquareLayout linearItem;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUnreadNum;

  /**
   * The container and text views are stored as passed, in parameter order.
   */
  protected GridMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareLayout linearItem, TextView textHint, TextView textTitle, TextView textUnreadNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearItem = linearItem;
    this.textHint = textHint;
    this.textTitle = textTitle;
    this.textUnreadNum = textUnreadNum;
  }

  /**
   * For adapter-style use, pass the parent with attachToRoot false so the cell gets layout
   * parameters without being added yet.
   */
  @NonNull
  public static GridMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All parent-aware inflation passes through here with the grid_menu_item id.
    return ViewDataBinding.<GridMenuItemBinding>inflateInternal(inflater, R.layout.grid_menu_item, root, attachToRoot, component);
  }

  @NonNull
  public static GridMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GridMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the cell is returned detached.
    return ViewDataBinding.<GridMenuItemBinding>inflateInternal(inflater, R.layout.grid_menu_item, null, false, component);
  }

  /**
   * Takes a view already inflated from grid_menu_item.
   */
  public static GridMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GridMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result to this class.
    return (GridMenuItemBinding)bind(component, view, R.layout.grid_menu_item);
  }
}
