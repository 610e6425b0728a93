/*
 * Holds the view references and bindable variables for one investment history row. It has five
 * text views, an icon, a divider and two variables, an AttractInvestmentViewModel and an
 * InvestmentHistoryModel. The constructor only stores the views it receives and passes the
 * component, root and observable field count to ViewDataBinding. Subclasses must store the
 * variables and apply them to the views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.hilt.view.AttractInvestmentViewModel;

import com.lornera.wadiz.model.startup.InvestmentHistoryModel;

public abstract class InvestmentHistoryItemBinding2 extends ViewDataBinding {

    /**
     * This is assigned only by a concrete subclass's setViewModel, as is investmentHistory by
     * setInvestmentHistory.
     */
    protected AttractInvestmentViewModel viewModel;

    protected InvestmentHistoryModel investmentHistory;

    public final AppCompatTextView amountText;
    public final AppCompatImageView iconImage;
    public final AppCompatTextView dateText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView detailText;
    public final View divider;

    protected InvestmentHistoryItemBinding2(Object dataBindingComponent, View root, int localFieldCount
            , AppCompatTextView amountText
            , AppCompatImageView iconImage
            , AppCompatTextView dateText
            , AppCompatTextView statusText
            , AppCompatTextView nameText
            , AppCompatTextView detailText
            , View divider
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.amountText = amountText;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.statusText = statusText;
        this.nameText = nameText;
        this.detailText = detailText;
        this.divider = divider;
    }

    public abstract void setInvestmentHistory(InvestmentHistoryModel investmentHistory);

    public abstract void setViewModel(AttractInvestmentViewModel viewModel);

}
