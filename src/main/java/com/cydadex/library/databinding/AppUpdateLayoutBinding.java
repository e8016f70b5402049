/*
 * Holds the views of the app_update_layout layout, each as a final public field filled by a
 * subclass through the protected constructor. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.app_update_layout. The bind overloads wrap a view
 * that has already been inflated from that layout. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). Callers then reach the buttons, the FlikerProgressBar and
 * the text through the returned object instead of looking views up by id.
 */
package com.cydadex.library.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.library.view.FlikerProgressBar;

public abstract class AppUpdateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNoUpdate;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final RelativeLayout linearControl;

  @NonNull
  public final LinearLayout linearProgress;

  @NonNull
  public final FlikerProgressBar mFlikerProgressBar;

  @NonNull
  public final TextView textUpdateText;

  /**
   * _localFieldCount is handed to ViewDataBinding for its observable-field tracking. Each view
   * argument is stored as given.
   */
  protected AppUpdateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNoUpdate, Button btnUpdate, View line, LinearLayout linearButton,
      RelativeLayout linearControl, LinearLayout linearProgress,
      FlikerProgressBar mFlikerProgressBar, TextView textUpdateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoUpdate = btnNoUpdate;
    this.btnUpdate = btnUpdate;
    this.line = line;
    this.linearButton = linearButton;
    this.linearControl = linearControl;
    this.linearProgress = linearProgress;
    this.mFlikerProgressBar = mFlikerProgressBar;
    this.textUpdateText = textUpdateText;
  }

  /**
   * If attachToRoot is true, the inflated view is added to root. If it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static AppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's generic result be returned without a cast.
    return ViewDataBinding.<AppUpdateLayoutBinding>inflateInternal(inflater, R.layout.app_update_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent, so the new root view gets no layout parameters from a
    // container until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppUpdateLayoutBinding>inflateInternal(inflater, R.layout.app_update_layout, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated app_update_layout.
   */
  public static AppUpdateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppUpdateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (AppUpdateLayoutBinding)bind(component, view, R.layout.app_update_layout);
  }
}
