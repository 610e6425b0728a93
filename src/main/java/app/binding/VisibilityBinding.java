/*
 * Shows or hides one indicator view from the loading state of a LoadingProvider. The provider is
 * stored in the inherited mActionHandler field under bit 2, its LiveData is registered as local
 * field 0 and raises bit 1 on each change, and bit 4 is a full invalidate. executeBindings rereads
 * the LiveData value whenever any of the three bits is pending and passes the unboxed flag to
 * VisibilityBindingAdapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import loadingstate.LoadingProvider;

public class VisibilityBinding extends ActionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Found by its layout tag, like the root, since sViewsWithIds is null.
     */
    private final View indicatorView;
    private long dirtyFlags = -1L;

    public VisibilityBinding(final DataBindingComponent bindingComponent,
                             final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    private VisibilityBinding(final DataBindingComponent bindingComponent,
                              final View root,
                              Object[] bindings) {
        // One local field slot, used for the loading-state LiveData.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicatorView = (View) bindings[1];
        this.indicatorView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    public void setViewModel(final LoadingProvider ViewModel) {
        // Stored under the parent's mActionHandler name; executeBindings reads it from there.
        this.mActionHandler = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        // Id 106 is the same one setVariable routes here.
        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            this.setViewModel((LoadingProvider) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only slot 0 is registered; any other slot asks for no rebind.
                return onVisibleChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onVisibleChanged(final MutableLiveData<Boolean> BooleanMutableLiveData, final int fieldId) {
        // fieldId 0 is the whole-value change an observed LiveData reports; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        boolean visible = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LoadingProvider viewModel = this.mActionHandler;
        // Mask 7 covers all three bits, so a provider change, a value change and a full invalidate
        // all reread the value.
        if ((7L & dirtyFlags) != 0L) {
            LiveData<Boolean> visibleLiveData = null;
            Boolean visibleLiveDataValue = null;
            if (viewModel != null) {
                visibleLiveData = viewModel.getLoadingState();
            }

            // Re-registering keeps slot 0 pointed at the current provider's LiveData; with no
            // provider a null is passed, so no LiveData stays observed.
            this.updateLiveDataRegistration(0, visibleLiveData);
            if (visibleLiveData != null) {
                visibleLiveDataValue = visibleLiveData.getValue();
            }

            // A null provider, a null LiveData or an unset value all unbox to false, so the
            // indicator is set from false in those cases.
            visible = safeUnbox(visibleLiveDataValue);
        }

        if ((7L & dirtyFlags) != 0L) {
            VisibilityBindingAdapter.setVisible(this.indicatorView, visible);
        }


    }

    static {
        sViewsWithIds = null;
    }
}
