/*
 * Keeps a startup banner section in step with a StartUpMainViewModel through bits in mDirtyFlags.
 * setViewModel, invalidateAll and the four observable handlers only set bits and request a rebind.
 * executeBindings later takes and clears the bits under the lock, re-reads just the model parts
 * whose bits are set, re-registers their observables in slots 0 to 3, and writes only the affected
 * views. The click listener is attached on a full invalidation and looks up the current view model
 * at tap time.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.startup.StartUpMainViewModel;
import app.startup.StartupExhibitionBanner;

import com.lornera.wadiz.R;

import java.util.List;

import tooltip.TooltipToggleImpl;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds the startup banner pager. banners fill mPager and flag mboundView1 when non-empty, and
 * bannerCount selects the indicator page. pagingHelper.visible picks the close icon and flags
 * mboundView5, and searchQuery drives three text views. Tapping closeImage calls
 * pagingHelper.toggle.
 */
public class IndicatorPagerBinding extends BannerPagerBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final com.rd.PageIndicatorView mPageIndicator = pageIndicator;
    /**
     * Aliases the base class's pager field; field initializers run after the super constructor
     * returns, so the base field is already assigned.
     */
    private final androidx.viewpager2.widget.ViewPager2 mPager = pager;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views with no binding expression to indices 9 to 13 of the bindings array so
     * mapBindings can place them by id; bound views take indices 0 to 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lornera.wadiz.R.id.content_container_one, 9);
        sViewsWithIds.put(com.lornera.wadiz.R.id.title_text_two, 10);
        sViewsWithIds.put(com.lornera.wadiz.R.id.badge_text, 11);
        sViewsWithIds.put(com.lornera.wadiz.R.id.subtitle_text_two, 12);
        sViewsWithIds.put(com.lornera.wadiz.R.id.indicator_container, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public IndicatorPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private IndicatorPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching registrations 0 to 3 in executeBindings;
        // the base class takes its views by array index, for example bindings[2] is the ViewPager2
        // and bindings[13] the RecyclerView found by id.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.rd.PageIndicatorView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Clears the tag each bound view carried for mapBindings; setRootTag then marks the root
        // with this binding.
        this.closeImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mPageIndicator.setTag(null);
        this.mPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Starts with a full invalidation so the first executeBindings fills every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs bit 0x20; every section mask in executeBindings (0x31,
                // 0x32, 0x34, 0x38, 0x20) contains it, so this one bit rebinds everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 106 is accepted; any other id returns false, and a value of another
        // type throws ClassCastException.
        if (106 == variableId) {
            setViewModel((StartUpMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StartUpMainViewModel Handler) {
        this.viewModel = Handler;
        synchronized(this) {
            // Bit 0x10 is in masks 0x31, 0x32, 0x34 and 0x38, so a new model makes the next pass
            // re-read and re-register all four observables; it leaves 0x20 alone, so the click
            // listener is not re-attached.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 bannerCount, 1 banners, 2
        // pagingHelper.visible, 3 the search observable; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onIndexChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onItemsChanged((ObservableField<List<StartupExhibitionBanner>>) object, fieldId);
            case 2 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onTextChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onIndexChanged(ObservableField<java.lang.Integer> HandlerBannerCount, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField and ObservableBoolean send on
        // set; only that sets the bit, and returning true makes the base class request a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onItemsChanged(ObservableField<List<StartupExhibitionBanner>> HandlerBanners, int fieldId) {
        // Same rule for the banner list, recorded as bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean HandlerPagingHelperVisible, int fieldId) {
        // Same rule for pagingHelper.visible, recorded as bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTextChanged(ObservableField<java.lang.String> HandlerSearchQuery, int fieldId) {
        // Same rule for the search observable, recorded as bit 0x8.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step, so a change that arrives while views
            // are written sets its bit again for a later pass.
            mDirtyFlags = 0;
        }
        // Each local starts at false, 0 or null, which is what a missing model or observable
        // leaves for the views that are written.
        boolean handlerBannersGetSizeGreaterThan0 = false;
        int handlerBannerCountGet = 0;
        StartUpMainViewModel handler = this.viewModel;
        List<StartupExhibitionBanner> handlerBannersGet = null;
        java.lang.String handlerSearchQueryGetPlusStringPSpace = null;
        java.lang.String handlerSearchQueryGet = null;
        ObservableField<java.lang.Integer> handlerBannerCount = null;
        int handlerSearchQueryGetLength = 0;
        TooltipToggleImpl handlerPagingHelper = null;
        ObservableField<java.lang.String> handlerSearchQuery = null;
        boolean handlerPagingHelperVisibleGet = false;
        ObservableBoolean handlerPagingHelperVisible = null;
        int closeImageDrawableRes = 0;
        ObservableField<List<StartupExhibitionBanner>> handlerBanners = null;
        boolean handlerSearchQueryGetLengthGreaterThan0 = false;
        boolean handlerSearchQueryGetLengthEqual0 = false;
        Drawable closeImageDrawable = null;

        // 0x3f covers bits 0x1 to 0x20; the 0x40 and 0x80 bits are only set inside this block.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Runs for a bannerCount change (0x1), a new model (0x10) or a full invalidation
            // (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                        if (handler != null) {
                            // read handler.bannerCount
                            handlerBannerCount = handler.getBannerCount();
                        }
                // Rebinds slot 0 to the current observable or, when it is null, drops the old
                // listener, so a replaced model stops sending changes here; safeUnbox below turns
                // a missing observable or null value into 0.
                updateRegistration(0, handlerBannerCount);


                // read safeUnbox(handler.bannerCount.get())
                handlerBannerCountGet = ViewDataBinding.safeUnbox((handlerBannerCount != null) ? handlerBannerCount.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                        if (handler != null) {
                            // read handler.banners
                            handlerBanners = handler.getBanners();
                        }
                updateRegistration(1, handlerBanners);


                // A null observable or null list leaves handlerBannersGet null and counts as size
                // 0, so an empty or absent list hides mboundView1 while a list of 3 shows it.
                if (handlerBanners != null) {
                    // read handler.banners.get()
                    handlerBannersGet = handlerBanners.get();
                }


                // read (((handler.banners.get()) != (null)) ? (handler.banners.get().size()) : (0)) > (0)
                handlerBannersGetSizeGreaterThan0 = ((handlerBannersGet != null) ? handlerBannersGet.size() : 0) > 0;
            }
            // The search text comes from getSearchEvent and is registered in slot 3.
            if ((dirtyFlags & 0x38L) != 0) {
                        if (handler != null) {
                            // read handler.searchQuery
                            handlerSearchQuery = handler.getSearchEvent();
                        }
                updateRegistration(3, handlerSearchQuery);


                // With a value of "bag" the length is 3, so mboundView7 is shown, mboundView6
                // hidden and mboundView8 gets "bag "; a null value gives length 0, and Java
                // concatenation turns it into the text "null ".
                if (handlerSearchQuery != null) {
                    // read handler.searchQuery.get()
                    handlerSearchQueryGet = handlerSearchQuery.get();
                }


                // read (handler.searchQuery.get()) + (" ")
                handlerSearchQueryGetPlusStringPSpace = (handlerSearchQueryGet) + (" ");
                // read ((handler.searchQuery.get()) != (null)) ? ((handler.searchQuery.get()).length()) : (0)
                handlerSearchQueryGetLength = (handlerSearchQueryGet != null) ? handlerSearchQueryGet.length() : 0;


                // read (length) > (0)
                handlerSearchQueryGetLengthGreaterThan0 = (handlerSearchQueryGetLength) > (0);
                // read (length) == (0)
                handlerSearchQueryGetLengthEqual0 = (handlerSearchQueryGetLength) == (0);
            }
            // pagingHelper itself is not observed; only its visible flag is registered, in slot 2,
            // so a replaced helper on the same model is read only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x34L) != 0) {
                        if (handler != null) {
                            // read handler.pagingHelper
                            handlerPagingHelper = handler.getPagingHelper();
                        }


                        if (handlerPagingHelper != null) {
                            // read handler.pagingHelper.visible
                            handlerPagingHelperVisible = handlerPagingHelper.getVisible();
                        }
                updateRegistration(2, handlerPagingHelperVisible);


                if (handlerPagingHelperVisible != null) {
                    // read handler.pagingHelper.visible.get()
                    handlerPagingHelperVisibleGet = handlerPagingHelperVisible.get();
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(handlerPagingHelperVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                        // True selects curation_funding_card_tooltip_drawable_icon, while false or
                        // a missing helper selects the _2 variant; the drawable is loaded through
                        // AppCompatResources with closeImage's context.
                        if (handlerPagingHelperVisibleGet) {
                                closeImageDrawableRes = R.drawable.curation_funding_card_tooltip_drawable_icon;
                        }
                        else {
                                closeImageDrawableRes = R.drawable.curation_funding_card_tooltip_drawable_icon_2;
                        }

                        // read AppCompatResources.getDrawable(closeImage.getContext(), closeImageDrawableRes)
                        closeImageDrawable = AppCompatResources.getDrawable(closeImage.getContext(), closeImageDrawableRes);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The icon and mboundView5 both follow visible, so they change together in one pass.
            ImageViewBindingAdapter.setImageDrawable(this.closeImage, closeImageDrawable);
            VisibilityBindingAdapter.setVisible(this.mboundView5, handlerPagingHelperVisibleGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Only a full invalidation attaches the listener; because the callback reads
            // this.viewModel at tap time, later setViewModel calls need no re-attachment.
            ViewExtensionsKt.setTraceClick(this.closeImage, this.mCallback1, null, null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            VisibilityBindingAdapter.setVisible(this.mboundView1, handlerBannersGetSizeGreaterThan0);
            // The list, possibly null, goes to the pager in the same pass as the visibility
            // update, so both reflect one snapshot.
            ProjectListBindingAdapter.setItems(this.mPager, handlerBannersGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            VisibilityBindingAdapter.setVisible(this.mboundView6, handlerSearchQueryGetLengthEqual0);
            VisibilityBindingAdapter.setVisible(this.mboundView7, handlerSearchQueryGetLengthGreaterThan0);
            TextViewBindingAdapter.setText(this.mboundView8, handlerSearchQueryGetPlusStringPSpace);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The indicator count is the bannerCount observable's value, not the list size, so the
            // two can differ.
            this.mPageIndicator.setCount(handlerBannerCountGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        StartUpMainViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.pagingHelper != null
        boolean viewModelPagingHelperJavaLangObjectNull = false;
        // viewModel.pagingHelper
        TooltipToggleImpl viewModelPagingHelper = null;



        // A tap does nothing when the model or its pagingHelper is null; sourceId is not checked
        // because mCallback1 is the only listener.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelPagingHelper = viewModel.getPagingHelper();

            viewModelPagingHelperJavaLangObjectNull = (viewModelPagingHelper) != (null);

            if (viewModelPagingHelperJavaLangObjectNull) {


                viewModelPagingHelper.toggle();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler.bannerCount
        flag 1 (0x2L): handler.banners
        flag 2 (0x4L): handler.pagingHelper.visible
        flag 3 (0x8L): handler.searchQuery
        flag 4 (0x10L): handler
        flag 5 (0x20L): null
        flag 6 (0x40L): handler.pagingHelper.visible is false
        flag 7 (0x80L): handler.pagingHelper.visible is true
    flag mapping end*/
}
