/*
 * Binds a store summary model's badge list into a RecyclerView inside a constraint layout.
 * setSummary, or setVariable with id 43, stores the model, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock. If
 * either bit is set, it passes the badge list, or null when no model is set, to
 * ProjectListBindingAdapter.setItems.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.mypage.StoreSummaryInfoCadeModel;

import java.util.List;

public class StoreSummaryBadgeBinding extends StoreSummaryBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public StoreSummaryBadgeBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are mapped: the root layout at index 0 and the RecyclerView at 1, which the
        // base class receives.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private StoreSummaryBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange has nothing to handle and always returns
        // false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. The 0x3 mask in executeBindings includes it, so the
            // list is pushed once, as null, even before a summary is set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the bits under one lock means a summary set during binding
            // leaves a fresh bit for the next pass.
            mDirtyFlags = 0L;
        }
        StoreSummaryInfoCadeModel summaryModel = this.summaryModel;
        @Nullable List badgeList = null;


        if ((dirtyFlags & 0x3L
        ) != 0L) {

            if(null != summaryModel){
                badgeList = summaryModel.getBadgeList();

            }
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            ProjectListBindingAdapter.setItems(recyclerView, badgeList, false, false);
        }
    }

    public void setSummary(@Nullable StoreSummaryInfoCadeModel summaryModel) {
        this.summaryModel = summaryModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 43 routes to setSummary; any other id returns false.
        if (43 == variableId) {
            setSummary((StoreSummaryInfoCadeModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
