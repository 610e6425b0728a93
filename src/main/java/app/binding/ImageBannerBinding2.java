/*
 * Binds an image banner model into an image view and three text views, and turns the whole card
 * into a click target that opens the banner's url through an analytics contents object. Each
 * setter stores its value, raises one dirty bit and schedules a rebind. executeBindings takes the
 * bits, refreshes the image and texts when the banner changed, and attaches the click listener
 * only on a full invalidation. The two analytics values drive no view and are read only when the
 * card is clicked.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;
import com.lornera.wadiz.model.ImageBannerModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


/**
 * Dirty bits: 1 banner, 2 analytics contents, 4 analytics, 8 full invalidation.
 */
public class ImageBannerBinding2 extends ImageBannerBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // This layout view has an id but no binding expression, so it is mapped into slot 5 by id
        // rather than by a binding tag.
        sViewsWithIds.put(R.id.layout, 5);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1; it forwards each click to
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public ImageBannerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 is the root, 1 to 4 are the bound image and text views, and 5 is the layout
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ImageBannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order, which is why
        // slot 5 comes second.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass, which has bit 8 set, has a listener to
        // attach.
        mCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone selects both update branches in executeBindings.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than the three handled returns false; a wrong type fails its cast.
        boolean variableSet = true;
        if (30 == variableId) {
            setImageBanner((ImageBannerModel) variable);
        } else if (3 == variableId) {
            setAnalyticsContents((AnalyticsContentsInterface) variable);
        } else if (4 == variableId) {
            setAnalytics((AnalyticsInterface) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setImageBanner(@Nullable ImageBannerModel ImageBanner) {
        this.bannerModel = ImageBanner;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * Marks bit 2 and schedules a pass, although no update branch tests that bit; the stored value
     * matters only at click time.
     */
    public void setAnalyticsContents(@Nullable AnalyticsContentsInterface AnalyticsContents) {
        this.mAnalyticsContents = AnalyticsContents;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public void setAnalytics(@Nullable AnalyticsInterface Analytics) {
        this.analytics = Analytics;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the bits and clears them under the lock, so a change that arrives during the
            // pass sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageBannerModel BannerModel = bannerModel;
        // read BannerModel.imageUrl
        String BannerModelImageUrl = null;
        // read BannerModel.subCopy
        String BannerModelSubCopy = null;
        // read BannerModel.cta
        String BannerModelCta = null;
        // read BannerModel.mainCopy
        String BannerModelMainCopy = null;

        // Mask 9 is bits 1 and 8, a new banner or a full invalidation; e.g. setAnalytics alone
        // leaves the flags at 4, and 4 & 9 = 0, so no view is touched.
        if ((dirtyFlags & 9) != 0) {



                // With a null banner all four strings stay null and are bound as null.
                if (BannerModel != null) {
                    // read BannerModel.imageUrl
                    BannerModelImageUrl = BannerModel.getImageUrl();
                    // read BannerModel.subCopy
                    BannerModelSubCopy = BannerModel.getSubCopy();
                    // read BannerModel.cta
                    BannerModelCta = BannerModel.getCta();
                    // read BannerModel.mainCopy
                    BannerModelMainCopy = BannerModel.getMainCopy();
                }
        }
        if ((dirtyFlags & 9) != 0) {

            // Only the url varies; every other argument to the loader is a constant.
            ViewExtensionsKt.loadImageWithOptions(this.imageView, BannerModelImageUrl, 0, 0, null, false, 0.0f, 0.0f, false, false);
            // The cta goes to subtitleView, the main copy to titleView and the sub copy to
            // descriptionView.
            TextViewBindingAdapter.setText(this.subtitleView, BannerModelCta);
            TextViewBindingAdapter.setText(this.titleView, BannerModelMainCopy);
            TextViewBindingAdapter.setText(this.descriptionView, BannerModelSubCopy);
        }
        // The listener is attached only when bit 8 is set, because the click reads the current
        // fields each time and needs no rebinding when they change.
        if ((dirtyFlags & 8) != 0) {

            ViewExtensionsKt.setTraceClick(this.mboundView0, this.mCallback, null, null);
        }
    }

    /**
     * Reads the fields into locals once, so a concurrent setter can't change them between the null
     * checks and the call. Nothing happens unless both the analytics contents object and the
     * banner are set; the analytics interface is passed even when it is null, and sourceId is
     * ignored since there is one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AnalyticsContentsInterface analytics = mAnalyticsContents;
        AnalyticsInterface analyticsInterface = this.analytics;
        ImageBannerModel bannerModel = this.bannerModel;
        // analytics != null
        boolean analyticsJavaLangObjectNull = false;
        // BannerModel.url
        String bannerModelUrl = null;
        // BannerModel != null
        boolean bannerModelJavaLangObjectNull = false;



        analyticsJavaLangObjectNull = (analytics) != (null);
        bannerModelJavaLangObjectNull = (bannerModel) != (null);
        if (analyticsJavaLangObjectNull && bannerModelJavaLangObjectNull) {

            bannerModelUrl = bannerModel.getUrl();

            analytics.openAnalyticsContentsPageWithUrlNoLabel(analyticsInterface, bannerModelUrl);
        }
    }
}
