/*
 * Abstract data-binding base for a home "more" menu row. It holds an icon view and a label view,
 * plus a menu-entry value and a UiEvents view model, both set through abstract setters that a
 * subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.base.UiEvents;

public abstract class HomeMoreMenuBinding2 extends androidx.databinding.ViewDataBinding {

  // --- Bindable fields ---
  @Nullable
  protected HomeMoreViewModel.MoreMenuViewType.MoreSubCommon moreSubCommon;
  @Nullable
  protected UiEvents viewModel;

  public abstract void setMoreSubCommon(@Nullable
      HomeMoreViewModel.MoreMenuViewType.MoreSubCommon moreSubCommon);

  public abstract void setViewModel(@Nullable UiEvents viewModel);

  // --- Public views ---
  @NotNull
  public final AppCompatImageView icon;
  @NotNull
  public final AppCompatTextView label;

  protected HomeMoreMenuBinding2(
      @NotNull Object bindingComponent,
      @NotNull View root,
      int localFieldCount,
      @NotNull AppCompatImageView icon,
      @NotNull AppCompatTextView label
  ) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.label = label;
  }

    /**
     * Returns whatever the field holds, which stays null until a subclass's setViewModel stores a
     * value.
     */
    public UiEvents getViewModel() {
        return viewModel;
    }
}
