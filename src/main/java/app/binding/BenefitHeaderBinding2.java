/*
 * Binds a header model to a title text view, a subtitle text view and a separate view, filling in
 * default styling where the header leaves a value out, and sends clicks on the two texts to the
 * view model. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and touches views only for the
 * bits that are set. Bit 0x1 is the header, 0x2 the view model and 0x4 a full invalidation. The
 * constructor sets 0x4, so the first pass binds everything and attaches the click listeners once.
 * The view model is read only when a click arrives, so setting it alone updates no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.network.dto.benefit.BenefitListModel;
import com.lornera.wadiz.view.benefit.event.BenefitListViewModel;

@SuppressWarnings("all")
public class BenefitHeaderBinding2 extends BenefitHeaderBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final androidx.appcompat.widget.AppCompatTextView title = titleView;
    private final androidx.appcompat.widget.AppCompatTextView subTitle = countView;

    /**
     * No included layouts, so mapBindings fills the slots only from the views under the root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Left null because every view in this layout takes part in a binding and is found through its
     * binding tag, not through an id table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * A plain view that is shown only when the header has a subtitle object.
     */
    private final View mboundView3;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * The two listeners carry source ids 1 and 2, which _internalCallbackOnClick switches on to
     * tell a title click from a subtitle click.
     */
    private final View.OnClickListener mCallback2;

    public BenefitHeaderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root into a four-slot array: slot 0 is the root
        // layout, 1 the title, 2 the subtitle and 3 the plain view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BenefitHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields; nothing here is observed, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags after mapping keeps the views from being matched to a binding
        // again.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        // Marks every binding dirty so the first executeBindings pass applies the header and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed because 0x4 alone already makes executeBindings apply
                // every expression, so any other pending bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; this binding has no child bindings to
            // check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 and 106 are the same ids that setHeader and setViewModel pass to
        // notifyPropertyChanged; any other id returns false so the caller knows this binding has
        // no such variable.
        if (43 == variableId) {
            setHeader((com.lornera.wadiz.network.dto.benefit.BenefitListModel.Header) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.lornera.wadiz.view.benefit.event.BenefitListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHeader(@Nullable com.lornera.wadiz.network.dto.benefit.BenefitListModel.Header Header) {
        this.mHeader = Header;
        synchronized(this) {
            // OR-ed so that bits already pending from other setters survive until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lornera.wadiz.view.benefit.event.BenefitListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable field is registered through updateRegistration with
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and clearing under the same lock means a setter that runs during this pass
            // sets its bit for a later pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BenefitListModel.Header header = mHeader;
        // 0x5 is the header bit plus the full-invalidation bit; a change to the view model alone
        // (0x2) leaves this zero and skips all header work.
        long headerFlags = dirtyFlags & 0x5L;
        Integer headerMTextSizeGetValue;
        Integer headerMLineHeightGetValue;
        String headerMTextStyle;
        String headerMText;
        String headerSubTitleTextStyle;
        Integer headerSubTitleTextSizeGetValue;
        Integer headerSubTitleLineHeight;
        boolean hasSubTitle;
        boolean hasMainTextSize;
        boolean hasMainLandingUrl;
        boolean hasMainTextColor;
        boolean hasMainLineHeight;
        boolean hasMainTextStyle;
        boolean hasSubTextStyle;
        boolean hasSubTextSize;
        boolean hasSubLineHeight;
        String headerMTextColor;
        String headerSubTitleTextColor;
        boolean hasSubLandingUrl;
        boolean hasMainText;
        boolean hasSubText;
        String headerSubTitleText;

        if (headerFlags != 0) {
            BenefitListModel.Text headerMainTitle;
            BenefitListModel.Text headerSubTitle;
            // A null header makes both titles null, so every value below becomes null and the
            // defaults further down take over.
            if (header != null) {
                // read header.mainTitle
                headerMainTitle = header.getMainTitle();
                // read header.subTitle
                headerSubTitle = header.getSubTitle();
            } else {
                headerSubTitle = null;
                headerMainTitle = null;
            }
            String headerMLandingUrl;
            if (headerMainTitle != null) {
                headerMTextSizeGetValue = headerMainTitle.getTextSize();
                headerMLandingUrl = headerMainTitle.getLandingUrl();
                headerMTextColor = headerMainTitle.getTextColor();
                headerMLineHeightGetValue = headerMainTitle.getLineHeight();
                headerMTextStyle = headerMainTitle.getTextStyle();
                headerMText = headerMainTitle.getText();
            } else {
                headerMText = null;
                headerMTextSizeGetValue = null;
                headerMLandingUrl = null;
                headerMTextColor = null;
                headerMLineHeightGetValue = null;
                headerMTextStyle = null;
            }
            String headerSubTitleLandingUrl;
            if (headerSubTitle != null) {
                headerSubTitleText = headerSubTitle.getText();
                headerSubTitleTextColor = headerSubTitle.getTextColor();
                headerSubTitleTextStyle = headerSubTitle.getTextStyle();
                headerSubTitleTextSizeGetValue = headerSubTitle.getTextSize();
                headerSubTitleLineHeight = headerSubTitle.getLineHeight();
                headerSubTitleLandingUrl = headerSubTitle.getLandingUrl();
            } else {
                headerSubTitleText = null;
                headerSubTitleTextColor = null;
                headerSubTitleTextStyle = null;
                headerSubTitleTextSizeGetValue = null;
                headerSubTitleLineHeight = null;
                headerSubTitleLandingUrl = null;
            }
            // Checks the subtitle object, not its text: a subtitle with a null text still shows
            // the plain view but hides the subtitle text view.
            hasSubTitle = headerSubTitle != null;
            hasMainTextSize = headerMTextSizeGetValue != null;
            hasMainLandingUrl = headerMLandingUrl != null;
            hasMainTextColor = headerMTextColor != null;
            hasMainLineHeight = headerMLineHeightGetValue != null;
            hasMainTextStyle = headerMTextStyle != null;
            hasMainText = headerMText != null;
            hasSubText = headerSubTitleText != null;
            hasSubTextStyle = headerSubTitleTextStyle != null;
            hasSubTextSize = headerSubTitleTextSizeGetValue != null;
            hasSubLineHeight = headerSubTitleLineHeight != null;
            hasSubLandingUrl = headerSubTitleLandingUrl != null;
            if (headerFlags != 0) {
                // Each of these steps records in the local dirtyFlags which branch a fallback
                // takes, for example 0x10000 when the main text size is present and 0x8000 when it
                // is missing; these bits are never written back to mDirtyFlags.
                dirtyFlags |= hasMainTextSize ? 0x10000L : 0x8000L;
            }
            // Bits are only ever added to dirtyFlags, so inside this branch the 0x5 test stays
            // true for each of these checks.
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasMainTextColor ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasMainLineHeight ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasMainTextStyle ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasSubTextStyle ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasSubTextSize ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= hasSubLineHeight ? 0x10L : 0x8L;
            }
        } else {
            // With no header or full bit set, these values are never used, because every view
            // update below is gated on the same bits.
            hasSubTitle = false;
            hasSubText = false;
            hasSubLandingUrl = false;
            headerSubTitleTextColor = null;
            headerMText = null;
            headerMTextSizeGetValue = null;
            hasMainLandingUrl = false;
            hasMainText = false;
            headerMLineHeightGetValue = null;
            headerMTextStyle = null;
            headerSubTitleTextStyle = null;
            headerSubTitleTextSizeGetValue = null;
            headerSubTitleLineHeight = null;
            headerMTextColor = null;
            headerSubTitleText = null;
            hasMainTextSize = false;
            hasMainTextColor = false;
            hasMainLineHeight = false;
            hasMainTextStyle = false;
            hasSubTextStyle = false;
            hasSubTextSize = false;
            hasSubLineHeight = false;
        }
        // Equal to headerFlags, since the branch bits added above all lie above 0x5.
        long bindFlags = dirtyFlags & 0x5L;
        Integer mainTextSize;
        Integer mainLineHeight;
        int subTextSizeValue;
        int mainTextSizeValue;
        Integer subLineHeight;
        Integer subTextSize;
        String mainTextColor;
        String mainTextStyle;
        String subTextStyle;
        if (bindFlags != 0) {
            // fall back to default styling where the header leaves a value out
            subLineHeight = hasSubLineHeight ? headerSubTitleLineHeight : 18;
            // Example: a main title with textSize null and lineHeight 30 gives mainTextSize 24 and
            // mainLineHeight 30; a subtitle text color has no default and passes through as null.
            subTextSize = hasSubTextSize ? headerSubTitleTextSizeGetValue : 12;
            mainLineHeight = hasMainLineHeight ? headerMLineHeightGetValue : 34;
            mainTextStyle = hasMainTextStyle ? headerMTextStyle : "bold";
            mainTextColor = hasMainTextColor ? headerMTextColor : "#000000";
            subTextStyle = hasSubTextStyle ? headerSubTitleTextStyle : "normal";
            mainTextSize = hasMainTextSize ? headerMTextSizeGetValue : 24;
            // Both sizes are non-null here, because each is either a non-null header value or a
            // literal default, so the unboxing gives the real number.
            subTextSizeValue = safeUnbox(subTextSize);
            mainTextSizeValue = safeUnbox(mainTextSize);
        } else {
            mainTextStyle = null;
            subTextStyle = null;
            mainTextSize = null;
            mainLineHeight = null;
            mainTextColor = null;
            mainTextSizeValue = 0;
            subTextSizeValue = 0;
            subTextSize = null;
            subLineHeight = null;
        }
        if (bindFlags != 0) {
            // The plain view's visibility follows whether a subtitle object exists, while the
            // subtitle text view's visibility follows its text.
            VisibilityBindingAdapter.setVisible(this.mboundView3, hasSubTitle);
            ViewExtensionsKt.setTextSizeDp(this.title, mainTextSizeValue);
            ViewExtensionsKt.setTextStyle(this.title, mainTextStyle);
            // A text gets a selectable background only when its part of the header carries a
            // landing URL.
            ViewExtensionsKt.setSelectableBackground(this.title, hasMainLandingUrl);
            ViewExtensionsKt.setTextColorHex(this.title, mainTextColor);
            VisibilityBindingAdapter.setVisible(this.title, hasMainText);
            this.title.setText(headerMText);
            // Line spacing receives both the line height and the boxed text size, for example 34
            // and 24 when the main title sets neither.
            ViewExtensionsKt.setLineSpacingDp(this.title, mainLineHeight, mainTextSize);
            ViewExtensionsKt.setSelectableBackground(this.subTitle, hasSubLandingUrl);
            ViewExtensionsKt.setTextSizeDp(this.subTitle, subTextSizeValue);
            ViewExtensionsKt.setTextStyle(this.subTitle, subTextStyle);
            ViewExtensionsKt.setTextColorHex(this.subTitle, headerSubTitleTextColor);
            VisibilityBindingAdapter.setVisible(this.subTitle, hasSubText);
            this.subTitle.setText(headerSubTitleText);
            ViewExtensionsKt.setLineSpacingDp(this.subTitle, subLineHeight, subTextSize);
        }
        // The click listeners are attached only on a full invalidation, which in practice means
        // the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtensionsKt.setTraceClick(this.title, mCallback1, null, null);
            ViewExtensionsKt.setTraceClick(this.subTitle, mCallback2, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source 1 is the title and 2 the subtitle. Each case reads the view model and header when
        // the click arrives and does nothing if no view model is set. The header passed on may be
        // null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lornera.wadiz.view.benefit.event.BenefitListViewModel viewModel = mViewModel;
                com.lornera.wadiz.network.dto.benefit.BenefitListModel.Header header = mHeader;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickEvent("ACTION_CLICK_HEADER_MAIN_TITLE", header);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.lornera.wadiz.view.benefit.event.BenefitListViewModel viewModel = mViewModel;
                com.lornera.wadiz.network.dto.benefit.BenefitListModel.Header header = mHeader;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.clickEvent("ACTION_CLICK_HEADER_SUB_TITLE", header);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
