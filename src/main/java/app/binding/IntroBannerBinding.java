/*
 * Binds an intro screen's event banner to an intro view model. executeBindings reads the view
 * model's event info LiveData, puts its main text on the action button and its image in the
 * banner, and registers that LiveData in observed slot 0 so its changes mark bit 0x1. Clicking the
 * action button passes the event's link URL to handleWebUrl, and clicking the title text calls
 * goHome(true). Dirty bits are 0x1 for a LiveData change, 0x2 for a new view model and 0x4 for a
 * full refresh.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.vo.EventInfo;
import com.lornera.wadiz.view.intro.IntroViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class IntroBannerBinding extends IntroBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatButton actionButton = startButton;
    /**
     * These initializers run after the super constructor has stored the views, so each alias
     * refers to the same view object as its base field.
     */
    private final androidx.appcompat.widget.AppCompatImageView bannerImage = logoView;
    private final androidx.appcompat.widget.AppCompatTextView titleText = versionText;
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final android.util.SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout mRootLayout;
  
  private final View.OnClickListener mCallback1;
  
  private final View.OnClickListener mCallback2;
  
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The guideline has no layout tag and is found only by id at slot 4, the highest of the 5
    // slots passed to mapBindings.
    sViewsWithIds.put(R.id.guideline, 4);
  }
  
  public IntroBannerBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  private IntroBannerBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The 1 reserves one observed-field slot, the one used by the LiveData registered in
    // executeBindings.
    super(paramDataBindingComponent, paramView, 1, (AppCompatButton)paramArrayOfObject[2], (Guideline)paramArrayOfObject[4], (AppCompatImageView)paramArrayOfObject[1], (AppCompatTextView)paramArrayOfObject[3]);
    this.actionButton.setTag(null);
    this.bannerImage.setTag(null);
    this.mRootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.mRootLayout.setTag(null);
    this.titleText.setTag(null);
    setRootTag(paramView);
    this.mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    this.mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }
  
  /**
   * Called for observed slot 0. Only change id 0 sets bit 0x1 and returns true, which lets the
   * next executeBindings read the event info again; any other id returns false.
   */
  private boolean onEventChanged(LiveData<EventInfo> paramEventInfoData, int paramInt) {
    if (paramInt == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        return true;
      } 
    } 
    return false;
  }
  
  /**
   * Source 1 is the action button and source 2 the title text, matching the listeners made in the
   * constructor. For source 1 the view model, the LiveData and its current value must all be
   * non-null, or the click does nothing; the link URL passed on may itself be null.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    String str;
    IntroViewModel introViewModel;
    if (sourceId != 1) {
      if (sourceId == 2) {
        introViewModel = this.viewModel;
        if (introViewModel != null)
          introViewModel.goHome(true); 
      } 
    } else {
      introViewModel = this.viewModel;
      if (introViewModel != null) {
        LiveData<EventInfo> eventInfoData = introViewModel.getEventInfoFlow();
        if (eventInfoData != null) {
          EventInfo eventInfo = eventInfoData.getValue();
          if (eventInfo != null) {
            str = eventInfo.getLinkUrl();
            introViewModel.handleWebUrl(str);
          } 
        } 
      } 
    } 
  }
  
  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    IntroViewModel introViewModel = this.viewModel;
    // 7 covers bits 0x1, 0x2 and 0x4, so any pending change rebinds the text and the image.
    long l1 = 7L & l;
    String str1 = null;
    String str2 = null;
    if (l1 != 0L) {
      LiveData<EventInfo> eventInfoData = null;
      if (introViewModel != null)
        eventInfoData = introViewModel.getEventInfoFlow(); 
      // Registering on every pass moves the observer to the current view model's LiveData; with a
      // null view model, null is registered.
      updateLiveDataRegistration(0, eventInfoData);
      EventInfo eventInfo = null;
      if (eventInfoData != null)
        eventInfo = eventInfoData.getValue(); 
      // Without event info both strings stay null, and null is still passed to the button text and
      // the image loader.
      if (eventInfo != null) {
        str1 = eventInfo.getMainText();
        str2 = eventInfo.getImageUrl();
      } 
    } 
    if (l1 != 0L) {
      TextViewBindingAdapter.setText(this.actionButton, str1);
      ViewExtensionsKt.loadImageWithOptions(this.bannerImage, str2, 0, 0, null, false, 0.0F, 0.0F, false, false);
    } 
    // The listeners are fixed at construction, so they are attached only on a full refresh.
    if ((l & 0x4L) != 0L) {
      ViewExtensionsKt.setTraceClick(this.actionButton, this.mCallback1, null, null);
      ViewExtensionsKt.setTraceClick(this.titleText, this.mCallback2, null, null);
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  /**
   * Bit 0x4 is inside the mask of 7, so a full refresh also reads the event info again.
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
    // Slot 0 is the only observed slot, so a change in any other slot returns false.
    return (paramInt1 != 0) ? false : onEventChanged((LiveData<EventInfo>)paramObject, paramInt2);
  }
  
  /**
   * Sets bit 0x2. The new view model's LiveData is registered at the next executeBindings.
   */
  public void setViewModel(IntroViewModel paramIntroViewModel) {
    this.viewModel = paramIntroViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(106);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    if (106 == paramInt) {
      setViewModel((IntroViewModel)paramObject);
      return true;
    } 
    return false;
  }
}
