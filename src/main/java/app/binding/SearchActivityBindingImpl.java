/*
 * Binds the search screen's layout to a SearchActivityViewModel, showing or hiding the fragment
 * container with a slide transition according to whether the view model's current request params
 * are searchable. Setting the view model, or a change in its requestParams LiveData, sets a dirty
 * bit and asks for a rebind. executeBindings then takes and clears the bits under the object's
 * lock, re-registers the LiveData observer and applies the visibility. Bit 0x1 stands for
 * requestParams, 0x2 for the view model and 0x4 for a full invalidation.
 */
package app.binding;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.search.SearchActivityViewModel;

public class SearchActivityBindingImpl extends SearchActivityBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its index in the bindings array that mapBindings fills: 2 for the second
    // compose view and 3 for the first, while the private constructor reads index 0 as the root
    // and 1 as the fragment container.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.second_compose, 2);
    sViewsWithIds.put(R.id.first_compose, 3);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public SearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The 4 is the size of the bindings array, indexes 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
    // The 1 is the number of observed local fields: slot 0 alone, which holds the requestParams
    // LiveData.
    super(bindingComponent, root, 1
      , (androidx.compose.ui.platform.ComposeView) bindings[3]
      , (androidx.compose.ui.platform.ComposeView) bindings[2]
      , (androidx.fragment.app.FragmentContainerView) bindings[1]
      );
    this.fragmentContainer.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the invalidation bit is set, but executeBindings reacts to any of the three bits,
        // so every value is read again.
        mDirtyFlags = 0x4L;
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
    // Any other id returns false, telling the caller this layout has no such variable.
    if (106 == variableId) {
      setViewModel((SearchActivityViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(SearchActivityViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRequestParams((MutableLiveData<com.lornera.wadiz.data.datasource.search.SearchCardDataSource.RequestParams>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRequestParams(MutableLiveData<com.lornera.wadiz.data.datasource.search.SearchCardDataSource.RequestParams> ViewModelRequestParams, int fieldId) {
    // Only field id 0, the LiveData's value as a whole, marks the binding dirty.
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
      // Because the flags are copied and zeroed under the lock, a change that arrives mid-binding
      // sets a fresh bit and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lornera.wadiz.data.datasource.search.SearchCardDataSource.RequestParams viewModelRequestParamsValue = null;
    boolean viewModelRequestParamsValueSearchable = false;
    com.lornera.wadiz.view.search.SearchActivityViewModel viewModel = mViewModel;
    LiveData<com.lornera.wadiz.data.datasource.search.SearchCardDataSource.RequestParams> viewModelRequestParams = null;

    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
            // read viewModel.requestParams
            viewModelRequestParams = viewModel.getRequestParams();
        }
        // This call also runs when the view model is null, so slot 0 stops observing the LiveData
        // of a previous view model.
        updateLiveDataRegistration(0, viewModelRequestParams);


        if (viewModelRequestParams != null) {
            // read viewModel.requestParams.getValue()
            viewModelRequestParamsValue = viewModelRequestParams.getValue();
        }



        // A null view model, LiveData or value leaves searchable false, which hides the container.
        if (viewModelRequestParamsValue != null) {
            // read viewModel.requestParams.getValue().isSearchable()
            viewModelRequestParamsValueSearchable = viewModelRequestParamsValue.isSearchable();
        }
    }

    if ((dirtyFlags & 0x7L) != 0) {

        com.lornera.wadiz.dialog.DialogBindingAdapterKt.setVisibleOrGoneSlideTransition(this.fragmentContainer, viewModelRequestParamsValueSearchable, 5);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.requestParams
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
