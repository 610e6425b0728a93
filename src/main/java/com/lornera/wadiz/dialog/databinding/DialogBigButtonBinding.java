/*
 * Abstract binding for the big-button dialog layout. It exposes five views (close icon, cancel
 * text, container, message and title) and the same three variables as the round alert binding: a
 * DialogModel plus a positive and a negative listener. The setters are abstract, and the getters
 * return the protected fields that the subclass's setters write. Static factories inflate
 * R.layout.dialog_big_button or bind a view already inflated from it, and the short overloads
 * forward DataBindingUtil's default component to the deprecated ones.
 */
package com.lornera.wadiz.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.dialog.DialogModel;
import com.lornera.wadiz.dialog.R;

public abstract class DialogBigButtonBinding extends ViewDataBinding {
  public final AppCompatImageView ivClose;

  public final AppCompatTextView roundDialogCancel;

  public final ConstraintLayout roundDialogContainer;

  public final AppCompatTextView roundDialogMessage;

  public final AppCompatTextView roundDialogTitle;

  /**
   * Set by the subclass's setItem and returned by getItem.
   */
  protected DialogModel mItem;

  protected View.OnClickListener mPositive;

  protected View.OnClickListener mNegative;

  /**
   * Receives the views already resolved by the subclass. The field count tells ViewDataBinding how
   * many observable fields to track.
   */
  protected DialogBigButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, AppCompatTextView roundDialogCancel,
      ConstraintLayout roundDialogContainer, AppCompatTextView roundDialogMessage,
      AppCompatTextView roundDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.roundDialogCancel = roundDialogCancel;
    this.roundDialogContainer = roundDialogContainer;
    this.roundDialogMessage = roundDialogMessage;
    this.roundDialogTitle = roundDialogTitle;
  }

  public abstract void setItem(DialogModel item);

  public DialogModel getItem() {
    return mItem;
  }

  public abstract void setPositive(View.OnClickListener positive);

  public View.OnClickListener getPositive() {
    return mPositive;
  }

  public abstract void setNegative(View.OnClickListener negative);

  public View.OnClickListener getNegative() {
    return mNegative;
  }

  public static DialogBigButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogBigButtonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds only if the binding registered for this layout is a
    // DialogBigButtonBinding.
    return ((DialogBigButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_big_button, root, attachToRoot, component));
  }

  public static DialogBigButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogBigButtonBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so no container layout params apply.
    return ((DialogBigButtonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_big_button, null, false, component));
  }

  public static DialogBigButtonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogBigButtonBinding bind(View view, Object component) {
    // Wraps an existing view from this layout, using the layout id to pick the binding class.
    return (DialogBigButtonBinding)bind(component, view, R.layout.dialog_big_button);
  }
}
