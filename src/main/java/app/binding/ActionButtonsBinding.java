/*
 * Declares the binding contract for a layout with one action button and one description text. A
 * subclass receives both views through the constructor and must implement the three setters, which
 * take the nullable models typed like the protected fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.startup.element.AddElementModel;
import app.startup.element.MemberCategory;
import app.toolbar2.ScreenDataBinder;

public abstract class ActionButtonsBinding extends ViewDataBinding {

    protected AddElementModel firstViewModel;
    protected MemberCategory secondViewModel;
    protected ScreenDataBinder actionModel;
    public final AppCompatButton actionButton;
    public final AppCompatTextView descriptionText;

    /**
     * elementCount goes straight to ViewDataBinding as the count of local observable slots. The
     * two views are stored final and never replaced.
     */
    protected ActionButtonsBinding(
            Object component,
            View root,
            int elementCount,
            AppCompatButton actionButton,
            AppCompatTextView descriptionText
    ) {
        super(component, root, elementCount);
        this.actionButton = actionButton;
        this.descriptionText = descriptionText;
    }

    public abstract void setFirstViewModel(@Nullable AddElementModel firstViewModel);

    public abstract void setSecondViewModel(@Nullable MemberCategory secondViewModel);

    public abstract void setActionModel(@Nullable ScreenDataBinder actionModel);
}
