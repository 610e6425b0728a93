/*
 * Shows one keyword row and removes that keyword through the view model when the row is clicked.
 * setViewModel sets bit 0x1 and setKeyword sets 0x2, and each requests a rebind; invalidateAll
 * sets 0x4. executeBindings writes the keyword text when 0x2 or 0x4 is set and attaches the row's
 * click listener only on a full rebind. The listener reads the current view model and keyword when
 * it is clicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.lornera.wadiz.R;
import com.lornera.wadiz.model.alarm.keyword.KeywordModel;
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ZenroTiaItemBinding2 extends ZenroTiaItemBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The deleteItem view is found by its id and placed in slot 2.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.deleteItem, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // lock
    private long mDirtyFlags = -1L;

    public ZenroTiaItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ZenroTiaItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the superclass as the image view and slot 1 as the keyword text.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.keywordText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit; it lies inside the 0x6 mask and alone controls attaching
            // the click listener.
            mDirtyFlags = 0x4L;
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
        // Only ids 106 and 43 are accepted; any other id returns false.
        if (106 == variableId) {
            setViewModel((ZenroTiaSettingViewModel) variable);
        }
        else if (43 == variableId) {
            setKeyword((KeywordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ZenroTiaSettingViewModel ViewModel) {
        this.keywordViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 lies outside the 0x6 and 0x4 masks, so a new view model changes no view and
            // is used only at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public void setKeyword(@Nullable KeywordModel Keyword) {
        this.mKeyword = Keyword;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KeywordModel keyword = mKeyword;
        java.lang.String keywordKeyword = null;
        // 0x6 means a new keyword or a full rebind, and a null keyword writes null text.
        if ((dirtyFlags & 0x6L) != 0) {
            if (keyword != null) {
                keywordKeyword = keyword.getKeyword();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener is attached to the whole row, not to the deleteItem view.
            ViewExtensionsKt.setTraceClick(this.mboundView0, this.mCallback1, null, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.keywordText, keywordKeyword);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        ZenroTiaSettingViewModel keywordViewModel = this.keywordViewModel;
        KeywordModel keyword = mKeyword;
        // Nothing happens unless both the view model and the keyword are present. The keyword's
        // text is passed along with a fixed label string.
        if (keywordViewModel != null && keyword != null) {
            keywordViewModel.removeKeyword(keyword.getKeyword(), "\ud0a4\uc6cc\ub4dc_\uc0ad\uc81c");
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): keyword
        flag 2 (0x4L): null
    flag mapping end*/
}
