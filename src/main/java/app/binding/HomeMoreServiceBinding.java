/*
 * Shows a service-center contact block. It takes the funding entry of the menu's service center
 * and puts its title, phone number and email into three text views. If a value is missing, a
 * resource default is shown in its place. The two setters OR a bit into a dirty mask and ask for a
 * rebind. executeBindings reads and clears that mask under the lock, then rewrites all three texts
 * when the menu bit or the full-rebind bit is set. It attaches the click listeners only on a full
 * rebind. Both listeners lead to one callback: id 1 opens the funding URL through the view model,
 * and id 2 dials whatever number the phone view currently shows.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.MoreMenu;
import com.lornera.wadiz.network.dto.MoreServiceCenter;
import com.lornera.wadiz.network.dto.MoreServiceCenterInfo;
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Fills the text views held by the superclass from a MoreMenu. It also implements the listener
 * interface, so clicks from both listener objects arrive in _internalCallbackOnClick.
 */
public class HomeMoreServiceBinding extends ContactBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 10 are found through these layout ids. Slots 0 to 3 are the root and the three
     * text views found by tag, and the constructor clears their tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_home_more_service_funding_desc, 4);
        sViewsWithIds.put(R.id.text_home_more_service_investing_desc, 5);
        sViewsWithIds.put(R.id.recycler_home_more_social, 6);
        sViewsWithIds.put(R.id.view_home_more_service_social_header, 7);
        sViewsWithIds.put(R.id.text_home_more_service_maker_header, 8);
        sViewsWithIds.put(R.id.text_home_more_service_maker_desc, 9);
        sViewsWithIds.put(R.id.view_home_more_service_maker_header, 10);
    }

    private final ConstraintLayout mRootLayout;

    private final View.OnClickListener mCopyListener;

    private final View.OnClickListener mFundingListener;

    /**
     * Bit 0x1 marks a new view model, 0x2 a new menu and 0x4 a full rebind. invalidateAll replaces
     * the initial all-ones value before the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public HomeMoreServiceBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into an 11-slot array. The private constructor then
        // casts each slot to a typed view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private HomeMoreServiceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to the view type the superclass expects. If the layout has a different
        // view type at a slot, this throws ClassCastException.
        super(bindingComponent, view, 0, (RecyclerView) bindings[6],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[4], (View) bindings[7], (View) bindings[10]);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // These tags were only used to find the views during mapping, so they are cleared once the
        // fields hold the views.
        this.mRootLayout.setTag(null);
        this.emailText.setTag(null);
        this.telText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // listeners
        mCopyListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        mFundingListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings writes the texts and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here. Bit 0x4 passes both the 0x6 and the 0x4 checks in
            // executeBindings, so every step runs.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit left in the mask means some input changed after the last executeBindings
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only these two ids are accepted, and they are the same ids the setters pass to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (106 == variableId) {
            setViewModel((HomeMoreViewModel) variable);
        } else if (61 == variableId) {
            setMoreMenu((MoreMenu) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered with updateRegistration, so a field change never marks
        // anything dirty.
        return false;
    }

    @Override
    public void setViewModel(HomeMoreViewModel viewModel) {
        // The view model is used only when handling clicks. Its bit 0x1 lies outside the 0x6 text
        // mask, so setting it alone rewrites no text.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setMoreMenu(MoreMenu moreMenu) {
        // Bit 0x2 makes the next executeBindings walk the menu chain again and rewrite all three
        // texts.
        this.moreMenu = moreMenu;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and zeroed in one locked step. A setter that runs during binding
            // then leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String moreMenuFundingEmail = null;
        MoreMenu moreMenu = this.moreMenu;
        String moreMenuFundingTel = null;
        String moreMenuFundingTitle = null;
        boolean moreMenuFundingTitleEmpty = false;
        boolean moreMenuFundingTelEmpty = false;
        boolean moreMenuFundingEmailEmpty = false;
        MoreServiceCenterInfo moreMenuServiceCenterFunding = null;
        MoreServiceCenter moreMenuServiceCenter = null;

        // This runs when the menu changed or everything was invalidated. A null anywhere in menu,
        // service center or funding leaves all three values null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (moreMenu != null) {
                // read moreMenu.serviceCenter
                moreMenuServiceCenter = moreMenu.getServiceCenter();
            }
            if (moreMenuServiceCenter != null) {
                // read moreMenu.serviceCenter.funding
                moreMenuServiceCenterFunding = moreMenuServiceCenter.getFunding();
            }

            if (moreMenuServiceCenterFunding != null) {
                // read moreMenu.serviceCenter.funding.title
                moreMenuFundingTitle = moreMenuServiceCenterFunding.getTitle();
                // read moreMenu.serviceCenter.funding.tel
                moreMenuFundingTel = moreMenuServiceCenterFunding.getTel();
                // read moreMenu.serviceCenter.funding.email
                moreMenuFundingEmail = moreMenuServiceCenterFunding.getEmail();
            }

            // Only null selects the default text; any non-null value is shown as received.
            moreMenuFundingTitleEmpty = (moreMenuFundingTitle) == (null);
            moreMenuFundingTelEmpty = (moreMenuFundingTel) == (null);
            moreMenuFundingEmailEmpty = (moreMenuFundingEmail) == (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (moreMenuFundingTitleEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (moreMenuFundingTelEmpty) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (moreMenuFundingEmailEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        String moreMenuFundingTitleEmptyTitleTextAndroidStringOneThousandFourHundredAndFifteen = null;
        String moreMenuFundingEmailEmptyEmailTextAndroidStringOneThousandFourHundredAndFiftyTwo = null;
        String moreMenuFundingTelEmptyTelTextAndroidStringOneThousandFourHundredAndFiftyThree = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // missing values fall back to the default texts
            moreMenuFundingTitleEmptyTitleTextAndroidStringOneThousandFourHundredAndFifteen = ((moreMenuFundingTitleEmpty) ? (titleText.getResources().getString(R.string.text_wadiz_customer_reg)) : (moreMenuFundingTitle));
            moreMenuFundingEmailEmptyEmailTextAndroidStringOneThousandFourHundredAndFiftyTwo = ((moreMenuFundingEmailEmpty) ? (emailText.getResources().getString(R.string.text_project_customer_reg_email)) : (moreMenuFundingEmail));
            moreMenuFundingTelEmptyTelTextAndroidStringOneThousandFourHundredAndFiftyThree = ((moreMenuFundingTelEmpty) ? (telText.getResources().getString(R.string.text_project_customer_reg_tel)) : (moreMenuFundingTel));
        }
        // All three texts are written together whenever either trigger bit is set, even when only
        // one value changed.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.emailText, moreMenuFundingEmailEmptyEmailTextAndroidStringOneThousandFourHundredAndFiftyTwo);
            TextViewBindingAdapter.setText(this.telText, moreMenuFundingTelEmptyTelTextAndroidStringOneThousandFourHundredAndFiftyThree);
            TextViewBindingAdapter.setText(this.titleText, moreMenuFundingTitleEmptyTitleTextAndroidStringOneThousandFourHundredAndFifteen);
        }
        // The listeners depend on no variable, so they are attached only on the full-rebind bit
        // that invalidateAll sets.
        if ((dirtyFlags & 0x4L) != 0) {
            // Clicking the email view runs source 1, which opens the funding URL. Clicking the
            // phone view runs source 2, which dials.
            ViewExtensionsKt.setTraceClick(this.emailText, mFundingListener, null, null);
            ViewExtensionsKt.setTraceClick(this.telText, mCopyListener, null, null);
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies fields into locals before use and does nothing when the view model is
        // unset.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // serviceCenterFunding
                MoreServiceCenterInfo serviceCenterFunding = null;
                // viewModel
                HomeMoreViewModel viewModel = this.viewModel;
                // serviceCenter
                MoreServiceCenter serviceCenter = null;
                // moreMenu
                MoreMenu moreMenu = this.moreMenu;
                // serviceCenterFundingUrl
                String serviceCenterFundingUrl = null;

                // Opening the URL needs the view model and the whole menu, service center and
                // funding chain. The URL itself may still be null when it reaches openUrl.
                if ((viewModel != null) && (moreMenu != null)) {

                    // read moreMenu.serviceCenter
                    serviceCenter = moreMenu.getServiceCenter();

                    if (serviceCenter != null) {
                        // read moreMenu.serviceCenter.funding
                        serviceCenterFunding = serviceCenter.getFunding();
                    }

                    if (serviceCenterFunding != null) {
                        // read moreMenu.serviceCenter.funding.url
                        serviceCenterFundingUrl = serviceCenterFunding.getUrl();

                        viewModel.openUrl(serviceCenterFundingUrl);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                HomeMoreViewModel viewModel = this.viewModel;
                // telText.getText().toString()
                String telTextGetTextToString = null;
                // telText.getText()
                CharSequence telTextGetText = null;
                // telText.getText() != null
                boolean telTextGetTextJavaLangObjectNull = false;

                // Dials the text currently shown. When the funding tel was null, that is the
                // default resource text.
                if ((viewModel != null) && ((telText) != (null))) {

                    telTextGetText = telText.getText();

                    telTextGetTextJavaLangObjectNull = (telText.getText()) != (null);
                    if (telTextGetTextJavaLangObjectNull) {

                        telTextGetTextToString = telText.getText().toString();

                        viewModel.dialPhone(telTextGetTextToString);
                    }
                }
                break;
            }
        }
    }
}
