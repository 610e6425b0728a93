/*
 * Declares the binding for a layout whose root ConstraintLayout holds a ComposeView, plus a
 * bindable ShortFormDataResponse field. The constructor stores the two views after the base setup.
 * No setter is declared here, so the field is written only by subclasses or classes in this
 * package.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.network.dto.ShortFormDataResponse;

public abstract class ShortFormBinding extends ViewDataBinding {
  @Bindable
  protected ShortFormDataResponse mShortFormData;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  protected ShortFormBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ConstraintLayout rootLayout, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.composeView = composeView;
  }
}
