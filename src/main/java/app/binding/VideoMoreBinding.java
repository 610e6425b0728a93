/*
 * Abstract data-binding base for a row with an image, a title and a subtitle. The row is bound to
 * a video-more view model that a subclass stores through setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.video.dialog.more.VideoMoreViewModel;

public abstract class VideoMoreBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView subtitleView;

  /**
   * Protected so the subclass setter can store the model it binds; it stays null until set.
   */
  protected VideoMoreViewModel viewModel;

  protected VideoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, AppCompatTextView titleView, AppCompatTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setViewModel(@Nullable VideoMoreViewModel viewModel);
}
