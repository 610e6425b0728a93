/*
 * Holds one root ConstraintLayout and two bindable values, a title string and a selected flag.
 * Each is set through an abstract setter that a concrete subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class TitleToggleBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Bindable
    protected String titleText;
    /**
     * selected is a boxed Boolean, so null is a third state apart from true and false.
     */
    @Bindable
    protected Boolean selected;

    protected TitleToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    //abstract setters
    public abstract void setTitle(@Nullable String TitleText);

    public abstract void setSelected(@Nullable Boolean Selected);
}
