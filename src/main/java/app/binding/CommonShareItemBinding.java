/*
 * Binds one share option row. The icon is loaded by name from the CommonShareListModel, and the
 * title text is set from that model's string resource id. Tapping the root asks the
 * CommonShareDialogViewModel to share by the model's type. Setting shareList marks 0x2 and rebinds
 * the icon and title, while the view model's bit 0x1 is read by no mask because the view model is
 * used only when the tap fires. No fields are observed, so onFieldChange always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.dialog.CommonShareListModel;

/**
 * mDirtyFlags bits: 0x1 is the view model, 0x2 the share list and 0x8 a full rebind. Mask 0xa
 * covers the list or a full rebind.
 */
public class CommonShareItemBinding extends CommonShareDialogBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public CommonShareItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: the root at 0, the icon at 1 and the title text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonShareItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0: nothing here is observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.closeIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, so a full rebind redoes the icon, the title and the
                // click wiring.
                mDirtyFlags = 0x8L;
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
            if (106 == variableId) {
                setViewModel((com.lornera.wadiz.view.dialog.CommonShareDialogViewModel) variable);
            }
            else if (43 == variableId) {
                setShareListModel((com.lornera.wadiz.model.dialog.CommonShareListModel) variable);
            }
            else if (13 == variableId) {
                setContext((android.content.Context) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.lornera.wadiz.view.dialog.CommonShareDialogViewModel ViewModel) {
        this.shareViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public void setShareListModel(@Nullable CommonShareListModel ShareListModel) {
        this.shareList = ShareListModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Context is stored without a dirty bit, a notification or a rebind, and executeBindings never
     * reads it, so setting it changes no view.
     */
    public void setContext(@Nullable android.content.Context Context) {
        this.context = Context;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lornera.wadiz.model.dialog.CommonShareListModel shareList = this.shareList;

        int shareListTitleResId = 0;
        java.lang.String shareListIconResId = null;

        // With a null shareList the title id stays 0 and the icon name stays null, and both are
        // still applied below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (shareList != null) {
                    // read shareList.titleResId
                    shareListTitleResId = shareList.getTitleResId();
                    // read shareList.iconResId
                    shareListIconResId = shareList.getIconResId();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ViewExtensionsKt.loadDrawableByName(this.closeIcon, shareListIconResId);
            // This setText overload takes an int, so titleResId is used as a string resource id
            // and not shown as a number.
            this.mboundView2.setText(shareListTitleResId);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Wired once on a full rebind; the callback reads the variables when tapped.
            ViewExtensionsKt.setTraceClick(this.mboundView0, this.mCallback1, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lornera.wadiz.view.dialog.CommonShareDialogViewModel viewModel = shareViewModel;
        // shareList
        com.lornera.wadiz.model.dialog.CommonShareListModel shareList = this.shareList;


        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // shareList != null
        boolean shareListJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        shareListJavaLangObjectNull = (shareList) != (null);
        if ((viewModelJavaLangObjectNull) && (shareListJavaLangObjectNull)) {


            viewModel.shareByType(shareList.getShareType());
        }
    }
}
