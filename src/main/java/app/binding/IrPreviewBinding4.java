/*
 * Binds one IR preview image to a tile with a delete icon. setPreview stores the model, and
 * executeBindings loads its photo URL into the image view. A click on the icon asks the upload
 * view model to confirm deleting that preview. Dirty bits are 0x1 for the preview, 0x2 for the
 * listener and 0x4 for a full refresh. The listener bit drives no view update, because the
 * listener is read only when the icon is clicked.
 */
package app.binding;

import app.ir.IrUploadViewModel;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.startup.IrPreviewModel;


public class IrPreviewBinding4 extends IrPreviewBinding3 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  private final View.OnClickListener mCallback;
  
  public IrPreviewBinding4(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 3, sIncludes, sViewsWithIds));
  }
  
  private IrPreviewBinding4(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Array slots from mapBindings are 0 container, 1 imageView and 2 iconView. The length 3
    // above must cover the highest slot.
    super(paramDataBindingComponent, paramView, 0, (AppCompatImageView)paramArrayOfObject[2], (ConstraintLayout)paramArrayOfObject[0], (AppCompatImageView)paramArrayOfObject[1]);
    this.iconView.setTag(null);
    this.container.setTag(null);
    this.imageView.setTag(null);
    setRootTag(paramView);
    this.mCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }
  
  /**
   * Reads the preview and the listener at click time. Only a null listener stops the call, so a
   * null preview is still passed to confirmDeletePreview.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    IrPreviewModel irPreviewModel = this.preview;
    IrUploadViewModel irUploadViewModel = this.listener;
    if (irUploadViewModel != null)
      irUploadViewModel.confirmDeletePreview(irPreviewModel); 
  }
  
  @Override
  protected void executeBindings() {
    String str1;
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    IrPreviewModel irPreviewModel = this.preview;
    // 5 covers bits 0x1 and 0x4, so a new preview or a full refresh reloads the image. For
    // example, setListener alone leaves l at 0x2 and l1 at 0, so nothing is redrawn.
    long l1 = 5L & l;
    String str2 = null;
    if (l1 != 0L) {
      // A null preview leaves the URL null, and that null is still passed to loadImageOrResource.
      str1 = str2;
      if (irPreviewModel != null)
        str1 = irPreviewModel.getPhotoUrl(); 
    } else {
      str1 = null;
    } 
    // The icon's click listener is fixed at construction, so it is attached only on a full
    // refresh.
    if ((4L & l) != 0L)
      ViewExtensionsKt.setTraceClick(this.iconView, this.mCallback, null, null); 
    if (l1 != 0L)
      ViewExtensionsKt.loadImageOrResource(this.imageView, str1, 0); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  /**
   * Bit 0x4 passes both checks in executeBindings, so the icon listener and the image are both
   * applied.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public void setListener(IrUploadViewModel paramIrUploadViewModel) {
    this.listener = paramIrUploadViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(106);
    super.requestRebind();
  }
  
  @Override
  public void setPreview(IrPreviewModel paramIrPreviewModel) {
    this.preview = paramIrPreviewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  
  /**
   * Returns true only for ids 60 and 106, the preview and the listener.
   */
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    if (60 == paramInt) {
      setPreview((IrPreviewModel)paramObject);
    } else {
      if (106 == paramInt) {
        setListener((IrUploadViewModel)paramObject);
        return true;
      } 
      return false;
    } 
    return true;
  }
}
