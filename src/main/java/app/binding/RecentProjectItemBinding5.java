/*
 * Abstract base for one row of a recent-projects list: a card with a shaped image, a title and a
 * divider. It also holds the project data, the row position and the dialog view model for a
 * subclass to bind. No setters or getters are declared for them here.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.network.dto.ShortFormDataResponse;
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel;

public abstract class RecentProjectItemBinding5 extends androidx.databinding.ViewDataBinding {

  protected RecentProjectItemBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeableImageView imageView, MaterialCardView cardView,
      AppCompatTextView titleText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.cardView = cardView;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  public final ConstraintLayout rootLayout;

  /**
   * A boxed Integer, so unlike an int the position can be null.
   */
  protected Integer position;

  protected ShortFormDataResponse project;

  public final ShapeableImageView imageView;

  public final MaterialCardView cardView;

  public final AppCompatTextView titleText;

  public final View dividerView;

  protected RecentProjectDialogViewModel viewModel;
}
