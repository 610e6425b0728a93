/*
 * Binds a dialog layout's texts and three clickable views to a dialog model and a view model. No
 * observables are watched, so only the two setters and invalidateAll mark bits in mDirtyFlags.
 * executeBindings then copies two strings from the dialog model into text views and, on a full
 * invalidation, attaches the click wrappers. Each click reaches _internalCallbackOnClick with its
 * source id, which chooses the event sent to the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.dialog.BaseDialogModel;
import com.lornera.wadiz.view.dialog.push.PushSettingDialogViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class PushSettingDialogBinding4 extends PushSettingDialogBinding3 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title image is mapped to slot 5 only so the base class receives it; it has no
        // expressions.
        sViewsWithIds.put(R.id.title_image, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Source ids: mCallback3 uses 1 and goes on iconImage, mCallback5 uses 2 on bodyText, and
     * mCallback4 uses 3 on titleText.
     */
    @Nullable
    private final View.OnClickListener mCallback5;

    @Nullable
    private final View.OnClickListener mCallback4;

    @Nullable
    private final View.OnClickListener mCallback3;

    private long mDirtyFlags = -1L;

    public PushSettingDialogBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PushSettingDialogBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        this.mCallback5 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        this.mCallback4 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        this.mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the dialog model, 2 the view model and 4 a full invalidation.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 60 and 102 are the ids the two setters announce; any other id returns false and changes
        // nothing.
        if (60 == variableId) {
            setDialogModel((BaseDialogModel) variable);
        } else if (102 == variableId) {
            setViewModel((PushSettingDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDialogModel(@Nullable BaseDialogModel DialogModel) {
        this.dialogModel = DialogModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable PushSettingDialogViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // No binding in executeBindings tests bit 2, so a new view model updates no view. The
            // click callbacks read the field when a click happens.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseDialogModel dialogModel = this.dialogModel;
        String dialogModelPositiveButtonText = null;
        String dialogModelTitle = null;
        // Mask 5 is the dialog model bit plus full invalidation; a null model leaves both strings
        // null.
        long dirtyFlagsOrDialogModel = dirtyFlags & 5L;
        if (dirtyFlagsOrDialogModel != 0L) {
            if (dialogModel != null) {
                dialogModelPositiveButtonText = dialogModel.getPositiveButtonText();
                dialogModelTitle = dialogModel.getTitle();
            }
        }
        // Listeners are attached only under bit 4, first by the constructor's invalidateAll.
        if ((dirtyFlags & 4L) != 0L) {
            ViewExtensionsKt.setTraceClick(this.iconImage, this.mCallback3, null, null);
            ViewExtensionsKt.setTraceClick(this.titleText, this.mCallback4, null, null);
            ViewExtensionsKt.setTraceClick(this.bodyText, this.mCallback5, null, null);
        }
        if (dirtyFlagsOrDialogModel != 0L) {
            // bodyText shows the positive button text, and actionText shows the title.
            TextViewBindingAdapter.setText(this.bodyText, dialogModelPositiveButtonText);
            TextViewBindingAdapter.setText(this.actionText, dialogModelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Ids 1 and 3, the icon and title clicks, post the same empty event code. Id 2, the body
        // click, sends a different code with a string argument. Each case does nothing when no
        // view model is set.
        switch (sourceId) {
        case 1: {
            PushSettingDialogViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.postEmptyIntEvent(10000);
            }
            break;
        }
        case 2: {
            PushSettingDialogViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.sendEvent(8197, "FUNDING");
            }
            break;
        }
        case 3: {
            PushSettingDialogViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.postEmptyIntEvent(10000);
            }
            break;
        }
        }
    }
}
