/*
 * Rebinds one tab label when its position, its view model or the view model's selected-position
 * flow changes. Setters record a dirty bit and request a rebind. executeBindings takes and clears
 * the bits under the lock and registers the flow as local field 0, so a new flow value sets bit 0
 * through onFieldChange. It then applies the bold or normal style and, unless only the flow
 * changed, the tab-type text.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import app.binding.ViewExtensionsKt;
import app.reorder.MakerTabType;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerMainViewModel;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Binds one tab of the maker page's tab strip (tab_maker_main): the label shows the tab type at
 * this position (item.getType(count)) and is bold while the view model's selected position
 * (item.countFlow) is this tab's.
 */
public class TabCountBindingImpl extends TabCountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The label takes binding slot 1. The container takes slot 0, as the constructor's casts
        // show.
        sViewsWithIds.put(R.id.labelMakerMainTab, 1);
    }
    // bit 0: selected position flow, bit 1: count, bit 2: item, bit 3: full rebind
    private long mDirtyFlags = -1L;

    public TabCountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the size of the bindings array: the container and the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TabCountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the selected-position StateFlow that executeBindings registers.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.containerMakerMainTab.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Both masks in executeBindings, 0xf and 0xe, include
                // it, so the first bind sets both the style and the text.
                mDirtyFlags = 0x8L;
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
        // The ids 69 and 88 are the ones setCount and setItem report through
        // notifyPropertyChanged. Any other id returns false.
        if (69 == variableId) {
            setCount((Integer) variable);
        }
        else if (88 == variableId) {
            setItem((MyWadizMakerMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable MyWadizMakerMainViewModel item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only fieldId 0 on the flow marks bit 0, and returning true asks for a rebind.
                // Other field ids change nothing.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock. A change that arrives during the bind
            // therefore sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = mCount;
        MyWadizMakerMainViewModel item = mItem;
        MakerTabType tabType = null;
        String textStyle = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // safeUnbox turns a null count into 0, so the tab type is looked up for position 0.
            // The bold test below still requires a non-null count.
            int position = ViewDataBinding.safeUnbox(count);
            StateFlow<Integer> selectedPosition = item != null ? item.getCountFlow() : null;
            // The registration follows the current flow instance. It is dropped when item is null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, selectedPosition);
            tabType = item != null ? item.getType(position) : null;
            Integer selected = selectedPosition != null ? selectedPosition.getValue() : null;
            // With count 2, a selected value of 2 gives bold. A selected value of 1, a null flow
            // value or a null count gives normal.
            textStyle = selected != null && count != null && selected.intValue() == position ? "bold" : "normal";
        }
        if ((dirtyFlags & 0xfL) != 0) {
            ViewExtensionsKt.setTextStyle(this.labelMakerMainTab, textStyle);
        }
        // Mask 0xe leaves out bit 0. A selection change only restyles the label, because the tab
        // type depends on count and item alone.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewExtensionsKt.setMakerTabText(this.labelMakerMainTab, tabType);
        }
    }
}
