/*
 * Holds typed references to a coordinator layout with a collapsing toolbar, a nested toolbar
 * binding, a tab strip and a view pager, plus a slot for a ToolbarViewModel. A subclass assigns
 * the views through the protected constructor and decides in setViewModel how the model reaches
 * them; getViewModel only reads mViewModel back.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.toolbar.ToolbarViewModel;

public abstract class CollapsingTabsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final app.binding.ToolbarBinding toolbar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    /**
     * Written only by subclasses; stays null until a subclass's setViewModel stores a model.
     */
    protected ToolbarViewModel mViewModel;

    protected CollapsingTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull androidx.coordinatorlayout.widget.CoordinatorLayout coordinator,
        @NonNull com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar,
        @NonNull app.binding.ToolbarBinding toolbar,
        @NonNull com.google.android.material.tabs.TabLayout tabLayout,
        @NonNull androidx.viewpager.widget.ViewPager viewPager) {
        // The base class needs the root and the number of observable slots before the view fields
        // are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinator = coordinator;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable ToolbarViewModel viewModel);

    public ToolbarViewModel getViewModel() {
        return mViewModel;
    }
}
