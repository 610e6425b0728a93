/*
 * Binds a ModifyCoreMessageViewModel to a message editing layout, where the only bound behaviour
 * is whether the count text is visible. The view model's ObservableBoolean is registered as
 * observed slot 0. Both a flip of that flag and a new view model mark dirty bits, which make
 * executeBindings re-read the flag and show or hide the count text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.custom.WadizEditText;
import com.lornera.wadiz.view.startup.modify.fragments.message.ModifyCoreMessageViewModel;

public class ModifyCoreMessageFragmentBinding extends CoreMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The edit field is found by this id, stored at index 2 and passed to the base class.
        // Nothing in this class binds it.
        sViewsWithIds.put(R.id.editMessage, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Bits: 0x1 means the visibility flag changed, 0x2 the view model was replaced and 0x4 a full
     * rebind. The value -1 holds until the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    public ModifyCoreMessageFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ModifyCoreMessageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single observed-field slot, which the visibility flag uses.
        super(bindingComponent, root, 1
            , (WadizEditText) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 106 is the id that setViewModel reports. Any other id returns false.
        if (106 == variableId) {
            setViewModel((ModifyCoreMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ModifyCoreMessageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the flag registered by updateRegistration in executeBindings.
                return onVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean ViewModelVisibilityGet = false;
        ObservableBoolean ViewModelVisibility = null;
        ModifyCoreMessageViewModel viewModel = this.viewModel;

        // All three bits lead here, because a new view model may return a different flag object,
        // and that object must be observed.
        if ((dirtyFlags & 0x7L) != 0) {
                                    if (viewModel != null) {
                        // viewModel.visibility
                        ViewModelVisibility = viewModel.getVisibility();
                    }
                // Moves the listener to the current flag, or clears slot 0 when the view model or
                // its flag is null.
                updateRegistration(0, ViewModelVisibility);


                                    // A missing view model or flag leaves the value false, which
                                    // hides the count text.
                                    if (ViewModelVisibility != null) {
                        // viewModel.visibility.get()
                        ViewModelVisibilityGet = ViewModelVisibility.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            VisibilityBindingAdapter.setVisibility(this.countText, ViewModelVisibilityGet);
        }
    }
}
