/*
 * Binds the QR preview screen to its view model: the template and category lists, a visibility
 * binding, and a share click that reports an event. Slot 0 observes one state flow, the selected
 * template, and the name of that template's current type is passed to loadImageWithOptions.
 * Setters and flow emissions set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits and touches only the views tied to them.
 */
package app.binding;

import android.view.View;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.common.createqr.MakerQRPreviewViewModel;
import com.lornera.wadiz.view.common.createqr.QRTemplateData;
import com.lornera.wadiz.view.common.createqr.QrTemplateCategory;
import com.lornera.wadiz.view.common.createqr.QrTemplateType;


public class QrPreviewBinding extends MakerQrPreviewBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Registers the title view by its id so that mapBindings puts it in slot 6.
    sViewsWithIds.put(R.id.title_text_5, 6);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  // listeners
  private final android.view.View.OnClickListener clickListener;

  public QrPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 is the root, 1 to 3 are the three images and 6 is the title. Slots 4 and 5
    // are the two lists; the private constructor passes slot 5 as templateList and slot 4 as
    // colorList.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private QrPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
    // The 1 is the number of observed local fields: only the selected-template flow.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
      );
    this.qrImage.setTag(null);
    this.shareImage.setTag(null);
    this.closeImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.templateList.setTag(null);
    this.colorList.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x4, which lies inside both 0x6 and 0x7, so the next pass rebinds the lists,
        // the image and the share click listener.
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
    // Only accepts the id that setViewModel passes to notifyPropertyChanged; any other id returns
    // false.
    if (106 == variableId) {
      setViewModel((MakerQRPreviewViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(MakerQRPreviewViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 matches masks 0x6 and 0x7, so a new view model refreshes the lists, re-registers
      // the template flow and reloads the image.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTemplateData((kotlinx.coroutines.flow.MutableStateFlow<QRTemplateData>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTemplateData(kotlinx.coroutines.flow.MutableStateFlow<QRTemplateData> ViewModelTemplateData, int fieldId) {
    // Only field id 0 sets bit 0x1. The lists are not under that bit, so a template emission
    // reloads only the image.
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
    // The flags are swapped out under the lock the setters use, so changes made during this pass
    // are kept for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lornera.wadiz.view.common.createqr.TemplateType viewModelTemplateDataValueTemplateType = null;
    java.util.List<QRTemplateData> viewModelTemplateList = null;
    java.util.List<QrTemplateCategory> viewModelCategories = null;
    com.lornera.wadiz.view.common.createqr.MakerQRPreviewViewModel viewModel = mViewModel;
    java.lang.String viewModelTemplateDataValueTemplateTypeNameGetName = null;
    com.lornera.wadiz.view.common.createqr.QRTemplateData viewModelTemplateDataValue = null;
    kotlinx.coroutines.flow.MutableStateFlow<QRTemplateData> viewModelTemplateData = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // The lists are read only when a bit in 0x6 is set. With just 0x1 they stay null, which is
        // harmless because the block that uses them also requires 0x6.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
          // read viewModel.categories
          viewModelCategories = viewModel.getCategories();
          // read viewModel.templateList
          viewModelTemplateList = viewModel.getTemplates();
        }

        // The flow is read for any dirty bit, because the image name needs it even when only the
        // flow emitted.
        if (viewModel != null) {
          // read viewModel.templateData
          viewModelTemplateData = viewModel.getSelectedTemplate();
        }

        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTemplateData);


        if (viewModelTemplateData != null) {
          // read viewModel.templateData.getValue()
          viewModelTemplateDataValue = viewModelTemplateData.getValue();
        }


        // Each step of the chain from value to template type to name is null-checked; a null at
        // any step leaves the name null.
        if (viewModelTemplateDataValue != null) {
          // read viewModel.templateData.getValue().getTemplateType()
          viewModelTemplateDataValueTemplateType = viewModelTemplateDataValue.getTemplateType();
        }


        if (viewModelTemplateDataValueTemplateType != null) {
          // read viewModel.templateData.getValue().getTemplateType().getName()
          viewModelTemplateDataValueTemplateTypeNameGetName = viewModelTemplateDataValueTemplateType.name();
        }
    }

    if ((dirtyFlags & 0x6L) != 0) {

        ViewExtensionsKt.setLiveVisibility(this.qrImage, null, viewModel, null);
        ProjectListBindingAdapter.setItems(this.templateList, viewModelTemplateList, false, false);
        ProjectListBindingAdapter.setItems(this.colorList, viewModelCategories, false, false);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // Attached only on the first pass and after invalidateAll.
        ViewExtensionsKt.setTraceClick(this.shareImage, this.clickListener, null, null);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        ViewExtensionsKt.loadImageWithOptions(this.closeImage, viewModelTemplateDataValueTemplateTypeNameGetName, 0, 0, null, false, 0.0f, 0.0f, true, false);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.lornera.wadiz.view.common.createqr.MakerQRPreviewViewModel viewModel = mViewModel;
    kotlinx.coroutines.flow.MutableStateFlow<QRTemplateData> viewModelTemplateData = null;

    boolean viewModelTemplateDataValueTemplateData = false;
    // viewModel != null
    viewModelTemplateDataValueTemplateData = (viewModel) != (null);
    if (viewModelTemplateDataValueTemplateData) {
        // read viewModel.templateData
        viewModelTemplateData = viewModel.getSelectedTemplate();
        if (viewModelTemplateData != null) {
            // viewModel.trackEvent
            viewModel.trackEvent("EVENT_MOVE_TO_QR_RESULT", viewModelTemplateData.getValue());
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.templateData
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
