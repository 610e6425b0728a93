/*
 * Binds a quick-menu item layout: the constructor gathers the root and one id-mapped item view and
 * passes the item view to HomeQuickMenuBinding2. setVariable routes id 43 to the quick-menu item
 * and id 106 to the home view model, and the setters only store into the inherited fields. Only
 * invalidateAll sets a dirty bit, which hasPendingBindings reports until executeBindings zeroes
 * it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.home.search.QuickMenuItem;
import com.lornera.wadiz.view.main.home.HomeViewModel;

public class QuickMenuItemBinding2 extends HomeQuickMenuBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root is kept here rather than in the parent; its tag is cleared so it is not matched
     * again.
     */
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public QuickMenuItemBinding2(final DataBindingComponent bindingComponent,
                                 final View root) {
        // Two slots: the tagged root at 0 and item_view at 1, per the static map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    private QuickMenuItemBinding2(final DataBindingComponent bindingComponent,
                                  final View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the full-invalidate flag and the only one this class raises.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    public void setQuickMenuItem(final QuickMenuItem QuickMenuItem) {
        this.mQuickMenuItem = QuickMenuItem;
    }

    public void setViewModel(final HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            this.setQuickMenuItem((QuickMenuItem) variable);
        } else if (106 == variableId) {
            this.setViewModel((HomeViewModel) variable);
        } else {
            // Any other id leaves both fields untouched and reports false.
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        // No observable fields are registered (count 0), so there is no field change to rebind on.
        boolean rebind = false;
        return rebind;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Read and reset happen under one lock, so a concurrent invalidateAll lands either
            // before (and is consumed here) or after (and stays pending).
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }


    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_view, 1);
    }
}
