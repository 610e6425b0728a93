/*
 * Wraps a single RecyclerView under two names and keeps a nullable SectionListViewModel field that
 * has no setter, leaving its assignment to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.category2.SectionListViewModel;

public abstract class ListBinding extends ViewDataBinding {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    @NonNull
    public final RecyclerView list;

    protected ListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
        // srvCategory refers to the same RecyclerView as list, so adapters or layout managers set
        // through either name apply to one view.
        this.srvCategory = this.list;
    }
    // endregion

    // region Setter & Getter & Observer
    // ---------------------------------------------------------------------------------- //
    @Nullable
    protected SectionListViewModel listViewModel;
    // endregion

    /** list under the id BenefitFundingExperienceFragment reads. */
    public final RecyclerView srvCategory;
}
