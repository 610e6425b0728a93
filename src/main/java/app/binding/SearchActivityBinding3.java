/*
 * Binds the search screen so the top ComposeView is visible only while the view model's
 * related-keyword StateFlow holds a non-empty list. setViewModel sets bit 0x2, and each flow
 * emission sets 0x1 through local field 0. executeBindings then re-registers the flow from the
 * current view model and recomputes visibility. The tab layout, bottom ComposeView and pager are
 * found by id and get no bindings here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.search.SearchActivityViewModel;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;

public class SearchActivityBinding3 extends SearchActivityBinding2 {
    // Views the base class holds under other names.
    private final ComposeView mboundView1 = topComposeView;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_layout_2, 2);
        sViewsWithIds.put(R.id.bottom_compose_view, 3);
        sViewsWithIds.put(R.id.result_pager, 4);
    }

    private long dirtyFlags = -1L;

    private final ConstraintLayout root;

    public SearchActivityBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchActivityBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, local id 0, for the keyword flow. Slot 1 is the top ComposeView,
        // which this class also holds as mboundView1.
        super(bindingComponent, root, 1
                , (ComposeView) bindings[3]
                , (ComposeView) bindings[1]
                , (ViewPager2) bindings[4]
                , (TabLayout) bindings[2]
        );
        this.mboundView1.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it sits in the 0x7 mask with 0x1 and 0x2.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 102 is accepted; any other returns false.
        if (102 == variableId) {
            setViewModel((SearchActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SearchActivityViewModel ViewModel) {
        // Bit 0x2 makes the next pass look up the new view model's flow and move the registration
        // to it.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the keyword flow registered in executeBindings; an emission sets 0x1
        // only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchResults((StateFlow<List<String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchResults(StateFlow<List<String>> ViewModelSearchResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchActivityViewModel viewModel = this.viewModel;
        long viewModelDirtyFlags = dirtyFlags & 0x7L;
        boolean viewModelSearchResultsSizeInt0 = false;

        if (viewModelDirtyFlags != 0) {
            List<String> viewModelSearchResultsValue = null;
            StateFlow<List<String>> viewModelSearchResults;
            if (viewModel != null) {
                // read viewModel.searchResults
                viewModelSearchResults = viewModel.getRelatedKeywordsFlow();
            } else {
                viewModelSearchResults = null;
            }
            // Ties local field 0 to the current flow so its emissions reach onFieldChange; null
            // drops the old registration.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSearchResults);

            if (viewModelSearchResults != null) {
                viewModelSearchResultsValue = viewModelSearchResults.getValue();
            }

            // read (viewModel.searchResults.size()) > (0)
            if ((viewModelSearchResultsValue != null ? viewModelSearchResultsValue.size() : 0) > 0) {
                viewModelSearchResultsSizeInt0 = true;
            }
        }
        // Since dirtyFlags only ever holds bits 0x1, 0x2 and 0x4, the 0x7 mask means visibility is
        // written on every pass that has work.
        if (viewModelDirtyFlags != 0) {
            VisibilityBindingAdapter.setVisibility(this.mboundView1, viewModelSearchResultsSizeInt0);
        }
    }
}
