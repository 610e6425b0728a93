/*
 * Concrete binding for a layout whose root is a RecyclerView showing the menus of one
 * QuickMenuPage. Setting the page raises bit 0x1 and schedules a rebind, invalidateAll raises 0x2,
 * and executeBindings hands the page's menus to the list for either bit but turns off nested
 * scrolling only for 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.network.dto.home.QuickMenuPage;

import java.util.List;

public class QuickMenuBinding extends QuickMenuPageBinding {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public QuickMenuBinding(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table: mapBindings returns just the tagged root RecyclerView at index
        // 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private QuickMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // endregion

    // region Setter & Getter & Observer
    // ---------------------------------------------------------------------------------- //
    public void setQuickMenuPage(@Nullable QuickMenuPage page) {
        this.page = page;
        synchronized (this) {
            // Bit 0x1 re-runs only the items branch; 43 is the id setVariable routes to this
            // setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    // endregion

    // region Bind & Excute & Apply
    // ---------------------------------------------------------------------------------- //
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        List pageMenus = null;
        QuickMenuPage page = this.page;

        // 0x3 covers a new page (0x1) and full invalidation (0x2); with a null page the list
        // receives null menus.
        if ((dirtyFlags & 0x3L) != 0) {
                if (page != null) {
                    // read page.getMenus()
                    pageMenus = page.getMenus();
                }
        }
        // Nested scrolling is switched off only on full invalidation, which the constructor
        // triggers, so a later page change leaves that setting as it is.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.setNestedScrolling(this.recyclerView, false);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after construction the flags are 0x2, so this pass disables nested
            // scrolling and sets null items; a later setQuickMenuPage leaves 0x1, so only the
            // items are replaced.
            ProjectListBindingAdapter.setItems(this.recyclerView, pageMenus, false, false);
        }
    }
    // endregion

    // region etc.
    // ---------------------------------------------------------------------------------- //
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites every bit, including a pending 0x1, with 0x2; both branches still run
            // because 0x3 contains 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the page unchanged.
        if (43 == variableId) {
            setQuickMenuPage((QuickMenuPage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // endregion
}
