/*
 * Fills three text views from a ProjectCondition: primaryText gets its condition, secondaryText
 * its description and tertiaryText its title. setProjectCondition stores the object, sets bit 1
 * and requests a rebind, and invalidateAll sets bit 2. executeBindings swaps out the mask under
 * the lock and writes all three texts when either bit is set. No observables are registered, so
 * edits inside the same object appear only after the setter or invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.ProjectCondition;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProjectConditionBinding2 extends ProjectConditionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    public ProjectConditionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ProjectCondition projectCondition = this.projectCondition;
        String projectConditionDescGetPriceGetTitleGetCondition=null ;
        String projectConditionDescGetPriceGetTitle = null;
        String projectConditionDescGetPrice = null;
        // The getters are read only when a rebind bit is set. With a null condition all three
        // values stay null, and the text views show empty text.
        if ((dirtyFlags & 3L) != 0 && projectCondition != null) {
            projectConditionDescGetPriceGetTitleGetCondition = projectCondition.getCondition();
            projectConditionDescGetPriceGetTitle = projectCondition.getDesc();
            projectConditionDescGetPrice = projectCondition.getTitle();
        }

        // Writes all three texts together, because one bit covers the whole object. There is no
        // per-field change tracking.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, projectConditionDescGetPriceGetTitleGetCondition);
            TextViewBindingAdapter.setText(this.secondaryText, projectConditionDescGetPriceGetTitle);
            TextViewBindingAdapter.setText(this.tertiaryText, projectConditionDescGetPrice);
        }

    }

    @Override
    public void setProjectCondition(@Nullable ProjectCondition projectCondition) {
        this.projectCondition = projectCondition;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }

        // Notifies listeners on this binding under variable id 73, the same id setVariable
        // dispatches on.
        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean var10000;
        // Id 73 is the only variable accepted; other ids return false.
        if (73 == variableId) {
            this.setProjectCondition((ProjectCondition)variable);
            var10000 = true;
        } else {
            var10000 = false;
        }

        return var10000;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private ProjectConditionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 1 become the primary, secondary and tertiary text views, and slot 0 is
        // the root layout. There are zero observable slots.
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[3], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
        mDirtyFlags = -1L;
        this.primaryText.setTag((Object)null);
        this.secondaryText.setTag((Object)null);
        this.tertiaryText.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the all-ones mask with bit 2 and schedules the first rebind.
        this.invalidateAll();
    }
}
