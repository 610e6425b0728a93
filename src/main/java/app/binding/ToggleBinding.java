/*
 * Holds an icon, a container, a panel and an arrow view together with a boxed enabled flag and an
 * item bound to them. The constructor stores each view once.
 */
package app.binding;

import app.ir.IrUploadViewModel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleBinding extends ViewDataBinding {

  /**
   * Boxed, so it can be null, which is distinct from false, until setEnabled is called.
   */
  protected Boolean enabled;

  protected IrUploadViewModel item;

  public final LinearLayout container;

  public final AppCompatImageView icon;

  public final ConstraintLayout panel;

  public final AppCompatImageView arrow;

  /**
   * Views come as icon, container, panel, arrow; positional callers must keep this order.
   */
  protected ToggleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayout container, ConstraintLayout panel,
      AppCompatImageView arrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.panel = panel;
    this.arrow = arrow;
  }

  /**
   * Both setters are declared abstract, so this class never writes enabled or item itself.
   */
  public abstract void setEnabled(Boolean enabled);

  public abstract void setItem(IrUploadViewModel item);
}
