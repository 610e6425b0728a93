/*
 * Binds one vertical video-collection item: a card holding an image loaded from the item's
 * thumbnail, or from a string built from its YouTube id when no thumbnail exists. Setters mark
 * bits in mDirtyFlags, and executeBindings redraws the image only when the model changed. Nothing
 * is observed, so onFieldChange always returns false. A tap on the card passes the current video's
 * YouTube id to the view model's onDismissClick.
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
import com.lornera.wadiz.model.video.VideoCollectionVerticalModel;
import com.lornera.wadiz.network.dto.ShortFormDataResponse;
import com.lornera.wadiz.view.video.dialog.VideoCollectionViewModel;


public class VideoCollectionItemBinding extends VideoCollectionBinding4 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final MaterialCardView cardView;

    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * Bits: 0x1 model set, 0x4 view model set, 0x8 full invalidation. During a pass, 0x10 and 0x20
     * are added to pick the image source.
     */
    private long mDirtyFlags = -1L;

    public VideoCollectionItemBinding(@NonNull DataBindingComponent root, @NonNull View view) {
        // Two bound views: slot 0 is the card and slot 1 is the image.
        this(root, view, ViewDataBinding.mapBindings(root, view, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (43 == variableId) {
            setVideoModel((VideoCollectionVerticalModel) variable);
        } else if (9 == variableId) {
            setTrace((TraceModel) variable);
        } else if (106 == variableId) {
            setViewModel((VideoCollectionViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    private VideoCollectionItemBinding(
            @NonNull DataBindingComponent root,
            @NonNull View view,
            @NonNull Object[] lockedObjects
    ) {
        // Zero observable slots, matching the onFieldChange that reports no change.
        super(root, view, 0,
                (AppCompatImageView) lockedObjects[1]);

        this.imageView.setTag(null);
        this.cardView = (MaterialCardView) lockedObjects[0];
        this.cardView.setTag(null);

        setRootTag(view);
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, @NonNull View view) {
        // Only one listener exists, so sourceId is not checked. A null view model, model or video
        // makes the tap a no-op.
        VideoCollectionViewModel viewModel = this.viewModel;
        VideoCollectionVerticalModel model = this.model;

        if (viewModel != null && model != null) {
            ShortFormDataResponse video = model.getVideo();

            if (video != null) {
                viewModel.onDismissClick(video.getYoutubeId());
            }
        }
    }

    /**
     * Sets no dirty bit and requests no rebind; executeBindings never reads the trace.
     */
    public void setTrace(@Nullable TraceModel value) {
        this.trace = value;
    }

    public void setVideoModel(@Nullable VideoCollectionVerticalModel value) {
        this.model = value;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is in no mask in executeBindings, so a new view model redraws nothing; it is read
     * only when the card is tapped.
     */
    public void setViewModel(@Nullable VideoCollectionViewModel value) {
        this.viewModel = value;

        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        VideoCollectionVerticalModel model = this.model;

        ShortFormDataResponse item = null;
        String _favYoutubeId = null;
        String _thumbnailUrl = null;
        String _imageUrl;
        boolean hasThumbnail = false;

        // Runs when the model changed or on full invalidation; a null model or video leaves the
        // thumbnail null and so selects the fallback.
        if ((flags & 0x9) != 0) {
            item = model != null ? model.getVideo() : null;

            if (item != null) {
                _thumbnailUrl = item.getThumbnailUrl();
            }

            hasThumbnail = _thumbnailUrl != null;

            if ((flags & 0x9) != 0) {
                if (hasThumbnail) {
                    flags |= 0x20L;
                } else {
                    flags |= 0x10L;
                }
            }
        }

        // Bit 0x10 means there is no thumbnail, so the video's YouTube id is formatted into a
        // string resource to give the image source.
        if ((flags & 0x10) != 0) {
            _favYoutubeId = item != null ? item.getYoutubeId() : null;

            _favYoutubeId = this.imageView.getResources().getString(R.string.recent_project_item_fav_youtube_id_text, _favYoutubeId);
        }

        if ((flags & 0x9) != 0) {
            // Example: a present thumbnail URL loads that URL; a null thumbnail loads the
            // formatted YouTube-id string.
            _imageUrl = hasThumbnail ? _thumbnailUrl : _favYoutubeId;

            ViewExtensionsKt.loadImageWithOptions(this.imageView, _imageUrl,
                    0, 0, null, false, 0.0f, 0.0f, false, false);
        }

        if ((flags & 0x8) != 0) {
            // The listener never changes, so it is attached only on full invalidation.
            ViewExtensionsKt.setTraceClick(this.cardView, this.clickListener, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x8, which lies in both the 0x9 image mask and the
            // listener mask.
            mDirtyFlags = 0x8;
        }

        requestRebind();
    }
}
