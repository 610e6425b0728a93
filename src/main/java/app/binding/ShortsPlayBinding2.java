/*
 * Holds the views of a short video player screen: title and subtitle, a cover card, an overlay,
 * action and control icons, a progress bar, a duration text and a divider. It also holds the
 * variables bound to them: the response data, a selected index, a player controller and two view
 * models. The constructor stores each view once in a final field, so the references stay fixed for
 * the binding's life.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.network.dto.ShortFormDataResponse;
import com.lornera.wadiz.view.main.main.MainHomeViewModel;
import com.lornera.wadiz.view.video.shorts.VideoShortsPlayViewModel;
import video.YoutubePlayerController;

public abstract class ShortsPlayBinding2 extends ViewDataBinding {

  /**
   * Null until assigned; setData is declared abstract, so this class never writes it.
   */
  protected ShortFormDataResponse data;

  /**
   * Boxed, so it stays null rather than 0 until assigned.
   */
  protected Integer selectedIndex;

  protected YoutubePlayerController presenter;

  protected MainHomeViewModel homeViewModel;

  protected VideoShortsPlayViewModel viewModel;

  public final CardView coverCard;

  public final View divider;

  public final ConstraintLayout overlay;

  public final AppCompatTextView durationText;

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView commentIcon;

  public final AppCompatImageView likeIcon;

  public final AppCompatImageView moreIcon;

  public final AppCompatImageView muteIcon;

  public final AppCompatTextView subtitle;

  public final AppCompatImageView pauseIcon;

  public final AppCompatImageView profileIcon;

  public final ProgressBar progressBar;

  public final AppCompatImageView saveIcon;

  public final AppCompatImageView shareIcon;

  public final AppCompatTextView title;

  /**
   * Sixteen views arrive in an order unlike the field declarations: title, subtitle, cover,
   * overlay, then the like, comment, share, save, more, mute, pause, close and profile icons, then
   * progress bar, duration and divider. Callers pass them by position, so they must keep exactly
   * this order.
   */
  protected ShortsPlayBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView title, AppCompatTextView subtitle, CardView coverCard,
      ConstraintLayout overlay, AppCompatImageView likeIcon, AppCompatImageView commentIcon,
      AppCompatImageView shareIcon, AppCompatImageView saveIcon, AppCompatImageView moreIcon,
      AppCompatImageView muteIcon, AppCompatImageView pauseIcon, AppCompatImageView closeIcon,
      AppCompatImageView profileIcon, ProgressBar progressBar, AppCompatTextView durationText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.coverCard = coverCard;
    this.overlay = overlay;
    this.likeIcon = likeIcon;
    this.commentIcon = commentIcon;
    this.shareIcon = shareIcon;
    this.saveIcon = saveIcon;
    this.moreIcon = moreIcon;
    this.muteIcon = muteIcon;
    this.pauseIcon = pauseIcon;
    this.closeIcon = closeIcon;
    this.profileIcon = profileIcon;
    this.progressBar = progressBar;
    this.durationText = durationText;
    this.divider = divider;
  }

  public abstract void setData(ShortFormDataResponse data);
}
