/*
 * Binds a QR reader dialog. The settings image shows one of two drawables depending on the view
 * model's intro-visible LiveData, and it is visible only when the view model reports a flash.
 * Clicks on the settings image toggle the intro-visible state, and clicks on the back image
 * dismiss the dialog. mDirtyFlags bit 0x1 tracks the LiveData, 0x2 the view model and 0x4 a full
 * rebind. executeBindings takes these bits under the lock and updates only the views they cover.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.journeyapps.barcodescanner.BarcodeView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.main.home.qr.QRReaderDialogViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;


public class QrReaderDialogBinding extends QrReaderDialogBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twelve views are found by id, in slots 3 to 14; slots 0 to 2 hold the three tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_group, 3);
        sViewsWithIds.put(R.id.overlay_group, 4);
        sViewsWithIds.put(R.id.scanner, 5);
        sViewsWithIds.put(R.id.message_text, 6);
        sViewsWithIds.put(R.id.overlay_view, 7);
        sViewsWithIds.put(R.id.frame_image, 8);
        sViewsWithIds.put(R.id.torch_image, 9);
        sViewsWithIds.put(R.id.help_image, 10);
        sViewsWithIds.put(R.id.close_image, 11);
        sViewsWithIds.put(R.id.gallery_image, 12);
        sViewsWithIds.put(R.id.corner_image, 13);
        sViewsWithIds.put(R.id.title_text_3, 14);
    }

    /**
     * mCallback1 (id 1) is attached to the settings image and mCallback2 (id 2) to the back image.
     * The ids select the case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    private long mDirtyFlags = -1L;

    public QrReaderDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots in all: 0 to 2 are tagged, and 3 to 14 come from the id table.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private QrReaderDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, for the intro-visible LiveData.
        super(bindingComponent, root, 1
                , (BarcodeView) bindings[5]
                , (ConstraintLayout) bindings[0]
                , (Group) bindings[3]
                , (Group) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[6]
                , (View) bindings[7]
        );
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        this.settingsImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        // Sets 0x4, so the first pass attaches both click listeners and computes the drawable and
        // visibility.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the LiveData returned by getIntroVisible; a change sets bit 0x1.
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading
            , int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A new view model sets 0x2, which lies in both 0x7 (the drawable) and 0x6 (the flash
     * visibility).
     */
    @Override
    public void setViewModel(@Nullable QRReaderDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (102 == variableId) {
            setViewModel((QRReaderDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingUnboxed = false;
        QRReaderDialogViewModel viewModel = this.viewModel;
        Drawable viewModelTorchOnGetViewModelLoadingGetValue = null;
        boolean viewModelHasFlash = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;

        // 0x7 matches any of: a LiveData change, a new view model or a full rebind.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getIntroVisible();
                }
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                // safeUnbox turns a null value, or a missing LiveData, into false, and the second
                // drawable is then used.
                viewModelLoadingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModelLoadingUnboxed) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }

                // For example, a value of true picks qr_reader_dialog_view_model_torch_on_icon,
                // while false or null picks the _2 variant.
                viewModelTorchOnGetViewModelLoadingGetValue = AppCompatResources.getDrawable(settingsImage.getContext(), viewModelLoadingUnboxed ? R.drawable.qr_reader_dialog_view_model_torch_on_icon : R.drawable.qr_reader_dialog_view_model_torch_on_icon_2);
            }
            // hasFlash is a plain call, not an observable, so it is re-read only for a new view
            // model or a full rebind (0x6). A LiveData change alone keeps the last visibility.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    viewModelHasFlash = viewModel.hasFlash();
                }
            }
        }
        // Both listeners are final, so they are attached once, on a full rebind; the null
        // arguments pass no trace listener.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtensionsKt.setTraceClick(this.backImage, this.mCallback2, null, null);
            ViewExtensionsKt.setTraceClick(this.settingsImage, this.mCallback1, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.settingsImage, viewModelTorchOnGetViewModelLoadingGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            VisibilityBindingAdapter.setVisible(this.settingsImage, viewModelHasFlash);
        }
    }

    /**
     * Id 1, the settings image, toggles the intro-visible state; id 2, the back image, dismisses
     * the dialog. Both do nothing while no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                QRReaderDialogViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.toggleIntroVisible();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                QRReaderDialogViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.dismissDialog();
                }
                break;
            }
        }
    }
}
