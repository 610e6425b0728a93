/*
 * Binds a home screen layout to a view model. Each observable the model exposes gets its own
 * registration slot. A change in any slot, a new view model or invalidateAll sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under the lock
 * and rereads only the values behind set bits. It derives further branch bits from what it read,
 * then updates the title text, the animation view, both lists, the refresh layout and the included
 * footer binding. Title clicks and pull-to-refresh call back into the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.common.widget.ImpressionRecyclerView;
import com.lornera.wadiz.network.dto.home.BaseCardType;
import com.lornera.wadiz.view.main.home.HomeViewModel;

import kotlinx.coroutines.flow.StateFlow;
import androidx.paging.PagedList;

public class HomeBinding5 extends HomeBinding4 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are eight binding slots in total; the included network-error layout sits under the
        // view at slot 1, and its binding is stored at slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] { "layout_network_error" }, new int[] { 6 }, new int[] { R.layout.layout_network_error });
        sViewsWithIds = new SparseIntArray();
        // The compose view has no expressions; it is mapped only so the base class receives it at
        // slot 7.
        sViewsWithIds.put(R.id.compose_view, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    @NonNull
    private final AppCompatTextView mboundView4;

    /**
     * Shown only while a subtitle exists and loading is set; the subtitle string is also handed to
     * it as its image or animation source.
     */
    @NonNull
    private final LottieAnimationView mboundView5;

    /**
     * Click wrapper with source id 2; the click callback ignores the id because it is the only
     * click source.
     */
    @Nullable
    private final View.OnClickListener mCallback6;

    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback7;

    /**
     * Bits 1 through 256 mark the nine observed slots, 512 a new view model and 1024 a full
     * invalidation. Bits from 2048 upward are never stored here; they are only added to the local
     * copy inside executeBindings. The initial -1 is replaced by 1024 when the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HomeBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 9 as the local field count, one per slot handled in onFieldChange. Slot 0 is the
     * refresh layout, and slots 2 and 3 are the two lists.
     */
    private HomeBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9, (ComposeView) bindings[7], (SupportCardBinding) bindings[6],
                (ImpressionRecyclerView) bindings[2], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[0]);
        // Makes footerView a contained binding of this one; hasPendingBindings, invalidateAll,
        // setLifecycleOwner and executeBindings each forward to it as well.
        setContainedBinding(this.footerView);
        this.mboundView0 = (ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LottieAnimationView) bindings[5];
        this.mboundView5.setTag(null);
        this.impressionList.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        this.mCallback6 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        this.mCallback7 = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
        // Runs last, so the first pass sees every field and installs the two listeners, which are
        // attached only under bit 1024.
        invalidateAll();
    }

    /**
     * Reports pending work in either this binding or the included footer binding.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1024L;
        }
        footerView.invalidateAll();
        requestRebind();
    }

    /**
     * localFieldId is the slot number given to the matching registration call in executeBindings,
     * and each handler sets bit 1 << slot; for example, slot 5 (cards) sets 32. Returning true
     * tells the base class the change counts and triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return onNetworkErrorChanged((SupportCardBinding) object, fieldId);
        case 1:
            return onLoadingChanged((StateFlow<Boolean>) object, fieldId);
        case 2:
            return onTitleChanged((StateFlow<String>) object, fieldId);
        case 3:
            return onEmptyChanged((LiveData<Boolean>) object, fieldId);
        case 4:
            return onMenuVisibleChanged((ObservableBoolean) object, fieldId);
        case 5:
            return onCardsChanged((LiveData<PagedList<BaseCardType>>) object, fieldId);
        case 6:
            return onRefreshingChanged((ObservableBoolean) object, fieldId);
        case 7:
            return onSubtitleChanged((LiveData<String>) object, fieldId);
        case 8:
            return onHeaderVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 stands for a change of the whole observed object. Any other property id is ignored
     * and returns false, so no bit is set. The handlers below follow the same pattern, each with
     * its own bit.
     */
    private boolean onNetworkErrorChanged(SupportCardBinding NetworkError, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged(StateFlow<String> title, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(StateFlow<Boolean> loading, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onEmptyChanged(LiveData<Boolean> empty, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onMenuVisibleChanged(ObservableBoolean MenuVisible, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onRefreshingChanged(ObservableBoolean Refreshing, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onCardsChanged(LiveData<PagedList<BaseCardType>> cards, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged(LiveData<String> subtitle, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onHeaderVisibleChanged(ObservableBoolean HeaderVisible, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the footer, so its LiveData registrations observe with the same
     * lifecycle as this binding's.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only id 106, the id setViewModel announces, is accepted; any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null; executeBindings then falls back to null or false for every value. Bit 512 is
     * in every read mask, so a new model rereads all observables and re-registers each slot
     * against that model's objects.
     */
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives while views
        // are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HomeViewModel viewModel = this.viewModel;
        StateFlow<Boolean> loading;
        boolean isLoading;
        boolean empty;
        boolean notEmpty;
        LiveData<PagedList<BaseCardType>> cards;
        PagedList<BaseCardType> cardsValue;
        boolean refreshing;
        boolean hasSubtitle;
        boolean headerVisible;
        String subtitle;
        Boolean loadingValue;
        // 0x7fe is every bit except 1. When only the footer binding changed, all values below keep
        // their defaults and only executeBindingsOn(footerView) at the end does any work.
        if ((0x7feL & dirtyFlags) != 0L) {
            // 0x606 covers loading (2), title (4), a new view model and full invalidation. Title
            // is included because the title flow is read only when loading is true.
            long dirtyFlagsOrLoading = dirtyFlags & 0x606L;
            if (dirtyFlagsOrLoading != 0L) {
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                } else {
                    loading = null;
                }
                // Points slot 1 at the current flow, or at nothing when the model is null, so
                // later emissions reach onLoadingChanged.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loading);
                if (loading != null) {
                    loadingValue = loading.getValue();
                } else {
                    loadingValue = null;
                }
                isLoading = safeUnbox(loadingValue);
                if (dirtyFlagsOrLoading != 0L) {
                    // selects whether the title comes from the flow or from the string resource
                    if (isLoading) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                loading = null;
                loadingValue = null;
                isLoading = false;
            }
            // With no model or no value, empty is false, so notEmpty becomes true and recyclerView
            // is shown.
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData<Boolean> emptyData;
                if (viewModel != null) {
                    emptyData = viewModel.getEmpty();
                } else {
                    emptyData = null;
                }
                updateLiveDataRegistration(3, emptyData);
                empty = safeUnbox(emptyData != null ? emptyData.getValue() : null);
                notEmpty = safeUnbox(Boolean.valueOf(!empty));
            } else {
                empty = false;
                notEmpty = false;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                if (viewModel != null) {
                    cards = viewModel.getCards();
                } else {
                    cards = null;
                }
                updateLiveDataRegistration(5, cards);
                if (cards != null) {
                    cardsValue = cards.getValue();
                } else {
                    cardsValue = null;
                }
            } else {
                cards = null;
                cardsValue = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableBoolean Refreshing;
                if (viewModel != null) {
                    Refreshing = viewModel.getRefreshing();
                } else {
                    Refreshing = null;
                }
                updateRegistration(6, Refreshing);
                if (Refreshing != null) {
                    refreshing = Refreshing.get();
                } else {
                    refreshing = false;
                }
            } else {
                refreshing = false;
            }
            // 0x682 includes the loading bit (2) as well as subtitle (128), because the animation
            // visibility computed from this subtitle also depends on loading.
            long dirtyFlagsOrSubtitle = dirtyFlags & 0x682L;
            if (dirtyFlagsOrSubtitle != 0L) {
                LiveData<String> subtitleData;
                if (viewModel != null) {
                    subtitleData = viewModel.getSubtitle();
                } else {
                    subtitleData = null;
                }
                updateLiveDataRegistration(7, subtitleData);
                if (subtitleData != null) {
                    subtitle = subtitleData.getValue();
                } else {
                    subtitle = null;
                }
                hasSubtitle = subtitle != null;
                if (dirtyFlagsOrSubtitle != 0L) {
                    if (hasSubtitle) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                subtitle = null;
                hasSubtitle = false;
            }
            // 0x730 groups header visible (256), cards (32) and menu visible (16) with model and
            // invalidation, since the footer visibility below combines all three.
            long dirtyFlagsOrHeaderVisible = dirtyFlags & 0x730L;
            if (dirtyFlagsOrHeaderVisible != 0L) {
                ObservableBoolean HeaderVisible;
                if (viewModel != null) {
                    HeaderVisible = viewModel.getHeaderVisible();
                } else {
                    HeaderVisible = null;
                }
                updateRegistration(8, HeaderVisible);
                if (HeaderVisible != null) {
                    headerVisible = HeaderVisible.get();
                } else {
                    headerVisible = false;
                }
                if (dirtyFlagsOrHeaderVisible != 0L) {
                    dirtyFlags |= headerVisible ? 4096L : 2048L;
                }
            } else {
                headerVisible = false;
            }
        } else {
            headerVisible = false;
            empty = false;
            notEmpty = false;
            loading = null;
            cards = null;
            cardsValue = null;
            hasSubtitle = false;
            refreshing = false;
            loadingValue = null;
            isLoading = false;
            subtitle = null;
        }
        // Example: if only the subtitle changed (bit 128), the block above skipped loading and
        // isLoading is false. With a subtitle present, this block rereads loading so the animation
        // check below uses the current value.
        if ((0x4000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                loading = viewModel.getLoading();
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, loading);
            if (loading != null) {
                loadingValue = loading.getValue();
            }
            isLoading = safeUnbox(loadingValue);
            if ((dirtyFlags & 0x606L) != 0L) {
                if (isLoading) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        boolean cardsEmpty;
        if ((0x1000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                cards = viewModel.getCards();
            }
            updateLiveDataRegistration(5, cards);
            if (cards != null) {
                cardsValue = cards.getValue();
            }
            // A null LiveData or a null list counts as size 0, so cardsEmpty becomes true.
            cardsEmpty = (cardsValue != null ? cardsValue.size() : 0) == 0;
        } else {
            cardsEmpty = false;
        }
        long dirtyFlagsOrFooter = dirtyFlags & 0x730L;
        if (dirtyFlagsOrFooter != 0L) {
            // A hidden header forces cardsEmpty to false, so the footer then follows menuVisible
            // alone.
            if (!headerVisible) {
                cardsEmpty = false;
            }
            if (dirtyFlagsOrFooter != 0L) {
                if (cardsEmpty) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            cardsEmpty = false;
        }
        long dirtyFlagsOrAnimation = dirtyFlags & 0x682L;
        // the animation shows only when a subtitle exists and the loading flag is set
        boolean showAnimation = dirtyFlagsOrAnimation != 0L && hasSubtitle ? isLoading : false;
        String title;
        // This bit is set only when loading is true. The title then comes from the model's
        // floating button text flow, registered in slot 2, so its emissions set bit 4 and rerun
        // this branch.
        if ((dirtyFlags & 0x40000L) != 0L) {
            StateFlow<String> titleFlow;
            if (viewModel != null) {
                titleFlow = viewModel.getGetFloatingButtonText();
            } else {
                titleFlow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 2, titleFlow);
            if (titleFlow != null) {
                title = titleFlow.getValue();
            } else {
                title = null;
            }
        } else {
            title = null;
        }
        boolean menuVisible;
        // Read only under 0x8000, that is, when the header is hidden or the card list is not
        // empty. With a visible header and no cards, the footer is shown without consulting this
        // flag.
        if ((0x8000L & dirtyFlags) != 0L) {
            ObservableBoolean MenuVisible;
            if (viewModel != null) {
                MenuVisible = viewModel.getMenuVisible();
            } else {
                MenuVisible = null;
            }
            updateRegistration(4, MenuVisible);
            if (MenuVisible != null) {
                menuVisible = MenuVisible.get();
            } else {
                menuVisible = false;
            }
        } else {
            menuVisible = false;
        }
        long dirtyFlagsOrFooterVisible = dirtyFlags & 0x730L;
        // Example: a visible header with zero cards gives true whatever the menu flag is. A hidden
        // header with the menu visible gives true, and a hidden header with the menu hidden gives
        // false.
        boolean showFooter = dirtyFlagsOrFooterVisible != 0L ? cardsEmpty ? true : menuVisible : false;
        long dirtyFlagsOrTitle = dirtyFlags & 0x606L;
        if (dirtyFlagsOrTitle != 0L) {
            if (!isLoading) {
                title = this.mboundView4.getResources().getString(R.string.home_title_text_5);
            }
        } else {
            title = null;
        }
        // The footer receives the same view model as both its view model and its item model, only
        // on a new model or a full invalidation.
        if ((dirtyFlags & 0x600L) != 0L) {
            footerView.setViewModel(viewModel);
            footerView.setItemModel(viewModel);
        }
        if (dirtyFlagsOrFooterVisible != 0L) {
            VisibilityBindingAdapter.setVisible(this.footerView.getRoot(), showFooter);
        }
        if (dirtyFlagsOrTitle != 0L) {
            ViewExtensionsKt.animateTextWidth(this.mboundView4, loadingValue, title);
        }
        // Listeners are attached only under bit 1024, that is, in the constructor's invalidateAll
        // or a later full invalidation, not on every pass.
        if ((0x400L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setTraceClick(this.mboundView4, this.mCallback6, null, null);
            this.refreshLayout.setOnRefreshListener(this.mCallback7);
        }
        if (dirtyFlagsOrAnimation != 0L) {
            VisibilityBindingAdapter.setVisible(this.mboundView5, showAnimation);
        }
        if ((0x680L & dirtyFlags) != 0L) {
            // Mask 0x680 leaves out loading, so the image source is reset only when the subtitle,
            // the model or a full invalidation is dirty.
            ViewExtensionsKt.loadImageOrLottie(this.mboundView5, null, false, false, subtitle, false);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // Both lists take their visibility from the same flag in opposite senses:
            // impressionList gets empty through the fade adapter, and recyclerView gets notEmpty.
            ViewExtensionsKt.setFadeVisible(this.impressionList, empty, 300L);
            VisibilityBindingAdapter.setVisible(this.recyclerView, notEmpty);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            ProjectListBindingAdapter.setItems(this.impressionList, cardsValue, false, false);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            this.refreshLayout.setRefreshing(refreshing);
        }
        executeBindingsOn(footerView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The field is read at click time, so a click before a view model is set does nothing.
        HomeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.trackEvent("EVENT_CATEGORY_CLICK", null);
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        HomeViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }
}
