/*
 * Sizes a toggle row and shows or hides an expanded view from one nullable Boolean variable.
 * setChecked stores the value, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * takes a snapshot of the flags and clears them under the object lock, then applies the height and
 * visibility. invalidateAll sets bit 0x2, and the constructor calls it last so the first pass
 * applies everything; the 0x3 mask lets either bit trigger the same update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornera.wadiz.R;

public class ConsentToggleBinding extends BaseConsentToggleBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views reached only by id, not by a binding expression, placed in slots 4 to 7 of the array
   * mapBindings returns.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.detail_text, 4);
    sViewsWithIds.put(R.id.mandatory_text, 5);
    sViewsWithIds.put(R.id.required_text, 6);
    sViewsWithIds.put(R.id.expand_image, 7);
  }
  // views
  private final ConstraintLayout rootLayout;

  private final LinearLayout containerLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first pass.
   */
  private long dirtyFlags = -1;

  public ConsentToggleBinding(
    androidx.databinding.DataBindingComponent lifecycleOwner, View root) {
    this(lifecycleOwner, root, androidx.databinding.ViewDataBinding.mapBindings(lifecycleOwner, root, 8, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter running during the pass sets a fresh bit
    // and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean checked = this.checked;
    int height = 0;
    boolean checkedValue = false;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null Boolean leaves checkedValue false, so null behaves like unchecked: height 114 and
        // the expanded view hidden.
        if (checked != null) {
            checkedValue = androidx.databinding.ViewDataBinding.safeUnbox(checked);
        }
    if ((dirtyFlags & 0x3L) != 0) {
        if (checkedValue) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
    }

        // the view is taller while checked
        height = checkedValue ? 142 : 114;
    }
    // Example: setChecked(true) sets 0x1, so this block sets the height to 142 and shows
    // expandedView; a later setChecked(false) gives 114 and hides it.
    if ((dirtyFlags & 0x3L) != 0) {
        ViewExtensionsKt.setHeightDp(this.toggleLayout, height);
        VisibilityBindingAdapter.setVisibility(this.expandedView, checkedValue);
    }
  }

  public void setChecked(java.lang.Boolean checked) {
    this.checked = checked;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 38 is accepted, the same id setChecked passes to notifyPropertyChanged; any other id
    // returns false.
    if (38 == variableId) {
      setChecked((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2l;
    }
    requestRebind();
  }

  /**
   * No observable fields are tracked, since the local field count is 0, so there is nothing to
   * react to.
   */
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  private ConsentToggleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[2]
        );
    this.toggleLayout.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.containerLayout = (LinearLayout) bindings[3];
    this.containerLayout.setTag(null);
    this.expandedView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
