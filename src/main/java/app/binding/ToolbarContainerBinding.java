/*
 * Binds a screen whose toolbar comes from an included layout_toolbar binding and whose list is a
 * RecyclerView. The included ToolbarBinding is registered as a contained binding in local slot 0,
 * so its own changes come back through onFieldChange. Invalidation, pending checks, the lifecycle
 * owner and execution all pass on to it. The TalnoTecViewModel set here is handed to the toolbar
 * as its presenter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;

import talnotec.TalnoTecViewModel;

public class ToolbarContainerBinding extends ToolbarRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts includeBindings;

  private static final SparseIntArray includeViewIds;

  private final ConstraintLayout rootLayout;

  /**
   * Bits: 1 means the toolbar binding changed, 2 a new view state, and 4 a full invalidation.
   */
  private long mDirtyFlags;

  static {
    // There are four slots. The include at view index 1 puts its binding into slot 2, the list is
    // found by id into slot 3, and slot 0 is the root.
    includeBindings = new ViewDataBinding.IncludedLayouts(4);
    includeBindings.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
    includeViewIds = new SparseIntArray();
    includeViewIds.put(R.id.recycler_view, 3);
  }

  public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includeBindings, includeViewIds));
  }
  private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (Toolbar) bindings[1]
        , (ToolbarBinding) bindings[2]
        , (RecyclerView) bindings[3]
        );
    this.mDirtyFlags = -1L;
    this.toolbar.setTag(null);
    setContainedBinding(this.toolbarLayout);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 4;
    }
    // The child is invalidated too, so a full rebind also refreshes the toolbar's own views.
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here, even when this binding has no dirty
    // bits.
    if (toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (106 == variableId) {
      setViewState((TalnoTecViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewState(TalnoTecViewModel viewState) {
    this.viewState = viewState;
    synchronized(this) {
      mDirtyFlags |= 2;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the included toolbar observe lifecycle-aware data just as this
    // binding does.
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TalnoTecViewModel viewState = this.viewState;
    // Mask 6 passes the view state on a new value or a full invalidation. Bit 1 alone skips it,
    // yet the child still runs below.
    if ((dirtyFlags & 6) != 0) {
      toolbarLayout.setPresenter(viewState);
    }
    // Runs the toolbar's pending bindings in the same pass, after it has received the presenter.
    executeBindingsOn(toolbarLayout);
  }
}
