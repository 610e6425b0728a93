/*
 * Binds a video detail screen made of a thumbnail image, a progress bar, a card list, a web view
 * and two included layouts. The app bar layout's binding is held as mboundView01 and the player
 * controller layout's binding as videoControls. A view model and a player controller are set as
 * variables. While executeBindings runs, the view model's video data LiveData, player-state
 * LiveData and cards StateFlow are registered as observable slots 0, 1 and 3. Each change sets a
 * dirty bit, and executeBindings turns the bits into thumbnail, visibility and list updates, hands
 * the variables to the included bindings and then runs their bindings. Invalidation, pending
 * checks and the lifecycle owner are passed on to both included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.VideoYoutubeDataResponse;
import com.lornera.wadiz.network.dto.video.BaseVideoDetailCardModel;
import com.lornera.wadiz.view.video.YoutubeShortsWebView;
import com.lornera.wadiz.view.video.play.VideoPlayDetailViewModel;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import video.PlayerStateHolder;
import video.PlayerState;
import video.YoutubePlayerController;

public class VideoPlayDetailBinding extends VideoShortsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final OptionBinding mboundView01;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;

    /**
     * Bits: 0x1 video data, 0x2 player state, 0x4 controls, 0x8 cards, 0x10 view model, 0x20
     * controller, 0x40 full rebind. Bits 0x80 to 0x1000 are set only inside executeBindings to
     * choose branches.
     */
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new SparseIntArray();
        // The web view carries no binding tag, so it is found by its id and placed at index 6.
        sViewsWithIds.put(R.id.shorts_browser, 6);
        sIncludes = new IncludedLayouts(7);
        // Both layouts are included in the root at index 0, and their bindings land at indexes 4
        // and 5; the total of 7 also counts the web view found by id.
        sIncludes.setIncludes(0, new String[]{"layout_appbar", "layout_video_youtube_player_controller"}, new int[]{4, 5}, new int[]{R.layout.layout_appbar, R.layout.layout_video_youtube_player_controller});
    }

    public VideoPlayDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VideoPlayDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 observable slots are 0 video data, 1 player state, 2 controls and 3 cards.
        super(bindingComponent, root, 4
                , (VideoPlayControlsBinding) bindings[5]
                , (ProgressBar) bindings[2]
                , (RecyclerView) bindings[3]
                , (YoutubeShortsWebView) bindings[6]
        );
        // Registering the included binding as contained makes its rebind requests go to this
        // binding, which runs it from executeBindings.
        setContainedBinding(this.videoControls);
        this.mboundView01 = (OptionBinding) bindings[4];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        this.shortsRecycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Invalidating the included bindings as well means a full rebind also refreshes the app
        // bar and the controls.
        this.mboundView01.invalidateAll();
        this.videoControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because this binding is
        // the one that executes them.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        if (videoControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((VideoPlayDetailViewModel) variable);
        }
        else if (108 == variableId) {
            setController((YoutubePlayerController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoPlayDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setController(@Nullable YoutubePlayerController Controller) {
        this.mController = Controller;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings observe data of their own and need the same owner to do so.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.videoControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelVideoData((LiveData<VideoYoutubeDataResponse>) object, fieldId);
        case 1 :
            return onChangeViewModelYoutubePlayerState((androidx.lifecycle.MutableLiveData<PlayerState>) object, fieldId);
        case 2 :
            return onChangeController((VideoPlayControlsBinding) object, fieldId);
        case 3 :
            return onChangeViewModelCards((StateFlow<List<BaseVideoDetailCardModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVideoData(LiveData<VideoYoutubeDataResponse> ViewModelVideoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYoutubePlayerState(androidx.lifecycle.MutableLiveData<PlayerState> ViewModelYoutubePlayerState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeController(VideoPlayControlsBinding Controller, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCards(StateFlow<List<BaseVideoDetailCardModel>> ViewModelCards, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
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
        LiveData<VideoYoutubeDataResponse> viewModelVideoData = null;
        VideoYoutubeDataResponse viewModelVideoDataGetValue = null;
        boolean viewModelVideoDataGetValueNotNull = false;
        StateFlow<List<BaseVideoDetailCardModel>> viewModelCards = null;
        List viewModelCardsGetValue = null;
        PlayerStateHolder viewModelYoutubePlayerState = null;
        LiveData viewModelYoutubePlayerStateState = null;
        PlayerState ViewModelYoutubePlayerState = null;
        int viewModelYoutubePlayerStateGetValueOrdinal = 0;
        boolean viewModelYoutubePlayerStateGetValueOrdinalPlayerStatePLAYING = false;
        String viewModelVideoDataGetValueGetThumbnailUrl = null;
        boolean viewModelVideoDataGetValueGetThumbnailUrlNotNull = false;
        String viewModelYoutubeIdThumbnailUrl = null;
        VideoPlayDetailViewModel viewModel = mViewModel;
        YoutubePlayerController controller = mController;

        // Mask 0x5b covers every bit that can affect the three observed sources; each inner block
        // then checks only its own source bit, the view model bit and the full bit.
        if ((dirtyFlags & 0x5bL) != 0) {


                if ((dirtyFlags & 0x51L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.videoData
                            viewModelVideoData = viewModel.getItemData();
                        }
                    // Slot 0 moves to the current view model's LiveData; a null view model drops
                    // the registration and leaves the data null.
                    updateLiveDataRegistration(0, viewModelVideoData);


                    if (viewModelVideoData != null) {
                        // read viewModel.videoData.value
                        viewModelVideoDataGetValue = viewModelVideoData.getValue();
                    }


                    // The data's presence is recorded as 0x100 (present) or 0x80 (absent), so its
                    // thumbnail URL is read only when the data exists.
                    viewModelVideoDataGetValueNotNull = (viewModelVideoDataGetValue) != (null);
                    if((dirtyFlags & 0x51L) != 0) {
                        if(viewModelVideoDataGetValueNotNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }


                if ((dirtyFlags & 0x58L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.cards
                            viewModelCards = viewModel.getCards();
                        }
                    // A null view model or flow leaves the list null, and that null is still
                    // passed to the recycler below.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelCards);


                    if (viewModelCards != null) {
                        // read viewModel.cards.value
                        viewModelCardsGetValue = viewModelCards.getValue();
                    }
                }


                if ((dirtyFlags & 0x52L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.youtubePlayerState
                            viewModelYoutubePlayerState = viewModel.getYoutubePlayerState();
                        }
                    // The observed LiveData is the state holder's inner state, not the holder
                    // itself, so a missing holder also means no registration.
                    if (viewModelYoutubePlayerState != null) {
                        viewModelYoutubePlayerStateState = viewModelYoutubePlayerState.getState();
                    }
                    updateLiveDataRegistration(1, viewModelYoutubePlayerStateState);


                    if (viewModelYoutubePlayerStateState != null) {
                        // read viewModel.youtubePlayerState.value
                        ViewModelYoutubePlayerState = (PlayerState) viewModelYoutubePlayerStateState.getValue();
                    }


                    // A null state leaves the ordinal at 0, so it compares equal to whichever
                    // PlayerState constant has ordinal 0.
                    if (ViewModelYoutubePlayerState != null) {
                        viewModelYoutubePlayerStateGetValueOrdinal = ViewModelYoutubePlayerState.ordinal();
                    }


                    // Bit 0x400 records PLAYING and bit 0x200 records any other state; the
                    // USER_PAUSED test below is made only in the 0x200 case.
                    viewModelYoutubePlayerStateGetValueOrdinalPlayerStatePLAYING = (viewModelYoutubePlayerStateGetValueOrdinal) == (PlayerState.PLAYING.ordinal());
                    if((dirtyFlags & 0x52L) != 0) {
                        if(viewModelYoutubePlayerStateGetValueOrdinalPlayerStatePLAYING) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                }
        }
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModelVideoDataGetValue != null) {
                    // read viewModel.videoData.value.getThumbnailUrl
                    viewModelVideoDataGetValueGetThumbnailUrl = viewModelVideoDataGetValue.getThumbnailUrl();
                }
                viewModelVideoDataGetValueGetThumbnailUrlNotNull = (viewModelVideoDataGetValueGetThumbnailUrl) != (null);
        }
        boolean viewModelYoutubePlayerStateGetValueOrdinalPlayerStateUSER_PAUSED = (dirtyFlags & 0x200L) != 0
                && (viewModelYoutubePlayerStateGetValueOrdinal) == (PlayerState.USER_PAUSED.ordinal());
        if ((dirtyFlags & 0x51L) != 0) {

                // Without data the URL test is forced false, so the fallback URL is chosen.
                if (!viewModelVideoDataGetValueNotNull) {
                    viewModelVideoDataGetValueGetThumbnailUrlNotNull = false;
                }
                if((dirtyFlags & 0x51L) != 0) {
                    // Bit 0x1000 selects the data's own thumbnail URL and bit 0x800 selects the
                    // fallback built from the YouTube id.
                    if(viewModelVideoDataGetValueGetThumbnailUrlNotNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
        } else {
                viewModelVideoDataGetValueGetThumbnailUrlNotNull = false;
        }

        // the thumbnail stays visible unless the player is playing or paused by the user
        boolean viewModelYoutubePlayerStateGetValueOrdinalPlayerStatePLAYINGInverse = false;
        if ((dirtyFlags & 0x52L) != 0) {
                    // Example: PLAYING or USER_PAUSED gives false and hides both the thumbnail and
                    // the progress bar; any other state gives true and shows them.
                    viewModelYoutubePlayerStateGetValueOrdinalPlayerStatePLAYINGInverse = !((viewModelYoutubePlayerStateGetValueOrdinalPlayerStatePLAYING) ? true : (viewModelYoutubePlayerStateGetValueOrdinalPlayerStateUSER_PAUSED));
        }
        if ((dirtyFlags & 0x800L) != 0) {

                Object viewModelYoutubeId = null;
                if (viewModel != null) {
                    // read viewModel.youtubeId
                    viewModelYoutubeId = viewModel.getYoutubeId();
                }
            // The YouTube id, possibly null, is formatted into
            // recent_project_item_fav_youtube_id_text to form the fallback image URL.
            viewModelYoutubeIdThumbnailUrl = this.mboundView1.getResources().getString(R.string.recent_project_item_fav_youtube_id_text, viewModelYoutubeId);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewModelVideoDataGetValue != null) {
                    // read viewModel.videoData.value.getThumbnailUrl
                    viewModelVideoDataGetValueGetThumbnailUrl = viewModelVideoDataGetValue.getThumbnailUrl();
                }
        }

        String thumbnailImageUrl = null;
        if ((dirtyFlags & 0x51L) != 0) {
            // Example: data with a thumbnail URL uses that URL; data without one, or no data at
            // all, uses the formatted fallback.
            thumbnailImageUrl = viewModelVideoDataGetValueGetThumbnailUrlNotNull ? viewModelVideoDataGetValueGetThumbnailUrl : viewModelYoutubeIdThumbnailUrl;
        }

        // Both included bindings receive the view model when it is set or on a full rebind; the
        // app bar receives it as its presenter.
        if ((dirtyFlags & 0x50L) != 0) {

            this.videoControls.setViewModel(viewModel);
            this.mboundView01.setPresenter(viewModel);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.videoControls.setPlaylist(controller);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The app bar label is a fixed resource string, so it is set only on a full rebind.
            this.mboundView01.setLabel(getRoot().getResources().getString(R.string.benefit_home_description_text_string_membership_text_2));
        }
        if ((dirtyFlags & 0x52L) != 0) {

            ViewExtensionsKt.setVisibleOrInvisible(this.mboundView1, viewModelYoutubePlayerStateGetValueOrdinalPlayerStatePLAYINGInverse);
            ViewExtensionsKt.setVisibleOrInvisible(this.progressBar, viewModelYoutubePlayerStateGetValueOrdinalPlayerStatePLAYINGInverse);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The image reloads only when the video data or view model changed or on a full
            // rebind; a player-state change alone does not reload it.
            ViewExtensionsKt.loadImageWithOptions(this.mboundView1, thumbnailImageUrl, 0, 0, null, false, 0, 0, false, false);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            ProjectListBindingAdapter.setItems(this.shortsRecycler, viewModelCardsGetValue, ((boolean) (false)), ((boolean) (false)));
        }
        // The included bindings run after this binding has pushed new variables into them, so they
        // bind with the current values.
        executeBindingsOn(mboundView01);
        executeBindingsOn(videoControls);
    }

}
