/*
 * Gives typed access to the three text views of the dialog_image_select layout, which the subclass
 * sets through the protected constructor. The inflate overloads create the layout through
 * inflateInternal, and the bind overloads wrap an existing view of that layout. The forms without
 * a component use DataBindingUtil.getDefaultComponent().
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

public abstract class DialogImageSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCamera;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textGallery;

  /**
   * The three text views are passed in and kept as final fields.
   */
  protected DialogImageSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCamera, TextView textCancel, TextView textGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCamera = textCamera;
    this.textCancel = textCancel;
    this.textGallery = textGallery;
  }

  /**
   * Inflates dialog_image_select under root, attaching it only if attachToRoot is true.
   */
  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the shared path for the parent-aware overloads.
    return ViewDataBinding.<DialogImageSelectBinding>inflateInternal(inflater, R.layout.dialog_image_select, root, attachToRoot, component);
  }

  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach=false return an unattached view tree.
    return ViewDataBinding.<DialogImageSelectBinding>inflateInternal(inflater, R.layout.dialog_image_select, null, false, component);
  }

  /**
   * The view must come from the dialog_image_select layout.
   */
  public static DialogImageSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogImageSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general result of the base bind to this class.
    return (DialogImageSelectBinding)bind(component, view, R.layout.dialog_image_select);
  }
}
