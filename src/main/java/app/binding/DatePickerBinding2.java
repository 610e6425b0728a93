/*
 * Binds a layout holding a DatePicker with a title and a subtitle, filling the DatePickerBinding
 * fields from the inflated view tree. It takes no variables, so its binding pass only clears the
 * dirty flag. Construction maps four slots, hands them to the parent, stores this binding on the
 * root and schedules a first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lornera.wadiz.R;

public class DatePickerBinding2 extends DatePickerBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root ConstraintLayout and slots 1 to 3 are these views found by id, so
    // mapBindings is asked for 4 slots.
    sViewsWithIds.put(R.id.date_picker, 1);
    sViewsWithIds.put(R.id.subtitle_text_2, 2);
    sViewsWithIds.put(R.id.title_text, 3);
  }

  private long mDirtyFlags = -1L;

  public DatePickerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DatePickerBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.DatePicker) bindings[1]
        );
    // this.root is the ConstraintLayout from slot 0; its layout tag is cleared before the binding
    // is stored on the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used here; it just marks that one pass is owed.
      mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
