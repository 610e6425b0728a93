/*
 * Binds one news banner row. The banner model fills the header, copy and type texts and decides
 * whether the row shows as a header or as a card. A tap on the card opens the banner's URL through
 * the analytics contents object. The dirtyFlags bits are 1 new banner, 2 new analytics contents, 4
 * new analytics and 8 full rebind. Only bits 1 and 8 refresh the views; the two analytics objects
 * are read only when the card is tapped, so their bits just lead to a pass that changes nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.model.NewsBannerModel;


public class NewsBannerItemBinding extends NewsBannerBindingBase implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final androidx.constraintlayout.widget.ConstraintLayout container = super.rootLayout;
    private final androidx.appcompat.widget.AppCompatTextView headerView = titleText;
    private final androidx.appcompat.widget.AppCompatTextView mainCopyView = countText;
    private final androidx.appcompat.widget.AppCompatTextView subCopyView = subtitleText;
    private final androidx.appcompat.widget.AppCompatTextView typeView = dateText;
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS = null;
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public NewsBannerItemBinding(DataBindingComponent bindingComponent, View view) {
        // Six slots: 0 the root and 1 to 5 the base class views; no view is found by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    private NewsBannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are passed (0), and the five views go to the base class by slot.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3]);
        // The container and the other aliases are already set here, because field initializers run
        // right after super.
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        this.mainCopyView.setTag(null);
        this.subCopyView.setTag(null);
        this.typeView.setTag(null);
        setRootTag(root);
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setAnalytics(AnalyticsInterface analyticsInterface) {
        this.analytics = analyticsInterface;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void setAnalyticsContents(AnalyticsContentsInterface analyticsContentsInterface) {
        this.contentsAnalytics = analyticsContentsInterface;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setBanner(NewsBannerModel newsBannerModel) {
        this.newsBanner = newsBannerModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids: 66 banner, 3 analytics contents, 4 analytics; any other id returns false.
        if (66 == variableId) {
            setBanner((NewsBannerModel) variable);
        } else if (3 == variableId) {
            setAnalyticsContents((AnalyticsContentsInterface) variable);
        } else {
            if (4 != variableId) {
                return false;
            }
            setAnalytics((AnalyticsInterface) variable);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String mainCopy;
        boolean isLast;
        String type;
        String subCopy;
        boolean headerVisible;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewsBannerModel newsBannerModel = this.newsBanner;
        boolean containerVisible = false;
        // Mask 9 is bit 1 (new banner) plus bit 8 (full rebind). For example, setAnalytics alone
        // leaves the flags at 4, and 4 & 9 = 0, so no view changes.
        long bannerDirty = dirtyFlags & 9;
        if (bannerDirty != 0) {
            if (newsBannerModel != null) {
                mainCopy = newsBannerModel.getMainCopy();
                isLast = newsBannerModel.isLast();
                subCopy = newsBannerModel.getSubCopy();
                type = newsBannerModel.getType();
                headerVisible = newsBannerModel.isHeader();
            } else {
                isLast = false;
                headerVisible = false;
                mainCopy = null;
                subCopy = null;
                type = null;
            }
            // The card and the header take turns: a header banner hides the card. A null banner
            // gives headerVisible false, so the card stays visible with empty texts.
            containerVisible = !headerVisible;
        } else {
            isLast = false;
            headerVisible = false;
            mainCopy = null;
            subCopy = null;
            type = null;
        }
        if (bannerDirty != 0) {
            VisibilityBindingAdapter.setVisible(this.container, containerVisible);
            // Passes the last-item flag and the dp16 dimension, already converted to pixels by
            // getDimension.
            ViewExtensionsKt.setBottomMarginIf(this.container, isLast, this.container.getResources().getDimension(R.dimen.dp16));
            VisibilityBindingAdapter.setVisible(this.headerView, headerVisible);
            TextViewBindingAdapter.setText(this.mainCopyView, mainCopy);
            TextViewBindingAdapter.setText(this.subCopyView, subCopy);
            TextViewBindingAdapter.setText(this.typeView, type);
        }
        // The click listener is attached only on a full rebind; it is built in the constructor,
        // before invalidateAll.
        if ((8 & dirtyFlags) != 0) {
            ViewExtensionsKt.setTraceClick(this.container, this.clickListener, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        AnalyticsContentsInterface analyticsContentsInterface = this.contentsAnalytics;
        NewsBannerModel newsBannerModel = this.newsBanner;
        AnalyticsInterface analyticsInterface = this.analytics;
        // Nothing opens unless both the analytics contents object and a banner are set; analytics
        // may be null and is passed on as it is.
        if (analyticsContentsInterface != null && newsBannerModel != null) {
            analyticsContentsInterface.openAnalyticsContentsPageWithUrlNoLabel(analyticsInterface, newsBannerModel.getUrl());
        }
    }
}
