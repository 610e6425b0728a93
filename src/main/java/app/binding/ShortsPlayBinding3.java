/*
 * Binds one short-video page: a ShortFormDataResponse item, a VideoShortsPlayViewModel, a
 * MainHomeViewModel and the page's selected index are pushed onto the card's text, image,
 * visibility and click views. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and recomputes just the
 * views whose mask intersects them. Six observables (wish flow, login state, dot flag, player
 * state, current index, mute flow) are registered under local field ids 0 to 5, and onFieldChange
 * maps each id back to its bit.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.analytics.event.ProductClassType;
import com.lornera.wadiz.network.dto.ShortFormDataResponse;
import com.lornera.wadiz.view.main.main.MainHomeViewModel;
import com.lornera.wadiz.view.video.shorts.VideoShortsPlayViewModel;

import video.PlayerStateHolder;
import video.PlayerState;
import video.YoutubePlayerController;

import java.util.List;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements both callback listener interfaces so the callback objects built in the constructor
 * can call back into this binding with their source id.
 */
public class ShortsPlayBinding3 extends ShortsPlayBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing extra to resolve for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag, each mapped to its slot in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Four views this subclass binds that the superclass does not expose: cardLayout gets player
     * visibility, titleText the project title, thumbnailImage the dot visibility and
     * containerLayout the landing click.
     */
    @NonNull
    private final ConstraintLayout cardLayout;
    @NonNull
    private final AppCompatTextView titleText;
    @NonNull
    private final ShapeableImageView thumbnailImage;
    @NonNull
    private final ConstraintLayout containerLayout;
    /**
     * Each callback wraps this binding and a fixed source id, assigned once in the constructor;
     * the id, not the field name, picks the switch case that runs on click.
     */
    @Nullable
    private final TraceClickListener mCallback54;
    @Nullable
    private final View.OnClickListener mCallback55;
    @Nullable
    private final View.OnClickListener mCallback56;
    @Nullable
    private final TraceClickListener mCallback57;
    @Nullable
    private final View.OnClickListener mCallback58;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback62;
    @Nullable
    private final View.OnClickListener mCallback63;
    @Nullable
    private final View.OnClickListener mCallback64;
    /**
     * Pending-change bits: 0x1 to 0x20 for observables 0 to 5, 0x40 data, 0x80 viewModel, 0x100
     * homeViewModel, 0x200 selectedIndex, 0x800 full invalidation. Bits from 0x1000 up are only
     * OR'd into the local copy inside executeBindings. Every read and write is under
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 18 and 19 are the ones the constructor casts to ProgressBar and View for the
        // superclass.
        sViewsWithIds.put(R.id.progress, 18);
        sViewsWithIds.put(R.id.divider_3, 19);
    }

    public ShortsPlayBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree into a 20-slot array (indices 0 to 19), filled from
        // binding tags plus the two id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    private ShortsPlayBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields, matching ids 0 to 5 handled in
        // onFieldChange. Each cast must match the view type at that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 6, (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (CardView) bindings[5], (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[12], (AppCompatImageView) bindings[16], (AppCompatImageView) bindings[15], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[14], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[3], (ProgressBar) bindings[18], (AppCompatTextView) bindings[4], (View) bindings[19]);
        // Overwritten right away when invalidateAll sets the flags to 0x800.
        this.mDirtyFlags = -1;
        // Clearing the tags mapBindings used keeps later tag lookups on these views from seeing
        // binding markers.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.coverCard.setTag(null);
        this.overlay.setTag(null);
        this.likeIcon.setTag(null);
        this.commentIcon.setTag(null);
        this.shareIcon.setTag(null);
        this.saveIcon.setTag(null);
        this.moreIcon.setTag(null);
        this.muteIcon.setTag(null);
        this.pauseIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.profileIcon.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[10];
        this.titleText.setTag(null);
        this.thumbnailImage = (ShapeableImageView) bindings[13];
        this.thumbnailImage.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[6];
        this.containerLayout.setTag(null);
        this.durationText.setTag(null);
        // Ties the root view to this binding so the binding can be retrieved from the view.
        setRootTag(root);
        // Source ids are 1 and 4 for trace callbacks and 2, 3, 5, 6, 7, 8, 9 for click callbacks;
        // they must match the cases in the two _internalCallback switches.
        this.mCallback62 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 5);
        this.mCallback57 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 1);
        this.mCallback64 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 9);
        this.mCallback60 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 6);
        this.mCallback55 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        this.mCallback63 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 7);
        this.mCallback58 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        this.mCallback56 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 8);
        this.mCallback54 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 4);
        // Schedules the first full bind, because every section's mask includes 0x800.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a setter called during binding sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Fields are read once so every section of this pass works on the same objects, even if a
        // setter swaps one meanwhile.
        ShortFormDataResponse shortModel = this.data;
        VideoShortsPlayViewModel model = this.viewModel;
        MainHomeViewModel mainHomeViewModel = this.homeViewModel;
        Integer selectedPageIndex = this.selectedIndex;
        // 0x841 covers full invalidation, data and the wish flow.
        long wishDirtyFlags = dirtyFlags & 0x841L;
        String shortTitle;
        String youtubeUrl;
        String cardTitle;
        boolean hasProjects;
        int cardTitleMargin;
        String productClassName;
        String projectTitle;
        String thumbnailUrl;
        Drawable bookmarkDrawable;
        // The data branch breaks out of this labeled block with every value set. Any other path
        // falls through to the defaults at its end, and the view updates for those values are then
        // skipped by the same 0x840 mask.
        dataBindings: {
            if (wishDirtyFlags != 0L) {
                kotlinx.coroutines.flow.MutableStateFlow<Boolean> wishFlow;
                if (shortModel != null) {
                    wishFlow = shortModel.isWishFlow();
                } else {
                    wishFlow = null;
                }
                // Observes the wish flow as local field 0; a new data object switches the observed
                // flow, and a null flow stops observing.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, wishFlow);
                // safeUnbox turns a null flow or null value into false, so a missing wish state
                // shows the not-wished drawable.
                boolean isWishDone = ViewDataBinding.safeUnbox(wishFlow != null ? wishFlow.getValue() : null);
                if (wishDirtyFlags != 0L) {
                    dirtyFlags |= isWishDone ? 131072L : 65536L;
                }
                Context context;
                int drawableId;
                if (isWishDone) {
                    context = this.closeIcon.getContext();
                    drawableId = R.drawable.shorts_play_drawable_id_icon;
                } else {
                    context = this.closeIcon.getContext();
                    drawableId = R.drawable.shorts_play_drawable_id_icon_2;
                }
                bookmarkDrawable = AppCompatResources.getDrawable(context, drawableId);
                // 0x840 is a subset of 0x841, so the data values are only computed inside the wish
                // branch. A wish-only change redraws the bookmark without recomputing them.
                long dataDirtyFlags = dirtyFlags & 0x840L;
                if (dataDirtyFlags != 0L) {
                    String youtubeId;
                    List<ShortFormDataResponse.Project> projects;
                    if (shortModel != null) {
                        projects = shortModel.getProjects();
                        shortTitle = shortModel.getTitle();
                        youtubeId = shortModel.getYoutubeId();
                    } else {
                        projects = null;
                        shortTitle = null;
                        youtubeId = null;
                    }
                    ShortFormDataResponse.Project project;
                    int projectCount;
                    if (projects != null) {
                        // getFromList yields null for an index past the end, so an empty list
                        // gives no project and a count of 0.
                        project = ViewDataBinding.getFromList(projects, 0);
                        projectCount = projects.size();
                    } else {
                        projectCount = 0;
                        project = null;
                    }
                    // The video URL is built by formatting a string resource with the item's
                    // YouTube id.
                    youtubeUrl = this.pauseIcon.getResources().getString(R.string.shorts_play_youtube_url_text, youtubeId);
                    boolean cardTitleVisible;
                    ProductClassType productClassType;
                    if (project != null) {
                        cardTitle = project.getCardTitle();
                        cardTitleVisible = project.isCardTitleVisible();
                        productClassType = project.getProductClassType();
                        thumbnailUrl = project.getThumbnailUrl();
                        projectTitle = project.getTitle();
                    } else {
                        cardTitle = null;
                        cardTitleVisible = false;
                        productClassType = null;
                        projectTitle = null;
                        thumbnailUrl = null;
                    }
                    if (dataDirtyFlags != 0L) {
                        dirtyFlags |= cardTitleVisible ? 524288L : 262144L;
                    }
                    // Example: three projects give true and the cover card is shown; a null or
                    // empty list gives false and hides it.
                    hasProjects = projectCount > 0;
                    // Left margin for the subtitle: 4 when the card title is visible, 0 otherwise.
                    cardTitleMargin = cardTitleVisible ? 4 : 0;
                    // A null product class type leaves the subtitle text null.
                    if (productClassType != null) {
                        productClassName = productClassType.getKorean();
                        break dataBindings;
                    }
                    productClassName = null;
                    break dataBindings;
                }
                // Reached when only the wish flow changed: the bookmark drawable is set, and the
                // data values take the defaults below.
                youtubeUrl = null;
            } else {
                youtubeUrl = null;
                bookmarkDrawable = null;
            }
            hasProjects = false;
            cardTitle = null;
            cardTitleMargin = 0;
            shortTitle = null;
            productClassName = null;
            projectTitle = null;
            thumbnailUrl = null;
        }
        Drawable muteDrawable;
        boolean isLoggedIn;
        Integer currentIndex;
        PlayerState playerState;
        // 0xafa is the union of the player (0xa98), login (0x8c2) and mute (0x8a0) masks, so
        // without any of those bits no view-model state is read.
        if ((dirtyFlags & 0xafaL) != 0L) {
            if ((dirtyFlags & 0xa98L) != 0L) {
                PlayerStateHolder youtubePlayer;
                if (model != null) {
                    youtubePlayer = model.getYoutubePlayer();
                } else {
                    youtubePlayer = null;
                }
                kotlinx.coroutines.flow.MutableStateFlow<Integer> indexFlow;
                androidx.lifecycle.LiveData stateLiveData;
                if (youtubePlayer != null) {
                    stateLiveData = youtubePlayer.getState();
                    indexFlow = youtubePlayer.getCurrentIndex();
                } else {
                    indexFlow = null;
                    stateLiveData = null;
                }
                // Player state is observed as local field 3 (LiveData) and the current index as
                // local field 4 (StateFlow), so a change to either re-runs this section.
                updateLiveDataRegistration(3, stateLiveData);
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, indexFlow);
                if (stateLiveData != null) {
                    playerState = (PlayerState) stateLiveData.getValue();
                } else {
                    playerState = null;
                }
                if (indexFlow != null) {
                    currentIndex = indexFlow.getValue();
                } else {
                    currentIndex = null;
                }
            } else {
                currentIndex = null;
                playerState = null;
            }
            // The mask includes data (0x40) because close-icon visibility also depends on the
            // item's coming-soon state.
            long loginDirtyFlags = dirtyFlags & 0x8c2L;
            if (loginDirtyFlags != 0L) {
                ObservableBoolean loginState;
                if (model != null) {
                    loginState = model.getLoginState();
                } else {
                    loginState = null;
                }
                // Login state is observed as local field 1; a null view model yields false.
                updateRegistration(1, loginState);
                if (loginState != null) {
                    isLoggedIn = loginState.get();
                } else {
                    isLoggedIn = false;
                }
                if (loginDirtyFlags != 0L) {
                    // 0x8000 marks logged-in for this pass; it is the only bit that later allows
                    // isNotComingSoon to be read.
                    if (isLoggedIn) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                isLoggedIn = false;
            }
            long muteDirtyFlags = dirtyFlags & 0x8a0L;
            if (muteDirtyFlags != 0L) {
                kotlinx.coroutines.flow.StateFlow<Boolean> muteState;
                if (model != null) {
                    muteState = model.getMuted();
                } else {
                    muteState = null;
                }
                // Mute state is observed as local field 5; a null flow or value counts as not
                // muted.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, muteState);
                boolean isMuted = ViewDataBinding.safeUnbox(muteState != null ? muteState.getValue() : null);
                if (muteDirtyFlags != 0L) {
                    dirtyFlags |= isMuted ? 8192L : 4096L;
                }
                Context context;
                int drawableId;
                // The mute drawable is chosen from likeIcon's context and later set on likeIcon.
                if (isMuted) {
                    context = this.likeIcon.getContext();
                    drawableId = R.drawable.shorts_play_drawable_id_icon_3;
                } else {
                    context = this.likeIcon.getContext();
                    drawableId = R.drawable.shorts_play_drawable_id_icon_4;
                }
                muteDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                muteDrawable = null;
            }
        } else {
            currentIndex = null;
            isLoggedIn = false;
            muteDrawable = null;
            playerState = null;
        }
        // 0x904 covers full invalidation, a new home view model and its dot LiveData (local field
        // 2).
        long dotDirtyFlags = dirtyFlags & 0x904L;
        boolean dotVisible;
        if (dotDirtyFlags != 0L) {
            androidx.lifecycle.LiveData dotVisibleState;
            if (mainHomeViewModel != null) {
                dotVisibleState = mainHomeViewModel.getDotVisibleState();
            } else {
                dotVisibleState = null;
            }
            updateLiveDataRegistration(2, dotVisibleState);
            // A null LiveData or value unboxes to false, which hides the dot view.
            dotVisible = ViewDataBinding.safeUnbox(dotVisibleState != null ? (Boolean) dotVisibleState.getValue() : null);
        } else {
            dotVisible = false;
        }
        long playerDirtyFlags = dirtyFlags & 0xa98L;
        // Objects.equals is null-safe: selected 2 and current 2 give true, both null give true,
        // and 2 against null gives false. Outside the index masks the value stays false and is not
        // applied.
        boolean isCurrentPage = playerDirtyFlags != 0L && (dirtyFlags & 0xa90L) != 0L ? java.util.Objects.equals(selectedPageIndex, currentIndex) : false;
        // The item is asked only when the logged-in bit is set, so a logged-out user never
        // triggers the call.
        boolean isNotComingSoon = (dirtyFlags & 0x8000L) != 0L && shortModel != null ? shortModel.isNotComingSoon() : false;
        long loginFlags = dirtyFlags & 0x8c2L;
        // Example: logged in with an item that is not coming soon shows the close icon; logged out
        // hides it whatever the item says.
        boolean showCloseIcon = loginFlags != 0L ? isLoggedIn ? isNotComingSoon : false : false;
        // Data-driven texts, margin, cover visibility, thumbnail and video frame are refreshed
        // only on data change or full invalidation.
        if ((dirtyFlags & 0x840L) != 0L) {
            TextViewBindingAdapter.setText(this.title, cardTitle);
            TextViewBindingAdapter.setText(this.subtitle, productClassName);
            ViewExtensionsKt.setLeftMarginDpWithContext(this.subtitle, cardTitleMargin);
            VisibilityBindingAdapter.setVisible(this.coverCard, hasProjects);
            // The thumbnail URL is loaded into moreIcon with zero sizes, no placeholder and
            // default flags.
            ViewExtensionsKt.loadImageWithOptions(this.moreIcon, thumbnailUrl, 0, 0, null, false, 0.0f, 0.0f, false, false);
            ViewExtensionsKt.loadVideoFrame(this.pauseIcon, youtubeUrl, shortModel);
            TextViewBindingAdapter.setText(this.titleText, projectTitle);
            TextViewBindingAdapter.setText(this.durationText, shortTitle);
        }
        if ((dirtyFlags & 0x8a0L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.likeIcon, muteDrawable);
        }
        // Click listeners are attached only on full invalidation, because the callback objects are
        // final and never change after construction.
        if ((0x800L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setTraceClick(this.likeIcon, this.mCallback64, null, null);
            ViewExtensionsKt.setTraceClick(this.commentIcon, this.mCallback62, null, null);
            ViewExtensionsKt.setTraceClick(this.shareIcon, this.mCallback56, null, null);
            ViewExtensionsKt.setTraceClick(this.saveIcon, this.mCallback63, null, null);
            ViewExtensionsKt.setTraceClick(this.muteIcon, this.mCallback60, null, null);
            // profileIcon and containerLayout get both a click callback and a trace callback; the
            // other icons get only a click callback.
            ViewExtensionsKt.setTraceClick(this.profileIcon, this.mCallback55, this.mCallback57, null);
            ViewExtensionsKt.setTraceClick(this.containerLayout, this.mCallback58, this.mCallback54, null);
        }
        // The bookmark drawable is reapplied whenever the wish flow or the data changes.
        if ((0x841L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.closeIcon, bookmarkDrawable);
        }
        if (loginFlags != 0L) {
            VisibilityBindingAdapter.setVisible(this.closeIcon, showCloseIcon);
        }
        if (playerDirtyFlags != 0L) {
            // cardLayout visibility gets both indices and the player state, and updates when any
            // of them or the view model changes.
            ViewExtensionsKt.setPlayingVisibility(this.cardLayout, selectedPageIndex, currentIndex, playerState);
        }
        if (dotDirtyFlags != 0L) {
            VisibilityBindingAdapter.setVisible(this.thumbnailImage, dotVisible);
        }
        if ((dirtyFlags & 0xa90L) != 0L) {
            // The selected state follows isCurrentPage, which only index-related changes
            // recompute.
            ViewExtensionsKt.setSelectedState(this.durationText, isCurrentPage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2048L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onWishFlowChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
        }
        if (localFieldId == 1) {
            return onLoginStateChanged((ObservableBoolean) object, fieldId);
        }
        if (localFieldId == 2) {
            return onMainHomeFlagChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onPlayerStateChanged((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 4) {
            return onIndexChanged((kotlinx.coroutines.flow.MutableStateFlow) object, fieldId);
        }
        if (localFieldId == 5) {
            return onMuteChanged((kotlinx.coroutines.flow.StateFlow) object, fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the whole value changed; any other id returns false, so no rebind is
     * requested. The five handlers below follow the same pattern, each with its own bit.
     */
    private boolean onWishFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<Boolean> stateFlow, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onLoginStateChanged(ObservableBoolean observableBoolean, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onMainHomeFlagChanged(MutableLiveData<Boolean> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onPlayerStateChanged(MutableLiveData<PlayerState> liveData, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onIndexChanged(kotlinx.coroutines.flow.MutableStateFlow<Integer> stateFlow, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onMuteChanged(kotlinx.coroutines.flow.StateFlow<Boolean> stateFlow, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public void setData(ShortFormDataResponse shortFormDataResponse) {
        ShortFormDataResponse shortFormDataResponse2 = shortFormDataResponse;
        this.data = shortFormDataResponse2;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * Marks bit 0x100 under property id 50; only dot visibility depends on it.
     */
    public void setMainHomeViewModel(MainHomeViewModel mainHomeViewModel) {
        MainHomeViewModel mainHomeViewModel2 = mainHomeViewModel;
        this.homeViewModel = mainHomeViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Stores the controller only: no dirty bit, no property notification and no rebind request.
     */
    public void setPresenter(YoutubePlayerController youtubePlayerController) {
        this.presenter = youtubePlayerController;
    }

    /**
     * Marks bit 0x200 under property id 69; player visibility and the selected state depend on it.
     */
    public void setSelectedIndex(Integer num) {
        Integer num2 = num;
        this.selectedIndex = num2;
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Marks bit 0x80 under property id 106; the player, login and mute sections all read this
     * model.
     */
    public void setViewModel(VideoShortsPlayViewModel videoShortsPlayViewModel) {
        VideoShortsPlayViewModel videoShortsPlayViewModel2 = videoShortsPlayViewModel;
        this.viewModel = videoShortsPlayViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (43 == variableId) {
            setData((ShortFormDataResponse) variable);
        } else if (106 == variableId) {
            setViewModel((VideoShortsPlayViewModel) variable);
        } else if (50 == variableId) {
            setMainHomeViewModel((MainHomeViewModel) variable);
        } else if (69 == variableId) {
            setSelectedIndex((Integer) variable);
        } else if (108 != variableId) {
            return false;
        } else {
            setPresenter((YoutubePlayerController) variable);
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        String title;
        switch (sourceId) {
            // Source 2 is profileIcon's click; it reports a fixed path to the view model.
            case 2:
                VideoShortsPlayViewModel shortsPlayViewModel = this.viewModel;
                if (shortsPlayViewModel != null) {
                    shortsPlayViewModel.trackUrl("/web/video/main");
                    return;
                }
                return;
            // Source 3 is containerLayout's click; it needs both model and data and opens the
            // first project's landing URL with its title. An empty project list does nothing.
            case 3:
                ShortFormDataResponse shortFormDataResponse = this.data;
                VideoShortsPlayViewModel viewModel = this.viewModel;
                if (viewModel != null && shortFormDataResponse != null) {
                    List<ShortFormDataResponse.Project> projects = shortFormDataResponse.getProjects();
                    if (projects != null) {
                        ShortFormDataResponse.Project project = ViewDataBinding.getFromList(projects, 0);
                        if (project != null) {
                            String landingUrl = project.getLandingUrl();
                            title = project.getTitle();
                            viewModel.openUrlWithTitle(landingUrl, title);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Source 5 is commentIcon; it posts the collection_open event, which does not need the
            // data item.
            case 5:
                VideoShortsPlayViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    viewModel2.postEmptyStringEvent("collection_open");
                }
                break;
            // Sources 6 to 9 (muteIcon, saveIcon, shareIcon, likeIcon) each send a fixed event
            // name with the current item; only the view model is null-checked, so a null item is
            // passed through.
            case 6:
                VideoShortsPlayViewModel viewModel22 = this.viewModel;
                ShortFormDataResponse shortFormDataResponse2 = this.data;
                if (viewModel22 != null) {
                    title = "share_button";
                    viewModel22.trackEvent(title, shortFormDataResponse2);
                    break;
                }
                break;
            case 7:
                VideoShortsPlayViewModel viewModel3 = this.viewModel;
                ShortFormDataResponse shortFormDataResponse3 = this.data;
                if (viewModel3 != null) {
                    title = "more_button";
                    viewModel3.trackEvent(title, shortFormDataResponse3);
                    break;
                }
                break;
            case 8:
                VideoShortsPlayViewModel viewModel4 = this.viewModel;
                ShortFormDataResponse shortFormDataResponse4 = this.data;
                if (viewModel4 != null) {
                    title = "close_button";
                    viewModel4.trackEvent(title, shortFormDataResponse4);
                    break;
                }
                break;
            case 9:
                VideoShortsPlayViewModel viewModel5 = this.viewModel;
                ShortFormDataResponse shortFormDataResponse5 = this.data;
                if (viewModel5 != null) {
                    title = "mute_toggle";
                    viewModel5.trackEvent(title, shortFormDataResponse5);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, View view) {
        switch (sourceId) {
            case 1:
                VideoShortsPlayViewModel model = this.viewModel;
                ShortFormDataResponse videoInfo = this.data;
                if (model != null) {
                    model.traceShortsDetail(videoInfo);
                    return;
                }
                return;
            case 4:
                VideoShortsPlayViewModel model2 = this.viewModel;
                ShortFormDataResponse videoInfo2 = this.data;
                if (model2 != null && videoInfo2 != null) {
                    model2.postTrace(videoInfo2.getClickSingleProjectTraceModel());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
