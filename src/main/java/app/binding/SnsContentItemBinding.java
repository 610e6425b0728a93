/*
 * Binds one SNS content row to six plain variables with no observable fields: two nullable
 * Booleans, two Strings, a HomeMoreViewModel and a WadizSnsContentModel. Each setter stores its
 * value, raises one bit in mDirtyFlags and requests a rebind. executeBindings takes a snapshot of
 * the bits and updates only the views tied to the changed variables. A single click callback on
 * the content title text reads the current view model and content at click time and passes the
 * content link to trackUrl.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornera.wadiz.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SnsContentItemBinding extends HomeMoreBinding4 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view with R.id.rightIcon has no binding expression. Mapping it to slot 5 lets
        // mapBindings find it so it can be passed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rightIcon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Driven by the same badgeVisible flag as the badge image, but always given the opposite
     * value.
     */
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Shows the content title and carries the row's click listener.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public SnsContentItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: the root at 0, the bound views at 1 to 4 and the
        // id-mapped view at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SnsContentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observables are watched, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.iconImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value with the full-rebind bit 0x40 so the first pass sets
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L;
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
        // Each accepted id maps to one setter. Any other id returns false so the caller knows the
        // value was not applied.
        if (64 == variableId) {
            setNewVisible((java.lang.Boolean) variable);
        }
        else if (82 == variableId) {
            setBadgeVisible((java.lang.Boolean) variable);
        }
        else if (84 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.lornera.wadiz.view.main.home.more.HomeMoreViewModel) variable);
        }
        else if (85 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else if (83 == variableId) {
            setSnsContent((com.lornera.wadiz.network.dto.WadizSnsContentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewVisible(@Nullable java.lang.Boolean NewVisible) {
        this.newVisible = NewVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setBadgeVisible(@Nullable java.lang.Boolean BadgeVisible) {
        this.badgeVisible = BadgeVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The title is kept in the field urlText, and setUrl below keeps its value in titleText.
        // executeBindings reads them back the same way, so the values arrive as its title and url
        // locals.
        this.urlText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lornera.wadiz.view.main.home.more.HomeMoreViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in none of the masks executeBindings tests, because the view model
            // is read only inside the click callback. This rebind updates no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setUrl(@Nullable java.lang.String Url) {
        this.titleText = Url;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setSnsContent(@Nullable com.lornera.wadiz.network.dto.WadizSnsContentModel SnsContent) {
        this.snsContent = SnsContent;
        synchronized(this) {
            // Bit 0x20 alone matches only the 0x60 mask, so just the content title text is
            // refreshed.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (field count 0), so there is never a field change to act
        // on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a setter called during the pass raise fresh
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean badgeVisible = this.badgeVisible;
        java.lang.Boolean newVisible = this.newVisible;
        java.lang.String title = this.urlText;
        java.lang.String url = this.titleText;
        com.lornera.wadiz.network.dto.WadizSnsContentModel snsContent = this.snsContent;
        boolean androidxDatabindingViewDataBindingSafeUnboxBadgeVisible = false;
        boolean booleanIsNeg = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNewVisible = false;
        java.lang.String snsContentTitle = null;
        // 0x41 means badgeVisible or a full rebind. A null Boolean unboxes to false, so iconImage
        // gets false and mboundView3 gets true.
        if ((dirtyFlags & 0x41L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(badgeVisible)
            androidxDatabindingViewDataBindingSafeUnboxBadgeVisible = androidx.databinding.ViewDataBinding.safeUnbox(badgeVisible);
            // read !(androidx.databinding.ViewDataBinding.safeUnbox(badgeVisible))
            booleanIsNeg = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!(androidxDatabindingViewDataBindingSafeUnboxBadgeVisible)));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(newVisible)
            androidxDatabindingViewDataBindingSafeUnboxNewVisible = androidx.databinding.ViewDataBinding.safeUnbox(newVisible);
        }
        // Read only when snsContent or a full rebind is dirty. A null content leaves the title
        // null, which clears mboundView4's text.
        if ((dirtyFlags & 0x60L) != 0 && snsContent != null) {
            // read snsContent.getTitle()
            snsContentTitle = snsContent.getTitle();
        }
        if ((dirtyFlags & 0x41L) != 0) {
            VisibilityBindingAdapter.setVisible(this.iconImage, androidxDatabindingViewDataBindingSafeUnboxBadgeVisible);
            VisibilityBindingAdapter.setVisible(this.mboundView3, booleanIsNeg);
        }
        // 0x54 combines url (0x10), title (0x4) and a full rebind, so changing either String
        // reloads the image. For example, setUrl alone gives 0x10, which matches 0x54 but not
        // 0x41, 0x42 or 0x60.
        if ((dirtyFlags & 0x54L) != 0) {
            ViewExtensionsKt.loadImageWithOptions(this.iconImage, url, 0, 0, title, true, 0f, 0f, false, false);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, snsContentTitle);
        }
        // The listener never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewExtensionsKt.setTraceClick(this.mboundView4, this.mCallback1, null, null);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The divider's visibility follows newVisible, with null treated as false.
            VisibilityBindingAdapter.setVisible(this.divider, androidxDatabindingViewDataBindingSafeUnboxNewVisible);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.lornera.wadiz.view.main.home.more.HomeMoreViewModel viewModel = this.viewModel;
        // snsContent
        com.lornera.wadiz.network.dto.WadizSnsContentModel snsContent = this.snsContent;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // (viewModel != null) && (snsContent != null)
        boolean viewModelJavaLangObjectNullSnsContentJavaLangObjectNull = false;
        // (viewModel != null) && (snsContent != null)
        viewModelJavaLangObjectNullSnsContentJavaLangObjectNull = (viewModelJavaLangObjectNull) && (snsContent != null);
        // The link is tracked only when both the view model and the content are set. Otherwise the
        // click does nothing.
        if (viewModelJavaLangObjectNullSnsContentJavaLangObjectNull) {
            // snsContent.getLink()
            java.lang.String snsContentLink = snsContent.getLink();

            viewModel.trackUrl(snsContentLink);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): badgeVisible
        flag 1 (0x2L): newVisible
        flag 2 (0x4L): title
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): url
        flag 5 (0x20L): snsContent
        flag 6 (0x40L): all bindings
    flag mapping end*/
}
