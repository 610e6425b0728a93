/*
 * Abstract data-binding base for an input form: an edit field inside a LinearLayout, with label,
 * hint and counter text views. It has no bound variables of its own. The constructor only forwards
 * the binding component, root and local field count to ViewDataBinding, then stores the five views
 * in final fields for callers to reach directly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class InputFormBinding extends androidx.databinding.ViewDataBinding {

    public final AppCompatEditText inputField;
    public final LinearLayout container;
    public final AppCompatTextView labelText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView counterText;

    protected InputFormBinding(
        Object bindingComponent,
        View root,
        int localFieldCount,
        AppCompatEditText inputField,
        LinearLayout container,
        AppCompatTextView labelText,
        AppCompatTextView hintText,
        AppCompatTextView counterText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputField = inputField;
        this.container = container;
        this.labelText = labelText;
        this.hintText = hintText;
        this.counterText = counterText;
    }
}
