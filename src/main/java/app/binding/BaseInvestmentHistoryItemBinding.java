/*
 * Declares the twenty-nine views of the investment-history layout and its two variables, an
 * InvestmentViewModel and an InvestmentHistoryModel. A subclass passes every view into the
 * constructor once, and the fields then never change. The subclass also implements both setters.
 * The getters only return what those setters stored in the protected fields, so each returns null
 * until its setter has run. Nothing here observes either variable or touches a view.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Generated-binding base for the layout that InvestmentHistoryItemBinding binds: its views and variables. */
public abstract class BaseInvestmentHistoryItemBinding extends ViewDataBinding {
    /**
     * This AppCompatButton is the only button among the fields.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton addButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView startupProfileCloseIcon;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout stageLayout;

    @NonNull
    public final android.widget.LinearLayout amountCurrencyLayout;

    @NonNull
    public final android.widget.LinearLayout valueCurrencyLayout;

    @NonNull
    public final com.lornera.wadiz.view.custom.WadizEditText amountEdit;

    @NonNull
    public final com.lornera.wadiz.view.custom.WadizEditText valueEdit;

    /**
     * Despite the Layout suffix, this is a WadizEditText, an input field like amountEdit.
     */
    @NonNull
    public final com.lornera.wadiz.view.custom.WadizEditText startupProfileStageLayout;

    @NonNull
    public final com.lornera.wadiz.view.custom.WadizEditText dateEdit;

    @NonNull
    public final com.lornera.wadiz.view.custom.WadizEditText articleUrlEdit;

    /**
     * An AppCompatImageView, not a container.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView startupProfileTypeLayout;

    @NonNull
    public final android.widget.LinearLayout startupProfileBottomLayout;

    /**
     * A LinearLayout field of its own. It is not the binding's root, which getRoot returns from
     * the constructor's _root.
     */
    @NonNull
    public final android.widget.LinearLayout startupProfileRoot;

    /**
     * The only list among the fields. Nothing in this class sets its adapter.
     */
    @NonNull
    public final com.lornera.wadiz.view.custom.LockableRecyclerView historyList;

    /**
     * A text view, even though it is named as a layout.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView startupProfileTopLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView amountStateText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listEmptyText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView amountEnabledText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView startupProfileTypeText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView submitStateText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateStateText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView amountCurrencyText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView stageLabelText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueCurrencyText;

    /**
     * Among the fields named Icon, only closeIcon and startupProfileCloseIcon are image views.
     * This field and the other profile icons are AppCompatTextView.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView startupProfileChangeOrgIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView startupProfileTypeIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView startupProfileStageText;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView startupProfileStageIcon;

    /**
     * Protected so that the subclass setter can store it. getViewModel returns it as it is.
     */
    @Nullable
    protected app.invest.InvestmentViewModel viewModel;

    /**
     * A second variable, set and read apart from viewModel, so either one may be null while the
     * other is set.
     */
    @Nullable
    protected com.lornera.wadiz.model.startup.InvestmentHistoryModel model;

    /**
     * All twenty-nine views arrive by position, and many share AppCompatTextView or WadizEditText.
     * A swapped argument therefore still compiles and points a field at the wrong view, so this
     * order must stay in step with the caller.
     */
    protected BaseInvestmentHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatButton addButton,
            androidx.appcompat.widget.AppCompatImageView closeIcon,
            androidx.appcompat.widget.AppCompatImageView startupProfileCloseIcon,
            androidx.constraintlayout.widget.ConstraintLayout stageLayout,
            android.widget.LinearLayout amountCurrencyLayout,
            android.widget.LinearLayout valueCurrencyLayout,
            com.lornera.wadiz.view.custom.WadizEditText amountEdit,
            com.lornera.wadiz.view.custom.WadizEditText valueEdit,
            com.lornera.wadiz.view.custom.WadizEditText startupProfileStageLayout,
            com.lornera.wadiz.view.custom.WadizEditText dateEdit,
            com.lornera.wadiz.view.custom.WadizEditText articleUrlEdit,
            androidx.appcompat.widget.AppCompatImageView startupProfileTypeLayout,
            android.widget.LinearLayout startupProfileBottomLayout,
            android.widget.LinearLayout startupProfileRoot,
            com.lornera.wadiz.view.custom.LockableRecyclerView historyList,
            androidx.appcompat.widget.AppCompatTextView startupProfileTopLayout,
            androidx.appcompat.widget.AppCompatTextView amountStateText,
            androidx.appcompat.widget.AppCompatTextView listEmptyText,
            androidx.appcompat.widget.AppCompatTextView amountEnabledText,
            androidx.appcompat.widget.AppCompatTextView startupProfileTypeText,
            androidx.appcompat.widget.AppCompatTextView submitStateText,
            androidx.appcompat.widget.AppCompatTextView dateStateText,
            androidx.appcompat.widget.AppCompatTextView amountCurrencyText,
            androidx.appcompat.widget.AppCompatTextView stageLabelText,
            androidx.appcompat.widget.AppCompatTextView valueCurrencyText,
            androidx.appcompat.widget.AppCompatTextView startupProfileChangeOrgIcon,
            androidx.appcompat.widget.AppCompatTextView startupProfileTypeIcon,
            androidx.appcompat.widget.AppCompatTextView startupProfileStageText,
            androidx.appcompat.widget.AppCompatTextView startupProfileStageIcon) {
        // _localFieldCount comes from the subclass and fixes how many observables the binding can
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.closeIcon = closeIcon;
        this.startupProfileCloseIcon = startupProfileCloseIcon;
        this.stageLayout = stageLayout;
        this.amountCurrencyLayout = amountCurrencyLayout;
        this.valueCurrencyLayout = valueCurrencyLayout;
        this.amountEdit = amountEdit;
        this.valueEdit = valueEdit;
        this.startupProfileStageLayout = startupProfileStageLayout;
        this.dateEdit = dateEdit;
        this.articleUrlEdit = articleUrlEdit;
        this.startupProfileTypeLayout = startupProfileTypeLayout;
        this.startupProfileBottomLayout = startupProfileBottomLayout;
        this.startupProfileRoot = startupProfileRoot;
        this.historyList = historyList;
        this.startupProfileTopLayout = startupProfileTopLayout;
        this.amountStateText = amountStateText;
        this.listEmptyText = listEmptyText;
        this.amountEnabledText = amountEnabledText;
        this.startupProfileTypeText = startupProfileTypeText;
        this.submitStateText = submitStateText;
        this.dateStateText = dateStateText;
        this.amountCurrencyText = amountCurrencyText;
        this.stageLabelText = stageLabelText;
        this.valueCurrencyText = valueCurrencyText;
        this.startupProfileChangeOrgIcon = startupProfileChangeOrgIcon;
        this.startupProfileTypeIcon = startupProfileTypeIcon;
        this.startupProfileStageText = startupProfileStageText;
        this.startupProfileStageIcon = startupProfileStageIcon;
    }

    /**
     * The subclass decides how a new view model is stored and when the views are rebound.
     */
    public abstract void setViewModel(@Nullable app.invest.InvestmentViewModel viewModel);

    @Nullable
    public app.invest.InvestmentViewModel getViewModel() {
        return viewModel;
    }

    /**
     * getModel returns only what this setter's implementation stored in model.
     */
    public abstract void setModel(@Nullable com.lornera.wadiz.model.startup.InvestmentHistoryModel model);

    @Nullable
    public com.lornera.wadiz.model.startup.InvestmentHistoryModel getModel() {
        return model;
    }
}
