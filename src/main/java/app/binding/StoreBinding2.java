/*
 * Binds a store screen made of a root layout, a compose view, an app bar view and an included app
 * bar layout, whose own binding is held as a child. On invalidation the parent sets the child's
 * enabled flag and label, and it passes the view model to the child as its presenter. It then runs
 * the child's pending bindings in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are each forwarded to the child so both bindings stay in step.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lornera.wadiz.R;

public class StoreBinding2 extends StoreBinding {
    // Views the base class holds under other names.
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout = contentLayout;

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // There are four slots: the root at 0, the included app bar binding at 1, and the id-found
        // views at 2 and 3. The include is declared inside slot 0 and uses the layout_appbar
        // layout.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_appbar"},
            new int[] {1},
            new int[] {R.layout.layout_appbar});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.app_bar_layout, 2);
        viewsWithIds.put(R.id.compose_view, 3);
    }
    // views
    @NonNull
    private final app.binding.OptionBinding containedAppBarBinding;

    private long dirtyFlags = -1L;

    public StoreBinding2(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts,
                viewsWithIds));
    }
    private StoreBinding2(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.compose.ui.platform.ComposeView) bindings[3]
                , (android.view.View) bindings[2]
                );
        this.rootLayout.setTag(null);
        this.containedAppBarBinding = (app.binding.OptionBinding) bindings[1];
        // Attaches the child to this binding as its container.
        setContainedBinding(this.containedAppBarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for the parent.
        if (containedAppBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind of the parent also fully rebinds the app
        // bar.
        containedAppBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            if (106 == variableId) {
                setViewModel((com.lornera.wadiz.view.main.store.StoreViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.lornera.wadiz.view.main.store.StoreViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        containedAppBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lornera.wadiz.view.main.store.StoreViewModel viewModel = this.viewModel;
        // The fixed flag and label only need setting on invalidation. The label is read from
        // resources through the root view.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.containedAppBarBinding.setEnabledFlag(true);
            this.containedAppBarBinding.setLabel(getRoot().getResources().getString(R.string.home_title_text_5));
        }
        // Mask 0x3 reruns on a view model change or on invalidation, and a null view model is
        // passed through as the presenter.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.containedAppBarBinding.setPresenter(viewModel);
        }
        // Runs after the child's variables are set above, so the child binds the new values in
        // this same pass.
        executeBindingsOn(containedAppBarBinding);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
