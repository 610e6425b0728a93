/*
 * Binds a maker curation card: a title, a subtitle that also acts as a tooltip, an info icon, a
 * card list and an action button. The card model supplies the texts and list items. Its tooltip
 * object supplies a boolean state flow observed in two local slots, one driving the subtitle's
 * visibility and the other the icon's drawable. A flow emission re-enters through onFieldChange,
 * sets that slot's dirty bit and triggers a rebind, and executeBindings then recomputes only the
 * values whose masks match. Icon and subtitle clicks go to the tooltip, while the action button
 * notifies the view model and posts a trace model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MakerCurationCardBinding extends MakerCurationEncoreBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the nested scrollable host is found by resource id; it has no expressions and lands
        // in slot 6.
        sViewsWithIds.put(R.id.nestedScrollableHostContainer, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final com.lornera.wadiz.analytics.TraceClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback4;

    public MakerCurationCardBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root in 0, the bound views in 1 to 5 and the host in 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MakerCurationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, covering slots 0 and 1, which executeBindings fills with
        // the tooltip flow registrations.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.lornera.wadiz.view.main.main.NestedScrollableHost) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.actionButton.setTag(null);
        this.iconView.setTag(null);
        // The root is not among the base class's views, so this class keeps its own reference.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardList.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 3);
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 marks a full pass, and every view mask in executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 43 and 106 are handled, and any other id returns false.
        if (43 == variableId) {
            setCardModel((com.lornera.wadiz.network.dto.mypage.MakerCurationEncoreCardModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The card model is stored in the encoreCard field that executeBindings and the click handlers
     * read.
     */
    public void setCardModel(com.lornera.wadiz.network.dto.mypage.MakerCurationEncoreCardModel CardModel) {
        this.encoreCard = CardModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Flag 3 appears in no view mask; the view model is read only by the click handlers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration: 0 for the value that
        // drives visibility and 1 for the value that drives the icon. Any other slot returns false
        // and requests nothing.
        switch (localFieldId) {
            case 0 :
                return onTooltipFlowChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onTooltipVisibilityChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTooltipFlowChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> TooltipFlow, int fieldId) {
        // Only fieldId 0 marks the slot dirty; returning true tells the base class a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTooltipVisibilityChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> TooltipVisibility, int fieldId) {
        // Sets flag 1, so of the masks below only those including 0x2 (0x17 and 0x16) match and
        // just the icon is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String encoreCardMCardNameGetText = null;
        boolean tooltipVisibility = false;
        boolean tooltipFlowShown = false;
        android.graphics.drawable.Drawable tooltipVisibilityBooleanTrueDrawableGetResIconViewGetContextContextDrawableGetResInt = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> tooltipVisibilityAndroidArchLifecycleLiveDataDataBinderVariableInt1 = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> tooltipVisibilityAndroidArchLifecycleLiveDataDataBinderVariableInt0 = null;
        com.lornera.wadiz.network.dto.home.TooltipImpl encoreCardTooltipImpl = null;
        java.util.List<com.lornera.wadiz.model.card.CurationEncoreCardModel> encoreCardItems = null;
        java.lang.String encoreCardTooltip = null;
        com.lornera.wadiz.network.dto.mypage.BaseMakerCardType.MyWadizCardName encoreCardMCardName = null;
        java.lang.Boolean tooltipFlowGetValue = null;
        java.lang.Boolean tooltipVisibilityGetValue = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lornera.wadiz.network.dto.mypage.MakerCurationEncoreCardModel encoreCard = this.encoreCard;
        // 0x17 covers both flow slots, the card and a full pass; a view-model-only change skips
        // all of this. For example, with only flag 0 set, 0x14 and 0x16 fail and just the subtitle
        // visibility is recomputed.
        if ((dirtyFlags & 0x17L) != 0) {
            // Texts and list items depend on the card alone, so a flow emission does not re-read
            // them.
            if((dirtyFlags & 0x14L) != 0) {
                if (encoreCard != null) {
                    // read encoreCard.items
                    encoreCardItems = encoreCard.getItems();
                    // read encoreCard.tooltip
                    encoreCardTooltip = encoreCard.getTooltip();
                    // read encoreCard.mCardName
                    encoreCardMCardName = encoreCard.getCardName();
                }


                if (encoreCardMCardName != null) {
                    // read encoreCard.mCardName.text
                    encoreCardMCardNameGetText = encoreCardMCardName.getText();
                }
            }
            // tooltipImpl is read whenever any flow slot or the card changed, because both flow
            // branches below need it.
            if (encoreCard != null) {
                // read encoreCard.tooltipImpl
                encoreCardTooltipImpl = encoreCard.getTooltipImpl();
            }


            if ((dirtyFlags & 0x15L) != 0) {

                    if (encoreCardTooltipImpl != null) {
                        // read encoreCard.tooltipImpl.showTooltipFlow
                        tooltipVisibilityAndroidArchLifecycleLiveDataDataBinderVariableInt1 = encoreCardTooltipImpl.isShowTooltipFlow();
                    }
                    // Registering on every matching pass keeps slot 0 observing the current card's
                    // flow; with no card or tooltipImpl, null is registered. safeUnbox then maps a
                    // missing flow or null value to false, which hides the subtitle.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, tooltipVisibilityAndroidArchLifecycleLiveDataDataBinderVariableInt1);


                    // read encoreCard.tooltipImpl.showTooltipFlow.getValue()
                    if (tooltipVisibilityAndroidArchLifecycleLiveDataDataBinderVariableInt1 != null) {
                        tooltipVisibilityGetValue = tooltipVisibilityAndroidArchLifecycleLiveDataDataBinderVariableInt1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(encoreCard.tooltipImpl.showTooltipFlow.getValue())
                    tooltipVisibility = androidx.databinding.ViewDataBinding.safeUnbox(tooltipVisibilityGetValue);
            }
            // For the icon, true selects ic_info_tip_24dp and false, including a missing flow or
            // null value, selects ic_info_tip_checked_24dp.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (encoreCardTooltipImpl != null) {
                        // read encoreCard.tooltipImpl.showTooltipFlow
                        tooltipVisibilityAndroidArchLifecycleLiveDataDataBinderVariableInt0 = encoreCardTooltipImpl.isShowTooltipFlow();
                    }
                    // Slot 1 registers the flow from the same getter separately, so an emission
                    // marks its own bit and the icon can be recomputed apart from the visibility.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, tooltipVisibilityAndroidArchLifecycleLiveDataDataBinderVariableInt0);


                    // read encoreCard.tooltipImpl.showTooltipFlow.getValue()
                    if (tooltipVisibilityAndroidArchLifecycleLiveDataDataBinderVariableInt0 != null) {
                        tooltipFlowGetValue = tooltipVisibilityAndroidArchLifecycleLiveDataDataBinderVariableInt0.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(encoreCard.tooltipImpl.showTooltipFlow.getValue())
                    tooltipFlowShown = androidx.databinding.ViewDataBinding.safeUnbox(tooltipFlowGetValue);
                if((dirtyFlags & 0x16L) != 0) {
                    if(tooltipFlowShown) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(encoreCard.tooltipImpl.showTooltipFlow.getValue()) ? @drawable/ic_info_tip_24dp : @drawable/ic_info_tip_checked_24dp
                    tooltipVisibilityBooleanTrueDrawableGetResIconViewGetContextContextDrawableGetResInt = AppCompatResources.getDrawable(iconView.getContext(), tooltipFlowShown ? R.drawable.ic_info_tip_24dp : R.drawable.ic_info_tip_checked_24dp);
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached once on a full pass; the callbacks read the card and view model at click
            // time, so replacing either needs no reattachment. The action button gets both a click
            // and a trace-click listener.
            ViewExtensionsKt.setTraceClick(this.actionButton, this.mCallback4, this.mCallback3, null);
            ViewExtensionsKt.setTraceClick(this.iconView, this.mCallback1, null, null);
            ViewExtensionsKt.setTraceClick(this.subtitleText, this.mCallback2, null, null);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Runs when slot 1, the card or a full pass is dirty, using the drawable resolved from
            // iconView's context above.
            ImageViewBindingAdapter.setImageDrawable(this.iconView, tooltipVisibilityBooleanTrueDrawableGetResIconViewGetContextContextDrawableGetResInt);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs for a card change or a full pass; a null card passes null items and null texts.
            ProjectListBindingAdapter.setItems(this.cardList, encoreCardItems, false, false);
            TextViewBindingAdapter.setText(this.titleText, encoreCardMCardNameGetText);
            TextViewBindingAdapter.setText(this.subtitleText, encoreCardTooltip);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Uses the slot 0 value, so a flow emission alone shows or hides the subtitle without
            // touching the texts.
            VisibilityBindingAdapter.setVisible(this.subtitleText, tooltipVisibility);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Sources 1 (icon) and 2 (subtitle) both forward to the tooltip's click handler, each
        // doing nothing when the card or its tooltipImpl is null. Source 4 is the action button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // tooltipImpl
                com.lornera.wadiz.network.dto.home.TooltipImpl tooltipImpl = null;
                // encoreCard
                com.lornera.wadiz.network.dto.mypage.MakerCurationEncoreCardModel encoreCard = this.encoreCard;



                if (encoreCard != null) {
                    // read encoreCard.tooltipImpl
                    tooltipImpl = encoreCard.getTooltipImpl();
                }


                if (tooltipImpl != null) {
                    tooltipImpl.clickTooltip();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // tooltipImpl
                com.lornera.wadiz.network.dto.home.TooltipImpl tooltipImpl = null;
                // encoreCard != null
                boolean encoreCardTooltipImplJavaLangObjectNull = false;
                // encoreCard
                com.lornera.wadiz.network.dto.mypage.MakerCurationEncoreCardModel encoreCard = this.encoreCard;



                encoreCardTooltipImplJavaLangObjectNull = (encoreCard) != (null);
                if (encoreCardTooltipImplJavaLangObjectNull) {

                    // read encoreCard.tooltipImpl
                    tooltipImpl = encoreCard.getTooltipImpl();

                    if (tooltipImpl != null) {
                        tooltipImpl.clickTooltip();
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel viewModel = this.viewModel;



                // Without a view model the button click does nothing here; its trace click is
                // handled separately.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onViewModelClick();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // viewModel
        com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel viewModel = this.viewModel;
        // encoreCard
        com.lornera.wadiz.network.dto.mypage.MakerCurationEncoreCardModel encoreCard = this.encoreCard;
        // viewModel != null && encoreCard != null
        boolean viewModelJavaLangObjectNullEncoreCardJavaLangObjectNull = false;



        // Both must be non-null, since the trace model comes from the card and is posted through
        // the view model. sourceId is ignored because 3 is the only trace source.
        viewModelJavaLangObjectNullEncoreCardJavaLangObjectNull = ((viewModel) != (null)) && ((encoreCard) != (null));
        if (viewModelJavaLangObjectNullEncoreCardJavaLangObjectNull) {


            viewModel.postTrace(encoreCard.getReopenClickTraceModel());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): encoreCard.tooltipImpl.showTooltipFlow
        flag 1 (0x2L): encoreCard.tooltipImpl.showTooltipFlow
        flag 2 (0x4L): encoreCard
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(encoreCard.tooltipImpl.showTooltipFlow.getValue()) ? @drawable/ic_info_tip_24dp : @drawable/ic_info_tip_checked_24dp
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(encoreCard.tooltipImpl.showTooltipFlow.getValue()) ? @drawable/ic_info_tip_24dp : @drawable/ic_info_tip_checked_24dp
    flag mapping end*/
}
