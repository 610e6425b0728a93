/*
 * Abstract binding base with no views or variables; it only forwards construction.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlaceholderBinding extends ViewDataBinding {

    protected PlaceholderBinding(Object object, View view2, int i) {
        super(object, view2, i);
    }
}
