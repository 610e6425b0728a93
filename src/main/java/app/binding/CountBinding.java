/*
 * Abstract data-binding base for a count row. It keeps the root container, icon and label views
 * passed to its constructor, plus the bindable count and item values. A concrete subclass must
 * implement setCount and setItem.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.reorder.ItemTypeSource;

public abstract class CountBinding extends androidx.databinding.ViewDataBinding {

  @Nullable
  protected Integer count;
  @Nullable
  protected ItemTypeSource item;

  @NotNull
  public final ConstraintLayout root;
  @NotNull
  public final AppCompatImageView icon;
  @NotNull
  public final AppCompatTextView label;

  protected CountBinding(
      @NotNull Object bindingComponent,
      @NotNull View view,
      int localFieldCount,
      @NotNull ConstraintLayout root,
      @NotNull AppCompatImageView icon,
      @NotNull AppCompatTextView label
  ) {
    // The superclass is built first. The three view fields are final and assigned only here.
    super(bindingComponent, view, localFieldCount);
    this.root = root;
    this.icon = icon;
    this.label = label;
  }

  public abstract void setCount(@Nullable Integer count);
  public abstract void setItem(@Nullable ItemTypeSource item);
}
