/*
 * Binds one cheer-indicator data object to four text views. The first badge's value and text are
 * always written; the second badge's value and text are written and shown only when that badge
 * exists. Setting the data sets a dirty bit and requests a rebind, and executeBindings later takes
 * and clears the bits, reads both badges null-safely and writes the strings and visibilities. The
 * view fields at the top alias views the base class already holds.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class CheerIndicatorBinding2 extends CheerIndicatorBinding {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatTextView badgeLabel = countText;
    private final androidx.appcompat.widget.AppCompatTextView badgeText = labelText;
    private final androidx.appcompat.widget.AppCompatTextView badgeValue = hintText;
    private final androidx.appcompat.widget.AppCompatTextView badgeValueDescription = valueText;

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.guideline, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks new data and 0x2 a full invalidation; the all-ones start is replaced by 0x2 when
   * the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;


  public CheerIndicatorBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CheerIndicatorBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.badgeLabel.setTag(null);
    this.badgeText.setTag(null);
    this.badgeValue.setTag(null);
    this.badgeValueDescription.setTag(null);
    setRootTag(root);
    // The first pass runs even with no data set, which leaves all texts null and the second pair
    // hidden.
    invalidateAll();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 43 is accepted and any other id returns false; a non-null value of another class
    // makes the cast throw.
    if (43 == variableId) {
      setCheerIndicatorData((com.lornera.wadiz.network.dto.mypage.CheerIndicatorData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setCheerIndicatorData(@Nullable com.lornera.wadiz.network.dto.mypage.CheerIndicatorData CheerIndicatorData) {
    this.cheerIndicator = CheerIndicatorData;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // The base constructor gets an observed-field count of 0, so no field change can arrive here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setter running during this pass sets a fresh bit and
      // schedules another pass instead of being lost.
      mDirtyFlags = 0;
    }
    com.lornera.wadiz.network.dto.mypage.CheerIndicatorData cheerIndicator = this.cheerIndicator;
    boolean hasSecondData = false;
    java.lang.String firstValue = null;
    java.lang.String firstText = null;
    java.lang.String secondValue = null;
    java.lang.String secondText = null;

    // Either stored bit (mask 0x3) rereads everything; a null data object leaves all four strings
    // null and hasSecondData false.
    if ((dirtyFlags & 0x3L) != 0) {
      BaseMakerCardType.BadgeData secondData = null;
      BaseMakerCardType.BadgeData firstData = null;
      if (cheerIndicator != null) {
        secondData = cheerIndicator.getSecondData();
        firstData = cheerIndicator.getFirstData();
      }

      BaseMakerCardType.AccumulateData secondBadgeValue = null;
      if (secondData != null) {
        secondText = secondData.getText();
        secondBadgeValue = secondData.getBadgeValue();
      }
      // the second badge is only shown when its data exists
      hasSecondData = secondData != null;

      BaseMakerCardType.AccumulateData firstBadgeValue = null;
      if (firstData != null) {
        firstText = firstData.getText();
        firstBadgeValue = firstData.getBadgeValue();
      }

      // A second badge whose badge value is null still shows both of its views, and the value view
      // gets null text.
      secondValue = secondBadgeValue != null ? secondBadgeValue.getData() : null;
      if (firstBadgeValue != null) {
        firstValue = firstBadgeValue.getData();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Example: a first badge with text "Goal" and data "120%" gives badgeLabel "120%" and
      // badgeText "Goal".
      TextViewBindingAdapter.setText(this.badgeLabel, firstValue);
      TextViewBindingAdapter.setText(this.badgeText, firstText);
      TextViewBindingAdapter.setText(this.badgeValue, secondValue);
      VisibilityBindingAdapter.setVisible(this.badgeValue, hasSecondData);
      TextViewBindingAdapter.setText(this.badgeValueDescription, secondText);
      VisibilityBindingAdapter.setVisible(this.badgeValueDescription, hasSecondData);
    }
  }
}
