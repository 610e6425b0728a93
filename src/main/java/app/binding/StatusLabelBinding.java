/*
 * Binds a checked flag and a label string onto one text view inside a constraint layout.
 * setChecked sets bit 1, setLabel bit 2 and invalidateAll bit 4; executeBindings snapshots and
 * clears them, then applies the width on bit 1 or 4 and the text on bit 2 or 4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class StatusLabelBinding extends ToggleBinding2 {
    // Views the base class holds under other names.
    private final androidx.constraintlayout.widget.ConstraintLayout container = rootLayout;

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Null because both mapped views are found through binding tags; mapBindings fills 2 slots,
	 * root and label.
	 */
	private static final SparseIntArray sViewsWithIds = null;
	private final AppCompatTextView labelView;
	private long dirtyFlags = -1L;

	public StatusLabelBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Boolean checked = this.checked;
		String labelStr = this.label;
		int widthDp = 0;
		boolean checkedBooleanValue;
		boolean hasCheck;
		hasCheck = (dirtyFlags & 5L) != 0L;
		if(hasCheck){
			// safeUnbox turns a null Boolean into false, so an unset flag behaves like unchecked.
			checkedBooleanValue = ViewDataBinding.safeUnbox(checked);
			if((dirtyFlags & 5L) != 0L) {
				if (checkedBooleanValue){
					dirtyFlags = dirtyFlags|16;	
				}else{
					dirtyFlags = dirtyFlags|8;
				}
			}
			// For example, checked true passes 343 to setWidthDp, while false or null passes -1.
			widthDp = checkedBooleanValue ? 343 : -1;
		}
		if ((dirtyFlags & 5L) != 0L) {
			ViewExtensionsKt.setWidthDp(this.labelView, widthDp);
		}

		if ((dirtyFlags & 6L) != 0L) {
			TextViewBindingAdapter.setText(this.labelView, labelStr);
		}


	}

	@Override
	public void setChecked(Boolean checked) {
		this.checked = checked;
		synchronized(this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(37);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void setLabel(String label) {
		this.label = label;
		synchronized(this) {
			this.dirtyFlags |= 2L;
		}

		notifyPropertyChanged(89);
		super.requestRebind();
	}


	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 4 passes both tests in executeBindings, so width and text are reapplied
			// together.
			this.dirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object module, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (37 == variableId) {
			this.setChecked((Boolean) variable);
		} else if (89 == variableId) {
			this.setLabel((String) variable);
		} else {
			// Unknown ids return false; a known id with a value of the wrong type fails the cast.
			variableSet = false;
		}

		return variableSet;
	}

	private StatusLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ConstraintLayout)bindings[0]);
		this.container.setTag((Object)null);
		this.labelView = (AppCompatTextView)bindings[1];
		this.labelView.setTag((Object)null);
		this.setRootTag(root);
		// The first pass after construction therefore writes both the width and the label.
		this.invalidateAll();
	}
}
