/*
 * Holds the views of a bottom sheet: an action button, a recommendation list, and title,
 * description, price and count texts. The view model field is written through the abstract
 * setViewModel and read back by getViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.view.video.dialog.VideoRecommendBottomSheetViewModel;

public abstract class VideoRecommendBottomSheetBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final AppCompatTextView countText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final RecyclerView recommendList;
    @NonNull
    public final AppCompatTextView titleText;
    protected VideoRecommendBottomSheetViewModel mViewModel;

    /**
     * After the button and list, four text views of one type come as title, description, price,
     * count. A swapped argument compiles but binds text to the wrong view.
     */
    protected VideoRecommendBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton actionButton, RecyclerView recommendList, AppCompatTextView titleText, AppCompatTextView descriptionText, AppCompatTextView priceText, AppCompatTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.countText = countText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.recommendList = recommendList;
        this.titleText = titleText;
    }

    public abstract void setViewModel(VideoRecommendBottomSheetViewModel viewModel);

    /**
     * Returns the field directly, reflecting whatever value the subclass setter last stored.
     */
    public VideoRecommendBottomSheetViewModel getViewModel() {
        return mViewModel;
    }
}
