/*
 * Binds a title-and-button row to a StartUpMainViewModel. The constructor captures the root, the
 * title and a clickable text from three mapped slots. executeBindings sets the title from an HTML
 * string resource and attaches the click listener. Tapping the text calls onClickInvestReward on
 * whatever view model is set at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.startup.StartUpMainViewModel;

import com.lornera.wadiz.R;

public class ButtonTextBinding extends TitleBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts includeBindings = null;
    private static final SparseIntArray includeViewIds = null;
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation. The starting value of -1 is
     * replaced by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout mboundView0;
    private final AppCompatTextView mboundView2;
    private final View.OnClickListener clickListener;

    public ButtonTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includeBindings, includeViewIds));
    }

    private ButtonTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title handed to TitleBinding. Slots 0 and 2 are the root and the clickable
        // text kept here.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        // Only variable id 106 is accepted; other ids return false.
        if (106 != variableId) {
            return false;
        }
        setViewModel((StartUpMainViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(StartUpMainViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The model is read at tap time, so one set after binding is still used. With none set,
        // the tap is ignored.
        StartUpMainViewModel vm = this.viewModel;
        if (vm != null) {
            vm.onClickInvestReward();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The title text and click listener depend on no variable, so only a full invalidation
        // (bit 2) rebinds them. Setting a view model alone gives flags 1, which updates no view.
        if ((dirtyFlags & 2) != 0) {
            ViewExtensionsKt.setTraceClick(this.mboundView2, this.clickListener, null, null);
            ViewExtensionsKt.setHtmlText(this.titleText, this.titleText.getResources().getString(R.string.button_text_title_text_3));
        }
    }
}
