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

    public NewsBannerItemBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six slots with the root at 0. There is no id map, so every view is found by its binding
        // tag.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, INCLUDES, VIEW_IDS));
    }

    private NewsBannerItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[2], (AppCompatTextView) objArr[1], (AppCompatTextView) objArr[4], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[3]);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        this.mainCopyView.setTag(null);
        this.subCopyView.setTag(null);
        this.typeView.setTag(null);
        setRootTag(view);
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 marks a full rebind. Bits 1, 2 and 4 come from the banner, contents analytics
            // and analytics setters.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int i, Object obj, int i2) {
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

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        if (66 == i) {
            setBanner((NewsBannerModel) obj);
        } else if (3 == i) {
            setAnalyticsContents((AnalyticsContentsInterface) obj);
        } else {
            if (4 != i) {
                return false;
            }
            setAnalytics((AnalyticsInterface) obj);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        String str;
        boolean z;
        String str2;
        String str3;
        boolean z2;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NewsBannerModel newsBannerModel = this.newsBanner;
        boolean z3 = false;
        // Mask 9 means only a new banner or a full rebind touches the views. Analytics changes set
        // bits 2 and 4 but change nothing here, because onClick reads those fields when clicked.
        long j2 = j & 9;
        if (j2 != 0) {
            if (newsBannerModel != null) {
                str = newsBannerModel.getMainCopy();
                z = newsBannerModel.isLast();
                String subCopy = newsBannerModel.getSubCopy();
                String type = newsBannerModel.getType();
                z3 = newsBannerModel.isHeader();
                str2 = type;
                str3 = subCopy;
            } else {
                z = false;
                str = null;
                str3 = null;
                str2 = null;
            }
            // z2: header row, z3: regular banner row
            z2 = z3;
            // Exactly one of header and container is visible. A banner with isHeader true shows
            // headerView and hides container. A null banner leaves isHeader false, so container
            // shows with null texts and isLast false.
            z3 = !z3;
        } else {
            z = false;
            z2 = false;
            str = null;
            str3 = null;
            str2 = null;
        }
        if (j2 != 0) {
            VisibilityBindingAdapter.setVisible(this.container, z3);
            // isLast decides whether the R.dimen.dp16 dimension is used as the bottom margin;
            // getDimension has already turned it into pixels.
            ViewExtensionsKt.setBottomMarginIf(this.container, z, this.container.getResources().getDimension(R.dimen.dp16));
            VisibilityBindingAdapter.setVisible(this.headerView, z2);
            TextViewBindingAdapter.setText(this.mainCopyView, str);
            TextViewBindingAdapter.setText(this.subCopyView, str3);
            TextViewBindingAdapter.setText(this.typeView, str2);
        }
        if ((8 & j) != 0) {
            // Attached once per full rebind, and only on the container, so a header row gets no
            // click handling.
            ViewExtensionsKt.setTraceClick(this.container, this.clickListener, null, null);
        }
    }

    @Override // listeners.ClickListener.ClickHandler
    public final void _internalCallbackOnClick(int sourceId, View view) {
        AnalyticsContentsInterface analyticsContentsInterface = this.contentsAnalytics;
        NewsBannerModel newsBannerModel = this.newsBanner;
        AnalyticsInterface analyticsInterface = this.analytics;
        // Needs both the contents analytics handler and a banner. analytics may still be null and
        // is passed as is. The banner's url is read at click time.
        if (analyticsContentsInterface != null && newsBannerModel != null) {
            analyticsContentsInterface.openAnalyticsContentsPageWithUrlNoLabel(analyticsInterface, newsBannerModel.getUrl());
        }
    }
}
