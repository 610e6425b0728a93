/*
 * Exposes two RecyclerViews and an empty-state view of one layout together with a nullable view
 * model, and offers a second name, vm, for reading and writing that view model. Writing through
 * setVm always goes to the abstract setViewModel, so the concrete subclass decides how the value
 * is stored and bound.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.benefit.event.experience.BenefitFundingExperienceViewModel;

public abstract class BenefitFundingExperienceBinding extends ViewDataBinding {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    @NonNull
    public final RecyclerView fundingList;

    @NonNull
    public final RecyclerView rewardList;

    @NonNull
    public final View emptyView;

    protected BenefitFundingExperienceBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView fundingList, RecyclerView rewardList, View emptyView) {
        super(bindingComponent, root, localFieldCount);
        this.fundingList = fundingList;
        this.rewardList = rewardList;
        this.emptyView = emptyView;
    }
    // endregion

    // region Setter & Getter & Observer
    // ---------------------------------------------------------------------------------- //
    @Nullable
    protected BenefitFundingExperienceViewModel viewModel;
    /**
     * Implemented by the subclass; getVm returns the protected field, so it reflects this call
     * only if the implementation stores the value there.
     */
    public abstract void setViewModel(@Nullable BenefitFundingExperienceViewModel viewModel);
    // endregion

    /** The view model under the name BenefitFundingExperienceFragment sets (`vm`). */
    @Nullable
    public BenefitFundingExperienceViewModel getVm() {
        return viewModel;
    }

    public void setVm(@Nullable BenefitFundingExperienceViewModel vm) {
        setViewModel(vm);
    }
}
