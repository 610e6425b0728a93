/*
 * Shows one video card with a thumbnail and a title, and sends a card click to the view model both
 * as a trace and as a link to open. setVideoData, setTrace and setViewModel set bits 0x1, 0x2 and
 * 0x4 and request a rebind, and invalidateAll sets 0x8. executeBindings loads the thumbnail and
 * title when 0x1 or 0x8 is set. The thumbnail comes from the response's URL, or, when that URL is
 * null, from a string resource pattern formatted with the video id. The corner radius and the
 * listeners are applied only on a full rebind, and the listeners read the current view model,
 * trace and data at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;
import com.lornera.wadiz.view.video.main.VideoMainViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VideoYoutubeItemBinding extends VideoYoutubeBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final AppCompatTextView titleView;
    // listeners
    private final TraceClickListener mCallback7;
    /**
     * Neither callback looks at its source id, so the 2 and 1 given below serve only to build the
     * listeners.
     */
    private final android.view.View.OnClickListener mCallback8;
    // lock
    private long mDirtyFlags = -1L;

    public VideoYoutubeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: the card root, the thumbnail and the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VideoYoutubeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
        );
        this.thumbnailImage.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        mCallback8 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit; it lies inside the 0x9 mask and alone controls the
            // corner radius and listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 43, 9 and 106 are accepted; any other id returns false.
        if (43 == variableId) {
            setVideoData((VideoYoutubeDataResponse) variable);
        }
        else if (9 == variableId) {
            setTrace((TraceModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((VideoMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideoData(@Nullable VideoYoutubeDataResponse VideoData) {
        this.mVideoData = VideoData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setTrace(@Nullable TraceModel Trace) {
        // The trace and view model bits fall outside the 0x9 and 0x8 masks, so these setters start
        // a pass that changes no view. The new values take effect through the listeners at click
        // time.
        this.trace = Trace;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable VideoMainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean videoDataGetThumbnailUrlJavaLangObjectNull = false;
        VideoYoutubeDataResponse videoData = mVideoData;
        java.lang.String videoDataThumbnailUrl = null;
        java.lang.String videoDataYoutubeThumbnailUrl = null;
        java.lang.String videoDataThumbnailUrl1 = null;
        java.lang.String videoDataGetTitleTitleView = null;

        // 0x9 means new video data or a full rebind.
        if ((dirtyFlags & 0x9L) != 0) {
                if (videoData != null) {
                    // read videoData.title
                    videoDataGetTitleTitleView = videoData.getTitle();
                    // read videoData.thumbnailUrl
                    videoDataThumbnailUrl1 = videoData.getThumbnailUrl();
                }

                // read videoData.thumbnailUrl != null
                videoDataGetThumbnailUrlJavaLangObjectNull = (videoDataThumbnailUrl1) != (null);
            // 0x10 is set when the thumbnail URL is null, and it gates building the fallback
            // address.
            if((dirtyFlags & 0x9L) != 0) {
                if(videoDataGetThumbnailUrlJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // With null data, a null id is formatted into the resource pattern.
        if ((dirtyFlags & 0x10L) != 0) {
                java.lang.String videoDataYoutubeId = null;
                if (videoData != null) {
                    // read videoData.youtubeId
                    videoDataYoutubeId = videoData.getYoutubeId();
                }

                // thumbnail address built from videoData.youtubeId
                videoDataYoutubeThumbnailUrl = thumbnailImage.getResources().getString(R.string.recent_project_item_fav_youtube_id_text, videoDataYoutubeId);
        }

        // Example: a response with a thumbnail URL uses that URL, and one with a null URL but an
        // id uses the address built above from that id.
        if ((dirtyFlags & 0x9L) != 0) {
                // read videoData.thumbnailUrl != null ? videoData.thumbnailUrl : thumbnail address from videoData.youtubeId
                videoDataThumbnailUrl = (videoDataGetThumbnailUrlJavaLangObjectNull) ? (videoDataThumbnailUrl1) : (videoDataYoutubeThumbnailUrl);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensionsKt.setCornerRadiusDp(this.thumbnailImage, 8);
            // The card gets both the plain click listener and the trace listener, so one click can
            // open the link and post the trace.
            ViewExtensionsKt.setTraceClick(this.cardView, this.mCallback8, this.mCallback7, null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtensionsKt.loadImageWithOptions(this.thumbnailImage, videoDataThumbnailUrl, 0, 0, null, false, 0.0F, 0.0F, false, false);
            TextViewBindingAdapter.setText(this.titleView, videoDataGetTitleTitleView);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        VideoMainViewModel videoMainViewModel = viewModel;
        TraceModel traceModel = trace;
        // A null trace is still passed on, and only a missing view model skips the call.
        if (videoMainViewModel != null) {
            videoMainViewModel.postTrace(traceModel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        VideoMainViewModel videoMainViewModel = viewModel;
        VideoYoutubeDataResponse videoData = mVideoData;
        // The link is tracked only when both the view model and the data are present.
        if (videoMainViewModel != null && videoData != null) {
            videoMainViewModel.trackUrl(videoData.getShortsLandingUrl());
        }
    }
    /* flag mapping
        flag 0 (0x1L): videoData
        flag 1 (0x2L): trace
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): videoData.thumbnailUrl != null
        flag 5 (0x20L): videoData.thumbnailUrl != null
    flag mapping end*/
}
