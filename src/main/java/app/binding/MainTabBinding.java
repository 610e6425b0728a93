/*
 * Binds a collapsing tab screen: a CoordinatorLayout root, a collapsing toolbar that includes a
 * separate toolbar layout, a TabLayout and a ViewPager. Its one variable, the toolbar view model,
 * is handed to the included ToolbarBinding as its presenter, and each pass then runs the included
 * binding's own pass. The included binding is watched as observable field 0, so changes it reports
 * mark this binding dirty, and invalidateAll, hasPendingBindings and setLifecycleOwner all reach
 * into it as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.lornera.wadiz.R;

public class MainTabBinding extends CollapsingTabsBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(5);
    // Slot 1, the collapsing toolbar, contains one include, layout_toolbar, placed in slot 2;
    // slots 3 and 4 are found by id, giving five slots in all.
    sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout_3, 3);
    sViewsWithIds.put(R.id.view_pager_3, 4);
  }

  private long mDirtyFlags = -1L;

  public MainTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private MainTabBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
        , (app.binding.ToolbarBinding) bindings[2]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.coordinator.setTag(null);
    this.collapsingToolbar.setTag(null);
    // Registers the included binding as a child, so rebind requests it makes are routed through
    // this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bits: 0x1 toolbar changed, 0x2 view model set, 0x4 full invalidate; the child is
      // invalidated too so both redraw on the next pass.
      mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 106 is the id this binding uses for the view model; any other id is reported as not set by
    // returning false.
    if (106 == variableId) {
      setViewModel((app.toolbar.ToolbarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.toolbar.ToolbarViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // Marks the view model bit, announces the change under the same id 106, then schedules a
      // pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((app.binding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(app.binding.ToolbarBinding Toolbar, int fieldId) {
    // Field id 0 stands for a change of the whole included binding, and only that sets the 0x1
    // bit.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    app.toolbar.ToolbarViewModel viewModel = mViewModel;
    // Mask 0x6 covers the view model and invalidate bits, so the presenter is pushed only then: a
    // toolbar-only change leaves 0x1, and 0x1 & 0x6 is 0, so the presenter is not set again.
    if ((dirtyFlags & 0x6L) != 0) {
      this.toolbar.setPresenter(viewModel);
    }
    // Runs whatever the flags are, so the included binding applies its own pending changes in the
    // same pass.
    executeBindingsOn(toolbar);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so LiveData bound inside the toolbar follows the same lifecycle.
    this.toolbar.setLifecycleOwner(lifecycleOwner);
  }
}
