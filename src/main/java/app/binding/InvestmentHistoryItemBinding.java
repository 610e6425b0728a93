/*
 * Binds an investment history entry form to two variables: an InvestmentViewModel and an
 * InvestmentHistoryModel. The view model's eight ObservableBoolean flags set the activated state
 * of several views. The model fills the amount, value, date and article URL fields plus the two
 * currency labels and the stage label. Each flag, each setter and invalidateAll owns one bit of
 * mDirtyFlags; executeBindings snapshots those bits, rereads only the affected sources and writes
 * only the affected views. Five click callbacks, attached on a full refresh, route through
 * _internalCallbackOnClick to view model actions, reading the current view model and view text
 * when the click happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;

import app.invest.InvestmentViewModel;
import com.lornera.wadiz.R;
import com.lornera.wadiz.model.startup.InvestmentHistoryModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InvestmentHistoryItemBinding extends BaseInvestmentHistoryItemBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final com.lornera.wadiz.view.custom.WadizEditText organizationEdit = startupProfileStageLayout;

    /**
     * No included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 19 to 29 of the bindings array are filled from this id table; the lower slots are
     * found by layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.startup_profile_topLayout, 19);
        sViewsWithIds.put(R.id.startup_profile_bottomLayout, 20);
        sViewsWithIds.put(R.id.startup_profile_changeOrgIcon, 21);
        sViewsWithIds.put(R.id.startup_profile_typeLayout, 22);
        sViewsWithIds.put(R.id.startup_profile_typeText, 23);
        sViewsWithIds.put(R.id.startup_profile_typeIcon, 24);
        sViewsWithIds.put(R.id.startup_profile_stageLayout, 25);
        sViewsWithIds.put(R.id.startup_profile_stageText, 26);
        sViewsWithIds.put(R.id.startup_profile_stageIcon, 27);
        sViewsWithIds.put(R.id.startup_profile_root, 28);
        sViewsWithIds.put(R.id.startup_profile_closeIcon, 29);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * Each callback object forwards its click to _internalCallbackOnClick with its own source id,
     * and that id, not the field name, selects the action.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public InvestmentHistoryItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 30 slots, from the root at 0 through the last id-only view at 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private InvestmentHistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields, matching ids 0 to 7 in onFieldChange and
        // in the updateRegistration calls.
        super(bindingComponent, root, 8
                , (androidx.appcompat.widget.AppCompatButton) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[14]
                , (com.lornera.wadiz.view.custom.WadizEditText) bindings[4]
                , (com.lornera.wadiz.view.custom.WadizEditText) bindings[13]
                , (com.lornera.wadiz.view.custom.WadizEditText) bindings[25]
                , (com.lornera.wadiz.view.custom.WadizEditText) bindings[1]
                , (com.lornera.wadiz.view.custom.WadizEditText) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[28]
                , (com.lornera.wadiz.view.custom.LockableRecyclerView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                );
        // Clears the layout tags used for mapping, so the bound views carry no binding tag after
        // setup.
        this.addButton.setTag(null);
        this.closeIcon.setTag(null);
        this.stageLayout.setTag(null);
        this.amountCurrencyLayout.setTag(null);
        this.valueCurrencyLayout.setTag(null);
        this.amountEdit.setTag(null);
        this.valueEdit.setTag(null);
        this.dateEdit.setTag(null);
        this.articleUrlEdit.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.historyList.setTag(null);
        this.amountStateText.setTag(null);
        this.listEmptyText.setTag(null);
        this.amountEnabledText.setTag(null);
        this.submitStateText.setTag(null);
        this.dateStateText.setTag(null);
        this.amountCurrencyText.setTag(null);
        this.stageLabelText.setTag(null);
        this.valueCurrencyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
        // Created after the views are mapped but before invalidateAll, so the first binding pass
        // finds them ready to attach.
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        // Starts from the full-refresh bit 0x400, which is part of every view model mask and of
        // the model mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because 0x400 alone already makes every branch run.
                mDirtyFlags = 0x400L;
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
        // Id 106 selects the view model and id 28 the model; any other id returns false.
        if (106 == variableId) {
            setViewModel((app.invest.InvestmentViewModel) variable);
        }
        else if (28 == variableId) {
            setModel((com.lornera.wadiz.model.startup.InvestmentHistoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.invest.InvestmentViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x100 is in every 0x5xx mask, so a new view model rereads all eight flags and moves
            // each observer registration to the new object, while the model-driven text is left
            // alone.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.lornera.wadiz.model.startup.InvestmentHistoryModel Model) {
        this.model = Model;
        synchronized(this) {
            // 0x200 appears only in the 0x600 mask, so a new model rewrites the text fields and
            // labels but rereads no view model flag.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n maps to bit 1 << n, in the order of the updateRegistration calls. For
        // example, id 5 (dateInputState) sets 0x20, and id 7 (typeValid) sets 0x80.
        switch (localFieldId) {
            case 0 :
                return onBoolean1Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onBoolean2Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onBoolean4Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onBoolean8Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onBoolean16Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onBoolean32Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onBoolean64Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onBoolean128Changed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onBoolean1Changed(androidx.databinding.ObservableBoolean Boolean1, int fieldId) {
        // ObservableBoolean reports a value change with field id 0, so only that id marks the flag
        // dirty; returning true schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean2Changed(androidx.databinding.ObservableBoolean Boolean2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean4Changed(androidx.databinding.ObservableBoolean Boolean4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean8Changed(androidx.databinding.ObservableBoolean Boolean8, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean16Changed(androidx.databinding.ObservableBoolean Boolean16, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean32Changed(androidx.databinding.ObservableBoolean Boolean32, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean64Changed(androidx.databinding.ObservableBoolean Boolean64, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onBoolean128Changed(androidx.databinding.ObservableBoolean Boolean128, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so bits set during this pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean booleanViewModelGetAmountEnabled2 = false;
        boolean booleanViewModelGetListEmptyState3 = false;
        boolean booleanViewModelGetSaveEnabled4 = false;
        boolean booleanViewModelGetDateInvalid5 = false;
        boolean booleanViewModelGetAmountInputState6 = false;
        boolean booleanViewModelGetDateInputState7 = false;
        boolean booleanViewModelGetSubmitEnabled8 = false;
        boolean viewModelTypeValidBoolean = false;
        java.lang.String modelGetEnterpriseValueCurrency = null;
        java.lang.String modelGetCurrencyLabelFromValueModelGetEnterpriseValueCurrency = null;
        java.lang.String modelGetInvestmentAmountCurrency = null;
        java.lang.String modelGetCurrencyLabelFromValueModelGetInvestmentAmountCurrency = null;
        java.lang.String modelGetInvestStageLabel = null;
        ObservableBoolean viewModelAmountEnabled = null;
        ObservableBoolean viewModelListEmptyState = null;
        ObservableBoolean viewModelSaveEnabled = null;
        ObservableBoolean viewModelDateInvalid = null;
        ObservableBoolean viewModelAmountInputState = null;
        ObservableBoolean viewModelDateInputState = null;
        ObservableBoolean viewModelSubmitEnabled = null;
        ObservableBoolean viewModelTypeValid = null;
        InvestmentViewModel viewModel = this.viewModel;
        InvestmentHistoryModel model = this.model;
        java.lang.String modelInvestmentDate = null;
        java.lang.String modelRelatedArticleUrl = null;
        java.lang.Long modelEnterpriseValue = null;
        java.lang.String modelInvestAmountString = null;
        boolean modelNotNull = false;
        java.lang.String StringValueModelEnterpriseValue1 = null;
        java.lang.String valueCurrencyLabel = null;
        java.lang.String amountCurrencyLabel = null;

        // 0x5ff = 0x400 | 0x100 | the eight flag bits, so when only the model changed, every flag
        // read is skipped.
        if ((dirtyFlags & 0x5ffL) != 0) {


            // Every flag block follows one pattern: its mask is 0x400 | 0x100 | its own bit; it
            // fetches the ObservableBoolean, re-registers slot n (null unregisters), and reads the
            // value, which stays false if the view model or flag is missing. For example, a
            // saveEnabled change sets 0x4: 0x4 & 0x501 is 0, but 0x4 & 0x504 is 4, so only that
            // block runs.
            if ((dirtyFlags & 0x501L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAmountEnabled()
                        viewModelAmountEnabled = viewModel.getAmountEnabled();
                    }
                    updateRegistration(0, viewModelAmountEnabled);


                    if (viewModelAmountEnabled != null) {
                        // read viewModel.getAmountEnabled().get()
                        booleanViewModelGetAmountEnabled2 = viewModelAmountEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x502L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getListEmptyState()
                        viewModelListEmptyState = viewModel.getListEmptyState();
                    }
                    updateRegistration(1, viewModelListEmptyState);


                    if (viewModelListEmptyState != null) {
                        // read viewModel.getListEmptyState().get()
                        booleanViewModelGetListEmptyState3 = viewModelListEmptyState.get();
                    }
            }
            if ((dirtyFlags & 0x504L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSaveEnabled()
                        viewModelSaveEnabled = viewModel.getSaveEnabled();
                    }
                    updateRegistration(2, viewModelSaveEnabled);


                    if (viewModelSaveEnabled != null) {
                        // read viewModel.getSaveEnabled().get()
                        booleanViewModelGetSaveEnabled4 = viewModelSaveEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x508L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDateInvalid()
                        viewModelDateInvalid = viewModel.getDateInvalid();
                    }
                    updateRegistration(3, viewModelDateInvalid);


                    if (viewModelDateInvalid != null) {
                        // read viewModel.getDateInvalid().get()
                        booleanViewModelGetDateInvalid5 = viewModelDateInvalid.get();
                    }
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getAmountInputState()
                        viewModelAmountInputState = viewModel.getAmountInputState();
                    }
                    updateRegistration(4, viewModelAmountInputState);


                    if (viewModelAmountInputState != null) {
                        // read viewModel.getAmountInputState().get()
                        booleanViewModelGetAmountInputState6 = viewModelAmountInputState.get();
                    }
            }
            if ((dirtyFlags & 0x520L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDateInputState()
                        viewModelDateInputState = viewModel.getDateInputState();
                    }
                    updateRegistration(5, viewModelDateInputState);


                    if (viewModelDateInputState != null) {
                        // read viewModel.getDateInputState().get()
                        booleanViewModelGetDateInputState7 = viewModelDateInputState.get();
                    }
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSubmitEnabled()
                        viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                    }
                    updateRegistration(6, viewModelSubmitEnabled);


                    if (viewModelSubmitEnabled != null) {
                        // read viewModel.getSubmitEnabled().get()
                        booleanViewModelGetSubmitEnabled8 = viewModelSubmitEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x580L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTypeValid()
                        viewModelTypeValid = viewModel.getTypeValid();
                    }
                    updateRegistration(7, viewModelTypeValid);


                    if (viewModelTypeValid != null) {
                        // read viewModel.getTypeValid().get()
                        viewModelTypeValidBoolean = viewModelTypeValid.get();
                    }
            }
        }
        // 0x600 = 0x400 | 0x200. With no model all four reads stay null, and safeUnbox makes a
        // null enterprise value render as "0"; a value of 1500 renders as "1500".
        if ((dirtyFlags & 0x600L) != 0) {



                if (model != null) {
                    // read model.getInvestmentDate()
                    modelInvestmentDate = model.getInvestmentDate();
                    // read model.getRelatedArticleUrl()
                    modelRelatedArticleUrl = model.getRelatedArticleUrl();
                    // read model.getEnterpriseValue()
                    modelEnterpriseValue = model.getEnterpriseValue();
                    // read model.getInvestAmountString()
                    modelInvestAmountString = model.getInvestAmountString();
                }


                // read model != null
                modelNotNull = model != null;
            // The bits above 0x400 are set only on the local copy, never in mDirtyFlags, so they
            // last for this pass alone. With a model, 0x10000, 0x4000 and 0x1000 enable the amount
            // currency, value currency and stage label lookups below; without one, the other three
            // bits are set and the lookups are skipped.
            if((dirtyFlags & 0x600L) != 0) {
                if(modelNotNull) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800L;
                }
            }


                // read String.valueOf(model.enterpriseValue)
                StringValueModelEnterpriseValue1 = String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(modelEnterpriseValue));
        }
        // The model turns its stored amount currency into the label shown on screen.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (model != null) {
                    // read model.getInvestmentAmountCurrency()
                    modelGetInvestmentAmountCurrency = model.getInvestmentAmountCurrency();
                    // read model.getCurrencyLabelFromValue(modelGetInvestmentAmountCurrency)
                    modelGetCurrencyLabelFromValueModelGetInvestmentAmountCurrency = model.getCurrencyLabelFromValue(modelGetInvestmentAmountCurrency);
                }
        }
        // The same lookup runs for the enterprise value currency.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (model != null) {
                    // read model.getEnterpriseValueCurrency()
                    modelGetEnterpriseValueCurrency = model.getEnterpriseValueCurrency();
                    // read model.getCurrencyLabelFromValue(modelGetEnterpriseValueCurrency)
                    modelGetCurrencyLabelFromValueModelGetEnterpriseValueCurrency = model.getCurrencyLabelFromValue(modelGetEnterpriseValueCurrency);
                }
        }
        // The stage label is asked for with both flags false.
        if ((dirtyFlags & 0x1000L) != 0 && model != null) {
                // read model.getInvestStageLabel(false, false)
                modelGetInvestStageLabel = model.getInvestStageLabel(false, false);
        }
        // With a model, the looked-up labels are used; without one, the fallbacks are used. When
        // neither the model nor a full refresh is dirty, the stage label is left null, but no view
        // reads it because the text writes share the same 0x600 gate.
        if ((dirtyFlags & 0x600L) != 0) {

                // without a model the stage falls back to the "select" label and both currencies to KRW
                if (!modelNotNull) {
                    modelGetInvestStageLabel = this.stageLabelText.getResources().getString(R.string.edit_select);
                }
                valueCurrencyLabel = modelNotNull ? modelGetCurrencyLabelFromValueModelGetEnterpriseValueCurrency : "KRW";
                amountCurrencyLabel = modelNotNull ? modelGetCurrencyLabelFromValueModelGetInvestmentAmountCurrency : "KRW";
        }
        else {
                modelGetInvestStageLabel = null;
        }

            // Clicks are attached only on a full refresh; because each callback reads
            // this.viewModel when clicked, swapping the view model needs no reattachment. Source
            // ids are addButton 4, closeIcon 1, stageLayout 3, amount currency 2 and value
            // currency 5.
            if ((dirtyFlags & 0x400L) != 0) {

                ViewExtensionsKt.setTraceClick(this.addButton, mCallback4, null, null);
                ViewExtensionsKt.setTraceClick(this.closeIcon, mCallback1, null, null);
                ViewExtensionsKt.setTraceClick(this.stageLayout, mCallback3, null, null);
                ViewExtensionsKt.setTraceClick(this.amountCurrencyLayout, mCallback2, null, null);
                ViewExtensionsKt.setTraceClick(this.valueCurrencyLayout, mCallback5, null, null);
            }
            // Rewrites all seven model-driven texts together whenever the model or a full refresh
            // is dirty.
            if ((dirtyFlags & 0x600L) != 0) {

                TextViewBindingAdapter.setText(this.amountEdit, modelInvestAmountString);
                TextViewBindingAdapter.setText(this.valueEdit, StringValueModelEnterpriseValue1);
                TextViewBindingAdapter.setText(this.dateEdit, modelInvestmentDate);
                TextViewBindingAdapter.setText(this.articleUrlEdit, modelRelatedArticleUrl);
                TextViewBindingAdapter.setText(this.amountCurrencyText, amountCurrencyLabel);
                TextViewBindingAdapter.setText(this.stageLabelText, modelGetInvestStageLabel);
                TextViewBindingAdapter.setText(this.valueCurrencyText, valueCurrencyLabel);
            }
            // Each activated-state write is guarded by its own flag's mask, so one flag change
            // updates one view.
            if ((dirtyFlags & 0x580L) != 0) {

                ViewExtensionsKt.setActivatedState(this.historyList, viewModelTypeValidBoolean);
            }
            if ((dirtyFlags & 0x510L) != 0) {

                ViewExtensionsKt.setActivatedState(this.amountStateText, booleanViewModelGetAmountInputState6);
            }
            // listEmptyText gets saveEnabled here and listEmptyState just below. When both bits
            // are dirty, the listEmptyState write comes last and sets the final state.
            if ((dirtyFlags & 0x504L) != 0) {

                ViewExtensionsKt.setActivatedState(this.listEmptyText, booleanViewModelGetSaveEnabled4);
            }
            if ((dirtyFlags & 0x502L) != 0) {

                ViewExtensionsKt.setActivatedState(this.listEmptyText, booleanViewModelGetListEmptyState3);
            }
            if ((dirtyFlags & 0x501L) != 0) {

                ViewExtensionsKt.setActivatedState(this.amountEnabledText, booleanViewModelGetAmountEnabled2);
            }
            if ((dirtyFlags & 0x540L) != 0) {

                ViewExtensionsKt.setActivatedState(this.submitStateText, booleanViewModelGetSubmitEnabled8);
            }
            // dateStateText works the same way: dateInvalid is written first, and dateInputState
            // decides the final state when both are dirty.
            if ((dirtyFlags & 0x508L) != 0) {

                ViewExtensionsKt.setActivatedState(this.dateStateText, booleanViewModelGetDateInvalid5);
            }
            if ((dirtyFlags & 0x520L) != 0) {

                ViewExtensionsKt.setActivatedState(this.dateStateText, booleanViewModelGetDateInputState7);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each callback object was built with in the constructor.
        switch(sourceId) {
            case 1: {
                // viewModel
                app.invest.InvestmentViewModel viewModel = this.viewModel;
                if ((viewModel) != (null)) {
                    viewModel.onClose();
                }
                break;
            }
            case 2: {
                // viewModel
                app.invest.InvestmentViewModel viewModel = this.viewModel;
                // A click does nothing without a view model; the view and text checks guard the
                // toString call.
                if ((viewModel) != (null) && (amountCurrencyText) != (null)) {
                    if ((amountCurrencyText.getText()) != (null)) {
                        // Passes the currency label currently shown, for example the "KRW"
                        // fallback when no model is bound, together with TYPE_AMOUNT so the view
                        // model knows which field is being changed.
                        viewModel.showTypeOptions(amountCurrencyText.getText().toString(), app.invest.InvestmentViewModel.InputType.TYPE_AMOUNT);
                    }
                }
                break;
            }
            case 3: {
                // viewModel
                app.invest.InvestmentViewModel viewModel = this.viewModel;
                if ((viewModel) != (null) && (stageLabelText) != (null)) {
                    if ((stageLabelText.getText()) != (null)) {
                        // Passes the stage label as currently displayed, which may be the select
                        // fallback.
                        viewModel.showStageOptions(stageLabelText.getText().toString());
                    }
                }
                break;
            }
            case 4: {
                // viewModel
                app.invest.InvestmentViewModel viewModel = this.viewModel;
                if ((viewModel) != (null) && (organizationEdit) != (null)) {
                    if ((organizationEdit.getText()) != (null)) {
                        // Reads the organization text at click time, so whatever was typed since
                        // the last binding pass is sent.
                        viewModel.addOrganization(organizationEdit.getText().toString());
                    }
                }
                break;
            }
            case 5: {
                // viewModel
                app.invest.InvestmentViewModel viewModel = this.viewModel;
                if ((viewModel) != (null) && (valueCurrencyText) != (null)) {
                    if ((valueCurrencyText.getText()) != (null)) {
                        // Same as id 2, but for the enterprise value currency, with TYPE_VALUE.
                        viewModel.showTypeOptions(valueCurrencyText.getText().toString(), app.invest.InvestmentViewModel.InputType.TYPE_VALUE);
                    }
                }
                break;
            }
        }
    }
}
