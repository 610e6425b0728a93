/*
 * Abstract data-binding base for a collapsing-toolbar list screen. It keeps the app bar, toolbar,
 * back and share buttons, coordinator and recycler view that a concrete binding has already looked
 * up. It also exposes the list view model through an abstract setter and a plain getter.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lornera.wadiz.view.benefit.event.BenefitListViewModel;

public abstract class BenefitListBinding extends ViewDataBinding {

    protected BenefitListViewModel viewModel;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final CoordinatorLayout coordinator;
    public final AppCompatImageView backButton;
    public final AppCompatImageView shareButton;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;


    /**
     * The views arrive already looked up, so the constructor only stores them once the base class
     * is set up.
     */
    protected BenefitListBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator, AppCompatImageView backButton, AppCompatImageView shareButton, RecyclerView recyclerView, Toolbar toolbar) {

        super(bindingComponent, root, localFieldCount);

        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.coordinator = coordinator;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }


    /**
     * Left abstract so the concrete binding decides how the model is stored and bound.
     * getViewModel reads only the protected viewModel field, so it returns null until something
     * assigns that field.
     */
    public abstract void setViewModel(BenefitListViewModel viewModel);
    

    public BenefitListViewModel getViewModel() {
        return viewModel;
    }
}
