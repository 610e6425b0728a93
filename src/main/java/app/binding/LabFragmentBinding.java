/*
 * Binds a lab screen laid out as a coordinator with an app bar, a toolbar and a fragment host,
 * where the toolbar includes a child binding held in fragmentContainer. The only variable is a
 * ToolbarInterfaceDelegate. executeBindings hands it to that child as presenter when it is set or
 * after invalidateAll, then runs the child's pending bindings on every pass. The lifecycle owner,
 * invalidation and pending-state checks are all passed on to the child.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lornera.wadiz.R;

public class LabFragmentBinding extends BaseHomeLabBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are five binding slots. The included toolbar layout sits inside the view at slot 1 and
    // takes slot 2, while app_bar and fragment_host are found by id into slots 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1,
        new String[] {"layout_toolbar"},
        new int[] {2},
        new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 3);
    sViewsWithIds.put(R.id.fragment_host, 4);
  }

  public LabFragmentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LabFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0, which onFieldChange treats as the included
    // ToolbarBinding.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (app.binding.ToolbarBinding) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[4]
    );
    this.toolbar.setTag(null);
    this.coordinator.setTag(null);
    // The ToolbarBinding from slot 2 becomes a child of this binding, so its rebind requests go
    // through this one.
    setContainedBinding(this.fragmentContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 alone is enough for a full pass, because executeBindings tests 0x6, which includes it.
      mDirtyFlags = 0x4L;
    }
    fragmentContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending for the whole screen.
    if (fragmentContainer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 106 is accepted, and the object must be a ToolbarInterfaceDelegate or the cast
    // fails. Other ids return false.
    if (106 == variableId) {
      setViewModel((com.lornera.wadiz.view.main.home.lab.ToolbarInterfaceDelegate) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.lornera.wadiz.view.main.home.lab.ToolbarInterfaceDelegate ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.fragmentContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return onToolbarChanged((app.binding.ToolbarBinding) object, fieldId);
      }
    }
    return false;
  }
  private boolean onToolbarChanged(app.binding.ToolbarBinding Toolbar, int fieldId) {
    // A whole-object change (fieldId 0) in slot 0 sets 0x1 and returns true to request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    com.lornera.wadiz.view.main.home.lab.ToolbarInterfaceDelegate viewModel = mViewModel;
    // Example: after setViewModel the flags are 0x2, and 0x2 & 0x6 is non-zero, so the presenter
    // is set. After only a slot-0 change the flags are 0x1, so this step is skipped and only the
    // child's pending work runs.
    if ((dirtyFlags & 0x6L) != 0) {
      this.fragmentContainer.setPresenter(viewModel);
    }
    executeBindingsOn(fragmentContainer);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
