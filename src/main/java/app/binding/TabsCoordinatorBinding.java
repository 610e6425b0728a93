/*
 * Binds a layout with a nested-scroll coordinator root holding a TabLayout and a ViewPager, with
 * no bound variables or observables. The binding only captures the three views; executeBindings
 * just clears the pending bit that invalidateAll sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.custom.NestedScrollCoordinatorLayout;

public class TabsCoordinatorBinding extends TabPagerBinding2 {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The tab layout and view pager ids map to slots 1 and 2; slot 0 is the root coordinator, cast
     * in the private constructor.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.tab_layout, 1);
        viewIdMap.put(R.id.view_pager, 2);
    }

    private long dirtyFlags = -1L;
    private final NestedScrollCoordinatorLayout coordinatorLayout;

    public TabsCoordinatorBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(
                component,
                root,
                3,
                includedLayouts,
                viewIdMap));
    }

    private TabsCoordinatorBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 0 observable slots are declared, so onFieldChange never has a field to handle.
        super(
                component,
                root,
                0,
                (TabLayout) bindings[1],
                (ViewPager) bindings[2]
        );
        coordinatorLayout = (NestedScrollCoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        setRootTag(root);
        // This leaves bit 1 pending, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set although none is stored, so a generic setVariable
        // call never returns false for this layout.
        return true;
    }
}
