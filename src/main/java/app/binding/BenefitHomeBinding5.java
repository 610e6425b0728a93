/*
 * Binds a benefit list entry to a card layout of five views and sends taps on its root to a view
 * model. Setting either variable marks a bit in mDirtyFlags and requests a rebind. executeBindings
 * later copies and clears those bits under the lock, then refreshes only the views whose inputs
 * changed. Text and icon follow the list's data item, while the corner radius and the click
 * listener are applied only after a full invalidation. The click callback reads both fields when
 * the tap happens, so a view model set after binding is still used.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel;
import com.lornera.wadiz.view.benefit.BenefitHomeViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * The class is the Listener for its own click wrapper, so taps arrive in _internalCallbackOnClick
 * with the id given when the wrapper was built.
 */
public class BenefitHomeBinding5 extends BenefitHomeBinding4 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because this layout has no included layouts and no id-only views for
     * mapBindings to collect.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The icon at array index 2 is held here, while the title, description and benefit image live
     * in the base class.
     */
    @NonNull
    private final ImageView iconImage;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener clickListener;

    /**
     * Handles taps on rootLayout; sourceId is not checked because this binding creates only the
     * one listener with id 1. The method does nothing unless both the view model and the list are
     * non-null, but the data item itself may be null and is passed on as it is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View sourceView) {
        // localize variables for thread safety
        // viewModel
        BenefitHomeViewModel viewModel = this.viewModel;
        // benefitList
        BenefitHomeModel.BenefitList benefitList = this.benefitList;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null && benefitList != null
        boolean viewModelJavaLangObjectNullBenefitListJavaLangObjectNull = false;
        // benefitList.getData()
        com.lornera.wadiz.network.dto.benefit.BenefitHomeModel.BenefitList.BenefitItem benefitListData = null;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        viewModelJavaLangObjectNullBenefitListJavaLangObjectNull = (viewModelJavaLangObjectNull) && (benefitList != null);
        if (viewModelJavaLangObjectNullBenefitListJavaLangObjectNull) {


            // The item is fetched at click time instead of being reused from executeBindings, so
            // the current list is what the view model receives.
            benefitListData = benefitList.getData();

            viewModel.onBenefitItemClick(benefitListData);
        }
    }

    /**
     * mapBindings walks root and fills a 5-slot array indexed by binding position, which the
     * private constructor then unpacks.
     */
    public BenefitHomeBinding5(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BenefitHomeBinding5(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // do. Indices 4, 3 and 1 go to the base class in that order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.descriptionText.setTag(null);
        this.benefitImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[2];
        this.iconImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts with all bits set, and this call narrows it to 0x4. That makes the
        // first executeBindings apply every view, including the one-time radius and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit alone gives a full refresh because it matches both the 0x5 data mask
                // and the 0x4 mask for radius and listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2 from setViewModel, which no view
            // depends on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 43 is routed to setBenefitList and id 106 to setViewModel. Every other id leaves
        // variableSet false.
        if (43 == variableId) {
            setBenefitList((com.lornera.wadiz.network.dto.benefit.BenefitHomeModel.BenefitList) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.lornera.wadiz.view.benefit.BenefitHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBenefitList(@Nullable com.lornera.wadiz.network.dto.benefit.BenefitHomeModel.BenefitList BenefitList) {
        this.benefitList = BenefitList;
        synchronized(this) {
            // Bit 0x1 lies inside the 0x5 mask, so this refreshes the text and icon but does not
            // reattach the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lornera.wadiz.view.benefit.BenefitHomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings tests bit 0x2; the view model is read only when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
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
            // The flags are copied and zeroed under the same lock. A setter that runs during the
            // pass therefore leaves its bit in the fresh mDirtyFlags for the next pass instead of
            // losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // benefitList.getData().getSubTitle()
        java.lang.String benefitListDataSubTitle = null;
        // benefitList.getData().getIconUrl()
        java.lang.String benefitListDataIconUrl = null;
        // benefitList
        com.lornera.wadiz.network.dto.benefit.BenefitHomeModel.BenefitList benefitList = this.benefitList;
        // benefitList.getData().getMainTitle()
        java.lang.String benefitListMainTitle = null;
        // benefitList.getData()
        com.lornera.wadiz.network.dto.benefit.BenefitHomeModel.BenefitList.BenefitItem benefitListData = null;

        // For example, after setBenefitList alone dirtyFlags is 0x1, and 0x1 & 0x5 is nonzero, so
        // these reads run. After setViewModel alone, 0x2 & 0x5 is 0 and nothing is read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null list or a null data item leaves all three strings null, and the views
                // below are then set with those nulls.
                if (benefitList != null) {
                    // read benefitList.getData()
                    benefitListData = benefitList.getData();
                }
                if (benefitListData != null) {
                    // read benefitList.getData().getSubTitle()
                    benefitListDataSubTitle = benefitListData.getSubTitle();
                    // read benefitList.getData().getIconUrl()
                    benefitListDataIconUrl = benefitListData.getIconUrl();
                    // read benefitList.getData().getMainTitle()
                    benefitListMainTitle = benefitListData.getMainTitle();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, benefitListDataSubTitle);
            ViewExtensionsKt.loadImageWithOptions(this.iconImage, benefitListDataIconUrl, 0, 0, null, false, 0.0f, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.titleText, benefitListMainTitle);
        }
        // Only invalidateAll sets 0x4. The 16 dp corner radius and the click listener are
        // therefore set at construction and again only after a later full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewExtensionsKt.setCornerRadiusDp(this.benefitImage, 16);
            ViewExtensionsKt.setTraceClick(this.rootLayout, clickListener, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): benefitList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
