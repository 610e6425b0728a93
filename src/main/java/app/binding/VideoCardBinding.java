/*
 * Abstract data-binding base for a video card with a thumbnail, an icon, a title, a subtitle and a
 * date, bound to a card model, a trace model and a view model. The constructor stores each view
 * once and also exposes the icon view a second time under the ivWish name. getCardModel reads back
 * the stored card model, while a subclass implements setTraceModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.video.VideoDetailCardModel;
import com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel;

public abstract class VideoCardBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView thumbnailView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final AppCompatTextView dateView;

  protected VideoDetailCardModel cardModel;

  protected TraceModel traceModel;

  protected VideoPlayDetailViewModel viewModel;

  protected VideoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ShapeableImageView thumbnailView, AppCompatImageView iconView,
      AppCompatTextView titleView, AppCompatTextView subtitleView, AppCompatTextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.thumbnailView = thumbnailView;
    this.iconView = iconView;
    // This is the same object as iconView, not a copy, so changes through either name act on one
    // view; it must be assigned after iconView.
    this.ivWish = this.iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.dateView = dateView;
  }

  @Nullable
  public VideoDetailCardModel getCardModel() {
    // Null until a subclass stores a card model.
    return cardModel;
  }

  public abstract void setTraceModel(@Nullable TraceModel traceModel);

    /** iconView under the id VideoPlayDetailFragment reads. */
    public final AppCompatImageView ivWish;
}
