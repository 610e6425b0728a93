/*
 * Binds a video card's title text and thumbnail from a VideoYoutubeDataResponse. Six variables can
 * be set, through setVariable or their own setters; each setter stores the value, sets its own
 * dirty bit from 0x1 to 0x20, notifies the property and requests a rebind. executeBindings acts
 * only when the video-data bit or the full-rebind bit 0x40 is set, so the other five variables are
 * stored but change no view here. Nothing is observed: the local field count is 0 and
 * onFieldChange always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;
import com.lornera.wadiz.view.video.main.VideoMainViewModel;
import video.PlayerStateHolder;
import video.YoutubePlayerController;

/**
 * Binds one key-visual video card of the video home: its title and thumbnail. The screen sets the player state, tracker and trace model and handles the thumbnail click.
 */
public class VideoMainKeyVisualBinding extends VideoItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two dividers are found by id in slots 4 and 5; slots 0 to 3 hold the card, content
        // layout, thumbnail and title, located through their layout tags and cleared in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_divider, 4);
        sViewsWithIds.put(R.id.top_divider, 5);
    }

    /**
     * Overwritten by invalidateAll in the constructor, leaving only 0x40 for the first pass.
     */
    private long mDirtyFlags = -1;

    public VideoMainKeyVisualBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VideoMainKeyVisualBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this card registers no LiveData or observable, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0, (CardView) bindings[0], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[2], (TextView) bindings[3], (View) bindings[4], (View) bindings[5]);
        this.cardView.setTag(null);
        this.contentLayout.setTag(null);
        this.thumbnail.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
        // Id 108 sets a YoutubePlayerController stored as mVideoTraceItem and 109 a
        // PlayerStateHolder stored as mVideoItemModel; a value of the wrong type fails its cast,
        // while null is accepted.
        if (43 == variableId) {
            setVideoData((VideoYoutubeDataResponse) variable);
        } else if (69 == variableId) {
            setPosition((Integer) variable);
        } else if (106 == variableId) {
            setViewModel((VideoMainViewModel) variable);
        } else if (95 == variableId) {
            setTraceModel((TraceModel) variable);
        } else if (108 == variableId) {
            setTraceItem((YoutubePlayerController) variable);
        } else if (109 == variableId) {
            setVideoItem((PlayerStateHolder) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setVideoData(@Nullable VideoYoutubeDataResponse value) {
        this.mVideoData = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Example: setPosition(3) sets bit 0x2; 0x2 & 0x41 is 0, so the next pass updates no view,
     * though hasPendingBindings reports true until that pass clears the flags.
     */
    public void setPosition(@Nullable Integer value) {
        this.mPosition = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    public void setViewModel(@Nullable VideoMainViewModel value) {
        this.mVideoMainViewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setTraceModel(@Nullable TraceModel value) {
        this.mTraceModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public void setTraceItem(@Nullable YoutubePlayerController value) {
        this.mVideoTraceItem = value;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setVideoItem(@Nullable PlayerStateHolder value) {
        this.mVideoItemModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a setter called during this pass sets new
            // bits and triggers another pass.
            mDirtyFlags = 0;
        }
        VideoYoutubeDataResponse videoData = this.mVideoData;
        // 0x41 covers the video-data bit and the full-rebind bit; title and thumbnail are written
        // together, and a null videoData writes a null title and passes a null URL to
        // loadImageOrResource.
        if ((dirtyFlags & 0x41L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, videoData != null ? videoData.getTitle() : null);
            ViewExtensionsKt.loadImageOrResource(this.thumbnail, videoData != null ? videoData.getThumbnailUrl() : null, 0);
        }
    }
}
