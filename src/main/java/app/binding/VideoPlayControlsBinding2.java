/*
 * Drives a set of video playback controls, built from several root views, from a
 * VideoPlayDetailViewModel and a YoutubePlayerController. Three observed sources feed it, as local
 * fields 0, 1 and 2: the player-state LiveData, a controller-visibility StateFlow and a play-state
 * StateFlow. Their change handlers and the two setters set bits in mDirtyFlags, and
 * executeBindings turns those bits into visibility and button icons. A play-button click goes
 * through mCallback6 to _internalCallbackOnClick, which asks the controller to check mute. All of
 * these share mDirtyFlags under a lock.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel;

import kotlinx.coroutines.flow.StateFlow;
import video.PlayerStateHolder;
import video.PlayerState;
import video.YoutubePlayerController;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;

public class VideoPlayControlsBinding2 extends VideoPlayControlsBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public VideoPlayControlsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings fills six slots across the roots: 0 play button, 1 next button, 2 progress
        // slider, 3 time text, 4 cover view, 5 thumbnail.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private VideoPlayControlsBinding2(DataBindingComponent bindingComponent, View[] roots
            , Object[] bindings) {
        // The 3 is the count of observed local fields, one for each change handler that
        // onFieldChange dispatches to.
        super(bindingComponent, roots[0], 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.slider.Slider) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.thumbnailView.setTag(null);
        this.playButton.setTag(null);
        this.nextButton.setTag(null);
        this.coverView.setTag(null);
        this.progressSlider.setTag(null);
        this.timeText.setTag(null);
        setRootTag(roots);
        // listeners
        this.mCallback6 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It sits in every mask executeBindings tests (0x2f,
                // 0x2b, 0x2c, 0x29, 0x20), so one pass after invalidateAll re-reads every source
                // and reattaches the click listener.
                mDirtyFlags = 0x20L;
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
        if (106 == variableId) {
            setViewModel((com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel) variable);
        }
        else if (108 == variableId) {
            setPlaylist((YoutubePlayerController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is inside 0x2b, 0x2c and 0x29, so a new view model makes the next pass re-read
            // every value reached through it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setPlaylist(@Nullable YoutubePlayerController Playlist) {
        this.playlist = Playlist;
        synchronized(this) {
            // The controller bit 0x10 is in no mask, so setPlaylist changes no view; the
            // controller is read only on click.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 maps to bit 0x1, 1 to 0x2 and 2 to 0x4. A true result reports that the
        // binding became dirty. Unknown field ids return false.
        switch (localFieldId) {
            case 0 :
                return onStateFlagChanged((androidx.lifecycle.MutableLiveData<PlayerState>) object, fieldId);
            case 1 :
                return onFlag1Changed((StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onFlag2Changed((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // field id 0 reports a change of the whole observed value
    private boolean onStateFlagChanged(androidx.lifecycle.MutableLiveData<PlayerState> FlagData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlag1Changed(StateFlow<java.lang.Boolean> FlagData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlag2Changed(StateFlow<java.lang.Boolean> FlagData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        VideoPlayDetailViewModel viewModel = this.viewModel;
        // UNSTARTED.ordinal() < state ordinal
        boolean isStarted = false;
        // viewModel.getControllerVisible().getValue()
        boolean controllerVisible = false;
        Drawable nextButtonDrawable = null;
        Drawable playButtonDrawable = null;

        // 0x2f covers every bit except the controller's 0x10, so setting only the controller skips
        // this whole block.
        if ((dirtyFlags & 0x2fL) != 0) {

            if ((dirtyFlags & 0x2bL) != 0) {
                // viewModel.getYoutubePlayerState()
                PlayerStateHolder playerState = null;
                if (viewModel != null) {
                    playerState = viewModel.getYoutubePlayerState();
                }
                // viewModel.getYoutubePlayerState().getState()
                LiveData<PlayerState> getYoutubePlayerStateState = null;
                if (playerState != null) {
                    getYoutubePlayerStateState = playerState.getState();
                }
                // The registration is renewed on each pass through this branch. When the view
                // model or its state holder changes, field 0 follows the new LiveData, and a null
                // source leaves it observing nothing.
                updateLiveDataRegistration(0, getYoutubePlayerStateState);
                PlayerState stateValue = null;
                if (getYoutubePlayerStateState != null) {
                    stateValue = getYoutubePlayerStateState.getValue();
                }
                // A missing LiveData or a null value leaves the ordinal at 0, which is then
                // compared with UNSTARTED and PLAYING like a real state.
                int stateValueOrdinal = 0;
                if (stateValue != null) {
                    stateValueOrdinal = stateValue.ordinal();
                }
                isStarted = stateValueOrdinal > PlayerState.UNSTARTED.ordinal();
                // The bits 0x800/0x400, and later 0x200/0x100 and 0x80/0x40, live only in the
                // local copy. They record which branch was taken and are never written back to
                // mDirtyFlags.
                if ((dirtyFlags & 0x2bL) != 0) {
                    if (isStarted) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // 0x29 is the state bit, the view-model bit and the refresh bit, so a change to
                // either StateFlow alone leaves the next-button icon as it is. Example: a state
                // equal to PLAYING picks the first next-button drawable, and any other state picks
                // the second.
                if ((dirtyFlags & 0x29L) != 0) {
                    boolean isPlaying = stateValueOrdinal == PlayerState.PLAYING.ordinal();
                    if ((dirtyFlags & 0x29L) != 0) {
                        dirtyFlags |= isPlaying ? 0x200L : 0x100L;
                    }
                    nextButtonDrawable = AppCompatResources.getDrawable(this.nextButton.getContext(), isPlaying ? R.drawable.video_play_controls_next_button_drawable_icon : R.drawable.video_play_controls_next_button_drawable_icon_2);
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                // viewModel.getPlayerStateFlow()
                StateFlow<java.lang.Boolean> viewModelGetPlayerStateFlow = null;
                if (viewModel != null) {
                    viewModelGetPlayerStateFlow = viewModel.getPlayerStateFlow();
                }
                // This registers local field 2. A null flow or null value unboxes to false, which
                // gives the play button its second drawable.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelGetPlayerStateFlow);
                // read safeUnbox(viewModel.getPlayerStateFlow().getValue())
                boolean playerStateFlowValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGetPlayerStateFlow != null ? viewModelGetPlayerStateFlow.getValue() : null);
                if ((dirtyFlags & 0x2cL) != 0) {
                    dirtyFlags |= playerStateFlowValue ? 0x80L : 0x40L;
                }
                playButtonDrawable = AppCompatResources.getDrawable(this.playButton.getContext(), playerStateFlowValue ? R.drawable.video_play_controls_play_button_drawable_icon : R.drawable.video_play_controls_play_button_drawable_icon_2);
            }
        }

        // The visibility flow is read, and registered as field 1, only when the state is past
        // UNSTARTED. Otherwise controllerVisible stays false.
        if ((dirtyFlags & 0x800L) != 0) {

                // viewModel.getControllerVisible()
                StateFlow<java.lang.Boolean> flag1 = null;
                if (viewModel != null) {
                    // read viewModel.getControllerVisible()
                    flag1 = viewModel.getControllerVisible();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flag1);

                // read safeUnbox(viewModel.getControllerVisible().getValue())
                controllerVisible = androidx.databinding.ViewDataBinding.safeUnbox(flag1 != null ? flag1.getValue() : null);
        }

        // the controls show only once playback has started and the controller is visible
        boolean controlsVisible = (dirtyFlags & 0x2bL) != 0 && isStarted && controllerVisible;
        // Example: a started state with the visibility flow true passes true for all six views. A
        // started state with the flow false, or any state not past UNSTARTED, passes false.
        if ((dirtyFlags & 0x2bL) != 0) {

            ViewExtensionsKt.setVisibleOrInvisible(this.thumbnailView, controlsVisible);
            ViewExtensionsKt.setVisibleOrInvisible(this.playButton, controlsVisible);
            ViewExtensionsKt.setVisibleOrInvisible(this.nextButton, controlsVisible);
            ViewExtensionsKt.setVisibleOrInvisible(this.coverView, controlsVisible);
            ViewExtensionsKt.setVisibleOrInvisible(this.progressSlider, controlsVisible);
            ViewExtensionsKt.setVisibleOrInvisible(this.timeText, controlsVisible);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.playButton, playButtonDrawable);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full refresh, since mCallback6 reads the
            // controller itself when clicked.
            ViewExtensionsKt.setTraceClick(this.playButton, (android.view.View.OnClickListener)mCallback6, null, null);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.nextButton, nextButtonDrawable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // playlist
        YoutubePlayerController playlist = this.playlist;
        // playlist != null
        boolean playlistJavaLangObjectNull = false;

        playlistJavaLangObjectNull = (playlist) != (null);
        // A click with no controller set does nothing.
        if (playlistJavaLangObjectNull) {

            playlist.checkMuted();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stateFlag
        flag 1 (0x2L): flag1
        flag 2 (0x4L): flag2
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): playlist
        flag 5 (0x20L): null
    flag mapping end*/
}
