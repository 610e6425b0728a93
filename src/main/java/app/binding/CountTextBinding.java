/*
 * Shows one nullable Integer in a single text view. setCount, or setVariable with id 93, stores
 * the value in mCount and sets a dirty bit. The next executeBindings takes and clears the bits
 * under the lock and formats the value into the text through setFormattedText. No observable
 * fields are registered, so only these calls and invalidateAll lead to a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CountTextBinding extends PageTitleBinding  {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatTextView mCountText = titleText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public CountTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the layout for one bound view, index 0, which goes to the base class
        // as its title view and is reached here as mCountText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CountTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.mCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone is enough, because executeBindings tests
                // 0x3, so a full invalidation redoes the text binding even when count never
                // changed.
                mDirtyFlags = 0x2L;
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
        // Any other id returns false so the caller knows this layout has no such variable; a
        // non-Integer value for id 93 throws ClassCastException at the cast.
        if (93 == variableId) {
            setCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCount(@Nullable java.lang.Integer Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of property 93 hear of the change before the rebind request is made.
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the constructor passes a local field count of 0 and no observable is
        // ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, so a setCount that arrives while
            // binding runs sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mCount is read outside the lock, and a null count is passed on unchanged to
        // setFormattedText.
        java.lang.Integer count = mCount;

        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.setFormattedText(this.mCountText, count, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): null
    flag mapping end*/
}
