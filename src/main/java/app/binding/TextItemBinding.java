/*
 * Abstract data-binding base for a text item whose root is a ConstraintLayout. The static inflate
 * methods inflate a fixed layout and return it cast to this type, and the subclass implements
 * setText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

public abstract class TextItemBinding extends ViewDataBinding {

  protected String text;
  public final ConstraintLayout rootLayout;

  protected TextItemBinding(Object bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
  }

  public abstract void setText(String text);

  public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast assumes the layout's generated binding extends this class; if it does not, the cast
    // throws ClassCastException.
    return (TextItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ir_preview_with_zoom, root, attachToRoot, component);
  }
}
