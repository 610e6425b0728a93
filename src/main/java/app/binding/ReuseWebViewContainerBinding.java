/*
 * Exposes the views of a container layout, a toolbar, a fragment container, a ConstraintLayout and
 * two included layouts held as their own bindings, plus three nullable variables: a container view
 * model, a header model and a footer model. The view model is reachable under a second name,
 * model, and the toolbar under ablContent; writes to the view model always pass through the
 * abstract setViewModel.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.fab.FabInterface;
import app.ui.header.HeaderViewModelContract;

import com.lornera.wadiz.view.main.web.reuse.container.ReuseWebViewContainerViewModel;

public abstract class ReuseWebViewContainerBinding extends ViewDataBinding {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final MainHomeBinding2 topBar;

    /**
     * topBar and sidePanel are bindings of included layouts, so their views and variables are
     * reached through these objects rather than on this class.
     */
    @NonNull
    public final ToolbarBinding sidePanel;

    @NonNull
    public final ConstraintLayout contentLayout;

    protected ReuseWebViewContainerBinding(Object bindingComponent, View root, int localFieldCount, Toolbar toolbar, FragmentContainerView fragmentContainer, MainHomeBinding2 topBar, ToolbarBinding sidePanel, ConstraintLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        // ablContent and toolbar are the same Toolbar instance, so either name reaches one view.
        this.ablContent = this.toolbar;
        this.fragmentContainer = fragmentContainer;
        this.topBar = topBar;
        this.sidePanel = sidePanel;
        this.contentLayout = contentLayout;
    }
    // endregion

    // region Setter & Getter & Observer
    // ---------------------------------------------------------------------------------- //
    @Nullable
    protected ReuseWebViewContainerViewModel viewModel;
    public abstract void setViewModel(@Nullable ReuseWebViewContainerViewModel viewModel);
    @Nullable
    protected HeaderViewModelContract headerModel;
    public abstract void setHeaderModel(@Nullable HeaderViewModelContract headerModel);
    @Nullable
    protected FabInterface footerModel;
    public abstract void setFooterModel(@Nullable FabInterface footerModel);
    // endregion

    public FabInterface getFooterModel() {
        return footerModel;
    }

    public HeaderViewModelContract getHeaderModel() {
        return headerModel;
    }

    /** The view model under the name ReuseWebViewContainerFragment sets (binding.model). */
    public void setModel(@Nullable ReuseWebViewContainerViewModel model) {
        setViewModel(model);
    }

    /**
     * Reads the protected field, so it reflects setModel only if the subclass's setViewModel
     * stores the value there; the header and footer getters behave the same way.
     */
    public ReuseWebViewContainerViewModel getModel() {
        return viewModel;
    }

    /** toolbar under the name ReuseWebViewContainerFragment reads (the first view in id order). */
    public final Toolbar ablContent;
}
