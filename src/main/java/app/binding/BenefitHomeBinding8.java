/*
 * Binds a supporter-club card to a SupporterClub model and a BenefitHomeViewModel, filling a title
 * from the membership description, a subscription text, and the visibility of that text. Dirty
 * bits are 0x1 for the club, 0x2 for the view model and 0x4 for a full refresh. Every view block
 * tests 0x5 or 0x4, so setting only the view model changes no view. Two click listeners are
 * attached to the card on a full refresh. When clicked, they read mViewModel and mSupporterClub at
 * that moment, so they see the latest values without a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class BenefitHomeBinding8 extends BenefitSupporterClubBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final TraceClickListener cardViewAndroidxAppcompatWidgetAppCompatImageViewCom;
    @Nullable
    private final View.OnClickListener mCallback2;
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only imageView is located by its id, into slot 4; slots 0 to 3 come from the layout's
        // binding tags.
        sViewsWithIds.put(R.id.imageView, 4);
    }

    public BenefitHomeBinding8(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private BenefitHomeBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        this.cardViewAndroidxAppcompatWidgetAppCompatImageViewCom = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 1);
        this.mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks used in executeBindings, 0x5 and 0x4, so the first
                // pass binds the texts and attaches the listeners.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 is the supporterClub variable and 106 the viewModel variable; any other id is
        // rejected with false.
        if (43 == variableId) {
            setSupporterClub((com.lornera.wadiz.network.dto.benefit.BenefitHomeModel.SupporterClub) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.lornera.wadiz.view.benefit.BenefitHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSupporterClub(@Nullable com.lornera.wadiz.network.dto.benefit.BenefitHomeModel.SupporterClub SupporterClub) {
        this.mSupporterClub = SupporterClub;
        synchronized(this) {
            // 0x1 falls in mask 0x5, so every text and visibility value is recomputed from the new
            // club.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lornera.wadiz.view.benefit.BenefitHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new view model only reaches the click
            // handlers, which read it when a click happens.
            dirtyFlags |= 0x2L;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lornera.wadiz.network.dto.benefit.BenefitHomeModel.SupporterClub supporterClub = mSupporterClub;
        boolean supporterClubGetDescriptionJavaLangObjectNull = false;
        java.lang.String supporterClubGetDescriptionMembershipStatusMembershipAmount = null;
        java.lang.String descriptionTextAndroidStringMembershipSubscribed = null;
        int supporterClubMemberShipSubscribedViewGONEViewVISIBLE = 0;
        java.lang.String supporterClubGetDescriptionDescription = null;

        // 0x5 is club 0x1 or full refresh 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                com.lornera.wadiz.network.dto.mypage.MembershipStatus supporterClubMembershipStatus = null;
                int supporterClubTotalCouponAmount = 0;
                java.lang.Long supporterClubGetMembershipAmount = null;
                boolean supporterClubMemberShipSubscribed = false;

                // With a null club the defaults apply: no status, coupon amount 0, null membership
                // amount and not subscribed. The description text is then shown with the second
                // string, and the title falls back to its default.
                if (supporterClub != null) {
                    // read supporterClub.membershipStatus
                    supporterClubMembershipStatus = supporterClub.getMembershipStatus();
                    // read supporterClub.totalCouponAmount
                    supporterClubTotalCouponAmount = supporterClub.getTotalCouponAmount();
                    // read supporterClub.membershipAmount
                    supporterClubGetMembershipAmount = supporterClub.getMembershipAmount();
                    // read supporterClub.isMemberShipSubscribed()
                    supporterClubMemberShipSubscribed = supporterClub.isMemberShipSubscribed();
                }
            // These branch bits are OR-ed into the local copy only: 0x10 and 0x40 when subscribed,
            // otherwise 0x8 and 0x20.
            if((dirtyFlags & 0x5L) != 0) {
                if(supporterClubMemberShipSubscribed) {
                        dirtyFlags |= 0x50L;
                }
                else {
                        dirtyFlags |= 0x28L;
                }
            }

                // A description exists only when the club has a membership status; the membership
                // amount passed in may be null.
                if (supporterClubMembershipStatus != null) {
                    // read supporterClub.membershipStatus.getDescription(supporterClub.totalCouponAmount, supporterClub.membershipAmount)
                    supporterClubGetDescriptionMembershipStatusMembershipAmount = supporterClubMembershipStatus.getDescription(supporterClubTotalCouponAmount, supporterClubGetMembershipAmount);
                }
                // A subscribed club selects the first membership string and any other club the
                // second.
                descriptionTextAndroidStringMembershipSubscribed = this.descriptionText.getResources().getString(supporterClubMemberShipSubscribed ? R.string.benefit_home_description_text_string_membership_text : R.string.benefit_home_description_text_string_membership_text_2);
                // gone while subscribed, visible otherwise
                supporterClubMemberShipSubscribedViewGONEViewVISIBLE = supporterClubMemberShipSubscribed ? 8 : 0;
                // A null description, whether from a missing status or from getDescription,
                // selects the default title in the next block.
                supporterClubGetDescriptionJavaLangObjectNull = (supporterClubGetDescriptionMembershipStatusMembershipAmount) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(supporterClubGetDescriptionJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // This runs after the block above has computed the null test. Example: a club whose status
        // yields "X" shows "X" as HTML, while a club with no status shows the default title
        // string.
        if ((dirtyFlags & 0x5L) != 0) {
                // fall back to the default title text when there is no description
                supporterClubGetDescriptionDescription = supporterClubGetDescriptionJavaLangObjectNull ? this.titleText.getResources().getString(R.string.benefit_home_supporter_club_get_description_text) : supporterClubGetDescriptionMembershipStatusMembershipAmount;
        }
        if ((dirtyFlags & 0x4L) != 0) {

                   // Both listeners are final, so they are attached only once, on a full refresh,
                   // and never reattached when the data changes.
                   ViewExtensionsKt.setTraceClick(this.cardView, mCallback2, cardViewAndroidxAppcompatWidgetAppCompatImageViewCom, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                   // The title goes through setHtmlText, unlike the plain setText used for the
                   // description.
                   ViewExtensionsKt.setHtmlText(this.titleText, supporterClubGetDescriptionDescription);

                   TextViewBindingAdapter.setText(this.descriptionText, descriptionTextAndroidStringMembershipSubscribed);

                   this.descriptionText.setVisibility(supporterClubMemberShipSubscribedViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lornera.wadiz.view.benefit.BenefitHomeViewModel viewModel = mViewModel;
        // supporterClub
        com.lornera.wadiz.network.dto.benefit.BenefitHomeModel.SupporterClub supporterClub = mSupporterClub;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // supporterClub != null
        boolean supporterClubJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        supporterClubJavaLangObjectNull = (supporterClub) != (null);
        // Clicks do nothing until both the club and the view model are set; the club's current
        // subscription state is then passed to the view model.
        if (supporterClubJavaLangObjectNull && viewModelJavaLangObjectNull) {


            viewModel.onSubscriptionChanged(supporterClub.isMemberShipSubscribed());
        }
    }
    /**
     * Handles source id 1. Like the click handler, it does nothing unless both fields are set, and
     * then posts the club's trace model to the view model.
     */
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.lornera.wadiz.view.benefit.BenefitHomeViewModel viewModel = mViewModel;
        // supporterClub
        com.lornera.wadiz.network.dto.benefit.BenefitHomeModel.SupporterClub supporterClub = mSupporterClub;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // supporterClub != null
        boolean supporterClubJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        supporterClubJavaLangObjectNull = (supporterClub) != (null);
        if (supporterClubJavaLangObjectNull && viewModelJavaLangObjectNull) {


            // read viewModel::postTrace
            viewModel.postTrace(supporterClub.getSupporterClubTraceModel());
        }
    }
}
