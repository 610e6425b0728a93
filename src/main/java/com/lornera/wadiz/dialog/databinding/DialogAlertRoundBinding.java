/*
 * Abstract binding for the round alert dialog layout. It holds the six views the layout provides
 * and three bindable variables: a DialogModel and a positive and a negative click listener. The
 * setters are abstract, so the subclass decides how a change is recorded and pushed to the views,
 * and the getters return the protected fields that those setters write. Static factories either
 * inflate R.layout.dialog_alert_round or bind a view already inflated from it. The overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads, which
 * call into ViewDataBinding.
 */
package com.lornera.wadiz.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.dialog.DialogModel;
import com.lornera.wadiz.dialog.R;

public abstract class DialogAlertRoundBinding extends ViewDataBinding {
  public final AppCompatImageView ivClose;

  public final AppCompatTextView roundDialogCancel;

  public final ConstraintLayout roundDialogContainer;

  public final AppCompatTextView roundDialogMessage;

  public final AppCompatButton roundDialogOk;

  public final AppCompatTextView roundDialogTitle;

  /**
   * Written by the subclass's setItem and read back by getItem and by the subclass when it binds
   * the views.
   */
  protected DialogModel mItem;

  protected View.OnClickListener mPositive;

  protected View.OnClickListener mNegative;

  /**
   * The views arrive already resolved from the layout. _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected DialogAlertRoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, AppCompatTextView roundDialogCancel,
      ConstraintLayout roundDialogContainer, AppCompatTextView roundDialogMessage,
      AppCompatButton roundDialogOk, AppCompatTextView roundDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.roundDialogCancel = roundDialogCancel;
    this.roundDialogContainer = roundDialogContainer;
    this.roundDialogMessage = roundDialogMessage;
    this.roundDialogOk = roundDialogOk;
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

  public static DialogAlertRoundBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogAlertRoundBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for it. The cast
    // holds only if that registration maps this layout to a subclass of this type.
    return ((DialogAlertRoundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_alert_round, root, attachToRoot, component));
  }

  public static DialogAlertRoundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogAlertRoundBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ((DialogAlertRoundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_alert_round, null, false, component));
  }

  public static DialogAlertRoundBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogAlertRoundBinding bind(View view, Object component) {
    // Binds to a view that is already inflated; the layout id tells the binding lookup which class
    // to create for it.
    return (DialogAlertRoundBinding)bind(component, view, R.layout.dialog_alert_round);
  }
}
