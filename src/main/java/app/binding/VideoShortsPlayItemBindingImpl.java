/*
 * Binds one short-video play item to its data, play view model, main home view model and position
 * index. Each setter and each of six observable listeners ORs a bit into mDirtyFlags under the
 * object lock and requests a rebind. executeBindings then snapshots and clears those bits,
 * recomputes only the values whose masks intersect them, and writes them into the views.
 * Observables are re-registered on every pass that touches them, so a replaced data object or view
 * model moves the listeners to the new sources. Clicks on six image views come back through
 * numbered listeners into _internalCallbackOnClick, which forwards them to the play view model.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.ShortFormDataResponse;
import com.lornera.wadiz.view.main.main.DoubleNestedScrollableHost;
import com.lornera.wadiz.view.main.main.MainHomeViewModel;
import com.lornera.wadiz.view.video.shorts.VideoShortsPlayViewModel;

import video.PlayerState;
import video.YoutubePlayerController;

import java.util.List;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VideoShortsPlayItemBindingImpl extends ShortsItemBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout contentLayout;
    private final ShapeableImageView thumbnailView;
    @NonNull
    private final View.OnClickListener mBackClickListener;
    @NonNull
    private final View.OnClickListener mCloseClickListener;
    @NonNull
    private final View.OnClickListener mMuteClickListener;
    @NonNull
    private final View.OnClickListener mCollectionClickListener;
    @NonNull
    private final View.OnClickListener mShareClickListener;
    @NonNull
    private final View.OnClickListener mMoreClickListener;
    /**
     * The bits are 0x1 wish flow, 0x2 login flag, 0x4 dot visibility, 0x8 player state, 0x10
     * current index, 0x20 muted flow, 0x40 data, 0x80 play view model, 0x100 main view model,
     * 0x200 index and 0x800 full pass. Higher bits are only added to the local copy inside
     * executeBindings to record which branch a condition took.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        // These views have ids but no binding expressions, so they are mapped to slots 13 to 15 of
        // the bindings array for mapBindings to find; no included layouts are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 13);
        sViewsWithIds.put(R.id.divider_3, 14);
        sViewsWithIds.put(R.id.scroll_host, 15);
    }

    public VideoShortsPlayItemBindingImpl(
        @NonNull androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // mapBindings walks the root view tree into an array of 16 slots, 0 to 15, which the
        // private constructor then casts to each view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    // Constructor implementation (private)
    private VideoShortsPlayItemBindingImpl(
        androidx.databinding.DataBindingComponent bindingComponent,
        View root,
        Object[] bindings
    ) {
        // The 6 is the number of observable local fields, matching cases 0 to 5 of onFieldChange.
        // Each bindings index must match the slot mapBindings gave that view, or its cast throws
        // ClassCastException.
        super(
            bindingComponent,
            root,
            6,
            (ConstraintLayout) bindings[0],
            (AppCompatImageView) bindings[11],
            (AppCompatImageView) bindings[6],
            (AppCompatImageView) bindings[10],
            (AppCompatImageView) bindings[9],
            (AppCompatImageView) bindings[8],
            (AppCompatImageView) bindings[2],
            (AppCompatImageView) bindings[5],
            (AppCompatImageView) bindings[3],
            (DoubleNestedScrollableHost) bindings[15],
            (ProgressBar) bindings[13],
            (RecyclerView) bindings[12],
            (AppCompatTextView) bindings[4],
            (View) bindings[14]
        );
        mDirtyFlags = -1L;

        this.root.setTag(null);
        this.imageThumb.setTag(null);
        this.imageAvatar.setTag(null);
        this.imageShare.setTag(null);
        this.imageLike.setTag(null);
        this.imageComment.setTag(null);
        this.imageMute.setTag(null);
        this.imageBookmark.setTag(null);
        this.imageMore.setTag(null);

        contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);

        thumbnailView = (ShapeableImageView) bindings[7];
        thumbnailView.setTag(null);

        recycler.setTag(null);
        titleText.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // Each listener reports its own id to _internalCallbackOnClick, so the id, not the field
        // name, picks the branch there; for example, mBackClickListener sends 1.
        mBackClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        mCloseClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 5);
        mMuteClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 6);
        mCollectionClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        mShareClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        mMoreClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);

        // This replaces the -1 set above with 0x800 and requests a rebind. The click listeners are
        // attached only on passes that carry 0x800, and only invalidateAll sets that bit.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id it does not know. A
     * value of the wrong type for a known id fails its cast with ClassCastException.
     */
    public boolean setVariable(
        int variableId,
        @Nullable Object value
    ) {
        boolean variableSet = true;
        if (43 == variableId) {
            setShortFormData((ShortFormDataResponse) value);
        } else if (106 == variableId) {
            setPlayViewModel((VideoShortsPlayViewModel) value);
        } else if (50 == variableId) {
            setMainViewModel((MainHomeViewModel) value);
        } else if (69 == variableId) {
            setIndex((Integer) value);
        } else if (108 == variableId) {
            setPresenter((YoutubePlayerController) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 0x40 feeds the wish icon, title, project list, frame and the buyable check.
     * notifyPropertyChanged tells observers of this binding before the rebind is requested.
     */
    public void setShortFormData(@Nullable ShortFormDataResponse data) {
        this.data = data;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Bit 0x80 is in every mask that reads the play view model: player state, current index, login
     * flag and muted flow.
     */
    public void setPlayViewModel(@Nullable VideoShortsPlayViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    public void setMainViewModel(@Nullable MainHomeViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * The value is stored in position and compared with the player's current index; bit 0x200
     * reruns the playing-visibility and selected-state blocks.
     */
    public void setIndex(@Nullable Integer index) {
        this.position = index;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Unlike the other setters, this one only stores the reference in callbacks, with no dirty bit
     * and no rebind.
     */
    public void setPresenter(@Nullable YoutubePlayerController presenter) {
        this.callbacks = presenter;
    }

    /**
     * This handler and the five after it act only on fieldId 0, which is reported when the whole
     * observable changes. Each sets its own bit and returns true so a rebind follows; any other
     * fieldId returns false and is ignored.
     */
    private boolean onChangeWishFlow(kotlinx.coroutines.flow.MutableStateFlow<Boolean> wishFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeObservableFlag(ObservableBoolean flag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBooleanLiveData(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePlayerState(MutableLiveData<PlayerState> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIntegerFlow(kotlinx.coroutines.flow.MutableStateFlow<Integer> flow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBooleanFlow(kotlinx.coroutines.flow.StateFlow<Boolean> flow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId is the slot given at registration: 0 wish flow, 1 login flag, 2 dot visibility,
     * 3 player state, 4 current index, 5 muted flow. The unchecked casts rely on each slot only
     * ever holding that type.
     */
    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeWishFlow((kotlinx.coroutines.flow.MutableStateFlow<Boolean>) object, fieldId);
            case 1:
                return onChangeObservableFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeBooleanLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangePlayerState((MutableLiveData<PlayerState>) object, fieldId);
            case 4:
                return onChangeIntegerFlow((kotlinx.coroutines.flow.MutableStateFlow<Integer>) object, fieldId);
            case 5:
                return onChangeBooleanFlow((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the setters' lock, so a setter that runs during
        // this pass sets its bit in the fresh field and causes another pass instead of being lost.
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        var model = data;
        var playViewModel = viewModel;
        var mainHomeViewModel = mainViewModel;
        var index = position;
        // Skipped blocks leave these at null or false, but each view write below is guarded by the
        // same mask that computed its value, so such defaults never reach a view.
        var playerState = (PlayerState) null;
        var currentIndex = (Integer) null;
        var muted = false;
        var muteIcon = (Drawable) null;
        var isDotVisible = false;
        var notComingSoon = false;
        Drawable wishIcon;
        List<ShortFormDataResponse.Project> projects;
        String title;
        String thumbnailUrl;
        var isCurrentItem = false;
        var buyable = false;
        var logged = false;

        // This block runs on a full pass, a new data object or a wish-flow change. Re-registering
        // slot 0 moves the listener to the current data's wish flow; a null flow unboxes to false
        // and selects the second drawable.
        if ((flags & 0x841L) != 0L) {
            var wishFlow = model != null
                ? model.isWishFlow()
                : null;
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, wishFlow);
            var wished = androidx.databinding.ViewDataBinding.safeUnbox(wishFlow != null
                ? wishFlow.getValue()
                : null);
            if ((flags & 0x841L) != 0L) {
                flags |= wished ? 131072L : 65536L;
            }
            wishIcon = wished
                ? AppCompatResources.getDrawable(
                    imageBookmark.getContext(),
                    R.drawable.shorts_play_drawable_id_icon)
                : AppCompatResources.getDrawable(
                    imageBookmark.getContext(),
                    R.drawable.shorts_play_drawable_id_icon_2);

            // This inner mask drops 0x1, so a wish-flow change alone swaps the icon without
            // refetching the title, projects or frame. For example, flags 0x1 pass 0x841 but fail
            // 0x840, and the three values left null are not applied because their write block also
            // checks 0x840.
            if ((flags & 0x840L) != 0L) {
                String youtubeId;
                if (model != null) {
                    projects = model.getProjects();
                    title = model.getTitle();
                    youtubeId = model.getYoutubeId();
                } else {
                    projects = null;
                    title = null;
                    youtubeId = null;
                }
                // The video id is formatted into a string resource to build the address passed to
                // loadVideoFrame; with no data the id is null.
                thumbnailUrl = imageMute.getResources().getString(R.string.shorts_play_youtube_url_text, youtubeId);
            } else {
                projects = null;
                title = null;
                thumbnailUrl = null;
            }
        } else {
            wishIcon = null;
            projects = null;
            title = null;
            thumbnailUrl = null;
        }

        // This outer mask is the union of the three inner masks below, so the section is skipped
        // when only the wish flow or the main view model changed.
        if ((flags & 0xAFAL) != 0L) {
            if ((flags & 0xA98L) != 0L) {
                // A null view model or player leaves both sources null, which drops the
                // registrations for slots 3 and 4 and leaves playerState and currentIndex null.
                var player = playViewModel != null
                    ? playViewModel.getYoutubePlayer()
                    : null;
                var liveData = player != null
                    ? player.getPlayerState()
                    : null;
                var indexState = player != null
                    ? player.getCurrentIndex()
                    : null;
                updateLiveDataRegistration(3, liveData);
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, indexState);
                playerState = liveData != null
                    ? (PlayerState) liveData.getValue()
                    : null;
                currentIndex = indexState != null
                    ? indexState.getValue()
                    : null;
            }

            var loginFlag = (ObservableBoolean) null;
            if ((flags & 0x8C2L) != 0L) {
                // 0x40 is in this mask even though the login flag comes from the view model,
                // because buyable also depends on the data.
                loginFlag = playViewModel != null
                    ? playViewModel.getLoginState()
                    : null;
                updateRegistration(1, loginFlag);
                logged = loginFlag != null
                    ? loginFlag.get()
                    : false;

                if ((flags & 0x8C2L) != 0L) {
                    // Bit 0x8000 records a true login state, and notComingSoon and buyable are
                    // computed only when it is set. For example, a logged-in user with data whose
                    // isNotComingSoon is true gives buyable true; when logged out, 0x4000 is set
                    // instead and buyable stays false without asking the data.
                    flags |= logged ? 32768L : 16384L;
                }
            }

            if ((flags & 0x8A0L) != 0L) {
                var mutedFlow = playViewModel != null
                    ? playViewModel.getMuted()
                    : null;
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, mutedFlow);
                muted = androidx.databinding.ViewDataBinding.safeUnbox(mutedFlow != null
                    ? mutedFlow.getValue()
                    : null);

                if ((flags & 0x8A0L) != 0L) {
                    flags |= muted ? 8192L : 4096L;
                }

                muteIcon = muted
                    ? AppCompatResources.getDrawable(
                        imageThumb.getContext(),
                        R.drawable.shorts_play_drawable_id_icon_3)
                    : AppCompatResources.getDrawable(
                        imageThumb.getContext(),
                        R.drawable.shorts_play_drawable_id_icon_4);
            } else {
                muteIcon = null;
            }
        }

        if ((flags & 0x904L) != 0L) {
            var dotVisible = mainHomeViewModel != null
                ? mainHomeViewModel.getDotVisibleState()
                : null;
            // Slot 2 follows the main view model's dot state; a null view model or value gives
            // isDotVisible false.
            updateLiveDataRegistration(2, dotVisible);
            isDotVisible = androidx.databinding.ViewDataBinding.safeUnbox(dotVisible != null
                ? (Boolean) dotVisible.getValue()
                : null);
        }

        if ((flags & 0xA98L) != 0L) {
            // A pass caused only by a player-state change (0x8) skips the comparison, since 0xA90
            // leaves out 0x8, and the false result is not written because the selected-state block
            // uses the same mask. For example, index 2 and current index 2 give true, and
            // Objects.equals also treats two nulls as equal.
            isCurrentItem = (flags & 0xA90L) != 0L
                ? java.util.Objects.equals(index, currentIndex)
                : false;
        }

        notComingSoon = (flags & 0x8000L) != 0L && model != null
            ? model.isNotComingSoon()
            : false;

        if ((flags & 0x8C2L) != 0L) {
            buyable = (flags & 0x8000L) != 0L
                ? logged && notComingSoon
                : false;
        }

        if ((flags & 0x8A0L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(imageThumb, muteIcon);
        }

        if ((flags & 0x800L) != 0L) {
            ViewExtensionsKt.setTraceClick(imageThumb, mMuteClickListener, null, null);
            ViewExtensionsKt.setTraceClick(imageAvatar, mCollectionClickListener, null, null);
            ViewExtensionsKt.setTraceClick(imageShare, mCloseClickListener, null, null);
            ViewExtensionsKt.setTraceClick(imageLike, mMoreClickListener, null, null);
            ViewExtensionsKt.setTraceClick(imageComment, mShareClickListener, null, null);
            ViewExtensionsKt.setTraceClick(imageMore, mBackClickListener, null, null);
        }

        if ((flags & 0x840L) != 0L) {
            ViewExtensionsKt.loadVideoFrame(imageMute, thumbnailUrl, model);
            ProjectListBindingAdapter.setItems(
                recycler,
                projects,
                false,
                false);
            TextViewBindingAdapter.setText(titleText, title);
        }

        if ((flags & 0x841L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(imageBookmark, wishIcon);
        }

        if ((flags & 0x8C2L) != 0L) {
            // The bookmark view's visibility follows buyable while its drawable follows the wish
            // state, so the two update under different masks.
            VisibilityBindingAdapter.setVisible(imageBookmark, buyable);
        }

        if ((flags & 0xA98L) != 0L) {
            // This block runs when the index, view model, player state or current index changed,
            // and passes the raw values to setPlayingVisibility.
            ViewExtensionsKt.setPlayingVisibility(
                contentLayout,
                index,
                currentIndex,
                playerState);
        }

        if ((flags & 0x904L) != 0L) {
            VisibilityBindingAdapter.setVisible(thumbnailView, isDotVisible);
        }

        if ((flags & 0xA90L) != 0L) {
            ViewExtensionsKt.setSelectedState(titleText, isCurrentItem);
        }
    }

    /**
     * Each branch reads the play view model once and does nothing if it is null. Ids 3 to 6 also
     * pass the current data, which may be null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        if (sourceId == 1) {
            var playViewModel = viewModel;
            if (playViewModel != null) {
                playViewModel.trackUrl("/web/video/main");
            }
        } else if (sourceId == 2) {
            var playViewModel = viewModel;
            if (playViewModel != null) {
                playViewModel.postEmptyStringEvent("collection_open");
            }
        } else if (sourceId == 3) {
            var playViewModel = viewModel;
            var shortFormData = data;
            if (playViewModel != null) {
                playViewModel.trackEvent("share_button", shortFormData);
            }
        } else if (sourceId == 4) {
            var playViewModel = viewModel;
            var shortFormData = data;
            if (playViewModel != null) {
                playViewModel.trackEvent("more_button", shortFormData);
            }
        } else if (sourceId == 5) {
            var playViewModel = viewModel;
            var shortFormData = data;
            if (playViewModel != null) {
                playViewModel.trackEvent("close_button", shortFormData);
            }
        } else if (sourceId == 6) {
            var playViewModel = viewModel;
            var shortFormData = data;
            if (playViewModel != null) {
                playViewModel.trackEvent("mute_toggle", shortFormData);
            }
        }
    }
}
