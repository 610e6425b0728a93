/*
 * Abstract binding exposing the RecyclerView of a page layout and a protected QuickMenuPage field
 * for subclasses; the constructor passes component, root and observable-field count to
 * ViewDataBinding and keeps the view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.home.QuickMenuPage;

public abstract class QuickMenuPageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected QuickMenuPage page;

    protected QuickMenuPageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
