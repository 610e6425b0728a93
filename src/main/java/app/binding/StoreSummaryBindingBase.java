/*
 * Base for a binding with one RecyclerView and a store summary model, kept in a protected field
 * for subclasses to set and bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.mypage.StoreSummaryInfoCadeModel;

public abstract class StoreSummaryBindingBase extends ViewDataBinding {

    /**
     * This class declares no setter for it, so it stays null until a subclass assigns it.
     */
    protected StoreSummaryInfoCadeModel summaryModel;

    @NonNull
    public final RecyclerView recyclerView;

    protected StoreSummaryBindingBase(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

}
