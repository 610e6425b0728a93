/*
 * Binds one QR template category tile: its icon and name, plus a selected or unselected color
 * depending on whether the view model's selected-type StateFlow currently holds this item's type.
 * setQrItem stores the item in qrHandler and setViewModel stores the view model; each sets a dirty
 * bit and asks for a rebind. The StateFlow registered in slot 0 sets bit 0x1 on each change.
 * executeBindings recomputes the colors whenever any bit is set, but reloads the icon and name
 * only for an item change or invalidation. Tapping the root tile calls selectCategory with the
 * item's type.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.R;


public class QrPreviewBinding3 extends MakerQrPreviewBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatImageView iconView = qrImage;

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView titleText;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    private long dirtyFlags = -1L;

    public QrPreviewBinding3(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts,
                viewsWithIds));
    }
    private QrPreviewBinding3(
            DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // One observable slot, used by the selected-type StateFlow.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 matches the 0xf, 0xa and 0x8 masks, so invalidation recomputes the
                // colors, reloads the icon and name, and sets the click listener.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the StateFlow registered through updateStateFlowRegistration, and it
                // is the only slot in use.
                return onChangeQrState(((kotlinx.coroutines.flow.StateFlow<com.lornera.wadiz.view.common.createqr.QrTemplateType>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeQrState(kotlinx.coroutines.flow.StateFlow<com.lornera.wadiz.view.common.createqr.QrTemplateType> QrState, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Variable id 43 is the category item and 106 the view model; any other id returns
            // false.
            if (43 == variableId) {
                setQrItem((com.lornera.wadiz.view.common.createqr.QrTemplateCategory) variable);
            }
            else if (106 == variableId) {
                setViewModel((com.lornera.wadiz.view.common.createqr.MakerQRPreviewViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setQrItem(@Nullable com.lornera.wadiz.view.common.createqr.QrTemplateCategory QrItem) {
        // The item is kept in the base field qrHandler, which both executeBindings and the click
        // handler read.
        this.qrHandler = QrItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lornera.wadiz.view.common.createqr.MakerQRPreviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xf mask, so a new view model re-registers its StateFlow and
            // recomputes the colors. It does not fall in 0xa, so the icon and name are not
            // reloaded.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lornera.wadiz.view.common.createqr.QrTemplateCategory qrItem = this.qrHandler;
        com.lornera.wadiz.view.common.createqr.MakerQRPreviewViewModel viewModel = this.viewModel;
        int colorFromResourceViewQrTemplateTypeQrStateGetValueQrItemGetType = 0;
        kotlinx.coroutines.flow.StateFlow<com.lornera.wadiz.view.common.createqr.QrTemplateType> viewModelQrState = null;
        java.lang.Integer qrItemGetTypeGetIconResId = null;
        com.lornera.wadiz.view.common.createqr.QrTemplateType qrItemGetType1 = null;
        com.lornera.wadiz.view.common.createqr.QrTemplateType viewModelQrStateGetValue = null;
        boolean viewModelQrStateGetValueQrItemGetType = false;
        java.lang.String qrItemName = null;
        boolean qrItemGetTypeGetIconResIdJavaLangObjectNull = false;
        int androidxDatabindingViewDataBindingSafeUnboxQrItemGetTypeGetIconResId1 = 0;
        int colorFromResourceViewQrTemplateTypeQrStateGetValueQrItemGetType1 = 0;

        // For example, if the StateFlow emits while the item stays the same, the bits are 0x1. The
        // 0xf block then recomputes the colors, but the 0xa blocks skip the name and icon.
        if ((dirtyFlags & 0xfL) != 0) {

            if((dirtyFlags & 0xaL) != 0) {

                    if (qrItem != null) {
                        // read qrItem.name
                        qrItemName = qrItem.getName();
                    }
            }

                // The type and the StateFlow are read on every pass through this block, because
                // the selection comparison below needs both.
                if (qrItem != null) {
                    // read qrItem.type
                    qrItemGetType1 = qrItem.getType();
                }
                if ((viewModel) != (null)) {
                    // read viewModel.qrState
                    viewModelQrState = viewModel.getSelectedType();
                }
            // Registering the flow on each pass replaces the slot 0 registration, so a new or null
            // view model stops updates from the previous flow.
            androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelQrState);

            // A null type or a null icon id hides the icon, and safeUnbox turns the missing id
            // into 0 for the image loader.
            if((dirtyFlags & 0xaL) != 0) {

                    if (qrItemGetType1 != null) {
                        // read qrItem.type.getIconResId()
                        qrItemGetTypeGetIconResId = qrItemGetType1.getIconResId();
                    }


                    // read qrItem.type.getIconResId() != null
                    qrItemGetTypeGetIconResIdJavaLangObjectNull = (qrItemGetTypeGetIconResId) != (null);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(qrItem.type.getIconResId())
                    androidxDatabindingViewDataBindingSafeUnboxQrItemGetTypeGetIconResId1 = androidx.databinding.ViewDataBinding.safeUnbox(qrItemGetTypeGetIconResId);
            }


                // The comparison uses ==, so the tile counts as selected only when the flow's
                // value is the same reference as the item's type. When both are null, for example
                // with no item and no view model, it is also treated as selected.
                if (viewModelQrState != null) {
                    // read viewModel.qrState.getValue()
                    viewModelQrStateGetValue = viewModelQrState.getValue();
                }


                // read viewModel.qrState.getValue() == qrItem.type
                viewModelQrStateGetValueQrItemGetType = (viewModelQrStateGetValue) == (qrItemGetType1);
            // These extra bits go only into the local copy, recording which color branch was
            // taken; they are never stored back into the field.
            if((dirtyFlags & 0xfL) != 0) {
                if(viewModelQrStateGetValueQrItemGetType) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

            // selected and unselected colors for the icon tint
            colorFromResourceViewQrTemplateTypeQrStateGetValueQrItemGetType1 = viewModelQrStateGetValueQrItemGetType
                ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.iconView, R.color.follow_button_button_text_color_2))
                : (androidx.databinding.ViewDataBinding.getColorFromResource(this.iconView, R.color.qr_preview_icon_view_color));
            // selected and unselected colors for the title text
            colorFromResourceViewQrTemplateTypeQrStateGetValueQrItemGetType = viewModelQrStateGetValueQrItemGetType
                ? (androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, R.color.follow_button_button_text_color_2))
                : (androidx.databinding.ViewDataBinding.getColorFromResource(this.titleText, R.color.qr_preview_icon_view_color));
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 21

            if(getBuildSdkInt() >= 21) {

                // Image tint lists need API 21, so older devices keep the untinted icon while the
                // title still gets its color.
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(colorFromResourceViewQrTemplateTypeQrStateGetValueQrItemGetType1));
            }
            // setTextColor sits outside the API check, so the title color tracks the selection on
            // every API level.
            this.titleText.setTextColor(colorFromResourceViewQrTemplateTypeQrStateGetValueQrItemGetType);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            VisibilityBindingAdapter.setVisible(this.iconView, qrItemGetTypeGetIconResIdJavaLangObjectNull);
            // The image comes from the resource id with a null URL, and 0 is passed when the type
            // has no icon.
            ViewExtensionsKt.loadImageWithOptions(this.iconView, null, 0, androidxDatabindingViewDataBindingSafeUnboxQrItemGetTypeGetIconResId1, null, false, 0.0f, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.titleText, qrItemName);
        }
        // The click listener is set only on invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            ViewExtensionsKt.setTraceClick(this.rootLayout, clickListener, null, null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lornera.wadiz.view.common.createqr.MakerQRPreviewViewModel viewModel = this.viewModel;
        // qrItem
        com.lornera.wadiz.view.common.createqr.QrTemplateCategory qrHandlerClick = this.qrHandler;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null && qrItem != null
        boolean viewModelJavaLangObjectNull1 = false;



        // A tap before both the view model and the item are set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelJavaLangObjectNull1 = ((viewModel) != (null)) && ((qrHandlerClick) != (null));
            if (viewModelJavaLangObjectNull1) {

                // viewModel.selectType(qrItem.getType())
                viewModel.selectCategory(qrHandlerClick.getType());
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.qrState
        flag 1 (0x2L): qrItem
        flag 2 (0x3L): viewModel
        flag 3 (0x4L): null
        flag 4 (0x5L): viewModel.qrState.getValue() == qrItem.type ? selected color : unselected color
        flag 5 (0x6L): viewModel.qrState.getValue() == qrItem.type ? selected color : unselected color
        flag 6 (0x7L): viewModel.qrState.getValue() == qrItem.type ? selected color : unselected color
        flag 7 (0x8L): viewModel.qrState.getValue() == qrItem.type ? selected color : unselected color
    flag mapping end*/
}
