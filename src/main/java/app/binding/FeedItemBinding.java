/*
 * Abstract data-binding base for a feed item row that shows an image, an included rating binding,
 * a title and a subtitle. A concrete subclass passes the views it has already found into the
 * constructor. It also implements both setters, which store the feed item and the list item state
 * that its bindings read.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.exhibition.ExhibitionTextSource;
import app.ui2.ListItemState;

public abstract class FeedItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final SearchBarBinding ratingView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * Both model fields are protected so the subclass setters can store them, and either may be
   * null.
   */
  protected ExhibitionTextSource feedItem;

  protected ListItemState statusItem;

  protected FeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, SearchBarBinding ratingView, AppCompatTextView titleView,
      AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.ratingView = ratingView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setFeedItem(@Nullable ExhibitionTextSource feedItem);

  public abstract void setStatusItem(@Nullable ListItemState statusItem);
}
