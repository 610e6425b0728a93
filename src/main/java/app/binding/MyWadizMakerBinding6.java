/*
 * Binds a layout with an action button to a maker view model, and does one thing with it: a click
 * on the button calls openMakerPage on the current view model. The view model is stored by
 * setViewModel and read only at click time. For that reason executeBindings has nothing to draw
 * and just attaches the click listener on a full refresh. Dirty bits are 0x1 for the view model
 * and 0x2 for a full refresh.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;


public class MyWadizMakerBinding6 extends MyWadizMakerBinding5 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final android.util.SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout mRootLayout;
  
  private final View.OnClickListener mCallback;
  
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.icon_view, 2);
    sViewsWithIds.put(R.id.title_text_4, 3);
    // Slots 2 to 4 are found by id, while slot 0, the root, and slot 1, the button, come from
    // layout tags, so mapBindings needs 5 slots.
    sViewsWithIds.put(R.id.count_text, 4);
  }
  
  public MyWadizMakerBinding6(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  private MyWadizMakerBinding6(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 0 means no observed fields, which is why onFieldChange returns false.
    super(paramDataBindingComponent, paramView, 0, (MaterialButton)paramArrayOfObject[1], (AppCompatImageView)paramArrayOfObject[2], (AppCompatTextView)paramArrayOfObject[3], (AppCompatTextView)paramArrayOfObject[4]);
    this.actionButton.setTag(null);
    this.mRootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.mRootLayout.setTag(null);
    setRootTag(paramView);
    this.mCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }
  
  /**
   * A null view model makes the click do nothing; otherwise openMakerPage is called with no other
   * check.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    MyWadizMakerViewModel myWadizMakerViewModel = this.viewModel;
    if (myWadizMakerViewModel != null)
      myWadizMakerViewModel.openMakerPage(); 
  }
  
  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Setting the view model alone (bit 0x1) skips this, since the listener reads the view model
    // only when clicked.
    if ((l & 0x2L) != 0L)
      ViewExtensionsKt.setTraceClick(this.actionButton, this.mCallback, null, null); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  /**
   * Bit 0x2 is the only bit executeBindings acts on.
   */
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
  
  /**
   * Only sets bit 0x1, which executeBindings does not act on; the new model takes effect at the
   * next click.
   */
  public void setViewModel(MyWadizMakerViewModel paramMyWadizMakerViewModel) {
    this.viewModel = paramMyWadizMakerViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(106);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    if (106 == paramInt) {
      setViewModel((MyWadizMakerViewModel)paramObject);
      return true;
    } 
    return false;
  }
}
