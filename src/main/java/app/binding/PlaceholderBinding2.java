/*
 * Abstract binding with no views or variables of its own that passes its arguments straight to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

public abstract class PlaceholderBinding2 extends androidx.databinding.ViewDataBinding {

  protected PlaceholderBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
