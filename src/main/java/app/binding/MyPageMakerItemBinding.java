/*
 * Binds a maker sub-item to a card row and sends row taps to a view model along with the item's
 * link. The row's name text and which secondary views show are chosen from the item's fields.
 * Setters mark bits in mDirtyFlags, and executeBindings copies and clears them, reads the sub-item
 * once, then derives two local bits that record whether the display status is null. When the
 * status is null the row shows the category as its name and reveals the percent description;
 * otherwise it shows the status. The container's listener is attached only on a full invalidation,
 * and the click callback reads both fields at tap time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.mypage.MyPageMakerSubItemModel;
import com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MyPageMakerItemBinding extends MyWadizMakerBinding3 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The card view's id maps to index 7, so mapBindings finds it by id; the constructor does not
     * clear its tag.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 7);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView statusView;
    /**
     * The coming-soon text sits at index 6 and, like the status view at index 2, is kept in this
     * class rather than in the base class.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView comingSoonView;
    // listeners
    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * mapBindings fills 8 slots, and the card view lands at index 7 through sViewsWithIds.
     */
    public MyPageMakerItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MyPageMakerItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 7, 1, 5, 4, 0 and 3 go to the base class in that order. Changing the layout
        // means rechecking each cast against its index.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.statusView = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.statusView.setTag(null);
        this.comingSoonView = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.comingSoonView.setTag(null);
        this.profileImage.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.container.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 satisfies both the 0x5 data mask and the 0x4 listener mask, so a full
                // invalidation rebinds every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 43 is routed to setSubItem and id 106 to setViewModel. Any other id returns false.
        if (43 == variableId) {
            setSubItem((com.lornera.wadiz.model.mypage.MyPageMakerSubItemModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubItem(@Nullable com.lornera.wadiz.model.mypage.MyPageMakerSubItemModel SubItem) {
        this.subItem = SubItem;
        synchronized(this) {
            // Bit 0x1 falls under the 0x5 mask, so the data views refresh but the container
            // listener is not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.lornera.wadiz.view.main.home.mypage.maker.MyWadizMakerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // No mask tests bit 0x2; the view model matters only inside the click callback.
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
            // The copy and reset happen under the lock so that bits set by a concurrent setter
            // survive for the next pass.
            mDirtyFlags = 0;
        }
        // subItem.getTitle()
        java.lang.String subItemTitle = null;
        // subItem.getImageUri()
        java.lang.String subItemImageUri = null;
        // subItem.getCategory()
        java.lang.String category = null;
        // subItem.imageUriIsNullOrEmpty()
        boolean subItemImageUriIsNullOrEmpty = false;
        // subItem.getPercent()
        java.lang.String subItemPercent = null;
        // formatted percent text
        java.lang.String subItemPercentText = null;
        // subItem.getComingSoonDisplayStatus()
        java.lang.String subItemComingSoonDisplayStatus = null;
        // subItem.getDisplayStatus(), or the category when it is null
        java.lang.String subItemDisplayStatus1 = null;
        // subItemDisplayStatus1 == null
        boolean subItemDisplayStatus1JavaLangObjectNull = false;
        // subItem.getComingSoonDisplayStatus() != null
        boolean subItemComingSoonDisplayStatusJavaLangObjectNotNull = false;
        // subItem
        com.lornera.wadiz.model.mypage.MyPageMakerSubItemModel subItem = this.subItem;

        // This runs for sub-item changes (0x1) and full invalidations (0x4). For example, with
        // dirtyFlags 0x1, 0x1 & 0x5 is 0x1, so the item is read.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null subItem every string stays null and imageUriIsNullOrEmpty stays
                // false.
                if (subItem != null) {
                    // read subItem.getPercent()
                    subItemPercent = subItem.getPercent();
                    // read subItem.getImageUri()
                    subItemImageUri = subItem.getImageUri();
                    // read subItem.getDisplayStatus()
                    subItemDisplayStatus1 = subItem.getDisplayStatus();
                    // read subItem.getTitle()
                    subItemTitle = subItem.getTitle();
                    // read subItem.getComingSoonDisplayStatus()
                    subItemComingSoonDisplayStatus = subItem.getComingSoonDisplayStatus();
                    // read subItem.imageUriIsNullOrEmpty()
                    subItemImageUriIsNullOrEmpty = subItem.imageUriIsNullOrEmpty();
                }

                // The percent is formatted through a string resource even when subItem is null,
                // and the argument is then null.
                subItemPercentText = this.descriptionText.getResources().getString(R.string.my_page_maker_item_sub_item_percent_text, subItemPercent);
                // read subItemDisplayStatus1 == null
                subItemDisplayStatus1JavaLangObjectNull = (subItemDisplayStatus1) == (null);
                // read subItem.getComingSoonDisplayStatus() != null
                subItemComingSoonDisplayStatusJavaLangObjectNotNull = (subItemComingSoonDisplayStatus) != (null);
            // This picks a branch bit: 0x10 when the display status is null, 0x8 otherwise. The
            // bits exist only in the local copy and decide whether the category is read below.
            if ((dirtyFlags & 0x5L) != 0) {
                if (subItemDisplayStatus1JavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // The category is read only in the null-status case, so it is never fetched when a display
        // status exists.
        if ((dirtyFlags & 0x10L) != 0) {


                if (subItem != null) {
                    // read subItem.getCategory()
                    category = subItem.getCategory();
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                // For example, a null status with category "Funding" sets 0x10, reads the
                // category, and the name text shows "Funding". A status of "Open" sets 0x8
                // instead, and the name text shows "Open".
                if (subItemDisplayStatus1JavaLangObjectNull) {
                    // subItemDisplayStatus1
                    subItemDisplayStatus1 = category;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // statusView's visibility argument is imageUriIsNullOrEmpty, and comingSoonView's is
            // whether a coming-soon status exists. Both are false when subItem is null.
            VisibilityBindingAdapter.setVisibility(this.statusView, subItemImageUriIsNullOrEmpty);
            TextViewBindingAdapter.setText(this.comingSoonView, subItemComingSoonDisplayStatus);
            VisibilityBindingAdapter.setVisibility(this.comingSoonView, subItemComingSoonDisplayStatusJavaLangObjectNotNull);
            // The profile icon drawable is passed alongside the URI. It is fetched from resources
            // on every data pass.
            ViewExtensionsKt.loadImageOrDrawable(this.profileImage, subItemImageUri, 0, AppCompatResources.getDrawable(profileImage.getContext(), R.drawable.my_page_maker_item_profile_image_icon), false);
            TextViewBindingAdapter.setText(this.nameText, subItemDisplayStatus1);
            TextViewBindingAdapter.setText(this.descriptionText, subItemPercentText);
            // The description uses the same null-status test that chose the category, so the
            // percent line goes with rows named by category. A null subItem also makes the status
            // null, so the test is true then as well.
            VisibilityBindingAdapter.setVisibility(this.descriptionText, subItemDisplayStatus1JavaLangObjectNull);
            TextViewBindingAdapter.setText(this.actionText, subItemTitle);
        }
        // Only invalidateAll sets 0x4, so the container's listener is attached at construction and
        // again only after a later full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            ViewExtensionsKt.setTraceClick(this.container, clickListener, null, null);
        }
    }
    /**
     * Handles taps on the container; sourceId is not checked because only the listener with id 1
     * exists. Both the view model and the sub-item must be non-null, and the link is read from the
     * sub-item at tap time.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View sourceView) {
        // localize variables for thread safety
        // viewModel
        MyWadizMakerViewModel viewModel = this.viewModel;
        // subItem
        MyPageMakerSubItemModel subItem = this.subItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null && subItem != null
        boolean viewModelJavaLangObjectNullSubItemJavaLangObjectNull = false;
        // subItem != null
        boolean subItemJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        subItemJavaLangObjectNull = (subItem) != (null);
        viewModelJavaLangObjectNullSubItemJavaLangObjectNull = (viewModelJavaLangObjectNull) && (subItemJavaLangObjectNull);
        if (viewModelJavaLangObjectNullSubItemJavaLangObjectNull) {

            viewModel.onLinkClick(subItem.link());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): subItem.getDisplayStatus() is not null
        flag 4 (0x10L): subItem.getDisplayStatus() is null
    flag mapping end*/
}
