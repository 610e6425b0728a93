/*
 * Declares a binding over one ConstraintLayout container with two bindable values, visible and
 * ratio, leaving setVisible for a concrete subclass to implement.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout container;

  @Bindable
  protected Boolean visible;

  @Bindable
  protected Float ratio;

  protected ContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setVisible(@Nullable Boolean visible);
}
