/*
 * Binds a layout whose root ConstraintLayout holds twenty grid views and has no variables or
 * observed fields. Construction maps the views, clears the root's binding tag, marks the binding
 * dirty and schedules a rebind. The rebind only clears that dirty state, because there is no data
 * to push into any view. The grid views reach the base class through its constructor, in slot
 * order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintGridBinding extends ConstraintGridBindingBase {
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	/**
	 * Maps each grid view ID to its slot in the bindings array. Slot 0 is the root, so the twenty
	 * IDs take slots 1 to 20. A new grid view needs both an entry here and a larger count in the
	 * mapBindings call.
	 */
	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid1, 1);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid2, 2);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid3, 3);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid4, 4);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid5, 5);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid6, 6);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid7, 7);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid8, 8);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid9, 9);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid10, 10);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid11, 11);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid12, 12);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid13, 13);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid14, 14);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid15, 15);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid16, 16);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid17, 17);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid18, 18);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid19, 19);
		sViewsWithIds.put(com.lornera.wadiz.R.id.grid20, 20);
	}

	/**
	 * Every bit is set until the constructor's invalidateAll narrows it to bit 1. Any nonzero
	 * value means a rebind is still pending.
	 */
	private long mDirtyFlags = -1L;

	public ConstraintGridBinding(DataBindingComponent bindingComponent, View root) {
		// The count 21 sizes the array for the root plus the twenty mapped views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
	}

	private ConstraintGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[0]
			, (View) bindings[1]
			, (View) bindings[2]
			, (View) bindings[3]
			, (View) bindings[4]
			, (View) bindings[5]
			, (View) bindings[6]
			, (View) bindings[7]
			, (View) bindings[8]
			, (View) bindings[9]
			, (View) bindings[10]
			, (View) bindings[11]
			, (View) bindings[12]
			, (View) bindings[13]
			, (View) bindings[14]
			, (View) bindings[15]
			, (View) bindings[16]
			, (View) bindings[17]
			, (View) bindings[18]
			, (View) bindings[19]
			, (View) bindings[20]
			);
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reports every variable id as set while storing nothing, since the class has no variable
	 * field to hold it.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}



	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}


	@Override
	protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
