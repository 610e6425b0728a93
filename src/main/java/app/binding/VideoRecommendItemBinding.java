/*
 * Binds one recommended video row. The video data supplies the title and a thumbnail image; when
 * no thumbnail URL is present, the image URL is formatted from the video's id instead. setVideo
 * sets bit 1, setViewModel sets bit 2 and invalidateAll sets bit 4. Bit 4 also applies the 8 dp
 * corner radius and installs the row's click and trace callbacks. A click asks the view model to
 * navigate to the video's detail path, and the trace callback sends a fixed event label.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;
import com.lornera.wadiz.view.video.dialog.VideoRecommendBottomSheetViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class VideoRecommendItemBinding extends VideoRecommendSheetBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView titleView;

    @Nullable
    private final TraceClickListener openDetailCallback;
    @Nullable
    private final View.OnClickListener shareCallback;

    private long dirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts sIncludes2 = null;
        sIncludes = sIncludes2;
        sViewsWithIds = null;
    }

    public VideoRecommendItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        String str;
        long dirtyFlags;
        boolean hasThumbnail = false;
        String title;
        String thumbnailUrl;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoYoutubeDataResponse videoYoutubeDataResponse = this.videoData;
        // Mask 5 is bit 1 or bit 4. A view model change alone (bit 2) leaves the image and title
        // untouched, because neither depends on it.
        if ((dirtyFlags & 5) != 0) {
            if (videoYoutubeDataResponse != null) {
                title = videoYoutubeDataResponse.getTitle();
                thumbnailUrl = videoYoutubeDataResponse.getThumbnailUrl();
            } else {
                title = null;
                thumbnailUrl = null;
            }
            // Only null counts as missing. An empty URL still counts as present and is loaded as
            // it is.
            hasThumbnail = thumbnailUrl != null;
            if ((dirtyFlags & 5) != 0) {
                if (hasThumbnail) {
                    // Bit 8, set for a missing URL, is read just below to decide whether the
                    // fallback URL is formatted.
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        } else {
            title = null;
            thumbnailUrl = null;
        }
        // without a thumbnail url, the image url is built from the youtube id
        if ((dirtyFlags & 8) != 0) {
            // With no video data the id is null, and it is still passed into the format string.
            String youtubeId = videoYoutubeDataResponse != null ? videoYoutubeDataResponse.getYoutubeId() : null;
            str = this.thumbnail.getResources().getString(R.string.recent_project_item_fav_youtube_id_text, youtubeId);
        } else {
            str = null;
        }
        // Picks the thumbnail URL when present, otherwise the formatted fallback, and null when
        // mask 5 is not set. For example, a null thumbnail sets bit 8, so the image loads the
        // formatted URL.
        String thumbnailUrl2 = (dirtyFlags & 5) != 0 ? hasThumbnail ? thumbnailUrl : str : null;
        if ((dirtyFlags & 4) != 0) {
            // The radius and the callbacks never change, so they are applied only on full
            // invalidation.
            ViewExtensionsKt.setCornerRadiusDp(this.thumbnail, 8);
            // setTraceClick installs the plain click callback and the trace callback together on
            // the row.
            ViewExtensionsKt.setTraceClick(this.rootLayout, this.shareCallback, this.openDetailCallback, null);
        }
        if ((dirtyFlags & 5) != 0) {
            // The remaining arguments are fixed load options passed unchanged for every row.
            ViewExtensionsKt.loadImageWithOptions(this.thumbnail, thumbnailUrl2, 0, 0, null, false, 0.0f, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read when the click happens; if either is null, the click is ignored.
        VideoRecommendBottomSheetViewModel videoRecommendBottomSheetViewModel = this.viewModel;
        VideoYoutubeDataResponse videoYoutubeDataResponse = this.videoData;
        if (videoRecommendBottomSheetViewModel != null && videoYoutubeDataResponse != null) {
            videoRecommendBottomSheetViewModel.navigateToVideo(videoYoutubeDataResponse.getVideDetailPath());
        }
    }

    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, View callbackArg_0) {
        VideoRecommendBottomSheetViewModel videoRecommendBottomSheetViewModel = this.viewModel;
        // Only the view model is needed, because the event label is a constant.
        if (videoRecommendBottomSheetViewModel != null) {
            videoRecommendBottomSheetViewModel.trackEvent("\ube44\ub514\uc624(\uc0c1\uc138) \ubc14\ub85c\uac00\uae30");
        }
    }

    public void setVideo(@Nullable VideoYoutubeDataResponse videoYoutubeDataResponse) {
        this.videoData = videoYoutubeDataResponse;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setViewModel(@Nullable VideoRecommendBottomSheetViewModel videoRecommendBottomSheetViewModel) {
        this.viewModel = videoRecommendBottomSheetViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is covered by both mask 4 and mask 5, so the first pass binds the image,
            // title, radius and callbacks.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 43 goes to setVideo and id 106 to setViewModel, and other ids return false. A value
        // of the wrong type fails its cast.
        if (43 == variableId) {
            setVideo((VideoYoutubeDataResponse) variable);
        } else if (106 != variableId) {
            return false;
        } else {
            setViewModel((VideoRecommendBottomSheetViewModel) variable);
        }
        return true;
    }

    private VideoRecommendItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields. Slot 1, the thumbnail, is held by the superclass, and
        // slots 0 and 2 are kept here.
        super(bindingComponent, root, 0, (ShapeableImageView) bindings[1]);
        this.thumbnail.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        // Id 1 goes to the trace callback and id 2 to the click callback; neither callback uses
        // its id.
        this.openDetailCallback = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 1);
        this.shareCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

}
