/*
 * Abstract data-binding base for a video recommendation section with a recycler view and a title.
 * It exposes the recycler view under two field names and returns the stored card model through
 * getCardModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.video.VideoDetailRecommendCardModel;
import com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel;

public abstract class VideoRecommendBinding extends ViewDataBinding {

  protected VideoPlayDetailViewModel viewModel;
  protected VideoDetailRecommendCardModel cardModel;
  public final RecyclerView recyclerView;
  public final AppCompatTextView titleText;

  protected VideoRecommendBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, AppCompatTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    // rvRecommend is final and refers to the same RecyclerView as recyclerView, so either name
    // reaches the one view.
    this.rvRecommend = this.recyclerView;
    this.titleText = titleText;
  }

  /**
   * Returns null until something assigns cardModel.
   */
  public VideoDetailRecommendCardModel getCardModel() {
    return cardModel;
  }

    /** recyclerView under the id VideoPlayDetailFragment reads. */
    public final RecyclerView rvRecommend;
}
