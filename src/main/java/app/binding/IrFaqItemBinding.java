/*
 * Binds a FAQ leaf item's title into a text view inside a constraint layout, batching rebinds
 * through a dirty-flag bitmask. Setting the item through setFaqItem, or through setVariable with
 * id 57, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the object lock. If either bit is set, it reads the title, or null when no
 * item is set, and writes it to the text view.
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

import com.lornera.wadiz.view.startup.management.fragments.faq.IrFaqViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class IrFaqItemBinding extends FaqBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView titleText;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces that with only the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public IrFaqItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views from the layout: index 0 is the root constraint layout
        // and index 1 is the title text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private IrFaqItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits are read and zeroed in one locked step, so a change that arrives during binding
            // sets a fresh bit and leads to another pass.
            mDirtyFlags = 0L;
        }
        IrFaqViewModel.Item.LeafItem leafItem = faqItem;
        String title = null;

        // 0x3 covers both the item bit (0x1) and the full-rebind bit (0x2). Right after
        // construction the bits are 0x2, so the title is still bound, as null if no item is set
        // yet.
        if ((dirtyFlags & 0x3L) != 0L) {

            if(leafItem != null){
                title = leafItem.getTitle();
            }
        }

        if ((dirtyFlags & 0x3L) != 0L) {
            TextViewBindingAdapter.setText(titleText, title
            );
        }
    }

    @Override
    public void setFaqItem(@Nullable IrFaqViewModel.Item.LeafItem leafItem) {
        this.faqItem = leafItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 57 is handled here; any other id returns false so the caller knows the variable
        // was not taken.
        if (57 == variableId) {
            setFaqItem((IrFaqViewModel.Item.LeafItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
