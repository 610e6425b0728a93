/*
 * Base for a layout that exposes no views of its own and binds a MoreSubSNS entry and a
 * HomeMoreViewModel. Subclasses implement both setters and must store into mSubSns and mViewModel,
 * or the getters return null.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;

public abstract class HomeMoreBinding3 extends ViewDataBinding {
    protected HomeMoreViewModel.MoreMenuViewType.MoreSubSNS mSubSns;
    protected HomeMoreViewModel mViewModel;
    protected HomeMoreBinding3(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSubSns(HomeMoreViewModel.MoreMenuViewType.MoreSubSNS subSns);
    public abstract void setViewModel(HomeMoreViewModel viewModel);

    public HomeMoreViewModel.MoreMenuViewType.MoreSubSNS getSubSns() {
        return mSubSns;
    }

    public HomeMoreViewModel getViewModel() {
        return mViewModel;
    }
}
