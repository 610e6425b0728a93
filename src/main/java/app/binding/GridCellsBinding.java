/*
 * Binds a static grid layout made of a root ConstraintLayout and twenty cell views, with no
 * variables or expressions. The constructor finds the views through an id map and passes them to
 * the base class. executeBindings only clears the dirty flag, so after one pass nothing is
 * pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornera.wadiz.R;

public class GridCellsBinding extends CategorySkeletonBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.grid_cell_1, 1);
    sViewsWithIds.put(R.id.grid_cell_2, 2);
    sViewsWithIds.put(R.id.grid_cell_3, 3);
    sViewsWithIds.put(R.id.grid_cell_4, 4);
    sViewsWithIds.put(R.id.grid_cell_5, 5);
    sViewsWithIds.put(R.id.grid_cell_6, 6);
    sViewsWithIds.put(R.id.grid_cell_7, 7);
    sViewsWithIds.put(R.id.grid_cell_8, 8);
    sViewsWithIds.put(R.id.grid_cell_9, 9);
    sViewsWithIds.put(R.id.grid_cell_10, 10);
    sViewsWithIds.put(R.id.grid_cell_11, 11);
    sViewsWithIds.put(R.id.grid_cell_12, 12);
    sViewsWithIds.put(R.id.grid_cell_13, 13);
    sViewsWithIds.put(R.id.grid_cell_14, 14);
    sViewsWithIds.put(R.id.grid_cell_15, 15);
    sViewsWithIds.put(R.id.grid_cell_16, 16);
    sViewsWithIds.put(R.id.grid_cell_17, 17);
    sViewsWithIds.put(R.id.grid_cell_18, 18);
    sViewsWithIds.put(R.id.grid_cell_19, 19);
    sViewsWithIds.put(R.id.grid_cell_20, 20);
  }

  /**
   * Any nonzero value means a pass is pending; 0x1, set by invalidateAll, is the only bit this
   * class uses.
   */
  private long mDirtyFlags = -1L;


  public GridCellsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private GridCellsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[1]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[8]
        , (android.view.View) bindings[9]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[18]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[20]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Returns true for every id without storing the value, since no variable feeds any view here.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // The base constructor gets an observed-field count of 0, so no field change can arrive here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // static layout without bound expressions; only the dirty flags are cleared
    synchronized(this) {
      // Clearing under the same lock as invalidateAll makes hasPendingBindings false until the
      // next invalidation.
      mDirtyFlags = 0;
    }
  }
}
