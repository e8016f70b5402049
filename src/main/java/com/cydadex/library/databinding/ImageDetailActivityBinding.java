/*
 * Exposes the back ImageView, the HackyViewPager and the pager TextView of the
 * image_detail_activity layout as final fields set by a subclass's constructor. The inflate
 * overloads create the layout through ViewDataBinding.inflateInternal. The bind overloads wrap a
 * view that already holds that layout. Where no component is given,
 * DataBindingUtil.getDefaultComponent() is used.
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
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.library.view.HackyViewPager;

public abstract class ImageDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final HackyViewPager mViewPager;

  @NonNull
  public final TextView textPager;

  /**
   * The three views are taken in this order and stored unchanged.
   */
  protected ImageDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, HackyViewPager mViewPager, TextView textPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.mViewPager = mViewPager;
    this.textPager = textPager;
  }

  /**
   * Inflates under root, adding the result to root only when attachToRoot is true.
   */
  @NonNull
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared inflation path for the overloads that take a parent.
    return ViewDataBinding.<ImageDetailActivityBinding>inflateInternal(inflater, R.layout.image_detail_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach=false leaves the view detached, for example to pass to
    // setContentView.
    return ViewDataBinding.<ImageDetailActivityBinding>inflateInternal(inflater, R.layout.image_detail_activity, null, false, component);
  }

  /**
   * The view given must be the root of image_detail_activity.
   */
  public static ImageDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind yields a ViewDataBinding, so the result is cast to this type.
    return (ImageDetailActivityBinding)bind(component, view, R.layout.image_detail_activity);
  }
}
