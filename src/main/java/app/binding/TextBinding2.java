/*
 * Base for a binding that exposes no views of its own and carries one nullable String variable,
 * whose storage and binding a subclass supplies through setText.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding2 extends ViewDataBinding {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    protected TextBinding2(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    // endregion

    // region Setter & Getter & Observer
    // ---------------------------------------------------------------------------------- //
    @Nullable
    protected String text;
    /**
     * No getter is declared, so the value is read only through the protected field.
     */
    public abstract void setText(@Nullable String text);
    // endregion
}
