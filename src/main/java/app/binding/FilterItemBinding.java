/*
 * Binds one filter title view to a FilterModel and a FilterSource using dirty flag bits. Setters
 * set their bit and request a rebind; executeBindings copies and clears the bits under a lock,
 * sets the title on a model change or full refresh, and attaches the click callback only on a full
 * refresh. A tap reaches _internalCallbackOnClick, which reads both variables at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.filter.FilterSource;
import com.lornera.wadiz.R;
import com.lornera.wadiz.model.filter.FilterModel;

/**
 * Binds one filter chip: its title, and a tap that selects the filter in the view model.
 */
public class FilterItemBinding extends FilterBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final AppCompatTextView titleText;
    private final View.OnClickListener mCallback;
    /**
     * Bits: 0x1 filter model changed, 0x2 view model changed, 0x4 full refresh; invalidateAll
     * replaces the whole value with 0x4.
     */
    private long mDirtyFlags = -1;

    public FilterItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (AppCompatTextView) bindings[0];
        this.titleText.setTag(null);
        // Source id 1 is handed back as sourceId on each tap; with only one callback, the handler
        // does not check it.
        mCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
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
        if (43 == variableId) {
            setFilterModel((FilterModel) variable);
        } else if (106 == variableId) {
            setViewModel((FilterSource) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setFilterModel(@Nullable FilterModel value) {
        this.filterModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FilterSource value) {
        this.viewModel = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FilterModel filterModel = this.filterModel;
        // Mask 0x5 covers a model change and a full refresh: after setFilterModel the flags are
        // 0x1, and 0x1 & 0x5 is nonzero, so the title updates; a lone setViewModel leaves 0x2,
        // which changes no view.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, filterModel != null ? filterModel.getTitle() : null);
        }
        // The listener is attached only on a full refresh because it reads the variables at click
        // time, so later setter calls need no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        FilterSource viewModel = this.viewModel;
        FilterModel filterModel = this.filterModel;
        // If either variable is null when tapped, the click is dropped silently.
        if (viewModel != null && filterModel != null) {
            viewModel.selectFilter(filterModel);
        }
    }
}
