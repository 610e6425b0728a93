/*
 * Holds the views of a promotion item layout together with the list view model and the promotion
 * it shows. The constructor passes the binding component, root view and observed-field count to
 * ViewDataBinding. It then stores each child view once in a final field, so these references
 * cannot change after construction.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.network.dto.benefit.BenefitListModel;
import com.lornera.wadiz.view.benefit.event.BenefitListViewModel;

public abstract class BenefitPromotionBinding extends ViewDataBinding {

  /**
   * Bound variable, null until assigned; nothing in this class sets it.
   */
  protected BenefitListViewModel viewModel;

  protected BenefitListModel.Promotion promotion;

  public final TextView badgeText;

  public final View divider;

  public final Flow tagFlow;

  public final ShapeableImageView thumbnail;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  /**
   * The views arrive in a different order from the field declarations: title, tag flow, divider,
   * thumbnail, subtitle, then badge. Any caller passes them by position, so it must keep this
   * order.
   */
  protected BenefitPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, Flow tagFlow, View divider, ShapeableImageView thumbnail,
      AppCompatTextView subtitleText, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.tagFlow = tagFlow;
    this.divider = divider;
    this.thumbnail = thumbnail;
    this.subtitleText = subtitleText;
    this.badgeText = badgeText;
  }
}
