/*
 * Binds an EventAlarmViewModel to a list layout with two included layouts. The list is fed from
 * the menus LiveData, the first included layout's visibility comes from the networkError and
 * enabled flags, and the second included layout gets the loading flag. executeBindings registers
 * each observable it reads under a local field id: 0 enabled, 1 menus, 2 networkError, 3 loading.
 * A change then reaches onFieldChange, which sets the matching dirty bit and starts another pass.
 * Setting the view model (0x10) or calling invalidateAll (0x20) rereads all four sources, and the
 * included bindings are invalidated, given the lifecycle owner and flushed along with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmModel;
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel;

import java.util.List;

public class EventAlarmBinding3 extends EventAlarmBinding2 {
    // Views the base class holds under other names.
    private final RecyclerView list = alarmList;

  private static final ViewDataBinding.IncludedLayouts sIncludes =
      new ViewDataBinding.IncludedLayouts(4);

  private static final SparseIntArray sViewsWithIds;

  static {
    // Both layouts sit directly in the root (slot 0) and fill slots 2 and 3 of the bindings array.
    sIncludes.setIncludes(0, new String[] {"layout_network_error", "layout_progress"},
        new int[] {2, 3},
        new int[] {R.layout.layout_network_error, R.layout.layout_progress});
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll sets 0x20. The bits are 0x1
   * enabled, 0x2 menus, 0x4 networkError, 0x8 loading, 0x10 view model and 0x20 full rebind.
   */
  private long mDirtyFlags = -1L;

  private final SupportCardBinding mboundView0;

  private final ContainerBinding mboundView1;

  public EventAlarmBinding3(DataBindingComponent bindingComponent, View root) {
    // Yields 4 slots: 0 the root layout, 1 the list, and 2 and 3 the included bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EventAlarmBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 4 local fields match the four observables registered in executeBindings.
    super(bindingComponent, root, 4, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1]);
    this.rootLayout.setTag(null);
    this.mboundView0 = (SupportCardBinding) bindings[2];
    // Makes this binding the container of the included one, so the included binding's rebind
    // requests go through this binding.
    setContainedBinding(this.mboundView0);
    this.mboundView1 = (ContainerBinding) bindings[3];
    setContainedBinding(this.mboundView1);
    this.list.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
    }
    // Included bindings are invalidated too, so their views are refreshed as well.
    mboundView0.invalidateAll();
    mboundView1.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding also counts as pending here.
    if (mboundView0.hasPendingBindings()) {
      return true;
    }
    if (mboundView1.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 106 is the viewModel variable id; other ids return false.
    if (106 == variableId) {
      setViewModel((EventAlarmViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(EventAlarmViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x10 appears in every mask that executeBindings tests, so a new view model rereads and
      // re-registers all four observables.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // LiveData registrations observe only once a lifecycle owner is set, so both included bindings
    // receive it as well.
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
    mboundView1.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id chosen at registration in executeBindings; an unknown id returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeEnabled((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeAlarms((MutableLiveData<List<EventAlarmModel>>) object, fieldId);
      case 2 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeEmpty((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onChangeEnabled(ObservableBoolean observableBoolean, int fieldId) {
    // fieldId 0 is the whole-object notification; other property ids are ignored and return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x2, which rereads the menus LiveData and passes its list to the adapter again.
   */
  private boolean onChangeAlarms(MutableLiveData<List<EventAlarmModel>> liveData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Registered on getNetworkError(); sets 0x4, which recomputes the first included layout's
   * visibility.
   */
  private boolean onChangeLoading(ObservableBoolean observableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Registered on getLoading(); sets 0x8, which updates the second included layout.
   */
  private boolean onChangeEmpty(ObservableBoolean observableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock, so changes that arrive mid-pass schedule the next
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        // viewModel
        EventAlarmViewModel viewModel = this.viewModel;
        // viewModel.loading
        ObservableBoolean viewModelEmpty = null;
        // viewModel.loading.get()
        boolean viewModelEmptyGet = false;
        // viewModel.menus value
        List viewModelMenusValue = null;
        // viewModel.enabled
        ObservableBoolean viewModelEnabled = null;
        // viewModel.enabled.get()
        boolean viewModelEnabledGet = false;
        // viewModel.networkError
        ObservableBoolean viewModelLoading = null;
        // viewModel.networkError.get()
        boolean viewModelLoadingGet = false;
        // viewModel.menus
        LiveData viewModelMenus = null;
        // visibility of the network error layout
        boolean visible = false;

        // 0x3f covers all six input bits.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x32 means menus changed, a new view model, or a full rebind.
                if((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.menus
                            viewModelMenus = viewModel.getMenusLiveData();
                        }
                        // Re-registering id 1 moves observation to the current LiveData. A null
                        // view model gives a null LiveData and a null list.
                        updateLiveDataRegistration(1, viewModelMenus);

                        // read viewModel.menus value
                        viewModelMenusValue = (viewModelMenus) != (null) ? (List) viewModelMenus.getValue() : null;
                }
            // 0x35 includes 0x1 because the visibility combines enabled with networkError, so a
            // change to enabled also rereads networkError.
            if((dirtyFlags & 0x35L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.networkError
                        viewModelLoading = viewModel.getNetworkError();
                    }
                    updateRegistration(2, viewModelLoading);

                    // read viewModel.networkError.get()
                    viewModelLoadingGet = (viewModelLoading) != (null) ? viewModelLoading.get() : false;
                if((dirtyFlags & 0x35L) != 0) {
                    // Sets 0x80 when networkError is true and 0x40 when it is false; only 0x40
                    // leads to reading enabled below.
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelEmpty = viewModel.getLoading();
                    }
                    // Registered under id 3, so a change to loading sets 0x8.
                    updateRegistration(3, viewModelEmpty);

                    // read viewModel.loading.get()
                    viewModelEmptyGet = (viewModelEmpty) != (null) ? viewModelEmpty.get() : false;
            }
        }

        // viewModel.enabled is only read when viewModel.networkError is false
        if ((dirtyFlags & 0x40L) != 0) {

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
                // When networkError is true this block is skipped in this pass, and
                // viewModelEnabledGet stays false.
                updateRegistration(0, viewModelEnabled);

                // read viewModel.enabled.get()
                viewModelEnabledGet = (viewModelEnabled) != (null) ? viewModelEnabled.get() : false;
        }
        if((dirtyFlags & 0x35L) != 0) {

            // For example, networkError false with enabled true sets 0x40, enabled is read, and
            // visible is true; networkError true makes visible true without reading enabled.
            visible = (viewModelLoadingGet) || (viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // The same view model object goes in as both variables of the first included
                // binding.
                this.mboundView0.setViewModel(viewModel);
                this.mboundView0.setItemModel(viewModel);
        }
        if ((dirtyFlags & 0x35L) != 0) {

                VisibilityBindingAdapter.setVisible(this.mboundView0.getRoot(), visible);
        }
        if ((dirtyFlags & 0x38L) != 0) {

                // The loading value read above sets the second included layout's visibility.
                this.mboundView1.setVisible(viewModelEmptyGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // A null menus value is passed through to the adapter as null.
                ProjectListBindingAdapter.setItems(this.list, viewModelMenusValue, false, false);
        }
        // Flushes the included bindings in this pass so they update together with this binding.
        ViewDataBinding.executeBindingsOn(mboundView0);
        ViewDataBinding.executeBindingsOn(mboundView1);
  }
}
