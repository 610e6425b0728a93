/*
 * Binds a bottom sheet whose close image dismisses the attached share dialog fragment. The
 * constructor maps the view tree into four slots, keeps the root and the close image itself, and
 * hands the title and list to RecyclerSheetBinding. Setting the sheet state or invalidating marks
 * dirty bits and requests a rebind. executeBindings then attaches the click listener, whose
 * callback reads sheetState when the tap happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lornera.wadiz.R;

import app.ui3.CommonShareDialogFragment;

public class BottomSheetBinding extends RecyclerSheetBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includeViewIds = null;
    /**
     * Maps views found by id to binding slots: the title goes to 2 and the list to 3. Slots 0 and
     * 1 are the tagged root and close image.
     */
    private static final SparseIntArray includeViewIds2 = new SparseIntArray();
    /**
     * Bit 1 marks a new sheet state and bit 2 a full invalidation. The starting value of -1 is
     * replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener clickListener;
    private final CoordinatorLayout mboundView0;
    private final AppCompatImageView mboundView1;

    static {
        includeViewIds2.put(R.id.title_text, 2);
        includeViewIds2.put(R.id.recycler_view, 3);
    }

    public BottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includeViewIds, includeViewIds2));
    }

    private BottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (AppCompatTextView) bindings[2]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 17 is accepted. Any other id returns false, so the caller knows it was
        // not set here.
        if (17 != variableId) {
            return false;
        }
        setSheetState((CommonShareDialogFragment) variable);
        return true;
    }

    @Override
    public void setSheetState(CommonShareDialogFragment sheetState) {
        this.sheetState = sheetState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The fragment is read at tap time, so a sheet state set after binding still dismisses.
        // With none set, the tap does nothing.
        BottomSheetDialogFragment handler = this.sheetState;
        if (handler != null) {
            handler.dismiss();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only a full invalidation reattaches the listener, because a new sheet state needs no
        // view update. For example, flags 3 match mask 2 and rebind the click; flags 1 alone do
        // not.
        if ((dirtyFlags & 2) != 0) {
            ViewExtensionsKt.setTraceClick(this.mboundView1, this.clickListener, null, null);
        }
    }
}
