/*
 * Binds a marketing image banner card. A banner object supplies the image, the ad badge visibility
 * and three text lines, and the banner layout gets both a plain click and an analytics click.
 * Every setter sets a dirty bit and requests a rebind, but only the banner bit and the
 * full-invalidation bit lead to view updates. The traces, action handler and analytics objects are
 * read only when a click callback runs. One callback opens an analytics page with the banner URL,
 * and the other posts the traces to the action handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornera.wadiz.analytics.AnalyticsClickListener;
import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.analytics.TraceModel;
import com.lornera.wadiz.model.MarketingImageBanner;

import app.ui.base.UiEvents;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MarketingBannerBindingImpl extends MarketingImageBannerBinding implements com.lornera.wadiz.generated.callback.AnalyticsClickListener.Listener, com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView bannerCard;
    @NonNull
    private final ConstraintLayout bannerLayout;
    @NonNull
    private final AppCompatTextView badgeView;
    // listeners
    private final View.OnClickListener contentClickListener;
    private final AnalyticsClickListener analyticsClickListener;

    public MarketingBannerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array for the tagged views at indices 0 to 6. Index 0 is the card,
        // 1 the layout, 2 the image, 3 the badge, and 4 to 6 the three texts.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private MarketingBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields, so only the setters and invalidateAll drive rebinding.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            );
        this.image.setTag(null);
        this.bannerCard = (CardView) bindings[0];
        this.bannerCard.setTag(null);
        this.bannerLayout = (ConstraintLayout) bindings[1];
        this.bannerLayout.setTag(null);
        this.badgeView = (AppCompatTextView) bindings[3];
        this.badgeView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        analyticsClickListener = new com.lornera.wadiz.generated.callback.AnalyticsClickListener(this, 1);
        contentClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 passes both masks in executeBindings (0x20 & 0x30 and 0x20 & 0x20 are
                // non-zero), so the first pass binds the views and wires the clicks.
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
        // An unknown id returns false and leaves every field unchanged.
        if (96 == variableId) {
            setTraces((TraceModel[]) variable);
        }
        else if (3 == variableId) {
            setAnalyticsContents((AnalyticsContentsInterface) variable);
        }
        else if (48 == variableId) {
            setActionHandler((UiEvents) variable);
        }
        else if (4 == variableId) {
            setAnalytics((AnalyticsInterface) variable);
        }
        else if (55 == variableId) {
            setBanner((MarketingImageBanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTraces(@Nullable TraceModel[] Traces) {
        this.traces = Traces;
        synchronized(this) {
            // Bit 0x1 is tested by no mask, so new traces cause a rebind pass that changes no
            // views. They are read only when the card is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Override
    public void setAnalyticsContents(@Nullable AnalyticsContentsInterface AnalyticsContents) {
        this.analyticsContents = AnalyticsContents;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setActionHandler(@Nullable UiEvents ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setAnalytics(@Nullable AnalyticsInterface Analytics) {
        this.analytics = Analytics;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setBanner(@Nullable MarketingImageBanner Banner) {
        this.banner = Banner;
        synchronized(this) {
            // Bit 0x10 is part of mask 0x30, so a new banner refreshes the image, the badge and
            // the three texts.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxInfoISAD = false;
        java.lang.String infoMainCopy = null;
        java.lang.String infoCta = null;
        java.lang.String infoSubCopy = null;
        java.lang.String infoImage = null;
        MarketingImageBanner info = banner;

        // Mask 0x30 runs on a new banner or a full invalidation. Setting only the analytics object
        // gives 0x8 & 0x30 = 0, so that rebind does no view work.
        if ((dirtyFlags & 0x30L) != 0) {

                // With a null banner, every text and the image URL stay null and the badge is set
                // with false.
                if (info != null) {
                    // read info.mainCopy
                    infoMainCopy = info.getMainCopy();
                    // read info.cta
                    infoCta = info.getCta();
                    // read info.image
                    infoImage = info.getImage();
                    // read info.isAD()
                    androidxDatabindingViewDataBindingSafeUnboxInfoISAD = info.isAD();
                    // read info.subCopy
                    infoSubCopy = info.getSubCopy();
                }

            ViewExtensionsKt.loadImageWithOptions(this.image, infoImage, 0, 0, null, false, 0.0f, 0.0f, false, false);
            VisibilityBindingAdapter.setVisible(this.badgeView, androidxDatabindingViewDataBindingSafeUnboxInfoISAD);
            // The call-to-action text fills titleText, the main copy fills subtitleText and the
            // sub copy fills descriptionText.
            TextViewBindingAdapter.setText(this.titleText, infoCta);
            TextViewBindingAdapter.setText(this.subtitleText, infoMainCopy);
            TextViewBindingAdapter.setText(this.descriptionText, infoSubCopy);
        }
        // Click wiring depends only on bit 0x20, so it is applied once per invalidation and not on
        // every banner change.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewExtensionsKt.setAnalyticsClick(this.bannerLayout, this.contentClickListener, this.analyticsClickListener, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnAnalyticsClick(int sourceId, android.view.View callbackArg_0) {
        // analyticsContents
        AnalyticsContentsInterface analyticsContents = this.analyticsContents;
        // analytics
        AnalyticsInterface analytics = this.analytics;
        // banner
        MarketingImageBanner info = banner;
        // analyticsContents != null
        boolean analyticsContentsJavaLangObjectNull = false;
        // info != null
        boolean infoJavaLangObjectNull = false;



        // The analytics page opens only when both the contents handler and the banner are set. The
        // analytics object itself is passed on even if it is null.
        analyticsContentsJavaLangObjectNull = (analyticsContents) != (null);
        if (analyticsContentsJavaLangObjectNull) {




            infoJavaLangObjectNull = (info) != (null);
            if (infoJavaLangObjectNull) {



                analyticsContents.openAnalyticsContentsPageWithUrl(analytics, info.getUrl());
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // traces
        TraceModel[] traces = this.traces;
        // actionHandler
        UiEvents actionHandler = this.actionHandler;



        // Without an action handler the tap is ignored. The traces array is passed on as is, even
        // when it is null.
        if (actionHandler != null) {

            actionHandler.postTraces(traces);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): traces
        flag 1 (0x2L): analyticsContents
        flag 2 (0x4L): actionHandler
        flag 3 (0x8L): analytics
        flag 4 (0x10L): banner
        flag 5 (0x20L): null
    flag mapping end*/
}
