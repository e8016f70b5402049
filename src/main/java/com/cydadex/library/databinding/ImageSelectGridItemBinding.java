/*
 * Holds the views of one cell of the image_select_grid_item layout: the delete and picture
 * ImageViews, the LinearLayout container and a hint TextView. A subclass provides them through the
 * protected constructor. The inflate overloads call inflateInternal with
 * R.layout.image_select_grid_item. The bind overloads wrap a cell view that has already been
 * inflated. The shorter forms use DataBindingUtil.getDefaultComponent().
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydadex.library.R;

public abstract class ImageSelectGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageDel;

  @NonNull
  public final ImageView imagePic;

  @NonNull
  public final LinearLayout linearItem;

  @NonNull
  public final TextView textHint;

  /**
   * The four views follow the base arguments in a fixed order and are stored as given.
   */
  protected ImageSelectGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageDel, ImageView imagePic, LinearLayout linearItem, TextView textHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDel = imageDel;
    this.imagePic = imagePic;
    this.linearItem = linearItem;
    this.textHint = textHint;
  }

  /**
   * Passing the grid as root with attachToRoot false gives the cell the grid's layout parameters
   * without adding it yet.
   */
  @NonNull
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every parent-aware inflate call reaches this one with the grid item layout id.
    return ViewDataBinding.<ImageSelectGridItemBinding>inflateInternal(inflater, R.layout.image_select_grid_item, root, attachToRoot, component);
  }

  @NonNull
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageSelectGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null and false mean the cell view is returned without a parent.
    return ViewDataBinding.<ImageSelectGridItemBinding>inflateInternal(inflater, R.layout.image_select_grid_item, null, false, component);
  }

  /**
   * The view must be a cell already inflated from image_select_grid_item.
   */
  public static ImageSelectGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageSelectGridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's general result is cast to this class.
    return (ImageSelectGridItemBinding)bind(component, view, R.layout.image_select_grid_item);
  }
}
