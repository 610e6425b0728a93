/*
 * Binds a title string and a selected flag to one text view inside a ConstraintLayout root: the
 * flag picks the view's width in dp and the title sets its text. setSelected marks bit 1, setTitle
 * bit 2 and invalidateAll bit 4. executeBindings clears the flags under the lock and applies only
 * the parts they select.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class StatusTextBinding extends TitleToggleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final AppCompatTextView statusText;
    private long mDirtyFlags = -1L;

    public StatusTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        String title;
        Boolean selected;
        int widthDp;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        selected = this.selected;
        title = this.titleText;
        // The width applies on bit 1 or 4 (mask 5) and the text on bit 2 or 4 (mask 6). For
        // example, setSelected(true) alone leaves the flags at 1: 1&5 is non-zero, so the width
        // becomes 343, while 1&6 is zero and the text is left alone.
        long selectedDirty = dirtyFlags & 5;
        if (selectedDirty != 0) {
            // A null selected value unboxes to false, which gives a width of -1.
            boolean isSelected = ViewDataBinding.safeUnbox(selected);
            if(selectedDirty != 0) {
                dirtyFlags |= (isSelected ? 16 : 8);
            }
            widthDp = isSelected ? 343 : -1;
        } else {
            widthDp = 0;
        }
        if (selectedDirty != 0) {
            ViewExtensionsKt.setWidthDp(this.statusText, widthDp);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.statusText, title);
        }
    }

    @Override
    public void setSelected(Boolean value) {
        this.selected = value;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        this.notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.titleText = title;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        this.notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone satisfies both masks, so a full refresh sets both the width and the
            // text.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 37 is selected and 89 is title, matching the ids passed to notifyPropertyChanged;
        // other ids return false.
        if(37 == variableId) {
            this.setSelected(((Boolean)variable));
            return true;
        }
        if(89 != variableId) {
            return false;
        }
        this.setTitle(((String)variable));
        return true;
    }

    private StatusTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((ConstraintLayout)bindings[0]));
        this.rootLayout.setTag(null);
        this.statusText = (AppCompatTextView)bindings[1];
        this.statusText.setTag(null);
        this.setRootTag(root);
        // Starts fully dirty so the first rebind sets both the width and the text.
        this.invalidateAll();
    }
}
