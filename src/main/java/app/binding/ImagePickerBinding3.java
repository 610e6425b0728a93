/*
 * Binds an ImagePickerViewModel to a picker layout by making two text views clickable. Both
 * listeners are built once in the constructor with source ids 1 and 2. Each click comes back to
 * _internalCallbackOnClick, which reads the current view model and calls requestFinish with true
 * or false. The listeners use no bound variable, so only a full rebind attaches them, and setting
 * the view model marks 0x1 without changing any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.gallery.ImagePickerViewModel;

public class ImagePickerBinding3 extends ImagePickerBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 3 and 4 hold the button layout and gallery list, which have ids but no bindings.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.button_layout, 3);
    sViewsWithIds.put(R.id.gallery_list, 4);
  }

  /**
   * Bit 0x1 means the view model was set and 0x2 means a full rebind; the constructor's
   * invalidateAll turns the initial all-bits value into 0x2.
   */
  private long mDirtyFlags = -1L;

  private final ConstraintLayout mboundView0;

  private final AppCompatTextView mboundView1;

  private final AppCompatTextView mboundView2;

  private final View.OnClickListener mSelectListener;

  private final View.OnClickListener mDeselectListener;

  public ImagePickerBinding3(DataBindingComponent bindingComponent, View root) {
    // Yields five slots: 0 the root, 1 and 2 the clickable texts, 3 and 4 the views that have only
    // an id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ImagePickerBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[3], (RecyclerView) bindings[4]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Source ids 1 and 2 choose which branch of _internalCallbackOnClick runs.
    mSelectListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    mDeselectListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(
      final int sourceId, final View callbackArg_0) {
    // The view model is read when the click happens, so one set after binding is used without
    // reattaching listeners; with no view model the click does nothing.
    switch (sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ImagePickerViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          // A click from source 1 finishes with true.
          viewModel.requestFinish(true);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel
        ImagePickerViewModel viewModel_1 = mViewModel;

        viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
        if (viewModelJavaLangObjectNull_1) {
          // A click from source 2 finishes with false.
          viewModel_1.requestFinish(false);
        }
        break;
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only bit 0x2 attaches the listeners; a pass with just 0x1 skips this block.
    if ((dirtyFlags & 0x2L) != 0) {
      ViewExtensionsKt.setTraceClick(this.mboundView1, mSelectListener, null, null);
      ViewExtensionsKt.setTraceClick(this.mboundView2, mDeselectListener, null, null);
    }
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
    // 106 is the viewModel variable id; other ids return false.
    if (106 == variableId) {
      setViewModel((ImagePickerViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(ImagePickerViewModel viewModel) {
    // The rebind this requests runs with only 0x1 and changes no view, because clicks read
    // mViewModel directly.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
