/*
 * Holds the views of a curation card made of a card, image, title, subtitle and nested list, along
 * with the variables bound to it: an index, a label, a card model and a click listener. The views
 * are stored once in final fields by the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lornera.wadiz.model.card.CurationEncoreCardModel;
import app.ui.wish.ProductClickListener;

public abstract class CurationEncoreCardBinding extends ViewDataBinding {

  /**
   * Boxed, so it stays null until assigned instead of defaulting to 0.
   */
  protected Integer index;

  protected String label;

  protected CurationEncoreCardModel model;

  protected ProductClickListener viewModel;

  public final MaterialCardView card;

  public final RecyclerView list;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView image;

  public final AppCompatTextView titleText;

  /**
   * The parameter order is card, image, list, title, subtitle, which is not the field order;
   * positional callers must follow it.
   */
  protected CurationEncoreCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView card, AppCompatImageView image, RecyclerView list, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Declared abstract, so this class itself never writes the label field.
   */
  public abstract void setLabel(String label);

    /**
     * Returns the stored label as it is, null until something assigns it.
     */
    public String getLabel() {
        return label;
    }
}
