/*
 * Abstract data-binding base for a video collection view. It holds an image, a title and two
 * RecyclerViews, one for items and one for collections, plus a view model slot. The slot is
 * written through the abstract setViewModel and read back through getViewModel.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.video.dialog.VideoCollectionViewModel;

public abstract class VideoCollectionBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatImageView imageView;
    public final RecyclerView itemsRecyclerView;
    public final RecyclerView collectionRecyclerView;
    public final AppCompatTextView titleText;

    protected VideoCollectionViewModel mViewModel;

    protected VideoCollectionBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatImageView imageView,
        RecyclerView itemsRecyclerView,
        RecyclerView collectionRecyclerView,
        AppCompatTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.itemsRecyclerView = itemsRecyclerView;
        this.collectionRecyclerView = collectionRecyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(VideoCollectionViewModel viewModel);

    /**
     * Returns the slot unchanged; nothing in this class assigns it, so it is null unless a
     * subclass stores one.
     */
    public VideoCollectionViewModel getViewModel() {
        return mViewModel;
    }
}
