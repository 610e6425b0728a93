/*
 * Binds a video card: a title, a thumbnail and, when the video has a first project, an avatar and
 * a text view showing that project's thumbnail and title. setVideoCard, setTrace and setViewModel
 * store their values and OR bits 0x1, 0x2 and 0x4 into dirtyFlags, with 0x8 as full refresh.
 * executeBindings derives further bits (0x20 to 0x200) in the same pass to decide which values to
 * read. Root clicks reach two callbacks attached once, one reporting an open-detail event with the
 * card and one sending the trace model, both through the view model read at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.ShortFormDataResponse;
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;
import com.lornera.wadiz.network.dto.video.VideoMainCardModel;
import com.lornera.wadiz.view.video.main.VideoMainViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VideoMainCardBinding2 extends VideoMainCardBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // subtitle_text has an id but no binding expression, so mapBindings finds it by id and
        // puts it in slot 5 of the six-slot array; unlike the bound views, the constructor does
        // not clear its tag.
        sViewsWithIds.put(R.id.subtitle_text, 5);
    }
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickCallback;
    private final TraceClickListener traceClickCallback;

    public VideoMainCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VideoMainCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (ShapeableImageView) bindings[1]
            , (ShapeableImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.thumbnail.setTag(null);
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.durationText.setTag(null);
        setRootTag(root);
        clickCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 route back into this binding's two _internalCallback methods.
        traceClickCallback = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full refresh: the next executeBindings fills every view and sets the corner
                // radii and click listeners.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 43, 9 and 106 map to card, trace and view model, and any other id returns false.
            if (43 == variableId) {
                setVideoCard((VideoMainCardModel) variable);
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

    public void setVideoCard(VideoMainCardModel VideoCard) {
        this.card = VideoCard;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setTrace(TraceModel trace) {
        this.trace = trace;
        synchronized(this) {
            // executeBindings tests neither 0x2 nor 0x4; trace and view model are only read by the
            // click callbacks.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(VideoMainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoMainCardModel card = this.card;
        // 0x9 is a new card or a full refresh, and every displayed value depends only on these.
        long cardDirty = dirtyFlags & 0x9L;
        boolean hasFirstProject = false;
        VideoYoutubeDataResponse video;
        String cardVideoTitle;
        String videoThumbnailUrl;
        ShortFormDataResponse.Project videoFirstProject;
        boolean hasVideoThumbnailUrl;

        if (cardDirty != 0) {
            if (card != null) {
                // A null card or video leaves all values null, so the thumbnail takes the
                // formatted fallback and the project views are hidden.
                video = card.getVideo();
            } else {
                video = null;
            }
            if (video != null) {
                cardVideoTitle = video.getTitle();
                videoThumbnailUrl = video.getThumbnailUrl();
                videoFirstProject = video.getFirstProject();
            } else {
                cardVideoTitle = null;
                videoThumbnailUrl = null;
                videoFirstProject = null;
            }
            hasVideoThumbnailUrl = videoThumbnailUrl != null;
            if (videoFirstProject != null) {
                hasFirstProject = true;
            }
            if (cardDirty != 0) {
                // 0x100: the thumbnail falls back to a URL built from the YouTube id
                if (hasVideoThumbnailUrl) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                // 0x20 and 0x80: the first project's thumbnail and title are read
                dirtyFlags |= hasFirstProject ? 160L : 80L;
            }
        } else {
            hasVideoThumbnailUrl = false;
            video = null;
            cardVideoTitle = null;
            videoThumbnailUrl = null;
            videoFirstProject = null;
        }

        String youtubeThumbnailUrl;
        if ((dirtyFlags & 0x100L) != 0) {
            String cardVideoYoutubeId = video != null ? video.getYoutubeId() : null;
            // Formats the string resource with the video's YouTube id, which is a null argument
            // when there is no video. For example, a video with no thumbnail URL but an id set
            // gets bit 0x100 and lands here.
            youtubeThumbnailUrl = this.thumbnail.getResources().getString(R.string.recent_project_item_fav_youtube_id_text, cardVideoYoutubeId);
        } else {
            youtubeThumbnailUrl = null;
        }
        // Both project values are read only when bits 0x80 and 0x20 were set, which happens only
        // with a first project present.
        String videoFirstProjectTitle = (dirtyFlags & 0x80L) != 0 && videoFirstProject != null ? videoFirstProject.getTitle() : null;
        String videoFirstProjectThumbnailUrl = (dirtyFlags & 0x20L) != 0 && videoFirstProject != null ? videoFirstProject.getThumbnailUrl() : null;
        long bindDirty = dirtyFlags & 0x9L;
        String thumbnailImageUrl;
        if (bindDirty != 0) {
            // Whenever there is no first project, the project thumbnail and title are cleared so
            // the hidden views get null content.
            if (!hasFirstProject) {
                videoFirstProjectThumbnailUrl = null;
            }
            if (!hasFirstProject) {
                videoFirstProjectTitle = null;
            }
            // A present thumbnail URL is used directly, and an absent one picks the formatted
            // fallback.
            thumbnailImageUrl = !hasVideoThumbnailUrl ? youtubeThumbnailUrl : videoThumbnailUrl;
        } else {
            videoFirstProjectTitle = null;
            videoFirstProjectThumbnailUrl = null;
            thumbnailImageUrl = null;
        }

        if (bindDirty != 0) {
            TextViewBindingAdapter.setText(this.titleText, cardVideoTitle);
            ViewExtensionsKt.loadImageWithOptions(this.thumbnail, thumbnailImageUrl, 0, 0, null, false, 0f, 0f, false, false);
            // The avatar and the project text view are shown only with a first project, and their
            // content is still loaded, as null, when they are hidden.
            VisibilityBindingAdapter.setVisibility(this.avatar, hasFirstProject);
            ViewExtensionsKt.loadImageWithOptions(this.avatar, videoFirstProjectThumbnailUrl, 0, 0, null, false, 0f, 0f, false, false);
            TextViewBindingAdapter.setText(this.durationText, videoFirstProjectTitle);
            VisibilityBindingAdapter.setVisibility(this.durationText, hasFirstProject);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Corner radii and both click listeners are applied only on a full refresh, since the
            // callbacks read the current fields when fired.
            ViewExtensionsKt.setCornerRadiusDp(this.thumbnail, 8);
            ViewExtensionsKt.setCornerRadiusDp(this.avatar, 8);
            ViewExtensionsKt.setTraceClick(this.rootLayout, this.clickCallback, this.traceClickCallback, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        VideoMainViewModel viewModel = this.viewModel;
        VideoMainCardModel card = this.card;
        if (viewModel != null) {
            // No event is sent without a view model, and the card may be null and is passed as is.
            viewModel.trackEvent("event_open_detail", card);
        }
    }
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, View callbackArg_0) {
        VideoMainViewModel viewModel = this.viewModel;
        TraceModel trace = this.trace;
        if (viewModel != null) {
            // Without a view model the trace is dropped, and a null trace is passed through
            // unchanged.
            viewModel.sendTrace(trace);
        }
    }
}
