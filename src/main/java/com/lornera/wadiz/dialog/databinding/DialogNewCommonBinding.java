/*
 * Binding for the new common dialog layout. It holds eleven views: three buttons, the container,
 * three guidelines, an image, a scroll view and the title and message texts. Unlike the other
 * dialog bindings it declares no variables, setters or dirty flags, so callers set text, images
 * and listeners on the public fields directly. Static factories inflate R.layout.dialog_new_common
 * or bind a view already inflated from it, and the overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.lornera.wadiz.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.dialog.R;

public abstract class DialogNewCommonBinding extends ViewDataBinding {
  public final AppCompatButton btCommonNewCancel;

  public final AppCompatButton btCommonNewClose;

  public final AppCompatButton btCommonNewOk;

  public final ConstraintLayout clNewDialogContainer;

  /**
   * Guidelines are invisible ConstraintLayout anchors. Holding them as fields lets code move one
   * at runtime, for example with setGuidelinePercent.
   */
  public final Guideline guideCommonNewButtonLeft;

  public final Guideline guideCommonNewLeft;

  public final Guideline guideCommonNewRight;

  public final AppCompatImageView ivCommonNewImage;

  /**
   * Held apart from the message text so code can read or reset its scroll position on its own.
   */
  public final ScrollView svCommonNewMessage;

  public final AppCompatTextView tvCommonNewMessage;

  public final AppCompatTextView tvCommonNewTitle;

  /**
   * All eleven views arrive already resolved from the inflated layout and are only stored here.
   */
  protected DialogNewCommonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btCommonNewCancel, AppCompatButton btCommonNewClose,
      AppCompatButton btCommonNewOk, ConstraintLayout clNewDialogContainer,
      Guideline guideCommonNewButtonLeft, Guideline guideCommonNewLeft,
      Guideline guideCommonNewRight, AppCompatImageView ivCommonNewImage,
      ScrollView svCommonNewMessage, AppCompatTextView tvCommonNewMessage,
      AppCompatTextView tvCommonNewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCommonNewCancel = btCommonNewCancel;
    this.btCommonNewClose = btCommonNewClose;
    this.btCommonNewOk = btCommonNewOk;
    this.clNewDialogContainer = clNewDialogContainer;
    this.guideCommonNewButtonLeft = guideCommonNewButtonLeft;
    this.guideCommonNewLeft = guideCommonNewLeft;
    this.guideCommonNewRight = guideCommonNewRight;
    this.ivCommonNewImage = ivCommonNewImage;
    this.svCommonNewMessage = svCommonNewMessage;
    this.tvCommonNewMessage = tvCommonNewMessage;
    this.tvCommonNewTitle = tvCommonNewTitle;
  }

  public static DialogNewCommonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogNewCommonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal builds whatever binding is registered for R.layout.dialog_new_common; the
    // cast assumes it extends this type.
    return ((DialogNewCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_common, root, attachToRoot, component));
  }

  public static DialogNewCommonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogNewCommonBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the root gets no container layout params.
    return ((DialogNewCommonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_new_common, null, false, component));
  }

  public static DialogNewCommonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  public static DialogNewCommonBinding bind(View view, Object component) {
    // Binds a view that is already inflated from this layout instead of inflating a new one.
    return (DialogNewCommonBinding)bind(component, view, R.layout.dialog_new_common);
  }
}
