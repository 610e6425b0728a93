/*
 * Binds one promotion entry to a card layout through Android data binding. Setting the promotion,
 * the view model or calling invalidateAll marks bits in dirtyFlags and asks for a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, then pushes the promotion's
 * title, image, benefit and sub title into the views and sets their visibility. The view model is
 * read only when the root is clicked, and at that point it receives the current promotion.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;


import com.google.android.material.imageview.ShapeableImageView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.benefit.BenefitListModel;
import com.lornera.wadiz.view.benefit.event.BenefitListViewModel;

public class BenefitPromotionItemBinding extends BenefitPromotionBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final AppCompatTextView lbHeaderTitle = titleText;
    private final ShapeableImageView ivPromotion = thumbnail;
    private final AppCompatTextView textSubtitle = subtitleText;
    private final TextView textTooltip = badgeText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The barrier view has no binding tag, so mapBindings finds it by this id and stores it at
        // index 6, the slot that is later cast to Flow.
        sViewsWithIds.put(R.id.barrier, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final OnClickListener clickListener;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4. Bit 0x1
     * marks a new promotion, 0x2 a new view model and 0x4 a full rebind.
     */
    private long dirtyFlags = -1L;
    public BenefitPromotionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, because the layout's bound views use binding indices 0 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BenefitPromotionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (Flow) bindings[6]
            , (View) bindings[4]
            , (ShapeableImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.lbHeaderTitle.setTag(null);
        this.divider.setTag(null);
        this.ivPromotion.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textSubtitle.setTag(null);
        this.textTooltip.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, which does not check it because
        // this is the only click listener here.
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to run both the promotion branch and the one-time
        // corner and click setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending partial bits, since 0x4 already
                // satisfies every mask that executeBindings tests.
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
        // 43 and 106 are the ids that setPromotion and setViewModel report through
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
        if (43 == variableId) {
            setPromotion((BenefitListModel.Promotion) variable);
        }
        else if (106 == variableId) {
            setViewModel((BenefitListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPromotion(@Nullable BenefitListModel.Promotion Promotion) {
        this.promotion = Promotion;
        synchronized(this) {
            // Set under the lock shared with executeBindings, so a rebind already in progress
            // either sees this bit or leaves it for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by no mask in executeBindings. The click handler reads viewModel when
     * clicked, so a new view model needs no view update.
     */
    public void setViewModel(@Nullable BenefitListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is given 0 observed fields, so no field change is ever recorded
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy, then clear, under the lock. Setters that run while the views are being updated
            // set fresh bits that the next pass handles, so those bits are not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String promotionMainTitle = null;
        String promotionBenefit = null;
        String promotionImageUrl = null;
        String promotionSubTitle = null;
        BenefitListModel.Promotion promotion = this.promotion;
        boolean benefitVisible = false;
        boolean subTitleVisible = false;
        boolean dividerVisible = false;
        if ((dirtyFlags & 0x5L) != 0) {

                    // A null promotion leaves every string null. That clears the texts and hides
                    // the benefit, the sub title and the divider.
                    if (promotion != null) {
                        // read promotion.imageUrl
                        promotionImageUrl = promotion.getImageUrl();
                        // read promotion.benefit
                        promotionBenefit = promotion.getBenefit();
                        // read promotion.mainTitle
                        promotionMainTitle = promotion.getMainTitle();
                        // read promotion.subTitle
                        promotionSubTitle = promotion.getSubTitle();
                    }

            // Visibility depends only on null, so an empty string still shows its view. Example:
            // benefit "" with sub title null shows the benefit text, hides the tooltip text and
            // hides the divider.
            benefitVisible = (promotionBenefit) != (null);
            subTitleVisible = (promotionSubTitle) != (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(benefitVisible) {
                                dirtyFlags |= 0x10L;
                    }
                    else {
                                dirtyFlags |= 0x8L;
                    }
                }
        }
        // the divider is shown only when both the benefit and the sub title are present
        if ((dirtyFlags & 0x5L) != 0 && benefitVisible) {
            dividerVisible = subTitleVisible;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.lbHeaderTitle, promotionMainTitle);
            VisibilityBindingAdapter.setVisibility(this.divider, dividerVisible);
            // Also reached for a null promotion, which passes a null URL. The remaining arguments
            // are the same for every bind.
            ViewExtensionsKt.loadImageWithOptions(this.ivPromotion, promotionImageUrl, 0, 0, null, false, 0.0f, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.textSubtitle, promotionBenefit);
            VisibilityBindingAdapter.setVisibility(this.textSubtitle, benefitVisible);
            TextViewBindingAdapter.setText(this.textTooltip, promotionSubTitle);
            VisibilityBindingAdapter.setVisibility(this.textTooltip, subTitleVisible);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // These settings run only on a full invalidation, because neither the radius nor the
            // final listener ever changes.
            ViewExtensionsKt.setCornerRadiusDp(this.ivPromotion, 8);
            ViewExtensionsKt.setTraceClick(this.rootLayout, this.clickListener, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        BenefitListViewModel viewModel = this.viewModel;
        BenefitListModel.Promotion promotion = this.promotion;
        if (viewModel != null) {
            // The promotion passed here is the current field, possibly null, not the one bound at
            // the last executeBindings. A null view model makes the click do nothing.
            viewModel.clickEvent("ACTION_CLICK_PROMOTION_EVENTS_USE", promotion);
        }
    }
}
