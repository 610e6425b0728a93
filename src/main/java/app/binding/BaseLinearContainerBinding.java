package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/** Generated-binding base for the layout that LinearContainerBinding binds: its views and variables. */
public abstract class BaseLinearContainerBinding extends ViewDataBinding {
    protected BaseLinearContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
