/*
 * Binds an update prompt screen: an included app bar and a submit button whose click launches the
 * view model's PlayStoreLauncher. setViewModel sets bit 0x1 and invalidateAll sets 0x2.
 * executeBindings configures the app bar and the button listener on full rebinds only, and passes
 * the view model to the app bar whenever either bit is set. The included binding is invalidated,
 * given the lifecycle owner, and executed together with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.platform.PlayStoreLauncher;
import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.view.update.UpdateInduceViewModel;

import com.lornera.wadiz.R;

public class UpdateInduceBinding2 extends BaseUpdateInduceBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Three views: the root at index 0, the button at index 1, and the app-bar layout included
        // into the root at index 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"layout_appbar"}, new int[]{2}, new int[]{R.layout.layout_appbar});
        viewIdMap = null;
    }

    private long dirtyFlags = -1L;
    private final OptionBinding layoutAppbar;
    private final MaterialButton submitButton;
    /**
     * Created with source id 1 and attached to the submit button on full rebinds.
     */
    private final View.OnClickListener clickHandler;


    public UpdateInduceBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private UpdateInduceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
        );
        this.layoutAppbar = (OptionBinding) bindings[2];
        setContainedBinding(this.layoutAppbar);
        this.submitButton = (MaterialButton) bindings[1];
        this.submitButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickHandler = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included app bar also counts, so pending work there keeps this binding pending.
        if (layoutAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 also triggers the presenter block, since that block's mask 0x3 contains it.
            dirtyFlags = 0x2L;
        }
        layoutAppbar.invalidateAll();
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is forwarded so the included app bar follows the same lifecycle as
        // this binding.
        layoutAppbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((UpdateInduceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UpdateInduceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        UpdateInduceViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Both the view model and its launcher may be null; either one being null makes the
            // click do nothing.
            PlayStoreLauncher playStore = viewModel.getPlayStore();
            if (playStore != null) {
                playStore.launch();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        UpdateInduceViewModel viewModel = this.viewModel;

        // Fixed app-bar state and the click listener are set on full rebinds only, not when just
        // the view model changes.
        if ((dirtyFlags & 0x2L) != 0) {
                this.layoutAppbar.setEnabledFlag(true);
                this.layoutAppbar.setVisibleFlag(false);
                this.layoutAppbar.setSelectedFlag(false);
                ViewExtensionsKt.setTraceClick(this.submitButton, clickHandler, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model is passed on to the app bar as it is.
                this.layoutAppbar.setPresenter(viewModel);
        }
        // Runs the included binding after its presenter was set, so it binds the new view model in
        // this same pass.
        executeBindingsOn(layoutAppbar);
    }
}
