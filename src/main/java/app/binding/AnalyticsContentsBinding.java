/*
 * Shows an ImageBannerItem as an icon, a background, a title, a subtitle and a body text, and
 * opens an analytics-contents page when the root is tapped. Each setter stores its value, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then copies and clears the bits and
 * redraws only the views whose inputs changed. The item bit 0x1 and the initial bit 0x8 both
 * redraw the views, while only 0x8 attaches the click listener. The two analytics setters mark
 * bits that no view reads, so their values matter only when the click handler reads them.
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
import androidx.databinding.ViewDataBinding;

import app.home.banner.ImageBannerItem;

import com.lornera.wadiz.analytics.AnalyticsContentsInterface;
import com.lornera.wadiz.analytics.AnalyticsInterface;

public class AnalyticsContentsBinding extends AnalyticsItemBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final AppCompatTextView textView = detailText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private final View.OnClickListener mCallback;

    /**
     * mapBindings finds 5 views (slots 0 to 4) under the root, with no included layouts and no
     * id-only views, and hands the array to the private constructor.
     */
    public AnalyticsContentsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AnalyticsContentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, kept here, and slots 1 to 4 go to the base class.
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // The listener reports source id 1 back to _internalCallbackOnClick, which has only one
        // clickable view and so never checks the id.
        mCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value replaces any pending bits rather than adding to them, and
                // 0x8 alone passes both the 0x9 view mask and the 0x8 listener mask. One pass
                // therefore redraws everything.
                mDirtyFlags = 0x8L;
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
        if (29 == variableId) {
            setItem((ImageBannerItem) variable);
        }
        else if (3 == variableId) {
            setContentsAnalytics((AnalyticsContentsInterface) variable);
        }
        else if (4 == variableId) {
            setAnalytics((AnalyticsInterface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable ImageBannerItem Item) {
        this.mViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setContentsAnalytics(@Nullable AnalyticsContentsInterface ContentsAnalytics) {
        // Bit 0x2 appears in no mask in executeBindings, so this triggers a rebind that changes no
        // view; the value is read only on click.
        this.mAnalyticsContents = ContentsAnalytics;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public void setAnalytics(@Nullable AnalyticsInterface Analytics) {
        this.mAnalytics = Analytics;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next rebind instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageBannerItem item = mViewModel;
        int itemSub = 0;
        int itemBtnText = 0;
        int itemText = 0;
        int itemImage = 0;
        java.lang.Integer itemBackgroundColor = null;
        int itemMain = 0;

        if ((dirtyFlags & 0x9L) != 0) {
                // With a null item every resource id stays 0 and the color stays null, so the next
                // block clears the views. Note the pairings: main feeds textView, btnText feeds
                // titleText's text, and btnColor feeds titleText's background.
                if (item != null) {
                    // read item.sub
                    itemSub = item.getSubRes();
                    // read item.btnText
                    itemBtnText = item.getBtnTextRes();
                    // read item.text
                    itemText = item.getMainRes();
                    // read item.image
                    itemImage = item.getImageRes();
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.main
                    itemMain = item.getBtnColorRes();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewExtensionsKt.loadImageWithOptions(this.iconImage, null, 0, itemImage, null, false, 0.0F, 0.0F, false, false);
            ViewExtensionsKt.setBackgroundColorRes(this.rootLayout, itemBackgroundColor);
            // A zero resource id becomes null before it reaches the adapter. For example,
            // getBtnColorRes() returning 0 passes null, and the subtitle is treated the same way.
            ViewExtensionsKt.setBackgroundColorRes(this.titleText, itemMain != 0 ? itemMain : null);
            ViewExtensionsKt.setFormattedText(this.titleText, itemBtnText, null);
            ViewExtensionsKt.setHtmlTextRes(this.subtitleText, itemSub != 0 ? itemSub : null);
            // TextView.setText(int) throws for resource id 0, so an id of 0 clears the text with
            // setText(null) instead.
            if (itemText != 0) {
                this.textView.setText(itemText);
            } else {
                this.textView.setText(null);
            }
        }
        // Only the initial bit attaches the listener, so later item changes do not attach it
        // again.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensionsKt.setTraceClick(this.rootLayout, this.mCallback, null, null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // The fields are copied into locals before the checks. The page opens only when both
        // contentsAnalytics and the item are set; analytics and the item's url are passed on even
        // if null.
        AnalyticsContentsInterface analyticsContents = mAnalyticsContents;
        ImageBannerItem viewModel = mViewModel;
        AnalyticsInterface analytics = mAnalytics;

        // viewModel.getUrl()
        String viewModelUrl = null;

        boolean analyticsContentsJavaLangObjectNull = (analyticsContents) != (null);
        // analyticsContents != null
        if (analyticsContentsJavaLangObjectNull) {
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {
                viewModelUrl = viewModel.getUrl();

                analyticsContents.openAnalyticsContentsPageWithUrlNoLabel(analytics, viewModelUrl);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): contentsAnalytics
        flag 2 (0x4L): analytics
        flag 3 (0x8L): null
    flag mapping end*/
}
