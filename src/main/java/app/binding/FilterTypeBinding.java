/*
 * Binds one filter tab, made of an icon and a label, to an ItemTypeSource and a count position.
 * setCount and setItem mark bits 1 and 2 and schedule a rebind. executeBindings then registers the
 * item's countFlow in slot 0, so each later emission comes back through onFieldChange as bit 0. A
 * tab counts as selected when the flow's current value matches count. A selected tab gets a bold
 * label, and the icon setter receives the selected state together with the tab type from
 * item.getType(count).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import kotlinx.coroutines.flow.StateFlow;

import app.reorder.ItemTypeSource;
import app.reorder.MakerTabType;

public class FilterTypeBinding extends CountBinding {
    // Views the base class holds under other names.
    private final ConstraintLayout mboundView0 = root;
    /**
     * Field initializers run after the super constructor returns, so these aliases refer to the
     * views already passed to it; the setTag calls in the constructor rely on that.
     */
    private final AppCompatImageView mboundView1 = icon;
    private final AppCompatTextView mboundView2 = label;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0: selected index flow, bit 1: count, bit 2: item, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public FilterTypeBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of binding slots: root, icon and label. The two null tables mean the
        // layout has no includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @SuppressWarnings("unchecked")
    private FilterTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is the single observed flow that executeBindings registers in slot 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate each view, so they are not left on the views.
        this.mboundView0.setTag(null);
        this.mboundView1.setTag(null);
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Requests the first pass with the full-rebind bit, so every view is set once before any
        // variable arrives.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: bit 3 lies in both masks that
                // executeBindings tests, so every view is rebound anyway.
                mDirtyFlags = 0x8L;
        }
        super.requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (69 == variableId) {
            setCount((Integer) variable);
        }
        else if (88 == variableId) {
            setItem((ItemTypeSource) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setItem(ItemTypeSource Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the countFlow registered in executeBindings; no other slot exists, so
                // any other id returns false.
                return onSelectedIndexChanged((StateFlow<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onSelectedIndexChanged(StateFlow<Integer> itemCountFlowSelectedIndex, int fieldId) {
        // fieldId 0 is the whole-value change reported for the flow. Returning true makes the base
        // class schedule a rebind with bit 0 set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = this.count;
        ItemTypeSource item = this.item;
        long itemDirtyFlags = dirtyFlags & 0xfL;
        boolean isSelected = false;
        MakerTabType tabType = null;
        Integer itemCountFlowSelectedIndexGetValue = null;
        String textStyle;

        if (itemDirtyFlags != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(count)
                int androidxDatabindingViewDataBindingSafeUnboxCount = ViewDataBinding.safeUnbox(count);
                StateFlow<Integer> itemCountFlowSelectedIndex;
                if (item != null) {
                    // read item.countFlow
                    itemCountFlowSelectedIndex = item.getCountFlow();
                } else {
                    itemCountFlowSelectedIndex = null;
                }
            // A null item passes null here, which drops any flow previously registered in slot 0.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, itemCountFlowSelectedIndex);
                // read item.getType(count)
                tabType = item != null ? item.getType(androidxDatabindingViewDataBindingSafeUnboxCount) : null;
                if (itemCountFlowSelectedIndex != null) {
                    // read item.countFlow.getValue()
                    itemCountFlowSelectedIndexGetValue = itemCountFlowSelectedIndex.getValue();
                }
                // read item.countFlow.getValue() == count
                if (itemCountFlowSelectedIndexGetValue == count) {
                    isSelected = true;
                }
                if (itemDirtyFlags != 0) {
                    // Records the branch in bit 4 or 5; both lie outside masks 0xf and 0xe, so
                    // they don't change which setters run.
                    dirtyFlags |= isSelected ? 0x20L : 0x10L;
                }
                textStyle = isSelected ? "bold" : "normal";
        } else {
            // The null style is never applied, because the 0xf block below is skipped under the
            // same condition.
            textStyle = null;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            ViewExtensionsKt.setMakerTabIcon(this.mboundView1, isSelected, tabType);
            ViewExtensionsKt.setTextStyle(this.mboundView2, textStyle);
        }
        // Mask 0xe leaves out bit 0. A countFlow emission alone restyles the icon and the text
        // weight but does not reset the label text, which depends only on count and item.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtensionsKt.setMakerTabText(this.mboundView2, tabType);
        }
    }
}
