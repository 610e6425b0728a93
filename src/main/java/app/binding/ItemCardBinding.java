/*
 * Abstract data-binding base for a card layout with an icon, a title and a subtitle. Its generated
 * subclass receives a RewardComingSoonCollectionViewModel through setViewModel and keeps it in the
 * protected field for its bindings.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import sydatra.RewardComingSoonCollectionViewModel;

public abstract class ItemCardBinding extends ViewDataBinding {

  protected RewardComingSoonCollectionViewModel viewModel;
  public final AppCompatImageView icon;
  public final AppCompatTextView title;
  public final AppCompatTextView subtitle;

  protected ItemCardBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView icon, AppCompatTextView title, AppCompatTextView subtitle) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * Implemented by the subclass; viewModel stays null until then.
   */
  public abstract void setViewModel(RewardComingSoonCollectionViewModel viewModel);
}
