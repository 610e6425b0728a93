/*
 * Declares the binding for a layout with one AppCompatButton, exposed as a final field, and a
 * bindable AttractInvestmentViewModel that each concrete subclass must store through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.hilt.view.AttractInvestmentViewModel;

public abstract class ButtonBinding extends ViewDataBinding {
  @Bindable
  protected AttractInvestmentViewModel viewModel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton button;

  /**
   * The base ViewDataBinding setup runs first, and only then is the button reference stored.
   */
  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
      , AppCompatButton button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  public abstract void setViewModel(@Nullable AttractInvestmentViewModel ViewModel);
}
