/*
 * Exposes the confirm button, comment EditText, containers and RatingBar of the
 * dialog_offline_train_comment layout as final public fields. A concrete subclass supplies them
 * through the protected constructor. The static inflate overloads all lead to
 * ViewDataBinding.inflateInternal with R.layout.dialog_offline_train_comment. The bind overloads
 * turn an already inflated view of that layout into this type. Where no component is given,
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.cydadex.library.R;

public abstract class DialogOfflineTrainCommentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDetermine;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final LinearLayout linearButton;

  @NonNull
  public final RelativeLayout linearControl;

  @NonNull
  public final RatingBar mRatingBar;

  /**
   * The five views are passed in a fixed order after the base arguments and are each stored
   * unchanged.
   */
  protected DialogOfflineTrainCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDetermine, EditText editComment, LinearLayout linearButton,
      RelativeLayout linearControl, RatingBar mRatingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDetermine = btnDetermine;
    this.editComment = editComment;
    this.linearButton = linearButton;
    this.linearControl = linearControl;
    this.mRatingBar = mRatingBar;
  }

  /**
   * A parent supplies layout parameters, and attachToRoot decides whether the view is also added
   * to it.
   */
  @NonNull
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This one call carries the layout id for all parent-aware inflation.
    return ViewDataBinding.<DialogOfflineTrainCommentBinding>inflateInternal(inflater, R.layout.dialog_offline_train_comment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and uses the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOfflineTrainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back unattached because the parent is null and attach is false.
    return ViewDataBinding.<DialogOfflineTrainCommentBinding>inflateInternal(inflater, R.layout.dialog_offline_train_comment, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_offline_train_comment.
   */
  public static DialogOfflineTrainCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOfflineTrainCommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it.
    return (DialogOfflineTrainCommentBinding)bind(component, view, R.layout.dialog_offline_train_comment);
  }
}
