/*
 * Binds a zoom screen in which the title text shows the view model's observable status text and a
 * click on the image view asks the view model to close the screen. Setting the view model, or a
 * change in its status text, sets a dirty bit and requests a rebind. executeBindings then re-reads
 * the text and re-registers the observer, while the click handler is installed only on a full
 * refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.zoom.PinchZoomViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PinchZoomBinding2 extends PinchZoomBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the image pager is found by id, in slot 3, while slots 1 and 2 hold the title and
        // image views and slot 0 holds the root, four slots in all.
        sViewsWithIds.put(R.id.imagePager, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private final View.OnClickListener mCallback96;
    private long mDirtyFlags = -1L;

    public PinchZoomBinding2(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PinchZoomBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.lornera.wadiz.view.custom.FixedViewPager) bindings[3]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback96 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // The listener is built first so that the full-refresh pass can attach it to the image
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, and both masks in executeBindings include it, so
                // the first pass binds everything.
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
        // 106 is the only id accepted, and a non-null value of another type makes the cast throw
        // ClassCastException.
        if (106 == variableId) {
            setViewModel((PinchZoomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PinchZoomViewModel ViewModel) {
        // Marks bit 0x2 so that the next pass reads the new model's status text and moves the
        // observer onto it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateStringFlag((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean updateStringFlag(ObservableField<String> flag, int fieldId) {
        // Only field id 0, the whole-field change that a set on the ObservableField reports, marks
        // the flag, while other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, so a text change that lands during
            // the pass leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lornera.wadiz.view.zoom.PinchZoomViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelStatusText = null;
        java.lang.String viewModelStatusTextGet = null;

        // 0x7 covers a text change, a new model or a full refresh, and with a null model the
        // registration is dropped and the title is set to null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getStatusText()
                    viewModelStatusText = viewModel.getStatusText();
                }
                updateRegistration(0, viewModelStatusText);


                if (viewModelStatusText != null) {
                    // read viewModel.getStatusText().get()
                    viewModelStatusTextGet = viewModelStatusText.get();
                }
        }
        // Click tracing on the image view is set only when a full refresh is pending.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewExtensionsKt.setTraceClick(this.imageView, mCallback96, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelStatusTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lornera.wadiz.view.zoom.PinchZoomViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The model is read once into a local, and with no model set the click does nothing.
        if (viewModelJavaLangObjectNull) {



                viewModel.closeScreen();
        }
}
}
