/*
 * Binds one investment history row: an InvestmentHistoryModel supplies the date, a stage label and
 * a formatted amount line, and two clickable text views forward to an AttractInvestmentViewModel.
 * Setting the model marks bit 2, setting the view model marks bit 1 and invalidateAll sets bit 4.
 * executeBindings refreshes the text when bit 2 or 4 is set and attaches the click listeners only
 * on bit 4. The view model is read at click time, not during binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.startup.InvestmentHistoryModel;

import java.text.NumberFormat;

import app.hilt.view.AttractInvestmentViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InvestmentHistoryItemBinding3 extends InvestmentHistoryItemBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener detailClickListener;
    private final View.OnClickListener reportClickListener;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public InvestmentHistoryItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Dispatches on the id given to each OnClickListener in the constructor: id 1 calls
     * requestEdit and id 2 calls requestDeleteConfirm, each with the current model, which may be
     * null. When no view model is set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        AttractInvestmentViewModel attractInvestmentViewModel;
        InvestmentHistoryModel investmentHistoryModel;
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }

            attractInvestmentViewModel = this.viewModel;
            investmentHistoryModel = this.investmentHistory;
            if (attractInvestmentViewModel != null) {
                attractInvestmentViewModel.requestDeleteConfirm(investmentHistoryModel);
            }
            return;
        }

        attractInvestmentViewModel = this.viewModel;
        investmentHistoryModel = this.investmentHistory;
        if (attractInvestmentViewModel != null) {
            attractInvestmentViewModel.requestEdit(investmentHistoryModel);
        }
    }

    @Override
    protected void executeBindings() {
        InvestmentHistoryModel historyModel;
        String investmentDate;
        String investStageLabel;
        String sb;
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        historyModel = this.investmentHistory;
        // Mask 6 covers bit 2 (new model) and bit 4 (full refresh); bit 1 alone, a new view model,
        // changes no text.
        long historyDirty = 6 & mDirtyFlags;

        if (historyDirty != 0) {
            long investmentAmount;
            if (historyModel != null) {
                investmentDate = historyModel.getInvestmentDate();
                investStageLabel = historyModel.getInvestStageLabel(true, false);
                investmentAmount = historyModel.getInvestmentAmount();
            } else {
                // A null model still yields the amount line, formatted from 0, with null date and
                // label text.
                investmentAmount = 0;
                investmentDate = null;
                investStageLabel = null;
            }
            // NumberFormat uses the default locale's grouping, so 1500000 becomes 1,500,000 in a
            // US English locale before it fills the string resource's format argument.
            Object[] formatArgs = { NumberFormat.getInstance().format(investmentAmount) };
            sb = this.nameText.getResources().getString(R.string.investment_history_item_sb_text, formatArgs);
        } else {
            sb = null;
            investmentDate = null;
            investStageLabel = null;
        }

        // Listeners are attached only on a full refresh; they read the current fields when fired,
        // so later model changes need no rebinding here.
        if ((mDirtyFlags & 4) != 0) {
            // amountText fires source id 2 (requestDeleteConfirm) and dateText fires source id 1
            // (requestEdit).
            ViewExtensionsKt.setTraceClick(this.amountText, detailClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.dateText, reportClickListener, null, null);
        }

        if (historyDirty != 0L) {
            TextViewBindingAdapter.setText(this.statusText, investmentDate);
            TextViewBindingAdapter.setText(this.nameText, sb);
            TextViewBindingAdapter.setText(this.detailText, investStageLabel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setInvestmentHistory(InvestmentHistoryModel investmentHistoryModel) {
        this.investmentHistory = investmentHistoryModel;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AttractInvestmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone triggers both the text refresh (mask 6) and the listener setup.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // there is never anything to track.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 106 maps to the view model and 28 to the history model; any other id is refused with
        // false.
        if(106 == variableId) {
            this.setViewModel(((AttractInvestmentViewModel)variable));
            return true;
        }
        if (28 != variableId) {
            return false;
        }
        this.setInvestmentHistory(((InvestmentHistoryModel) variable));
        return true;
    }

    private InvestmentHistoryItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[5], (AppCompatImageView) bindings[7], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (View) bindings[6]);
        this.amountText.setTag(null);
        this.dateText.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.statusText.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        this.setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on.
        this.detailClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        this.reportClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Starts with bit 4 so the first rebind sets the text and the listeners.
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        // There are eight slots in all; the views with ids title and date_text are mapped by id to
        // slots 6 and 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.date_text, 7);
    }
}
