/*
 * Binds a layout whose only mapped view is its LinearLayout root and which declares no variables,
 * so a binding pass has nothing to write. executeBindings only clears the dirty flags, ending the
 * pending state set by the initial -1 or by invalidateAll's bit 0x1. hasPendingBindings reports
 * whether any bit remains.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class LinearContainerBinding extends BaseLinearContainerBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;

  public LinearContainerBinding(
    androidx.databinding.DataBindingComponent lifecycleOwner, View root) {
    // The count 1 sizes the view array for the root alone, with no included layouts and no views
    // reached only by id.
    this(lifecycleOwner, root, androidx.databinding.ViewDataBinding.mapBindings(lifecycleOwner, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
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

  public boolean setVariable(int variableId, Object variable)  {
      return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1l;
    }
    requestRebind();
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  private LinearContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Tagging the root and then invalidating schedules one pass, after which hasPendingBindings
    // turns false.
    setRootTag(root);
    invalidateAll();
  }
}
