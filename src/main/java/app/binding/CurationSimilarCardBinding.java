/*
 * Abstract base for a card layout with a thumbnail, a list, a title and a subtitle. Its
 * constructor stores the four views the concrete binding finds, and callers reach them through
 * those final fields. It also holds a card type, a card listener and a home view model for a
 * subclass to bind. The listener is set only through the abstract setCardListener, and the card
 * type and listener can be read back through getters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.home.CurationSimilarCardType;
import com.lornera.wadiz.view.main.home.HomeViewModel;

import home.usecase.LifecycleOwnerHolder;

public abstract class CurationSimilarCardBinding extends androidx.databinding.ViewDataBinding {

  protected CurationSimilarCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView thumbnail, RecyclerView listView, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public final AppCompatImageView thumbnail;

  public final RecyclerView listView;

  protected CurationSimilarCardType mCardType;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  protected LifecycleOwnerHolder cardListener;

  protected HomeViewModel viewModel;

  public CurationSimilarCardType getCardType() {
    return this.mCardType;
  }

  public abstract void setCardListener(LifecycleOwnerHolder cardListener);

  public LifecycleOwnerHolder getCardListener() {
    return cardListener;
  }
}
