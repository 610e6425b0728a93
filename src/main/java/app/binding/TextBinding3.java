/*
 * Abstract binding base for a label inside a container. Its single bound variable, text, is stored
 * in a protected field and set through an abstract setter.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding3 extends ViewDataBinding {
  public final AppCompatTextView label;

  public final ConstraintLayout container;

  protected String text;

  protected TextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView label, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.container = container;
  }

  /**
   * A subclass implements this to apply the string to the label view.
   */
  public abstract void setText(String text);
}
