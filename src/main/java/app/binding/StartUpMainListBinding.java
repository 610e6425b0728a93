/*
 * Abstract base for one list row with an icon and title, subtitle, price and badge texts. The row
 * model, its position and the main view model are set through abstract setters. The model and view
 * model can be read back through getters, but the position cannot.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lornera.wadiz.model.startup.StartUpMainListModel;

import app.startup.StartUpMainViewModel;

public abstract class StartUpMainListBinding extends androidx.databinding.ViewDataBinding {

  protected StartUpMainListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView priceText, AppCompatTextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.badgeText = badgeText;
  }

  public final AppCompatImageView iconImage;

  protected StartUpMainListModel model;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView badgeText;

  protected StartUpMainViewModel viewModel;

  /**
   * A boxed Integer, so null is an accepted value.
   */
  protected Integer position;

  public abstract void setModel(StartUpMainListModel model);

  public abstract void setPosition(Integer position);

  public abstract void setViewModel(StartUpMainViewModel viewModel);

    /**
     * Returns the protected field as it stands, which is null if nothing has assigned it.
     */
    public StartUpMainListModel getModel() {
        return model;
    }

    public StartUpMainViewModel getViewModel() {
        return viewModel;
    }
}
