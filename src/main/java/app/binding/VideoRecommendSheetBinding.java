/*
 * Abstract data-binding base for a video recommendation sheet. It holds one ShapeableImageView
 * thumbnail, plus the video response data and the sheet's view model as fields for a subclass to
 * fill.
 */
package app.binding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;
import com.lornera.wadiz.view.video.dialog.VideoRecommendBottomSheetViewModel;

public abstract class VideoRecommendSheetBinding extends androidx.databinding.ViewDataBinding {

  protected VideoYoutubeDataResponse videoData;
  protected VideoRecommendBottomSheetViewModel viewModel;

  public final ShapeableImageView thumbnail;

  protected VideoRecommendSheetBinding(
      Object bindingComponent,
      View root, int localFieldCount,
      ShapeableImageView thumbnail
  ) {
    super(bindingComponent, root, localFieldCount);
    this.thumbnail = thumbnail;
  }
}
