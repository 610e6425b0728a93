/*
 * Minimal abstract binding base that keeps only its root ConstraintLayout and declares no bound
 * variables.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  /**
   * _localFieldCount is passed on unchanged as the number of observable slots.
   */
  protected SimpleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
