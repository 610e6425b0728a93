/*
 * Abstract binding base for an option row with three icons and a caption. It keeps a label, a
 * presenter and three flags, each with an abstract setter and no getter.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.ui.base.UiEvents;

public abstract class OptionBinding extends ViewDataBinding {
  public final AppCompatImageView iconFirst;

  public final AppCompatImageView iconSecond;

  public final AppCompatImageView iconThird;

  public final AppCompatTextView caption;

  /**
   * The flags are boxed Booleans, so each one can also hold null, separate from true and false.
   */
  protected Boolean enabledFlag;

  protected UiEvents presenter;

  protected String label;

  protected Boolean selectedFlag;

  protected Boolean visibleFlag;

  /**
   * Stores the four views passed in by a subclass and forwards _localFieldCount to
   * ViewDataBinding.
   */
  protected OptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconFirst, AppCompatImageView iconSecond, AppCompatImageView iconThird,
      AppCompatTextView caption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.caption = caption;
  }

  public abstract void setEnabledFlag(Boolean enabledFlag);

  public abstract void setPresenter(UiEvents presenter);

  public abstract void setLabel(String label);

  public abstract void setSelectedFlag(Boolean selectedFlag);

  public abstract void setVisibleFlag(Boolean visibleFlag);
}
