/*
 * Connects a pull-to-refresh list to an IrRequestViewModel. The observable from getEnabled, in
 * slot 0, sets the refresh spinner state, and the one from getEmptyState, in slot 1, sets the
 * visibility of mboundView1; each change only sets a bit, and executeBindings writes the flagged
 * views. The refresh listener is attached on a full invalidation and calls activate on whichever
 * model is current when the user pulls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ir.request.IrRequestViewModel;

import com.lornera.wadiz.R;

/**
 * Holds a RecyclerView and its SwipeRefreshLayout and binds them to an IrRequestViewModel. It drives
 * the refresh spinner and the empty-state text, and routes pull-to-refresh to the view model.
 */
public class RefreshListBinding2 extends ViewDataBinding implements com.lornera.wadiz.generated.callback.OnRefreshListener.Listener {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
  protected IrRequestViewModel mViewModel;

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The list has no binding expression, so mapBindings places it at index 2 of the bindings
    // array by its id.
    sViewsWithIds.put(R.id.list, 2);
  }

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;

  @Nullable
  private final SwipeRefreshLayout.OnRefreshListener mCallback1;
  /**
   * All bits are set until the constructor's invalidateAll replaces them with 0x8.
   */
  private long mDirtyFlags = -1L;

  public RefreshListBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RefreshListBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots; indices are 0 the refresh layout, which is the root, 1 the empty-state
    // text and 2 the list.
    super(bindingComponent, root, 2);
    this.list = (androidx.recyclerview.widget.RecyclerView) bindings[2];
    this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    mCallback1 = new com.lornera.wadiz.generated.callback.OnRefreshListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is in both 0xd and 0xe and alone guards the listener, so a full invalidation writes
      // all three bindings.
      mDirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (106 == variableId) {
      setViewModel((app.ir.request.IrRequestViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model and schedules a rebind.
   */
  public void setViewModel(@Nullable app.ir.request.IrRequestViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x4 is in 0xd and 0xe, so a new model re-reads and re-registers both observables; the
      // listener is untouched.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the observable from getEnabled and slot 1 the one from getEmptyState, as
        // registered in executeBindings.
        return onRefreshingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onRefreshingChanged(androidx.databinding.ObservableBoolean ObservableRefreshing, int fieldId) {
    // Only the whole-value change id 0 sets the bit; returning true makes the base class schedule
    // a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onEnabledChanged(androidx.databinding.ObservableBoolean ObservableEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
      // Copies and clears the flags in one locked step so a change during binding is kept for the
      // next pass.
      mDirtyFlags = 0;
    }
    app.ir.request.IrRequestViewModel viewModel = mViewModel;
    boolean emptyStateGet = false;
    androidx.databinding.ObservableBoolean enabledStateObservableEnabled = null;
    boolean boolean_ = false;
    androidx.databinding.ObservableBoolean emptyStateObservableEmptyState = null;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd combines slot 0's bit 0x1, model 0x4 and full invalidation 0x8.
      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModel != null) {
          // read viewModel.enabled
          enabledStateObservableEnabled = viewModel.getEnabled();
        }
        // A null observable drops the old listener in slot 0, so a previous model stops triggering
        // rebinds here.
        updateRegistration(0, enabledStateObservableEnabled);


        // With no model or observable boolean_ stays false, which turns the spinner off.
        if (enabledStateObservableEnabled != null) {
          // read viewModel.enabled.get()
          boolean_ = enabledStateObservableEnabled.get();
        }
      }
      if ((dirtyFlags & 0xeL) != 0) {
        if (viewModel != null) {
          // read viewModel.emptyState
          emptyStateObservableEmptyState = viewModel.getEmptyState();
        }
        updateRegistration(1, emptyStateObservableEmptyState);


        if (emptyStateObservableEmptyState != null) {
          // read viewModel.emptyState.get()
          emptyStateGet = emptyStateObservableEmptyState.get();
        }
      }
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // emptyState true shows mboundView1; false or missing hides it.
      VisibilityBindingAdapter.setVisible(this.mboundView1, emptyStateGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // The spinner follows the getEnabled observable, so true shows it spinning.
      this.refreshLayout.setRefreshing(boolean_);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.refreshLayout.setOnRefreshListener(mCallback1);
    }
  }

  @Override
  public final void _internalCallbackOnRefresh(int sourceId) {
    app.ir.request.IrRequestViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // A pull while no model is set does nothing; otherwise activate runs on the model current at
    // that moment.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




      viewModel.activate();
    }
  }

    /**
     * Returns the last model given to setViewModel, null before that.
     */
    public IrRequestViewModel getViewModel() {
        return mViewModel;
    }
}
