/*
 * Binds a single tappable title for one link item of a LabMainViewModel. The title text comes from
 * the item's string resource id, and tapping it posts the item's link type through the view model.
 * The root view is the title itself, mapped as slot 0. Both variables are plain fields, so changes
 * reach the views only through their setters.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.view.main.home.lab.LabMainViewModel;


public class LabMainCountBinding extends LabItemBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    private static final SparseIntArray includeViewIds = null;
    /**
     * Bits: 1 is the view model, 2 the link item, and 4 a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final View.OnClickListener clickListener;

    public LabMainCountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includeBindings, includeViewIds));
    }

    private LabMainCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[0]);
        this.titleText.setTag(null);
        setRootTag(root);
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
        // Variable id 106 sets the view model and 43 sets the link item; any other id returns
        // false.
        if (106 == variableId) {
            setViewModel((LabMainViewModel) variable);
        } else if (43 != variableId) {
            return false;
        } else {
            setCountItem((LabMainViewModel.Item.LinkItem) variable);
        }
        return true;
    }

    /**
     * Bit 1 is tested nowhere in executeBindings, because the view model is read only at tap time.
     */
    public void setViewModel(LabMainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    public void setCountItem(LabMainViewModel.Item.LinkItem countItem) {
        this.labItemModel = countItem;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LabMainViewModel vm = this.viewModel;
        LabMainViewModel.Item.LinkItem link = this.labItemModel;
        // Both the view model and the link item must be present; otherwise the tap is ignored.
        if (vm == null) {
            return;
        }
        if (link != null) {
            vm.postEmptyIntEvent(link.getLinkType());
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int titleTextJavaLangStringEmpty = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LabMainViewModel.Item.LinkItem link = this.labItemModel;
        // Mask 6 covers a new link item or a full invalidation. For example, after the constructor
        // (flags 4) and setCountItem (flags 6), one pass sets the title from the item's resource
        // id and attaches the listener.
        if ((dirtyFlags & 6) != 0 && link != null) {
            titleTextJavaLangStringEmpty = link.getTitleResId();
        }
        if ((dirtyFlags & 6) != 0) {
            this.titleText.setText(titleTextJavaLangStringEmpty);
        }
        if ((dirtyFlags & 4) != 0) {
            ViewExtensionsKt.setTraceClick(this.titleText, this.clickListener, null, null);
        }
    }
}
