/*
 * Binds a cheer-indicator card model and a maker view model onto a card with title and subtitle
 * texts, badges, a loading image, a refresh button and an indicator pager. Setters and four
 * observed sources only set bits in dirtyFlags: title LiveData in slot 0, ObservableBooleans in
 * slots 1 and 2, and a loading StateFlow in slot 3. executeBindings takes a snapshot of those bits
 * and rebinds the affected views, combining card-model and view-model values for badge and loading
 * visibility. Clicks on the loading image and refresh button arrive through four numbered callback
 * objects, which call the view model held at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;


import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.model.mypage.MakerEventType;
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType;
import com.lornera.wadiz.network.dto.mypage.CheerIndicatorCardModel;
import com.lornera.wadiz.network.dto.mypage.CheerIndicatorData;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;

import kotlinx.coroutines.flow.StateFlow;

import java.util.List;
import androidx.databinding.adapters.TextViewBindingAdapter;


/**
 * Implements both callback listener interfaces so the four callback objects can forward plain
 * clicks and trace clicks here, each with its source id.
 */
public class MakerCardBinding extends MakerCardBaseBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor with ids 1 to 4; each forwards to _internalCallbackOnClick or
     * _internalCallbackOnTraceClick with its id.
     */
    private final TraceClickListener mCallback4;
    private final TraceClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    /**
     * Pending bits: 0x1 title, 0x2 slot 1 flag, 0x4 slot 2 flag, 0x8 loading flow, 0x10 card
     * model, 0x20 view model, 0x40 full refresh. executeBindings adds higher bits to its local
     * copy for derived values, such as 0x100 when the slot 1 flag is true and 0x4000 when the slot
     * 2 flag is true.
     */
    private long dirtyFlags = -1;

    public MakerCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns nine views; index 0 is the root layout and the others fill the
        // base-class fields in the order cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MakerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed slots, matching the four cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.card.MaterialCardView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.cardView.setTag(null);
        this.loadingImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inProgressBadge.setTag(null);
        this.emptyBadge.setTag(null);
        this.refreshButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.indicatorPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 4);
        mCallback2 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        // The four callbacks are created before invalidateAll schedules the first bind, which
        // attaches them to the views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is included in every mask executeBindings tests, and the click listeners are
            // attached only on this bit.
            dirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 43 sets the card model and 106 the view model; any other id returns false and changes
        // nothing.
        boolean variableSet = true;
        if (43 == variableId) {
            setCardModel((com.lornera.wadiz.network.dto.mypage.CheerIndicatorCardModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardModel(@Nullable CheerIndicatorCardModel CardModel) {
        // Bit 0x10 re-reads the card name, indicator list and in-progress flag, and the badge and
        // loading-view rules that depend on them are recomputed.
        this.cardModel = CardModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(@Nullable MyWadizMakerViewModel ViewModel) {
        // Bit 0x20 is in every view-model mask (0x61, 0x62, 0x68, 0x72, 0x74), so all four
        // observed sources are re-read and re-registered from the new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from an observed slot to the handler that sets its bit; returning
        // true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onVisibleFlagChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onEnabledFlagChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onLoadingFlowChanged((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(MutableLiveData<String> Title, int fieldId) {
        // A whole-value change (field id 0) sets 0x1, which only the title mask 0x61 includes.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingFlowChanged(StateFlow<Boolean> LoadingFlow, int fieldId) {
        // Sets 0x8, which only the loading-animation mask 0x68 includes.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVisibleFlagChanged(ObservableBoolean VisibleFlag, int fieldId) {
        // Sets 0x2, which feeds both the card and empty-badge visibility (0x62) and the
        // in-progress rules (0x72).
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEnabledFlagChanged(ObservableBoolean EnabledFlag, int fieldId) {
        // Sets 0x4, which feeds the loading-view rule under mask 0x74.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock lets changes arriving mid-bind set new bits
        // and trigger another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheerIndicatorCardModel cardModel = this.cardModel;
        MyWadizMakerViewModel viewModel = this.viewModel;
        String cardModelCardNameString;
        boolean cardModelCardNameStringNull;
        Boolean cardModelHasInProgressProjectCard;
        boolean hasInProgressProjectCard;
        boolean noInProgressProjectCard;
        List<CheerIndicatorData> cardModelIndicatorList;

        // 0x72 is full refresh, card model, view model or the slot 1 flag; the in-progress flag is
        // re-read on any of these, while the card name and indicator list need 0x50 (full refresh
        // or card model).
        if ((dirtyFlags & 0x72L) != 0) {
            long cardModelFlags = dirtyFlags & 0x50L;
            if (cardModelFlags != 0) {
                BaseMakerCardType.MyWadizCardName cardModelCardName;
                if (cardModel != null) {
                    cardModelCardName = cardModel.getCardName();
                    cardModelIndicatorList = cardModel.getIndicatorList();
                } else {
                    cardModelCardName = null;
                    cardModelIndicatorList = null;
                }
                if (cardModelCardName != null) {
                    cardModelCardNameString = cardModelCardName.getText();
                } else {
                    cardModelCardNameString = null;
                }
                cardModelCardNameStringNull = cardModelCardNameString == null;
                if (cardModelFlags != 0) {
                    dirtyFlags |= cardModelCardNameStringNull ? 0x1000L : 0x800L;
                }
            } else {
                cardModelCardNameStringNull = false;
                cardModelCardNameString = null;
                cardModelIndicatorList = null;
            }
            if (cardModel != null) {
                cardModelHasInProgressProjectCard = cardModel.getHasInProgressProjectCard();
            } else {
                cardModelHasInProgressProjectCard = null;
            }
            // safeUnbox turns a null model or null Boolean into false, so such a card counts as
            // having no in-progress project.
            hasInProgressProjectCard = safeUnbox(cardModelHasInProgressProjectCard);
            noInProgressProjectCard = !hasInProgressProjectCard;
            if ((dirtyFlags & 0x72L) != 0) {
                dirtyFlags |= noInProgressProjectCard ? 0x400L : 0x200L;
            }
        } else {
            // Outside 0x72 the in-progress values default to false; a bind that still needs them
            // re-reads them under 0x4100 below.
            cardModelCardNameStringNull = false;
            hasInProgressProjectCard = false;
            noInProgressProjectCard = false;
            cardModelHasInProgressProjectCard = null;
            cardModelCardNameString = null;
            cardModelIndicatorList = null;
        }
        String viewModelTitleValue;
        boolean visibleFlagValue;
        boolean notVisible;
        boolean enabledFlagValue;
        boolean loadingValue;
        // 0x7f covers every direct bit; each source is then re-read and re-registered only when
        // its own mask matches, so an unchanged slot keeps its registration.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitleText();
                } else {
                    viewModelTitle = null;
                }
                // Slot 0 follows whichever title LiveData the current view model returns.
                updateLiveDataRegistration(0, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleValue = viewModelTitle.getValue();
                } else {
                    viewModelTitleValue = null;
                }
            } else {
                viewModelTitleValue = null;
            }
            long visibleFlagDirty = dirtyFlags & 0x72L;
            if (visibleFlagDirty != 0) {
                ObservableBoolean viewModelVisibleFlag;
                if (viewModel != null) {
                    viewModelVisibleFlag = viewModel.getVisibleFlag();
                } else {
                    viewModelVisibleFlag = null;
                }
                // Slot 1 is re-registered on each read; a null view model or null flag yields
                // false, which makes notVisible true.
                updateRegistration(1, viewModelVisibleFlag);
                if (viewModelVisibleFlag != null) {
                    visibleFlagValue = viewModelVisibleFlag.get();
                } else {
                    visibleFlagValue = false;
                }
                if (visibleFlagDirty != 0) {
                    dirtyFlags |= visibleFlagValue ? 0x100L : 0x80L;
                }
                // notVisible is only computed when 0x62 will apply it to the empty badge.
                if ((dirtyFlags & 0x62L) != 0) {
                    notVisible = !visibleFlagValue;
                } else {
                    notVisible = false;
                }
            } else {
                visibleFlagValue = false;
                notVisible = false;
            }
            // 0x74 is full refresh, view model, card model or the slot 2 flag; the card model is
            // included because showLoadingViews also depends on the in-progress flag.
            long enabledFlagDirty = dirtyFlags & 0x74L;
            if (enabledFlagDirty != 0) {
                ObservableBoolean viewModelEnabledFlag;
                if (viewModel != null) {
                    viewModelEnabledFlag = viewModel.getVisibleFlag();
                } else {
                    viewModelEnabledFlag = null;
                }
                updateRegistration(2, viewModelEnabledFlag);
                if (viewModelEnabledFlag != null) {
                    enabledFlagValue = viewModelEnabledFlag.get();
                } else {
                    enabledFlagValue = false;
                }
                if (enabledFlagDirty != 0) {
                    // A true value adds 0x4000, which triggers the in-progress re-read under
                    // 0x4100.
                    dirtyFlags |= enabledFlagValue ? 0x4000L : 0x2000L;
                }
            } else {
                enabledFlagValue = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                StateFlow<Boolean> viewModelLoadingFlow;
                if (viewModel != null) {
                    viewModelLoadingFlow = viewModel.getLoadingFlow();
                } else {
                    viewModelLoadingFlow = null;
                }
                // Slot 3 observes the loading StateFlow; a null flow or null value gives false.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelLoadingFlow);
                loadingValue = safeUnbox(viewModelLoadingFlow != null ? viewModelLoadingFlow.getValue() : null);
            } else {
                loadingValue = false;
            }
        } else {
            loadingValue = false;
            enabledFlagValue = false;
            visibleFlagValue = false;
            viewModelTitleValue = null;
            notVisible = false;
        }
        // Re-reads the in-progress flag when the slot 1 or slot 2 value is true. Example: only the
        // slot 2 flag changes to true, so the bits are 0x4; the 0x72 block is skipped and leaves
        // hasInProgressProjectCard false, but the 0x74 block adds 0x4000 and this step reads the
        // real value from the card model before showLoadingViews uses it.
        if ((dirtyFlags & 0x4100L) != 0) {
            hasInProgressProjectCard = safeUnbox(cardModel != null ? cardModel.getHasInProgressProjectCard()
                    : cardModelHasInProgressProjectCard);
        }
        long inProgressDirty = 0x72L & dirtyFlags;
        // The in-progress badge gets true only when the slot 1 flag is true and the card has no
        // in-progress project; without a 0x72 bit the value is false and not applied.
        boolean showInProgressBadge = inProgressDirty != 0 && noInProgressProjectCard ? visibleFlagValue : false;
        long cardModelDirty = 0x50L & dirtyFlags;
        if (cardModelDirty != 0) {
            // fall back to a resource text when the card has no name
            if (cardModelCardNameStringNull) {
                cardModelCardNameString = this.subtitleText.getResources().getString(R.string.maker_card_card_model_card_name_text);
            }
        } else {
            cardModelCardNameString = null;
        }
        // The title text gets true only when the slot 1 flag is true and the card does have an
        // in-progress project, the opposite card condition from the badge above.
        boolean showTitleText = inProgressDirty != 0 && visibleFlagValue ? hasInProgressProjectCard : false;
        long enabledDirty = dirtyFlags & 0x74L;
        boolean showLoadingViews;
        if (enabledDirty != 0) {
            // The loading image and refresh button get true only when the slot 2 flag is true and
            // the card has an in-progress project.
            showLoadingViews = !enabledFlagValue ? false : hasInProgressProjectCard;
        } else {
            showLoadingViews = false;
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The card view and the empty badge receive opposite values of the slot 1 flag.
            VisibilityBindingAdapter.setVisible(this.cardView, visibleFlagValue);
            VisibilityBindingAdapter.setVisible(this.emptyBadge, notVisible);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewExtensionsKt.setLoadingAnimation(this.loadingImage, loadingValue);
        }
        if (enabledDirty != 0) {
            ViewExtensionsKt.setVisibleOrInvisible(this.loadingImage, showLoadingViews);
            ViewExtensionsKt.setVisibleOrInvisible(this.refreshButton, showLoadingViews);
        }
        if ((0x40L & dirtyFlags) != 0) {
            // Each view gets a plain click callback and a trace-click callback; since the callback
            // objects never change, attaching them on the full-refresh bit alone is enough.
            ViewExtensionsKt.setTraceClick(this.loadingImage, this.mCallback3, this.mCallback4, null);
            ViewExtensionsKt.setTraceClick(this.refreshButton, this.mCallback1, this.mCallback2, null);
        }
        if (inProgressDirty != 0) {
            VisibilityBindingAdapter.setVisible(this.inProgressBadge, showInProgressBadge);
            VisibilityBindingAdapter.setVisible(this.titleText, showTitleText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The title text receives null when the view model, its LiveData or the value is null.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleValue);
        }
        if (cardModelDirty != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, cardModelCardNameString);
            // The pager receives the card's indicator list, which is null for a null card model.
            ProjectListBindingAdapter.setItems(this.indicatorPager, cardModelIndicatorList);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids 1 (refresh button) and 3 (loading image) both call openDetail(false) on the view
        // model read at click time; nothing happens while it is null.
        switch(sourceId) {
            case 1 : {
                    MyWadizMakerViewModel viewModel = this.viewModel;


                    if (viewModel != null) {
                                    viewModel.openDetail(false);
                    }
                break;
            }
            case 3 : {
                    MyWadizMakerViewModel viewModel_1 = this.viewModel;


                    if (viewModel_1 != null) {
                                    viewModel_1.openDetail(false);
                    }
            }
        }
    }
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, android.view.View callbackArg_0) {
        // Trace-click ids 2 (refresh button) and 4 (loading image) both send a REFRESH maker event
        // with true and null arguments; a null view model skips the call.
        switch(sourceId) {
            case 2 : {
                    MyWadizMakerViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.sendMakerEvent(MakerEventType.REFRESH, true, null);
                    }

                break;
            }
            case 4 : {
                    MyWadizMakerViewModel viewModel_1 = this.viewModel;
                    if (viewModel_1 != null) {
                        viewModel_1.sendMakerEvent(MakerEventType.REFRESH, true, null);
                    }
            }
        }
    }
}
