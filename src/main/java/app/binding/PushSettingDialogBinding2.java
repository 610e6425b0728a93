/*
 * Binds a push-setting dialog layout to a BaseDialogModel for its texts and a
 * PushSettingDialogViewModel for its clicks. Each setter records a dirty bit and requests a
 * rebind. executeBindings copies the dialog model's positive button text and title into two text
 * views, and on a full refresh only it attaches three click listeners. Clicks arrive in
 * _internalCallbackOnClick by source id and read the current fields at click time, so replacing
 * the view model needs no rebind. No observable fields are registered, so onFieldChange never
 * schedules work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.dialog.BaseDialogModel;
import com.lornera.wadiz.view.dialog.push.PushSettingDialogViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class PushSettingDialogBinding2 extends PushSettingDialogBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // action_container is mapped to binding index 5 only because it has an id. It carries no
        // expression, and its tag is not cleared.
        sViewsWithIds.put(R.id.action_container, 5);
    }

    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    /**
     * Bits are 0x1 for the dialog model, 0x2 for the view model and 0x4 for a full refresh. The -1
     * start lasts until the constructor's invalidateAll sets 4.
     */
    private long mDirtyFlags = -1;

    public PushSettingDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PushSettingDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, because nothing in this layout is observed.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.closeImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 60 selects the dialog model and id 102 the view model. Any other id returns false.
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
    public void setDialogModel(BaseDialogModel DialogModel) {
        this.dialogModel = DialogModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(PushSettingDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // executeBindings never tests bit 0x2. A new view model takes effect through the click
            // callbacks, which read this.viewModel on each tap.
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // For example, a tap on messageText arrives as source 2. It sends event 8196 with the
        // success message, but only when both the view model and the dialog model are set. Taps on
        // closeImage (1) and titleText (3) both post event 10000.
        switch (sourceId) {
            case 1: {
                PushSettingDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.postEmptyIntEvent(10000);
                }
                break;
            }
            case 2: {
                BaseDialogModel dialogModel = this.dialogModel;
                PushSettingDialogViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    if (dialogModel != null) {
                        viewModel.sendEvent(8196, dialogModel.getSuccessMessage());
                    }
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseDialogModel dialogModel = this.dialogModel;
        java.lang.String dialogModelMessageAndroidXDatabindingTwowayConverterDataBindablePojoPushSettingDialogModelGetPositiveButtonTextDialogModelPositiveButtonTextAndroidStringNullable = null;
        java.lang.String dialogModelTitleAndroidXDatabindingTwowayConverterDataBindablePojoPushSettingDialogModelGetTitleDialogModelTitleAndroidStringNullable = null;

        // 0x5 means the dialog model changed or a full refresh is pending. With a null dialog
        // model, both strings stay null and both text views receive null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (dialogModel != null) {
                // read text
                dialogModelMessageAndroidXDatabindingTwowayConverterDataBindablePojoPushSettingDialogModelGetPositiveButtonTextDialogModelPositiveButtonTextAndroidStringNullable = dialogModel.getPositiveButtonText();
                dialogModelTitleAndroidXDatabindingTwowayConverterDataBindablePojoPushSettingDialogModelGetTitleDialogModelTitleAndroidStringNullable = dialogModel.getTitle();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners are attached only on a full refresh. Because they look up the models
            // at click time, later model changes do not require attaching them again.
            ViewExtensionsKt.setTraceClick(this.closeImage, (mCallback1), (null), (null));
            ViewExtensionsKt.setTraceClick(this.titleText, (mCallback3), (null), (null));
            ViewExtensionsKt.setTraceClick(this.messageText, (mCallback2), (null), (null));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, dialogModelMessageAndroidXDatabindingTwowayConverterDataBindablePojoPushSettingDialogModelGetPositiveButtonTextDialogModelPositiveButtonTextAndroidStringNullable);
            TextViewBindingAdapter.setText(this.actionText, dialogModelTitleAndroidXDatabindingTwowayConverterDataBindablePojoPushSettingDialogModelGetTitleDialogModelTitleAndroidStringNullable);
        }
    }
}
