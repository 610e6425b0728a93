/*
 * Binds a home header layout to three sources: a quick-menu list from a QuickMenuType, a head-up
 * banner whose model comes from a LiveData on RecommendHeadUpBannerManager, and two click targets.
 * Setters and observer callbacks only OR bits into mDirtyFlags under the instance lock and request
 * a rebind. executeBindings later swaps the mask to zero and refreshes only the views whose mask
 * bits are set. While reading the banner, executeBindings re-registers both the LiveData and the
 * model's title field, so later changes to either come back through onFieldChange. The click
 * handler reads presenter and view model at click time, so values set after binding are used.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.lornera.wadiz.R;
import com.lornera.wadiz.model.RecommendHeadUpBannerModel;
import com.lornera.wadiz.network.dto.home.QuickMenuType;
import com.lornera.wadiz.view.main.home.HomeViewModel;
import com.lornera.wadiz.view.main.main.NestedScrollableHost;

import java.util.List;

import home.usecase.RecommendHeadUpBannerManager;

public class HomeHeadUpBinding extends HomeBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views with no binding expression go into slots 6 and 7 of the array that
        // mapBindings fills; slots 0 to 5 are the views found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScroll, 6);
        sViewsWithIds.put(R.id.view2, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final MaterialCardView mBannerCard;
    @NonNull
    private final AppCompatTextView mBannerTitle;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;

    /**
     * Bit mask of pending updates, one bit per source in the flag mapping at the end of the class;
     * the initial -1 lasts only until the constructor's invalidateAll replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    public HomeHeadUpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots, matching indexes 0 to 7 read by the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private HomeHeadUpBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 2 is the number of observable slots this binding registers, matching localFieldId 0
        // and 1 in onFieldChange.
        super(bindingComponent, view, 2
                , (AppCompatImageView) objects[4]
                , (NestedScrollableHost) objects[6]
                , (RecyclerView) objects[1]
                , (AppCompatTextView) objects[3]

                , (android.view.View) objects[7]
        );
        // The tags used to find these views are cleared once the views are held in fields.
        this.icon.setTag(null);
        this.mRootLayout = (ConstraintLayout) objects[0];
        this.mRootLayout.setTag(null);
        this.mBannerCard = (MaterialCardView) objects[2];
        this.mBannerCard.setTag(null);
        this.mBannerTitle = (AppCompatTextView) objects[5];
        this.mBannerTitle.setTag(null);
        this.recyclerView.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        // The source ids cross over: mCallback1 carries id 2 (open-URL tracking) and is attached
        // to mBannerTitle, while mCallback2 carries id 1 (clear banner) and is attached to icon.
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Sets only bit 0x20, which every mask in executeBindings includes, so the first pass
        // writes every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-views bit from invalidateAll, means executeBindings
            // has not yet consumed the change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x20 alone already selects every block in
            // executeBindings.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not bind; each accepted id is the same one its
        // setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (43 == variableId) {
            setQuickMenu((QuickMenuType) variable);
        }
        else if (101 == variableId) {
            setPresenter((RecommendHeadUpBannerManager) variable);
        }
        else if (106 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores into menuType and sets bit 0x4, which mask 0x24 in executeBindings reads to refill
     * the recycler view.
     */
    public void setQuickMenu(@Nullable QuickMenuType quickMenu) {
        this.menuType = quickMenu;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Stores into quickMenuAdapter and sets bit 0x8, which masks 0x2b and 0x2a include. A new
     * presenter therefore re-reads its banner LiveData, moves the observer and refreshes the card,
     * the title visibility and the label.
     */
    public void setPresenter(@Nullable RecommendHeadUpBannerManager presenter) {
        this.quickMenuAdapter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which no mask in executeBindings tests; the view model is read only inside
     * the click handler.
     */
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 is the banner model's title field and 1 is the banner LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeBannerTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeHeadUpBanner((androidx.lifecycle.LiveData<RecommendHeadUpBannerModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBannerTitle(ObservableField<String> BannerTitle, int fieldId) {
        // Only fieldId 0, a change of the whole observed value, marks the title dirty; any other
        // id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeadUpBanner(androidx.lifecycle.LiveData<RecommendHeadUpBannerModel> HeadUpBanner, int fieldId) {
        // A new banner value sets 0x2, which re-runs the whole banner chain, including registering
        // the title field of the new model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask under the lock means a change that arrives during this
            // pass sets a fresh bit and is handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean bannerModelJavaLangObjectNull = false;
        boolean headUpBannerGetValueUrlJavaLangObjectNull = false;

        List quickMenuGetMenus = null;
        java.lang.String headUpBannerGetTitle = null;
        RecommendHeadUpBannerModel headUpBannerGetValue = null;

        QuickMenuType quickMenu = this.menuType;
        RecommendHeadUpBannerManager presenter = this.quickMenuAdapter;

        androidx.lifecycle.LiveData<RecommendHeadUpBannerModel> headUpBanner = null;

        ObservableField<java.lang.String> bannerTitle = null;
        // Mask 0x24 is quickMenu or the all-views bit; a null quickMenu leaves the list null, and
        // that null is still passed to setItems.
        if ((dirtyFlags & 0x24L) != 0) {

                if (quickMenu != null) {
                    quickMenuGetMenus = quickMenu.getMenus();
                }
        }
        // Mask 0x2b covers the title field, the banner LiveData, the presenter and the all-views
        // bit, because a change at any link of presenter, banner, model or title can change the
        // label text.
        if ((dirtyFlags & 0x2bL) != 0) {


                if (presenter != null) {
                    // read presenter.getBanners()
                    headUpBanner = presenter.getBanners();
                }
                // Registration runs even when headUpBanner is null, which drops the observer left
                // on a LiveData from a replaced presenter.
                updateLiveDataRegistration(1, headUpBanner);


                if (headUpBanner != null) {
                    // read presenter.getBannerLiveData().getValue()
                    headUpBannerGetValue = headUpBanner.getValue();
                }

                if (headUpBannerGetValue != null) {
                    // read presenter.getBannerLiveData().getValue().getTitle()
                    bannerTitle = headUpBannerGetValue.getTitle();
                }
                // Re-registering slot 0 on each pass moves the observer to the current model's
                // title field, so edits to an old model's title no longer mark this binding dirty.
                updateRegistration(0, bannerTitle);

                if (bannerTitle != null) {
                    // read presenter.getBannerLiveData().getValue().getTitle().get()
                    headUpBannerGetTitle = bannerTitle.get();
                }
                // A title-only change skips this block because it cannot change whether a model or
                // a URL exists. For example, a dirty mask of 0x1 passes 0x2b but not 0x2a, so only
                // the label text is rewritten.
                if ((dirtyFlags & 0x2aL) != 0) {
                        bannerModelJavaLangObjectNull = (headUpBannerGetValue) != (null);
                        // read presenter.getBannerLiveData().getValue().getUrl() != null
                        headUpBannerGetValueUrlJavaLangObjectNull = (headUpBannerGetValue != null ? headUpBannerGetValue.getUrl() : null) != null;
                }
        }
        // This setup runs only on the first pass or after invalidateAll: it attaches the click
        // listeners, sets the fixed banner title string from resources and turns off nested
        // scrolling on the list.
        if ((dirtyFlags & 0x20L) != 0) {
            ViewExtensionsKt.setTraceClick(this.icon, mCallback2, null, null);
            ViewExtensionsKt.setHtmlText(this.mBannerTitle, this.mBannerTitle.getResources().getString(R.string.home_head_up_m_banner_title_text));
            ViewExtensionsKt.setTraceClick(this.mBannerTitle, mCallback1, null, null);
            ViewExtensionsKt.setNestedScrolling(this.recyclerView, false);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The card is shown only when a banner model exists, and the title view only when that
            // model's URL is non-null.
            VisibilityBindingAdapter.setVisibility(this.mBannerCard, bannerModelJavaLangObjectNull);
            VisibilityBindingAdapter.setVisibility(this.mBannerTitle, headUpBannerGetValueUrlJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            ProjectListBindingAdapter.setItems(this.recyclerView, quickMenuGetMenus, false, false);
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            // The label shows the banner model's title, or null when the presenter, the LiveData,
            // the model or its title field is missing.
            ViewExtensionsKt.setHtmlText(this.label, headUpBannerGetTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Ids come from the listeners built in the constructor: 1 is on icon and 2 is on
        // mBannerTitle.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                RecommendHeadUpBannerManager presenter = this.quickMenuAdapter;



                // The presenter is read at click time; with no presenter, the click does nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // presenter.clearBannerLiveData()
                    presenter.clearBannerLiveData();
                }
                break;
            }
            case 2: {
                // presenter
                RecommendHeadUpBannerManager presenter = this.quickMenuAdapter;
                // viewModel != null && presenter != null
                boolean viewModelJavaLangObjectNullPresenterJavaLangObjectNull = false;
                // viewModel
                HomeViewModel viewModel = this.viewModel;
                // presenter.getBannerLiveData()
                androidx.lifecycle.LiveData<RecommendHeadUpBannerModel> presenterGetBannerLiveData1 = null;
                // presenter.getBannerLiveData().getValue()
                RecommendHeadUpBannerModel bannerModelValue = null;


                // Both the view model and the presenter must be present. The banner's current
                // value is then read, and the event is tracked only if a value exists, passing its
                // URL, which may itself be null here.
                viewModelJavaLangObjectNullPresenterJavaLangObjectNull = ((viewModel) != (null)) && ((presenter) != (null));
                if (viewModelJavaLangObjectNullPresenterJavaLangObjectNull) {

                    presenterGetBannerLiveData1 = presenter.getBanners();

                    if (presenterGetBannerLiveData1 != null) {
                        bannerModelValue = presenterGetBannerLiveData1.getValue();

                        if (bannerModelValue != null) {
                            viewModel.trackEvent("EVENT_OPEN_URL", bannerModelValue.getUrl());
                        }
                    }
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter.getBannerLiveData().getValue().getTitle()
        flag 1 (0x2L): presenter.getBannerLiveData()
        flag 2 (0x4L): quickMenu
        flag 3 (0x8L): presenter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
