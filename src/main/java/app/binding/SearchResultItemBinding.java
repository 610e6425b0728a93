/*
 * Binds a search result section. The item supplies a title for the count text and a project list
 * for the RecyclerView, and the view model's isEmpty StateFlow controls the divider. setItem sets
 * bit 2 and setViewModel sets bit 4. The StateFlow is observed as field 0, so an emission sets bit
 * 1 through onFieldChange and causes a rebind. invalidateAll sets bit 8, which every mask in
 * executeBindings includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.search.BaseSearchResultProject;
import com.lornera.wadiz.network.dto.search.SearchResultItemsDto;
import com.lornera.wadiz.view.search.fragment.SearchResultViewModel;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SearchResultItemBinding extends SearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        ViewDataBinding.IncludedLayouts sIncludes2 = null;
        sIncludes = sIncludes2;
        sViewsWithIds = null;
    }

    public SearchResultItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchResultItemsDto searchResultItemsDto = this.item;
        SearchResultViewModel searchResultViewModel = this.viewModel;
        List<BaseSearchResultProject> list = null;
        String title = null;
        boolean z = false;
        StateFlow<Boolean> emptyEvent = null;
        // Mask 10 is bit 2 or bit 8. With a null item, the title and list stay null and null is
        // still pushed to both views.
        if ((10 & dirtyFlags) != 0 && searchResultItemsDto != null) {
            title = searchResultItemsDto.getTitle();
            list = searchResultItemsDto.getContent();
        }
        // Mask 13 covers bits 1, 4 and 8, meaning a StateFlow emission, a new view model or full
        // invalidation. A new item alone does not touch the divider.
        if ((13 & dirtyFlags) != 0) {
            if (searchResultViewModel != null) {
                emptyEvent = searchResultViewModel.isEmpty();
            }
            // This registers the flow as observed field 0, or clears the registration when the
            // flow is null, so later emissions reach onFieldChange.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, emptyEvent);
            // The divider shows when isEmpty is not true. A null view model or null value unboxes
            // to false, which makes z true.
            z = !ViewDataBinding.safeUnbox(emptyEvent != null ? emptyEvent.getValue() : null);
        }
        if ((10 & dirtyFlags) != 0) {
            // The two false arguments are fixed for this section and do not depend on the item.
            ProjectListBindingAdapter.setItems(this.recyclerView, list, false, false);
            TextViewBindingAdapter.setText(this.countText, title);
        }
        if ((dirtyFlags & 13) != 0) {
            VisibilityBindingAdapter.setVisibility(this.divider, z);
        }
    }

    /**
     * Bit 1 is set only for id 0. Returning true tells the library that a rebind is needed.
     */
    private boolean onEmptyChanged(@Nullable StateFlow<Boolean> observable, int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void setItem(@Nullable SearchResultItemsDto item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is covered by both masks 10 and 13, so the first pass binds the list, count
            // text and divider.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable SearchResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onEmptyChanged((StateFlow) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (43 == variableId) {
            setItem((SearchResultItemsDto) variable);
        } else if (106 != variableId) {
            return false;
        } else {
            setViewModel((SearchResultViewModel) variable);
        }
        return true;
    }

    private SearchResultItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable field slot for the StateFlow. Slots 3, 2 and 1 are the
        // list, the count text and the divider.
        super(bindingComponent, root, 1, (RecyclerView) bindings[3], (AppCompatTextView) bindings[2], (View) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.countText.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
