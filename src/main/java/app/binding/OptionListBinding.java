/*
 * Base binding for a container that holds four item views plus a bindable text string whose setter
 * is abstract.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;

public abstract class OptionListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View itemOne;

    @NonNull
    public final View itemTwo;

    @NonNull
    public final View itemThree;

    @NonNull
    public final View itemFour;

    @Bindable
    protected String text;

    /**
     * The four items are plain View references, so callers must cast them to reach any subtype's
     * methods.
     */
    protected OptionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout container, View itemOne, View itemTwo, View itemThree, View itemFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
    }

    /**
     * The subclass stores the value in text, and null is accepted.
     */
    public abstract void setText(@Nullable String text);

}
