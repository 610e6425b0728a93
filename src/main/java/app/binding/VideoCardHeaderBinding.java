/*
 * Binds a video card header model's title to a single text view that is also the layout root.
 * setHeaderModel stores the model and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings redraws the title when either bit is pending.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.network.dto.video.VideoMainCardHeaderModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class VideoCardHeaderBinding extends VideoMainCardHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final android.util.SparseIntArray sViewsWithIds = null;
  
  private long mDirtyFlags = -1L;
  
  public VideoCardHeaderBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 1, sIncludes, sViewsWithIds));
  }
  
  private VideoCardHeaderBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slot 0 is both the root and the only view, so the root text view is the one that shows the
    // title.
    super(paramDataBindingComponent, paramView, 0, (AppCompatTextView)paramArrayOfObject[0]);
    this.titleText.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    VideoMainCardHeaderModel videoMainCardHeaderModel = this.headerModel;
    // 3 covers bits 0x1 and 0x2. For example, after setHeaderModel l is 0x1 and l1 is 0x1, so the
    // title is set; after invalidateAll l is 0x2 and l1 is 0x2.
    long l1 = l & 0x3L;
    String str = null;
    // A null model leaves the title null, and that null still reaches setText below.
    if (l1 != 0L && videoMainCardHeaderModel != null)
      str = videoMainCardHeaderModel.getTitle(); 
    if (l1 != 0L)
      TextViewBindingAdapter.setText(this.titleText, str); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  public void setHeaderModel(VideoMainCardHeaderModel paramVideoMainCardHeaderModel) {
    this.headerModel = paramVideoMainCardHeaderModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(43);
    super.requestRebind();
  }
  
  /**
   * Only id 43 is accepted. A value of another type for that id fails with ClassCastException.
   */
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    if (43 == paramInt) {
      setHeaderModel((VideoMainCardHeaderModel)paramObject);
      return true;
    } 
    return false;
  }
}
