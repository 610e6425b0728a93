/*
 * Abstract data binding for a layout with one text view, which is exposed as a final field and
 * assigned once in the constructor; it holds no bound variables.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {

    public final AppCompatTextView textView;

    protected SingleTextBinding2(Object bindingComponent, View root, int localFieldCount, AppCompatTextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
