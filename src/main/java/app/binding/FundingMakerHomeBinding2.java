/*
 * Binds a layout whose only mapped view is a ComposeView at slot 1, with the root ConstraintLayout
 * at slot 0. The view model is only stored in the inherited field. No expression reads it, so
 * executeBindings just clears the dirty flag and no observable is registered.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.dialog.maker.FundingMakerHomeViewModel;

public class FundingMakerHomeBinding2 extends FundingMakerHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.composeView, 1);
    }

    private final ConstraintLayout contentLayout;
    private long mDirtyFlags = -1L;

    public FundingMakerHomeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FundingMakerHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ComposeView) bindings[1]
        );
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable FundingMakerHomeViewModel ViewModel) {
        // This marks no dirty bit and sends no property notice, so changing the view model
        // schedules no rebind.
        mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // 0x2 is just a nonzero marker. hasPendingBindings reports true until the next
        // executeBindings clears it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 106 routes to setViewModel. Any other id returns false, and a value of the wrong type
        // fails the cast.
        if (106 == variableId) {
            setViewModel((FundingMakerHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
