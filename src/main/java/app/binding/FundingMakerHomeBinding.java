/*
 * Abstract data-binding base whose single bound view is a ComposeView, with a view model slot
 * filled through the abstract setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import com.lornera.wadiz.view.dialog.maker.FundingMakerHomeViewModel;

public abstract class FundingMakerHomeBinding extends androidx.databinding.ViewDataBinding {

    public final ComposeView composeView;

    protected FundingMakerHomeViewModel mViewModel;

    protected FundingMakerHomeBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        ComposeView composeView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.composeView = composeView;
    }

    public abstract void setViewModel(FundingMakerHomeViewModel viewModel);

    /**
     * Returns the slot as it is; this class never assigns it, so it reads null unless a subclass
     * writes it.
     */
    public FundingMakerHomeViewModel getViewModel() {
        return mViewModel;
    }
}
