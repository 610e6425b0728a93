/*
 * Binds a QR result screen to MakerQRResultViewModel. A LiveData from getExpanded sets the QR
 * container's visibility and the arrow icon's rotation. A StateFlow from getSaveAvailableState
 * sets the visibility of an included progress layout. Five clickable views each get a generated
 * OnClickListener that calls _internalCallbackOnClick with a source id, and that id selects the
 * view-model call. onFieldChange sets bits in mDirtyFlags; executeBindings takes them and then
 * runs the included progressBinding in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all forward to that included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.common.createqr.MakerQRResultViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class MakerQrResultBinding extends MakerQrResultBaseBinding  implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  private static final SparseIntArray viewIdMap;

  static {
    // 22 is the bindings array size. The root (index 0) includes layout_progress, whose binding
    // lands in slot 8.
    includedLayouts = new ViewDataBinding.IncludedLayouts(22);
    includedLayouts.setIncludes(0, new String[] {"layout_progress"}, new int[] {8}, new int[] {R.layout.layout_progress});
    // Views with no binding expression, mapped by id to slots 9 to 21.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title_text_5, 9);
    viewIdMap.put(R.id.fragment_maker_qr_result_view10, 10);
    viewIdMap.put(R.id.fragment_maker_qr_result_view11, 11);
    viewIdMap.put(R.id.fragment_maker_qr_result_view12, 12);
    viewIdMap.put(R.id.fragment_maker_qr_result_view13, 13);
    viewIdMap.put(R.id.fragment_maker_qr_result_view14, 14);
    viewIdMap.put(R.id.fragment_maker_qr_result_view15, 15);
    viewIdMap.put(R.id.fragment_maker_qr_result_view16, 16);
    viewIdMap.put(R.id.fragment_maker_qr_result_view17, 17);
    viewIdMap.put(R.id.fragment_maker_qr_result_view18, 18);
    viewIdMap.put(R.id.fragment_maker_qr_result_view19, 19);
    viewIdMap.put(R.id.fragment_maker_qr_result_view20, 20);
    viewIdMap.put(R.id.fragment_maker_qr_result_view21, 21);
  }

  private final ConstraintLayout root;

  private final ConstraintLayout qrContainer;

  /**
   * Binding of the included progress layout. It is rebound, checked and given a lifecycle owner
   * together with this one.
   */
  private final ContainerBinding progressBinding;

  /**
   * Each click listener is built once in the constructor and attached to its view only during a
   * full rebind.
   */
  private final View.OnClickListener saveGalleryListener;

  private final View.OnClickListener shareKakaoListener;

  private final View.OnClickListener shareEmailListener;

  private final View.OnClickListener closeListener;

  private final View.OnClickListener retryListener;

  /**
   * Pending-update bits: 0x1 the getExpanded LiveData, 0x2 the StateFlow, 0x4 view model, 0x8 full
   * rebind. Starts as -1 until invalidateAll sets 0x8.
   */
  private long mDirtyFlags = -1L;

  public final androidx.appcompat.widget.AppCompatImageView ivTemplateImage;

  public final androidx.appcompat.widget.AppCompatImageView btnBack;

  public MakerQrResultBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 22, includedLayouts, viewIdMap));
  }

  private MakerQrResultBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 observable slots: 0 for the LiveData and 1 for the StateFlow.
    super(bindingComponent, root, 2, (androidx.constraintlayout.widget.ConstraintLayout) bindings[13],
        (androidx.appcompat.widget.AppCompatImageView) bindings[6],
        (androidx.appcompat.widget.AppCompatImageView) bindings[1],
        (androidx.appcompat.widget.AppCompatImageView) bindings[10],
        (com.google.android.material.button.MaterialButton) bindings[2],
        (androidx.appcompat.widget.AppCompatImageView) bindings[19],
        (androidx.appcompat.widget.AppCompatImageView) bindings[15],
        (com.google.android.material.button.MaterialButton) bindings[3],
        (com.google.android.material.button.MaterialButton) bindings[4],
        (androidx.appcompat.widget.AppCompatImageView) bindings[11],
        (androidx.appcompat.widget.AppCompatTextView) bindings[5],
        (androidx.appcompat.widget.AppCompatTextView) bindings[14],
        (androidx.appcompat.widget.AppCompatTextView) bindings[20],
        (androidx.appcompat.widget.AppCompatTextView) bindings[21],
        (androidx.appcompat.widget.AppCompatTextView) bindings[12],
        (androidx.appcompat.widget.AppCompatTextView) bindings[16],
        (androidx.appcompat.widget.AppCompatTextView) bindings[17],
        (androidx.appcompat.widget.AppCompatTextView) bindings[9],
        (View) bindings[18]);
    this.arrowIcon.setTag(null);
    this.qrImage.setTag(null);
    this.retryButton.setTag(null);
    this.saveGalleryButton.setTag(null);
    this.shareEmailButton.setTag(null);
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.progressBinding = (ContainerBinding) bindings[8];
    // Registers the included binding as a child of this one.
    setContainedBinding(this.progressBinding);
    this.qrContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
    this.qrContainer.setTag(null);
    this.shareKakaoText.setTag(null);
    // The views MakerQRResultFragment reads by name: the saved template picture and its back button.
    this.ivTemplateImage = root.findViewById(com.lornera.wadiz.R.id.iv_template_image);
    // These two come from findViewById, not from the bindings array, so each is null if the
    // inflated layout lacks that id.
    this.btnBack = root.findViewById(com.lornera.wadiz.R.id.btn_back);
    setRootTag(root);
    // listeners
    saveGalleryListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
    shareKakaoListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
    shareEmailListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
    closeListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 5);
    retryListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is in every mask tested in executeBindings, so this one bit runs every branch.
      mDirtyFlags = 0x8L;
    }
    // Resets the included binding as well, so a full rebind covers both layouts.
    progressBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included layout also counts as pending here.
    if (progressBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so the included binding observes with the same lifecycle.
    progressBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 102 is accepted. Any other id changes nothing and returns false.
    if (102 == variableId) {
      setViewModel((com.lornera.wadiz.view.common.createqr.MakerQRResultViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      MakerQRResultViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // Bit 0x4 is in both the 0xd and the 0xe masks, so a new view model re-reads both sources
      // and re-registers both observers.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot used at registration: 0 for the getExpanded LiveData, 1 for the
    // StateFlow. Unknown slots return false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1:
        // message is an StateFlow and is registered through the StateFlow path rather than
        // as LiveData.
        return onChangeViewModelMessage((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLoading(
      MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    // fieldId 0 means the whole value changed. It sets bit 0x1 here (0x2 in the StateFlow handler)
    // and returns true to request a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMessage(
      StateFlow<Boolean> ViewModelMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the bits under the lock, so changes arriving during this pass schedule
    // another rebind instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelLoadingGetValueBtnVectorFlippedViewRotation = 0;
    boolean viewModelLoadingGetValue = false;
    java.lang.Boolean viewModelMessageGetValue = null;
    LiveData<java.lang.Boolean> viewModelLoading = null;
    kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelMessage = null;
    com.lornera.wadiz.view.common.createqr.MakerQRResultViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {


      // 0xd is the LiveData bit, the view-model bit or a full rebind. A null view model, LiveData
      // or value unboxes to false.
      if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
              // read viewModel.loading
              viewModelLoading = viewModel.getExpanded();
            }
        updateLiveDataRegistration(0, viewModelLoading);

        viewModelLoadingGetValue = androidx.databinding.ViewDataBinding
            .safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModelLoadingGetValue) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }

        // Example: true leaves the arrow unrotated (0) and passes true to setVisible for
        // qrContainer; false or null rotates it 180 degrees and passes false.
        viewModelLoadingGetValueBtnVectorFlippedViewRotation = viewModelLoadingGetValue ? 0 : 180;
      }
      // The StateFlow is registered through ViewDataBindingKtx, not updateLiveDataRegistration.
      // Its value stays a nullable Boolean and is null when there is no view model or flow.
      if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
              // read viewModel.message
              viewModelMessage = viewModel.getSaveAvailableState();
            }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelMessage);


        if (viewModelMessage != null) {
          // read viewModel.message.getValue()
          viewModelMessageGetValue = viewModelMessage.getValue();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {
      // api target 11

        if (getBuildSdkInt() >= 11) { this.arrowIcon.setRotation(viewModelLoadingGetValueBtnVectorFlippedViewRotation); }
      VisibilityBindingAdapter.setVisible(this.qrContainer, viewModelLoadingGetValue);
    }
    // Runs only on a full rebind, so click handlers are attached once rather than on each data
    // change.
    if ((dirtyFlags & 0x8L) != 0) {

      ViewExtensionsKt.setTraceClick(this.arrowIcon, this.closeListener, null, null);
      ViewExtensionsKt.setLiveVisibility(this.qrImage, null, null, null);
      ViewExtensionsKt.setTraceClick(this.retryButton, this.retryListener, null, null);
      ViewExtensionsKt.setTraceClick(this.saveGalleryButton, this.saveGalleryListener, null, null);
      ViewExtensionsKt.setTraceClick(this.shareEmailButton, this.shareEmailListener, null, null);
      ViewExtensionsKt.setTraceClick(this.shareKakaoText, this.shareKakaoListener, null, null);
    }
    // Passes the boxed value straight through, so the included layout can receive null.
    if ((dirtyFlags & 0xeL) != 0) {
      // api target 1

      this.progressBinding.setVisible(viewModelMessageGetValue);
    }
    // Runs unconditionally, so pending changes in the included layout are applied in this same
    // pass even when none of this binding's bits touched it.
    executeBindingsOn(progressBinding);
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    MakerQRResultViewModel viewModel;

    // Each case reads mViewModel once and ignores the click when it is null; an unknown source id
    // does nothing.
    switch(sourceId) {
      case 2: {
        // viewModel
        viewModel = mViewModel;
        if (viewModel != null) {
          // The three save cases differ only in the action string passed to saveQrImage.
          viewModel.saveQrImage("DOWNLOAD_GALLERY");
        }
        break;
      }
      case 4: {
        // viewModel
        viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.saveQrImage("SHARE_KAKAO");
        }
        break;
      }
      case 3: {
        // viewModel
        viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.saveQrImage("SHARE_EMAIL");
        }
        break;
      }
      case 5: {
        // viewModel
        viewModel = mViewModel;
        if (viewModel != null) {
          // The arrow icon (5) and the retry button (1) both call toggleExpanded.
          viewModel.toggleExpanded();
        }
        break;
      }
      case 1: {
        // viewModel
        viewModel = mViewModel;
        if (viewModel != null) {
          viewModel.toggleExpanded();
        }
        break;
      }
    }
  }
}
