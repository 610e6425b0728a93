/*
 * Concrete binding for a tab pager layout with a compose view, a tab layout, a divider and a view
 * pager; it binds no variables, so it only wires views. The public constructor maps the inflated
 * views into a five-slot array. The private constructor casts slots 1 to 4 into the superclass
 * fields and keeps slot 0 as the root. invalidateAll sets a dirty flag that executeBindings clears
 * without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lornera.wadiz.R;

public class TabsBindingImpl extends TabPagerBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  // view ids mapped to their index in the bindings array
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.compose_view_2, 1);
    sViewsWithIds.put(R.id.tab_layout_2, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.view_pager_2, 4);
  }

  private final ConstraintLayout rootLayout;

  public TabsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are five slots: index 0 is the root, and indices 1 to 4 are the views found by the ids
    // in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

    /**
     * Starts at -1 so every bit reads as dirty; the constructor's invalidateAll then narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1;private TabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (ComposeView) bindings[1]
            , (TabLayout) bindings[2]
            , (View) bindings[3]
            , (ViewPager2) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
      // Marks the binding dirty and schedules a rebind, so the first executeBindings pass runs.
      invalidateAll();
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every variable id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, so hasPendingBindings reports false after the first pass;
            // there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
