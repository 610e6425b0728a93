/*
 * Base binding whose only exposed view is a RecyclerView, passed in by subclasses through the
 * constructor. It holds no variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnlyBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected RecyclerOnlyBinding(Object component, View rootView, int localFieldCount, RecyclerView recyclerView2) {
        super(component, rootView, localFieldCount);
        this.recyclerView = recyclerView2;
    }
}
