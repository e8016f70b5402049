/*
 * Exposes the views of the dialog_comment_layout layout as final public fields: the text views,
 * the EmojiEditText input, the image and the containers. A concrete subclass fills them through
 * the protected constructor. Every inflate overload resolves to inflateInternal with
 * R.layout.dialog_comment_layout. Every bind overload resolves to the base bind with that same
 * layout id. The shorter overloads supply DataBindingUtil.getDefaultComponent() as the binding
 * component.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydadex.library.R;
import com.cydadex.library.view.EmojiEditText;

public abstract class DialogCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelPl;

  @NonNull
  public final EmojiEditText etPinglun;

  @NonNull
  public final ImageView imageCall;

  @NonNull
  public final LinearLayout linearCall;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView popTvtitle;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvFabiao;

  /**
   * The view arguments arrive in a fixed order that the subclass must match. Each one is stored
   * unchanged in the field of the same name.
   */
  protected DialogCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelPl, EmojiEditText etPinglun, ImageView imageCall, LinearLayout linearCall,
      LinearLayout popLayout, TextView popTvtitle, RelativeLayout rlAll, TextView tvFabiao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelPl = cancelPl;
    this.etPinglun = etPinglun;
    this.imageCall = imageCall;
    this.linearCall = linearCall;
    this.popLayout = popLayout;
    this.popTvtitle = popTvtitle;
    this.rlAll = rlAll;
    this.tvFabiao = tvFabiao;
  }

  /**
   * Passing a parent gives the root proper layout parameters even when attachToRoot is false.
   */
  @NonNull
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks which XML is inflated; the subclass chosen for it supplies the views.
    return ViewDataBinding.<DialogCommentLayoutBinding>inflateInternal(inflater, R.layout.dialog_comment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false as parent and attach flag leaves the root view detached.
    return ViewDataBinding.<DialogCommentLayoutBinding>inflateInternal(inflater, R.layout.dialog_comment_layout, null, false, component);
  }

  /**
   * Use this on a view already inflated from dialog_comment_layout, such as one set as dialog
   * content.
   */
  public static DialogCommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (DialogCommentLayoutBinding)bind(component, view, R.layout.dialog_comment_layout);
  }
}
