/*
 * Declares the views of a video card, title, subtitle, duration, thumbnail and avatar, plus
 * bindable view model, card and trace values. Concrete subclasses implement setTrace, which the
 * other trace accessor relies on. The extra accessors expose the same fields under a second name:
 * setTraceModel forwards to setTrace, and getModel returns the same card as getCard.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.video.VideoMainCardModel;
import com.lornera.wadiz.view.video.main.VideoMainViewModel;

public abstract class VideoMainCardBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final AppCompatTextView durationText;

  @Bindable
  protected VideoMainViewModel viewModel;

  @Bindable
  protected VideoMainCardModel card;

  @Bindable
  protected TraceModel trace;

  protected VideoMainCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText, ShapeableImageView thumbnail,
      ShapeableImageView avatar, AppCompatTextView durationText) {
    // The local field count is passed through for the base class to size its observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.avatar = avatar;
    this.durationText = durationText;
  }

  public abstract void setTrace(@Nullable TraceModel trace);

  /** The trace under the name VideoMainFragment sets (itemBinding.traceModel). */
  public void setTraceModel(@Nullable TraceModel traceModel) {
    setTrace(traceModel);
  }

  /**
   * Reads the trace field directly, so it returns what the subclass's setTrace stored, or null
   * before any.
   */
  @Nullable
  public TraceModel getTraceModel() {
    return trace;
  }

  public VideoMainCardModel getCard() {
    return this.card;
  }

  /** The card under the name VideoMainFragment reads (itemBinding.model). */
  public VideoMainCardModel getModel() {
    // Same field as getCard; both return null until a card is assigned.
    return card;
  }
}
