/*
 * Shows a video thumbnail inside a card and opens the video through a view model when the card is
 * clicked. executeBindings loads the video's own thumbnail url when there is one, and otherwise
 * formats a string resource with the video's YouTube id, noting the branch in local dirty bits.
 * Setters store the item or the view model and mark a bit, while the trace setter only stores its
 * value. The view model is read only on click.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.video.VideoCollectionHorizontalModel;
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;
import com.lornera.wadiz.view.video.dialog.VideoCollectionViewModel;


/**
 * Dirty bits: 1 item, 4 view model, 8 full invalidation; 16 and 32 exist only in executeBindings'
 * local copy.
 */
public class VideoCollectionItemBinding2 extends VideoCollectionBinding3 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final MaterialCardView mboundView0;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public VideoCollectionItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: 0 is the card and 1 the thumbnail image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private VideoCollectionItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 43, 106 and 9 map to the item, the view model and the trace; any other id returns
        // false.
        boolean variableSet = true;
        if (43 == variableId) {
            setItem((com.lornera.wadiz.model.video.VideoCollectionHorizontalModel) variable);
        } else if (106 == variableId) {
            setViewModel((com.lornera.wadiz.view.video.dialog.VideoCollectionViewModel) variable);
        } else if (9 == variableId) {
            setTrace((com.lornera.wadiz.analytics.TraceModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the trace model without marking a bit or scheduling a pass, and no binding in this
     * class reads it.
     */
    public void setTrace(@Nullable TraceModel trace) {
        this.mTrace = trace;
    }

    public void setItem(@Nullable VideoCollectionHorizontalModel Item) {
        this.collectionModel = Item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * No update branch tests bit 4; the view model is used when the card is clicked.
     */
    public void setViewModel(@Nullable VideoCollectionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so changes made during the pass set new
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoCollectionHorizontalModel CollectionModel = collectionModel;
        VideoYoutubeDataResponse CollectionModelGetVideo = null;
        String CollectionModelGetVideoThumbnailUrl = null;
        // read CollectionModelGetVideo.thumbnailUrl != null
        boolean CollectionModelGetVideoThumbnailUrlJavaLangObjectNull = false;
        // read CollectionModelGetVideo.youtubeId
        String CollectionModelGetVideoYoutubeId = null;
        String youtubeThumbnailUrl = null;

        // Mask 9 is bits 1 and 8; e.g. a new item gives flags 1, and 1 & 9 = 1, so the thumbnail
        // is loaded again.
        if ((dirtyFlags & 9) != 0) {



                // A null item or a null video leaves the thumbnail url null, which sends the pass
                // into the id branch.
                if (CollectionModel != null) {
                    // read CollectionModelGetVideo
                    CollectionModelGetVideo = CollectionModel.getVideo();
                }


                if (CollectionModelGetVideo != null) {
                    // read CollectionModelGetVideo.thumbnailUrl
                    CollectionModelGetVideoThumbnailUrl = CollectionModelGetVideo.getThumbnailUrl();
                }

                CollectionModelGetVideoThumbnailUrlJavaLangObjectNull = (CollectionModelGetVideoThumbnailUrl) != (null);
                // 32: the video's own thumbnail is used, 16: a thumbnail url is built from the YouTube id
                if ((dirtyFlags & 9) != 0) {
                    if (CollectionModelGetVideoThumbnailUrlJavaLangObjectNull) {
                            dirtyFlags |= 32L;
                    }
                    else {
                            dirtyFlags |= 16L;
                    }
                }
        }
        // Runs only when bit 16 was just set; e.g. a video with url null and id v1 gets the
        // resource formatted with v1, and a null video formats it with null.
        if ((dirtyFlags & 16) != 0) {

                if (CollectionModelGetVideo != null) {
                    CollectionModelGetVideoYoutubeId = CollectionModelGetVideo.getYoutubeId();
                }
                // The id is the single format argument, read through the image view's resources.
                youtubeThumbnailUrl = imageView.getResources().getString(R.string.recent_project_item_fav_youtube_id_text, CollectionModelGetVideoYoutubeId);
        }
        if ((dirtyFlags & 9) != 0) {

            // Inside mask 9 exactly one of the two urls has been computed, and the null check
            // picks it.
            ViewExtensionsKt.loadImageWithOptions(this.imageView, CollectionModelGetVideoThumbnailUrlJavaLangObjectNull ? CollectionModelGetVideoThumbnailUrl : youtubeThumbnailUrl, 0, 0, null, false, 0.0f, 0.0f, false, false);
        }
        // The listener is attached only on a full invalidation, because each click reads the
        // current fields.
        if ((dirtyFlags & 8) != 0) {

            ViewExtensionsKt.setTraceClick(this.mboundView0, this.mCallback, null, null);
        }
    }

    /**
     * Acts only when both the view model and the item are set; the item's video is passed as
     * returned, so the view model may get null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        VideoCollectionViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null && collectionModel != null
        boolean viewModelJavaLangObjectNullCollectionModelJavaLangObjectNull = false;
        VideoCollectionHorizontalModel collectionModel = this.collectionModel;
        // collectionModel != null
        boolean collectionModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        collectionModelJavaLangObjectNull = (collectionModel) != (null);
        viewModelJavaLangObjectNullCollectionModelJavaLangObjectNull = (viewModelJavaLangObjectNull) && (collectionModelJavaLangObjectNull);
        if (viewModelJavaLangObjectNullCollectionModelJavaLangObjectNull) {

                viewModel.onYoutubeVideoClick(collectionModel.getVideo());
        }
    }
}
