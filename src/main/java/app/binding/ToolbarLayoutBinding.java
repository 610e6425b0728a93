/*
 * Abstract binding base holding a Toolbar, a FrameLayout content area, a ConstraintLayout root and
 * a nested ToolbarBinding as final fields. Subclasses store the ToolbarScreen handler through
 * setHandler.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.toolbar2.ToolbarScreen;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public final FrameLayout contentFrame;
    public final ToolbarBinding bodyBinding;
    public final ConstraintLayout rootLayout;
    public final Toolbar toolbar;
    /**
     * Stays null until a subclass's setHandler stores it.
     */
    protected ToolbarScreen mHandler;

    protected ToolbarLayoutBinding(Object object, View view2, int i, Toolbar toolbar, ConstraintLayout constraintLayout, FrameLayout frameLayout, ToolbarBinding toolbarBinding) {
        super(object, view2, i);
        this.toolbar = toolbar;
        this.rootLayout = constraintLayout;
        this.contentFrame = frameLayout;
        this.bodyBinding = toolbarBinding;
    }

    public abstract void setHandler(ToolbarScreen toolbar);
}
