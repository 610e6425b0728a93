/*
 * Abstract binding base that keeps the ComposeView its subclass passes in and forwards the
 * component, the root and the observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  protected ComposeBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount
    , @NonNull androidx.compose.ui.platform.ComposeView composeView
  ) {
    super(_bindingComponent, _root, _localFieldCount
      );
    this.composeView = composeView;
  }

}
