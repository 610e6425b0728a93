/*
 * Binds a HomeMoreViewModel onto a root ConstraintLayout that holds an included app bar, kept as
 * an OptionBinding, and a RecyclerView handed to the parent class. setViewModel and invalidateAll
 * mark bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * pushes the model and a fixed label into the app bar, then runs the app bar's own bindings.
 * Lifecycle owner, pending state and invalidation are passed on to the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;

public class HomeMoreBinding7 extends HomeMoreBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout container;

    @NonNull
    private final OptionBinding appBar;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidation; the -1 start
     * value is overwritten with 0x2 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    static {
        // The root at index 0 includes layout_appbar, whose binding lands in slot 1 of the mapped
        // array, and the list is found by id into slot 2, so three slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_appbar"}, new int[]{1}, new int[]{R.layout.layout_appbar});


        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 2);

    }

    public HomeMoreBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds)
        );
    }

    private HomeMoreBinding7(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (RecyclerView) objects[2]);

        this.appBar = (OptionBinding) objects[1];
        setContainedBinding(appBar);

        this.container = (ConstraintLayout) objects[0];
        this.container.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeMoreViewModel model = this.viewModel;

        // The enabled flag and label never change, so they are written only on a full invalidation
        // (0x2), not when just the model is swapped.
        if ((dirty & 0x2) != 0) {
            this.appBar.setEnabledFlag(Boolean.TRUE);
            this.appBar.setLabel(getRoot().getResources().getString(R.string.home_more_value_text_2));
        }

        // Mask 0x3 covers both bits, so a new model (0x1) or an invalidation (0x2) each hand the
        // current model, possibly null, to the app bar as presenter.
        if ((dirty & 0x3) != 0) {
            this.appBar.setPresenter(model);
        }

        ViewDataBinding.executeBindingsOn(this.appBar);
    }

    @Override
    public void setViewModel(@Nullable HomeMoreViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (appBar.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);

        appBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((HomeMoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
