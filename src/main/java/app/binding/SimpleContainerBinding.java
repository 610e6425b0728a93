/*
 * Binds a container layout that has only its root view: setPresenter stores the view model, and
 * executeBindings only clears the pending bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.category2.CategoryHomeViewModel;

public class SimpleContainerBinding extends BaseSimpleContainerBinding {
	
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	private static final SparseIntArray viewIdMap;
	
	static {
		includedLayouts = null;
		viewIdMap = null;
	}
	
	private long dirtyFlags = -1;
	private final ConstraintLayout rootLayout;
	
	public SimpleContainerBinding(DataBindingComponent bindingComponent, View root) {
		// One view, the root, is mapped and zero fields are observed, so onFieldChange has nothing
		// to handle.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
	}
	
	private SimpleContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	
	public void setPresenter(CategoryHomeViewModel item) {
		// No dirty bit is set and no rebind is requested here, so assigning a presenter schedules
		// no binding pass.
		this.item = item;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Pending bits, including the 0x2 set by invalidateAll, are dropped because no view
			// reads any bound value.
			this.dirtyFlags = 0;
		}

	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// 106 is the only accepted id; a value of another type under this id fails the cast.
		if (106 == variableId) {
			setPresenter((CategoryHomeViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
