/*
 * Abstract binding with no views of its own and one nullable String variable, which a concrete
 * subclass receives through setValue.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StringValueBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected String value;


    protected StringValueBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setValue(@Nullable String value);
}
