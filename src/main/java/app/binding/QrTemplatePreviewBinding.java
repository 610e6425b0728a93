/*
 * Binds one QR template tile: the template supplies an image resource and a label, and the tile
 * shows a selected state when it is the template currently held by the view model's
 * selected-template StateFlow. Clicking the image asks the view model to select this tile's
 * template. The StateFlow, registered as local field 0, brings the new selection back to every
 * observing tile. Bit 1 is a flow change, 2 the template, 4 the view model and 8 full
 * invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.common.createqr.MakerQRPreviewViewModel;
import com.lornera.wadiz.view.common.createqr.QRTemplateData;
import com.lornera.wadiz.view.common.createqr.QrTemplateType;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class QrTemplatePreviewBinding extends QrPreviewBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, every bound view is found by its binding tag, filling five slots with
        // the root at slot 0.
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    private final AppCompatImageView thumbnailView;
    private final View.OnClickListener callback;
    private long mDirtyFlags = -1L;

    public QrTemplatePreviewBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private QrTemplatePreviewBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1, (ShapeableImageView) objects[1], (AppCompatTextView) objects[4], (View) objects[2]);
        this.image.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.thumbnailView = (AppCompatImageView) objects[3];
        this.thumbnailView.setTag(null);
        this.text.setTag(null);
        this.footer.setTag(null);
        this.setRootTag(root);
        this.callback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeTemplateData((MutableStateFlow<QRTemplateData>) object, fieldId);
        }
    }

    private boolean onChangeTemplateData(MutableStateFlow<QRTemplateData> StateFlowROld, int fieldId) {
        // Field id 0 marks bit 1, which makes the selection state recompute against the flow's
        // latest value.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Nothing happens without a view model; a null template is still passed to selectTemplate.
        MakerQRPreviewViewModel makerQRPreviewViewModel = this.viewModel;
        QRTemplateData item = this.qrTemplate;
        if (makerQRPreviewViewModel != null) {
            makerQRPreviewViewModel.selectTemplate(item);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }

        int drawableRes = 0;
        boolean isSelected = false;

        com.lornera.wadiz.view.common.createqr.TemplateType data = null;
        QRTemplateData item = this.qrTemplate;
        MakerQRPreviewViewModel makerQRPreviewViewModel = this.viewModel;

        int imageUrl = 0;
        String templateText = null;
        long bindingFlags = dirtyFlags & 15L;
        if (bindingFlags != 0L) {
            // Mask 10 is bit 2 (template) plus bit 8 (invalidateAll); a null template or template
            // type leaves the resource at 0 and the label null.
            if ((dirtyFlags & 10L) != 0L) {
                if (item != null) {
                    data = item.getTemplateType();
                    if (data != null) {
                        imageUrl = data.getImageUrl();
                        templateText = data.getLabel();
                    }
                }
            }

            MutableStateFlow<QRTemplateData> flowSelectedTemplate = null;
            if (makerQRPreviewViewModel != null) {
                flowSelectedTemplate = makerQRPreviewViewModel.getSelectedTemplate();
            }

            // Re-registered on every pass that passes mask 15, so a new view model's flow replaces
            // the old subscription; a null flow clears it.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flowSelectedTemplate);
            QRTemplateData selectedTemplate = null;
            if (flowSelectedTemplate != null) {
                selectedTemplate = flowSelectedTemplate.getValue();
            }

            // This is an identity comparison, not equals: only the same QRTemplateData instance
            // counts as selected. If both the item and the selected value are null, for example
            // before a view model is set, the tile counts as selected.
            if (selectedTemplate == item) {
                isSelected = true;
            } else {
                isSelected = false;
            }

            if (bindingFlags != 0L) {
                if (isSelected) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            // text color for the selected / unselected state
            drawableRes = getColorFromResource(text, isSelected ? R.color.funding_card_rate_label_color : R.color.follow_button_button_text_color_2);
        }

        // Bit 8 comes only from invalidateAll, so corner radius and click listener are applied
        // once per full invalidation.
        if ((8L & dirtyFlags) != 0L) {
            ViewExtensionsKt.setCornerRadiusDp(this.image, 4);
            ViewExtensionsKt.setTraceClick(this.image, this.callback, null, null);

        }

        if ((10L & dirtyFlags) != 0L) {
            // The template's int from getImageUrl is passed as the fourth argument with a null
            // second argument; with no template it is 0.
            ViewExtensionsKt.loadImageWithOptions(this.image, null, 0, imageUrl,
                    null, false, 0.0F, 0.0F, true,
                    false);
            TextViewBindingAdapter.setText(this.text, templateText);
        }

        // Mask 15 covers every bit, so the selection visuals are reapplied on any change:
        // thumbnailView and footer show, and the text takes the first color, only when selected.
        if ((15L & dirtyFlags) != 0L) {
            VisibilityBindingAdapter.setVisible(this.thumbnailView, isSelected);
            this.text.setTextColor(drawableRes);
            VisibilityBindingAdapter.setVisible(this.footer, isSelected);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops the initial -1; bit 8 alone passes masks 8, 10 and 15, so the first
            // pass binds everything.
            this.mDirtyFlags = 8;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int vIndex, final Object variable) {
        // Id 43 is the template and 106 the view model; any other id returns false.
        if (43 == vIndex) {
            this.setTemplateData((QRTemplateData) variable);
        } else {
            if (106 != vIndex) {
                return false;
            }

            this.setViewModel((MakerQRPreviewViewModel) variable);
        }

        return true;
    }

    public void setTemplateData(@Nullable QRTemplateData quickReplyData) {
        this.qrTemplate = quickReplyData;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged( 43);
        super.requestRebind();
    }

    public void setViewModel(@Nullable MakerQRPreviewViewModel makerQRPreviewViewModel) {
        this.viewModel = makerQRPreviewViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(106);
        super.requestRebind();
    }
}
