/*
 * Binds one curation card to a card layout. The setters store the card, position, click handler
 * and source name, and each marks its own dirty bit. executeBindings copies the card's thumbnail,
 * badge, texts and their visibility into the views, and a click on the root layout reports the
 * card back through the click handler. Only the card bit (0x1) and the full-refresh bit (0x10)
 * drive view updates. Position, handler and source name are read when the click happens, so
 * changing them redraws nothing. The dirty flags are read and cleared under the object's lock.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.model.card.CurationCardInterface;
import com.lornera.wadiz.model.card.CurationCardModel;
import com.lornera.wadiz.model.card.CurationProductType;

import app.ui.wish.ProductClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CurationCardBinding2 extends CurationCardBindingBase implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final android.util.SparseIntArray sViewsWithIds;
  
  /**
   * Pending changes: 0x1 card, 0x2 position, 0x4 click handler, 0x8 source name, 0x10 full
   * refresh. The -1 start value is replaced by 16 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  
  private final ConstraintLayout mRootLayout;
  
  private final View.OnClickListener mCallback;
  
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot 7 is found only through this view id, so mapBindings must be given at least 8 slots.
    sViewsWithIds.put(R.id.layout_curation_common_view7, 7);
  }
  
  public CurationCardBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 8, sIncludes, sViewsWithIds));
  }
  
  private CurationCardBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Slots 0 to 6 are views captured from layout tags, and the tags are cleared below once the
    // views are held. The 0 passed here means no observed fields are registered.
    super(paramDataBindingComponent, paramView, 0, (MaterialCardView)paramArrayOfObject[7], (AppCompatImageView)paramArrayOfObject[2], (AppCompatImageView)paramArrayOfObject[1], (AppCompatTextView)paramArrayOfObject[3], (AppCompatTextView)paramArrayOfObject[4], (AppCompatTextView)paramArrayOfObject[5], (AppCompatTextView)paramArrayOfObject[6]);
    this.badgeImage.setTag(null);
    this.thumbnailImage.setTag(null);
    this.mRootLayout = (ConstraintLayout)paramArrayOfObject[0];
    this.mRootLayout.setTag(null);
    this.projectNameText.setTag(null);
    this.discountText.setTag(null);
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(paramView);
    // Source id 1 identifies this listener in _internalCallbackOnClick. executeBindings attaches
    // it to the root only on a full refresh.
    this.mCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Fields are read at click time, so the latest card, handler, position and source name are
    // used. The click is dropped if the handler or the card is null, while a null position or
    // source name is passed on as is.
    CurationCardInterface curationCardInterface = this.card;
    String str = this.sourceName;
    ProductClickListener productClickListener = this.clickHandler;
    Integer integer = this.position;
    if (productClickListener != null && curationCardInterface != null)
      productClickListener.onItemClicked(curationCardInterface.getOriginModel(), integer, str); 
  }
  
  @Override
  protected void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    CurationCardInterface curationCardInterface = this.card;
    // Nonzero when the card changed or everything was invalidated. For example, after setCardItem
    // alone l is 0x1 and l1 is 0x1; after invalidateAll l is 0x10 and l1 is 0x10; after
    // setPosition alone l is 0x2 and l1 is 0, so no view is touched.
    long l1 = 0x11L & l;
    String thumbnail = null;
    String firstBadgeUrl = null;
    String discountRateString = null;
    String title = null;
    String displayText = null;
    String displayName = null;
    boolean badgeVisible = false;
    boolean projectTypeVisible = false;
    boolean discountVisible = false;
    boolean displayTextVisible = false;
    if (l1 != 0L) {
      CurationCardModel curationCardModel = null;
      if (curationCardInterface != null)
        curationCardModel = curationCardInterface.getModel(); 
      CurationProductType curationProductType = null;
      if (curationCardModel != null) {
        thumbnail = curationCardModel.getThumbnail();
        curationProductType = curationCardModel.getProjectType();
        firstBadgeUrl = curationCardModel.getFirstBadgeUrl();
        discountRateString = curationCardModel.getDiscountRateString();
        title = curationCardModel.getTitle();
        displayText = curationCardModel.getDisplayText();
      } 
      // Each optional part is shown only when its value is non-null. A null card or model leaves
      // every value null, which hides the badge, project name, discount and description, and the
      // title is set to null.
      projectTypeVisible = (curationProductType != null);
      badgeVisible = (firstBadgeUrl != null);
      discountVisible = (discountRateString != null);
      displayTextVisible = (displayText != null);
      if (curationProductType != null)
        displayName = curationProductType.getDisplayName(); 
    } 
    if (l1 != 0L) {
      VisibilityBindingAdapter.setVisible(this.badgeImage, badgeVisible);
      ViewExtensionsKt.loadImageWithOptions(this.badgeImage, firstBadgeUrl, 0, 0, null, false, 0.0F, 0.0F, false, false);
      ViewExtensionsKt.loadImageWithOptions(this.thumbnailImage, thumbnail, 0, 0, null, false, 0.0F, 0.0F, false, false);
      TextViewBindingAdapter.setText(this.projectNameText, displayName);
      VisibilityBindingAdapter.setVisible(this.projectNameText, projectTypeVisible);
      TextViewBindingAdapter.setText(this.discountText, discountRateString);
      VisibilityBindingAdapter.setVisible(this.discountText, discountVisible);
      TextViewBindingAdapter.setText(this.descriptionText, displayText);
      VisibilityBindingAdapter.setVisible(this.descriptionText, displayTextVisible);
      TextViewBindingAdapter.setText(this.titleText, title);
    } 
    // The click listener never changes after construction, so it is attached only on a full
    // refresh.
    if ((l & 0x10L) != 0L)
      ViewExtensionsKt.setTraceClick(this.mRootLayout, this.mCallback, null, null); 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return (this.mDirtyFlags != 0L);
    } 
  }
  
  /**
   * Bit 0x10 passes both checks in executeBindings, so every view is redrawn and the click
   * listener is attached again.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 16L;
    } 
    requestRebind();
  }
  
  /**
   * No fields are observed, so no change can require a rebind.
   */
  @Override
  protected boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  public void setCardItem(CurationCardInterface paramCurationCardInterface) {
    this.card = paramCurationCardInterface;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(60);
    super.requestRebind();
  }
  
  public void setClickHandler(ProductClickListener paramProductClickListener) {
    this.clickHandler = paramProductClickListener;
    synchronized (this) {
      this.mDirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(106);
    super.requestRebind();
  }
  
  public void setPosition(Integer paramInteger) {
    this.position = paramInteger;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(69);
    super.requestRebind();
  }
  
  @Override
  public void setSourceName(String paramString) {
    this.sourceName = paramString;
    synchronized (this) {
      this.mDirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  
  /**
   * Routes a variable id to its setter and returns true for 60, 69, 106 and 15, false for any
   * other id. A value of the wrong type for a known id fails with ClassCastException.
   */
  @Override
  public boolean setVariable(int paramInt, Object paramObject) {
    if (60 == paramInt) {
      setCardItem((CurationCardInterface)paramObject);
    } else if (69 == paramInt) {
      setPosition((Integer)paramObject);
    } else if (106 == paramInt) {
      setClickHandler((ProductClickListener)paramObject);
    } else {
      if (15 == paramInt) {
        setSourceName((String)paramObject);
        return true;
      } 
      return false;
    } 
    return true;
  }
}
