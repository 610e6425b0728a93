/*
 * Renders a search-result banner card from the DTO's content object. It shows main and sub copy
 * and an image that is visible only when the image URL is non-null. The card colour comes from the
 * content's background colour, or is transparent when there is none. An ad label is shown only
 * when isAd is true, and the whole card is hidden when content is null. A click passes the content
 * to the view model's clickSearchBanner. Bits: 0x1 is the banner, 0x2 the view model and 0x4 a
 * full invalidation. The view model is read only at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.lornera.wadiz.network.dto.search.SearchResultBanner;
import com.lornera.wadiz.network.dto.search.SearchResultCardBannerDto;
import com.lornera.wadiz.view.search.fragment.SearchResultViewModel;


public class SearchResultBannerCardBinding extends SearchResultCardBannerBinding  implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final MaterialCardView mboundView0;
    /**
     * bindings[4] is kept only here and serves as the ad label; its visibility follows isAd.
     */
    private final AppCompatTextView titleText3;
    private final View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public SearchResultBannerCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SearchResultBannerCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up means no observable slots, so only setBanner, setViewModel and
        // invalidateAll trigger a rebind.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.image.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText3 = (AppCompatTextView) bindings[4];
        this.titleText3.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setBanner((SearchResultCardBannerDto) variable);
        }
        else if (106 == variableId) {
            setViewModel((SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(SearchResultCardBannerDto Banner) {
        this.banner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(SearchResultViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerContentSubCopy = null;
        java.lang.String bannerContentMainCopy = null;
        java.lang.String bannerContentImageUrl = null;
        java.lang.Integer bannerContentBackgroundColor = null;
        boolean bannerContentBackgroundColorNull = false;
        int cardViewColor = 0;
        SearchResultCardBannerDto banner = this.banner;
        boolean bannerContentImageUrlNotNull = false;
        boolean bannerContentNotNull = false;
        boolean bannerContentIsAd = false;

        // Mask 0x5 means the banner changed or a full invalidation occurred. Changing only the
        // view model leaves every view untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            SearchResultBanner bannerContent = null;
            if (banner != null) {
                bannerContent = banner.getContent();
            }
            // This flag starts true and is cleared only when a colour is present, so a null banner
            // or null content counts as having no colour.
            bannerContentBackgroundColorNull = true;
            bannerContentNotNull = bannerContent != null;
            java.lang.Boolean bannerContentAd = null;
            if (bannerContent != null) {
                bannerContentSubCopy = bannerContent.getSubCopy();
                bannerContentMainCopy = bannerContent.getMainCopy();
                bannerContentImageUrl = bannerContent.getImageUrl();
                bannerContentBackgroundColor = bannerContent.getBackgroundColor();
                bannerContentAd = bannerContent.isAd();
            }
            bannerContentImageUrlNotNull = bannerContentImageUrl != null;
            if (bannerContentBackgroundColor != null) {
                bannerContentBackgroundColorNull = false;
            }
            // A null isAd unboxes to false, keeping the ad label hidden.
            bannerContentIsAd = safeUnbox(bannerContentAd);
            if((dirtyFlags & 0x5L) != 0) {
                if(bannerContentBackgroundColorNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: a background colour of 0xFF336699 is used as-is. A null colour resolves the
        // platform transparent colour from the card's resources.
        if ((dirtyFlags & 0x5L) != 0) {
            // without a background colour the card stays transparent
            cardViewColor = bannerContentBackgroundColorNull
                    ? getColorFromResource(mboundView0, android.R.color.transparent)
                    : bannerContentBackgroundColor.intValue();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewExtensionsKt.loadImageWithOptions(this.image, bannerContentImageUrl, 0, 0, null, true, 0.0f, 0.0f, false, false);
            // The image is hidden when the URL is null, and the card when the content is null. The
            // text and image setters still run with null values in those cases.
            VisibilityBindingAdapter.setVisible(this.image, bannerContentImageUrlNotNull);
            this.mboundView0.setCardBackgroundColor(cardViewColor);
            VisibilityBindingAdapter.setVisible(this.mboundView0, bannerContentNotNull);
            VisibilityBindingAdapter.setVisible(this.titleText3, bannerContentIsAd);
            TextViewBindingAdapter.setText(this.titleText, bannerContentMainCopy);
            TextViewBindingAdapter.setText(this.subtitleText, bannerContentSubCopy);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is final, so it is attached only on full invalidation.
            ViewExtensionsKt.setTraceClick(this.mboundView0, mCallback1, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        SearchResultViewModel viewModel = this.viewModel;
        SearchResultCardBannerDto banner = this.banner;
        // The click is ignored without a view model or banner. The banner's content is forwarded
        // even when it is null.
        if (viewModel != null && banner != null) {
            viewModel.clickSearchBanner(banner.getContent());
        }
    }
}
