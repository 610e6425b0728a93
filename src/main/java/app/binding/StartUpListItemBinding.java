/*
 * Binds a start-up list model onto a list row: a logo image, name, core message, sub-contents,
 * equity-status text and an investment-hope view, plus a row click that reports to the view model.
 * The model, position and view-model setters each set a dirty bit and request a rebind, but
 * executeBindings reads only the model. The position and view model are read when the row is
 * clicked. No observable fields are registered, so a model must be set again for changes inside it
 * to show.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import com.lornera.wadiz.R;
import com.lornera.wadiz.model.startup.StartUpMainListModel;



import app.startup.StartUpMainViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class StartUpListItemBinding extends StartUpMainListBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView nameView;
    /**
     * Single click callback with id 1, attached to the root layout on the full-refresh bind.
     */
    private final View.OnClickListener mCallback21;
    /**
     * Pending bits: 0x1 model, 0x2 position, 0x4 view model, 0x8 full refresh; executeBindings
     * adds 0x10 to 0x80 to its local copy for derived values.
     */
    private long dirtyFlags = -1;

    public StartUpListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views: index 0 is the root layout, index 6 the equity-status text held in this
        // class, and the rest go to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StartUpListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, so onFieldChange never accepts a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.nameView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // The callback is created before invalidateAll so the first bind can attach it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 passes both the model mask 0x9 and the click mask 0x8, so the first bind fills
            // every view and attaches the click listener.
            dirtyFlags = 0x8L;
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
        // Ids 60, 69 and 106 map to model, position and view model; other ids return false.
        if (60 == variableId) {
            setModel((com.lornera.wadiz.model.startup.StartUpMainListModel) variable);
        }
        else if (69 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (106 == variableId) {
            setViewModel((StartUpMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.lornera.wadiz.model.startup.StartUpMainListModel Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable StartUpMainViewModel ViewModel) {
        // The view model is read only by the click callback, so a pass triggered by 0x4 alone
        // matches neither mask and updates no view.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        StartUpMainListModel model = this.model;
        // 0x9 is full refresh or a new model; all image and text bindings below use this mask.
        long modelDirty = dirtyFlags & 0x9L;
        boolean modelShowEquityStatus = false;
        String modelEquityStatus;
        String modelName;
        boolean modelInvestmentHope;
        String modelCoreMessageString;
        String modelLogoPhotoUrl;
        boolean hasSubContents;
        String modelSubContents;
        boolean hasCoreMessage;

        if (modelDirty != 0) {
            if (model != null) {
                modelEquityStatus = model.getEquityStatus();
                modelName = model.getName();
                modelInvestmentHope = model.getInvestmentHope();
                modelShowEquityStatus = model.showEquityStatus();
                modelCoreMessageString = model.getCoreMessageString();
                modelSubContents = model.getSubContents();
                modelLogoPhotoUrl = model.getLogoPhotoUrl();
            } else {
                // A null model leaves every text null and every flag false.
                modelInvestmentHope = false;
                modelShowEquityStatus = false;
                modelLogoPhotoUrl = null;
                modelEquityStatus = null;
                modelName = null;
                modelCoreMessageString = null;
                modelSubContents = null;
            }
            // A null string counts as length 0. Example: a core message of "" or null gives
            // hasCoreMessage false for the subtitle, while "abc" (length 3) gives true;
            // sub-contents follow the same rule for the badge text.
            int coreMessageLength = modelCoreMessageString != null ? modelCoreMessageString.length() : 0;
            int subContentsLength = modelSubContents != null ? modelSubContents.length() : 0;
            hasCoreMessage = coreMessageLength > 0;
            hasSubContents = subContentsLength > 0;
            if (modelDirty != 0) {
                dirtyFlags |= hasCoreMessage ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                dirtyFlags |= hasSubContents ? 0x80L : 0x40L;
            }
        } else {
            hasCoreMessage = false;
            hasSubContents = false;
            modelInvestmentHope = false;
            modelEquityStatus = null;
            modelName = null;
            modelSubContents = null;
            modelCoreMessageString = null;
            modelLogoPhotoUrl = null;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The logo is reloaded on each model bind with a drawable, two dimensions and a color
            // resolved from resources at that time.
            ViewExtensionsKt.loadBorderedImage(this.iconImage, modelLogoPhotoUrl,
                    AppCompatResources.getDrawable(this.iconImage.getContext(), R.drawable.start_up_list_item_value_icon_6),
                    this.iconImage.getResources().getDimension(R.dimen.more_grid_item_title_text_size_2),
                    this.iconImage.getResources().getDimension(R.dimen.start_up_list_item_icon_image_size),
                    getColorFromResource(this.iconImage, R.color.start_up_list_item_icon_image_color));
            // The equity-status view gets showEquityStatus and the equity-status text; the price
            // view's visibility follows investment hope.
            VisibilityBindingAdapter.setVisible(this.nameView, modelShowEquityStatus);
            TextViewBindingAdapter.setText(this.nameView, modelEquityStatus);
            TextViewBindingAdapter.setText(this.titleText, modelName);
            TextViewBindingAdapter.setText(this.subtitleText, modelCoreMessageString);
            VisibilityBindingAdapter.setVisible(this.subtitleText, hasCoreMessage);
            VisibilityBindingAdapter.setVisible(this.priceText, modelInvestmentHope);
            TextViewBindingAdapter.setText(this.badgeText, modelSubContents);
            VisibilityBindingAdapter.setVisible(this.badgeText, hasSubContents);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on full refresh, with null for the other two arguments.
            ViewExtensionsKt.setTraceClick(this.rootLayout, this.mCallback21, null, null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Model, position and view model are read at click time, so the latest values set are
        // passed; a null model or position is passed through as is, and a null view model makes
        // the click do nothing.
        com.lornera.wadiz.model.startup.StartUpMainListModel model = this.model;
        StartUpMainViewModel viewModel = this.viewModel;
        java.lang.Integer position = this.position;
        if (viewModel != null) {
            viewModel.onClickMainListItem2(model, position);
        }
    }
}
