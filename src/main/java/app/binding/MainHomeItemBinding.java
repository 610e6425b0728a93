/*
 * Binds a home item layout to a MainHomeViewModel whose only use is a click on the icon, which
 * calls moveToHome(true). setViewModel stores the view model, and the click handler reads it at
 * click time. The click listener is attached to the icon during the first rebind after
 * construction or after any invalidateAll. Setting the view model changes no view, and the binding
 * observes no fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.main.MainHomeViewModel;


public class MainHomeItemBinding extends MainHomeFragmentBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only border_wrap is found by ID and fills slot 2; the root and the icon in slots 0 and 1
		// are found by their binding tags.
		sViewsWithIds.put(com.lornera.wadiz.R.id.border_wrap, 2);
	}

	/**
	 * Bit 2 is set by invalidateAll and asks for the click listener to be attached. Bit 1 is set
	 * by setViewModel and triggers no view change.
	 */
	private long mDirtyFlags = -1L;
	private final View.OnClickListener clickListener;

	public MainHomeItemBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private MainHomeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ConstraintLayout) bindings[0]
			, (AppCompatImageView) bindings[1]
			, (AppCompatTextView) bindings[2]
			);
		container.setTag(null);
		icon.setTag(null);
		setRootTag(root);
		// Routes icon clicks to _internalCallbackOnClick with source id 1.
		clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 2L;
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

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Id 106 is the only variable this binding takes; any other id returns false, so the
		// caller can tell it was not handled.
		if (106 == variableId) {
			setViewModel((MainHomeViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(MainHomeViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 1L;
		}
		notifyPropertyChanged(106);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		MainHomeViewModel viewModel = this.viewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;

		viewModelJavaLangObjectNull = (viewModel) != (null);
		// Without a view model, a click does nothing.
		if (viewModelJavaLangObjectNull) {
			viewModel.moveToHome(true);
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Only a full invalidation reattaches the listener, not a new view model. The listener
		// reads the view model when clicked, so it never needs replacing.
		if ((dirtyFlags & 0x2L) != 0) {
			ViewExtensionsKt.setTraceClick(this.icon, this.clickListener, null, null);
		}
	}
}
