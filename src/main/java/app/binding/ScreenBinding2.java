/*
 * Declares the views and view model slot of a contents screen layout that a concrete subclass
 * binds: a toolbar, a container, a content frame and two included layout bindings.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.contents.ContentsViewModel;

public abstract class ScreenBinding2 extends ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.FrameLayout contentFrame;
    public final MainHomeBinding2 itemLayout;
    public final ToolbarBinding emptyState;
    protected ContentsViewModel mViewModel;

    protected ScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.FrameLayout contentFrame
        , MainHomeBinding2 itemLayout
        , ToolbarBinding emptyState
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        // contentsContainer is a second final reference to the same layout as container, so it has
        // to be assigned in this constructor.
        this.contentsContainer = this.container;
        this.contentFrame = contentFrame;
        this.itemLayout = itemLayout;
        this.emptyState = emptyState;
    }
    /**
     * Abstract; the concrete binding decides how the view model is applied.
     */
    public abstract void setViewModel(ContentsViewModel viewModel);

    /** container under the id ContentsActivity reads. */
    public final androidx.constraintlayout.widget.ConstraintLayout contentsContainer;
}
