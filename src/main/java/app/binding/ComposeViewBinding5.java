/*
 * Abstract binding base that keeps its layout's one ComposeView and passes the binding component,
 * root and observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeViewBinding5 extends androidx.databinding.ViewDataBinding {

  // views
  @NonNull
  public final ComposeView composeView;

  protected ComposeViewBinding5(Object _bindingComponent, View _root, int _localFieldCount
      , ComposeView composeView
    ) {
    super(_bindingComponent, _root, _localFieldCount );
    this.composeView = composeView;
  }
}
