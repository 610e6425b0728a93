/*
 * Holds the image, title, subtitle and card list views of a funding curation card and the card
 * type bound to it. The constructor stores the views once.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.home.CurationFundingCardType;

public abstract class CurationFundingCardBinding extends ViewDataBinding {

  /**
   * Read by getCardType; this class never assigns it, so it is null until set through the
   * protected field.
   */
  protected CurationFundingCardType mItem;

  public final RecyclerView cardList;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView image;

  public final AppCompatTextView titleText;

  /**
   * Views come as image, card list, title, subtitle; positional callers must match this order.
   */
  protected CurationFundingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, RecyclerView cardList, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.cardList = cardList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Returns null until mItem has been assigned.
   */
  public CurationFundingCardType getCardType() {
    return this.mItem;
  }
}
