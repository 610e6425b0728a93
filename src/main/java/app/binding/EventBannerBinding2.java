/*
 * Binds an event banner, made of an image, two text lines, an advertisement marker view and a root
 * layout that is shown only for a present, enabled banner. The four setters store their value, OR
 * a bit into dirtyFlags (0x1 enabled, 0x2 analytics contents, 0x4 banner, 0x8 analytics) and
 * request a rebind, and 0x10 marks a full refresh. executeBindings redraws views from those bits.
 * The click callback, registered once on the root, reads the banner and both analytics values at
 * click time and opens the banner's URL.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.model.EventBannerModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventBannerBinding2 extends EventBannerBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;
    /**
     * The root layout and the CTA view come from slots 0 and 4 of the mapped array, and the base
     * class holds the icon (3), title (1) and subtitle (2).
     */
    private final ConstraintLayout rootLayout;
    private final AppCompatTextView ctaView;
    private final View.OnClickListener clickCallback;

    public EventBannerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ctaView = (AppCompatTextView) bindings[4];
        this.ctaView.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        // Click id 1 routes back into this binding's _internalCallbackOnClick.
        clickCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 makes the next executeBindings fill every view and attach the root click
                // listener.
                dirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids 41, 3, 21 and 4 map to enabled, analytics contents, banner and analytics, and
            // any other id returns false.
            if (41 == variableId) {
                setEnabled((Boolean) variable);
            }
            else if (3 == variableId) {
                setAnalyticsContents((AnalyticsContentsInterface) variable);
            }
            else if (21 == variableId) {
                setBannerModel((EventBannerModel) variable);
            }
            else if (4 == variableId) {
                setAnalytics((AnalyticsInterface) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setAnalyticsContents(AnalyticsContentsInterface AnalyticsContents) {
        this.analyticsContents = AnalyticsContents;
        synchronized(this) {
            // executeBindings tests neither 0x2 nor 0x8; the analytics values matter only when the
            // click callback reads them, yet setting them still requests a rebind.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setBannerModel(EventBannerModel BannerModel) {
        this.bannerModel = BannerModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setAnalytics(AnalyticsInterface Analytics) {
        this.analytics = Analytics;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable fields are registered, so a field change never marks this binding
            // dirty.
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabled = this.enabled;
        EventBannerModel bannerModel = this.bannerModel;
        // 0x15 covers enabled, banner and full refresh, since any of them can change whether the
        // root is shown.
        long enabledOrModelDirty = dirtyFlags & 0x15L;
        String bannerModelImageUrl;
        boolean bannerModelNotNull;
        String bannerModelMainCopy;
        String bannerModelSubCopy;
        boolean advertisement;

        if (enabledOrModelDirty != 0) {
            // Banner text, image and ad flag are read only on a banner change or a full refresh
            // (0x14), not when only enabled changed.
            if((dirtyFlags & 0x14L) != 0) {
                Boolean bannerModelAdvertisement;
                if(bannerModel != null) {
                    bannerModelMainCopy = bannerModel.getMainCopy();
                    bannerModelSubCopy = bannerModel.getSubCopy();
                    bannerModelImageUrl = bannerModel.getImageUrl();
                    bannerModelAdvertisement = bannerModel.getAdvertisement();
                } else {
                    bannerModelMainCopy = null;
                    bannerModelSubCopy = null;
                    bannerModelImageUrl = null;
                    bannerModelAdvertisement = null;
                }
                // A null advertisement value, or a null banner, unboxes to false and hides the CTA
                // view.
                advertisement = ViewDataBinding.safeUnbox(bannerModelAdvertisement);
            } else {
                bannerModelMainCopy = null;
                bannerModelSubCopy = null;
                bannerModelImageUrl = null;
                advertisement = false;
            }
            bannerModelNotNull = bannerModel != null;
            if (enabledOrModelDirty != 0) {
                // 0x40: the root visibility depends on "enabled"
                if(bannerModelNotNull) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    // 0x20 records the null-banner case; only 0x40 is tested below, so the root
                    // then stays hidden.
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            bannerModelNotNull = false;
            bannerModelMainCopy = null;
            bannerModelSubCopy = null;
            advertisement = false;
            bannerModelImageUrl = null;
        }
        // For example, a banner set with enabled TRUE gives 0x40 and rootVisible true, while a
        // null enabled unboxes to false and hides the banner.
        boolean rootVisible = (dirtyFlags & 0x40L) != 0 ? ViewDataBinding.safeUnbox(enabled) : false;
        long rootDirty = dirtyFlags & 0x15L;
        // Forces hidden when the root is not being rebound or the banner is null, whatever enabled
        // holds.
        if (rootDirty == 0 || !bannerModelNotNull) {
            rootVisible = false;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            ViewExtensionsKt.loadImageWithOptions(this.icon, bannerModelImageUrl, 0, 0, null, true, 0f, 0f, false, false);
            // The CTA view is visible only for banners whose advertisement flag is true.
            VisibilityBindingAdapter.setVisibility(this.ctaView, advertisement);
            TextViewBindingAdapter.setText(this.title, bannerModelSubCopy);
            TextViewBindingAdapter.setText(this.subtitle, bannerModelMainCopy);
        }
        if (rootDirty != 0) {
            VisibilityBindingAdapter.setVisibility(this.rootLayout, rootVisible);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on a full refresh; later setter calls need no re-attach because the
            // callback reads the fields when clicked.
            ViewExtensionsKt.setTraceClick(this.rootLayout, this.clickCallback, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        AnalyticsContentsInterface analyticsContents = this.analyticsContents;
        EventBannerModel bannerModel = this.bannerModel;
        AnalyticsInterface analytics = this.analytics;
        // Nothing opens unless both analytics contents and banner are present, while analytics
        // itself may be null and is passed through.
        if (analyticsContents != null && bannerModel != null) {
            analyticsContents.openAnalyticsContentsPageWithUrl(analytics, bannerModel.getUrl());
        }
    }
}
