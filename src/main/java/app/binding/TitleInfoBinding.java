/*
 * Abstract data binding for a title block. It exposes its constraint layout and a text view, and
 * holds title, subtitle and visibility values that subclasses set through the three abstract
 * setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleInfoBinding extends ViewDataBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView textView;

    protected String subtitle;
    protected String title;
    /**
     * Boxed, so it stays null until a value is set.
     */
    protected Boolean visible;

    protected TitleInfoBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root2,
                               AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.root = root2;
        this.textView = textView;
    }

    public abstract void setTitle(String title);

    public abstract void setVisible(Boolean visible);

    public abstract void setSubtitle(String subtitle);
}
