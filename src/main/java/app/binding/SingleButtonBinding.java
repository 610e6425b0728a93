/*
 * Binds a layout with one button whose click asks the view model to start an edit. setViewModel
 * stores the view model. The click listener is attached once, on the first executeBindings, and
 * reads the view model only when tapped, so replacing it needs no view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.hilt.view.AttractInvestmentViewModel;

public class SingleButtonBinding extends ButtonBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds both views only through their binding tags: slot 0 is the
     * root layout and slot 1 the button.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener buttonClickListener;

    public SingleButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SingleButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatButton) bindings[1]
        );
        this.button.setTag(null);
        // The root is kept as a private field here because the superclass constructor takes only
        // the button.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.buttonClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the view model at click time. It does nothing while none is set, and otherwise
        // calls requestEdit with a null argument.
        AttractInvestmentViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.requestEdit(null);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only the listener is bound, under the full-rebind bit 0x2. Setting the view model marks
        // 0x1, which changes no view because the click reads viewModel when it happens.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.setTraceClick(this.button, this.buttonClickListener, null, null);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings clears the bits set by invalidateAll or setViewModel.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 106 is the only variable accepted; any other id returns false and leaves the binding
        // unchanged.
        if (106 == variableId) {
            setViewModel((AttractInvestmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AttractInvestmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
