/*
 * Declares the abstract binding for R.layout.dialog_round. It exposes the six id'd views as final
 * fields and holds three variables: a DialogModel and a positive and a negative click listener.
 * Their setters are abstract, and the concrete subclass stores each value and schedules a rebind.
 * The static inflate overloads all end in ViewDataBinding.inflateInternal with the same layout id,
 * and bind casts the binding found for an already inflated view. Callers typically obtain a
 * binding this way, then call setItem, setPositive and setNegative.
 */
package com.lornera.wadiz.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.dialog.DialogModel;
import com.lornera.wadiz.dialog.R;

public abstract class DialogRoundBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatButton roundDialogCancel;

  @NonNull
  public final ConstraintLayout roundDialogContainer;

  @NonNull
  public final AppCompatTextView roundDialogMessage;

  @NonNull
  public final AppCompatButton roundDialogOk;

  @NonNull
  public final AppCompatTextView roundDialogTitle;

  /**
   * Read by the subclass's executeBindings during each rebind. The getters return whatever the
   * matching setter last stored, including null.
   */
  protected DialogModel mItem;

  protected View.OnClickListener mPositive;

  protected View.OnClickListener mNegative;

  protected DialogRoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivClose, AppCompatButton roundDialogCancel,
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

  /**
   * Implementations must store the model in mItem and mark it dirty. Otherwise the title, message,
   * labels and visibilities are not refreshed.
   */
  public abstract void setItem(@Nullable DialogModel item);

  @Nullable
  public DialogModel getItem() {
    return mItem;
  }

  public abstract void setPositive(@Nullable View.OnClickListener positive);

  @Nullable
  public View.OnClickListener getPositive() {
    return mPositive;
  }

  public abstract void setNegative(@Nullable View.OnClickListener negative);

  @Nullable
  public View.OnClickListener getNegative() {
    return mNegative;
  }

  @NonNull
  public static DialogRoundBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, so binding adapters resolve the same way as
    // with the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and does not attach. The caller must add the returned root to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_round, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogRoundBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. Either way, the returned binding
    // wraps the layout's root view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_round, root, attachToRoot, component);
  }

  public static DialogRoundBinding bind(@NonNull View view) {
    // Delegates with the default component so both bind overloads resolve adapters identically.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a dialog_round layout; a binding for any other layout
    // would throw ClassCastException.
    return (DialogRoundBinding)bind(component, view, R.layout.dialog_round);
  }
}
