/*
 * Concrete binding for an alarm keyword setting screen that pushes the view model's alarm items
 * into its recycler view. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock. If
 * either bit was set, it reads getAlarmItems and hands the list to
 * ProjectListBindingAdapter.setItems, and a null view model passes a null list.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;

import java.util.List;

public class ZenroTiaSettingBindingImpl extends ZenroTiaSettingBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private final ConstraintLayout rootLayout;

  public ZenroTiaSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are two slots: 0 is the root and 1 is the recycler view. With no id map, both are
    // found through their binding tags, which the private constructor clears afterwards.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

    // bit 0 (0x1L): viewModel, bit 1 (0x2L): invalidate all
    private long mDirtyFlags = -1;private ZenroTiaSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
      invalidateAll();
  }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 102 is the id this binding uses for viewModel, and setViewModel sends the same id to
        // notifyPropertyChanged. Any other id returns false.
        if (102 == variableId) {
            // The cast throws ClassCastException if another type is passed under this id.
            setViewModel((ZenroTiaSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ZenroTiaSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll, so both bits survive until
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the flags are copied and zeroed inside the lock, a setter call arriving
            // during binding sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZenroTiaSettingViewModel viewModel = this.viewModel;
        List viewModelAlarmItems = null;

        // 0x3 covers both bits; for example, flags 0x2 after invalidateAll or 0x1 after
        // setViewModel each pass this test.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelAlarmItems = viewModel.getAlarmItems();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The two false arguments are passed to setItems as they stand; the list is null when
            // no view model is set.
            ProjectListBindingAdapter.setItems(this.recyclerView, viewModelAlarmItems, false, false);
        }
    }
}
