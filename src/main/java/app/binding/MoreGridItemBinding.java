/*
 * Binds a grid menu item and a view model to a layout with an icon, two text views and a clickable
 * root. The item supplies the icon, background color, title and an observable in-progress flag.
 * The view model supplies an observable footer flag that switches the title text between two sizes
 * and paddings. Both observables are registered while executeBindings runs, and their change
 * callbacks set dirty bits that schedule the next pass. A click on the root comes back through
 * _internalCallbackOnClick, which passes the item's link to the view model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.MoreGridMenuItem;
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class MoreGridItemBinding extends HomeMoreItemBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Attached to the root only on a full rebind; it needs no refresh when the item or view model
     * changes, because the callback reads both fields at click time.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 footer flag changed, 0x2 in-progress flag changed, 0x4 item set, 0x8 view model
     * set, 0x10 full rebind.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public MoreGridItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MoreGridItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the footer flag and slot 1 holds
        // the item's in-progress flag.
        super(bindingComponent, root, 2
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
        );
        this.iconImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which ignores it because the
        // root is the only click target.
        mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (43 == variableId) {
            setMenuItem((MoreGridMenuItem) variable);
        }
        else if (106 == variableId) {
            setViewModel((HomeMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    public void setMenuItem(@Nullable MoreGridMenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelFooterVisible((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeItemInProgress((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFooterVisible(ObservableBoolean ViewModelFooterVisible, int fieldId) {
        // An ObservableBoolean reports a change of its value with field id 0, so any set of the
        // flag dirties bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemInProgress(ObservableBoolean ItemInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock lets a change that arrives mid-bind
            // set new bits and trigger another pass.
            mDirtyFlags = 0;
        }
        boolean itemInProgressGet = false;
        boolean viewModelFooterVisibleGet = false;
        float titleDimenDimen = 0.0F;
        int paddingBorder = 0;
        int itemBgColorCompat = 0;
        int itemIconResId = 0;
        ObservableBoolean itemInProgress = null;
        ObservableBoolean viewModelFooterVisible = null;
        String itemTitle = null;
        MoreGridMenuItem item = mItem;
        HomeMoreViewModel viewModel = mViewModel;

        // Item-side work runs for bits 0x2, 0x4 or 0x10. The plain fields are reread only for 0x4
        // or 0x10, because an in-progress change alone cannot alter color, title or icon.
        if ((dirtyFlags & 0x16L) != 0) {



                if ((dirtyFlags & 0x14L) != 0) {

                        if (item != null) {
                            // read item.bgColorCompat
                            itemBgColorCompat = item.bgColorId();
                            // read item.title
                            itemTitle = item.getTitle();
                            // read item.iconResId
                            itemIconResId = item.getIconResId();
                        }
                }
                if (item != null) {
                    // read item.inProgress
                    itemInProgress = item.isInProgress();
                }
            // Re-registering slot 1 on each item-side pass moves the listener to the current
            // item's flag; a null item or flag drops it and leaves in-progress false.
            updateRegistration(1, itemInProgress);


                if (itemInProgress != null) {
                    // read item.inProgress.get()
                    itemInProgressGet = itemInProgress.get();
                }
        }
        // Footer work runs for bits 0x1, 0x8 or 0x10; a missing view model or flag counts as
        // false.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.footerVisible
                    viewModelFooterVisible = viewModel.getFooterVisible();
                }
            updateRegistration(0, viewModelFooterVisible);


                if (viewModelFooterVisible != null) {
                    // read viewModel.footerVisible.get()
                    viewModelFooterVisibleGet = viewModelFooterVisible.get();
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelFooterVisibleGet) {
                            dirtyFlags |= 0x140L;
                    }
                    else {
                            dirtyFlags |= 0xa0L;
                    }
                }


                // read viewModel.footerVisible.get() ? 5 : 8
                paddingBorder = ((viewModelFooterVisibleGet) ? (5) : (8));


                // Example: footer visible gives padding 5 and more_grid_item_title_text_size;
                // footer hidden gives padding 8 and more_grid_item_title_text_size_2. Both values
                // go to titleText at the end.
                titleDimenDimen =
                        ((viewModelFooterVisibleGet) ?
                                (this.titleText.getResources().getDimension(R.dimen.more_grid_item_title_text_size)) :
                                (this.titleText.getResources().getDimension(R.dimen.more_grid_item_title_text_size_2)));
        }
        // The icon, background tint and text come only from the item's plain fields, so they are
        // rewritten only when the item is set or on a full rebind.
        if ((dirtyFlags & 0x14L) != 0) {

            ViewExtensionsKt.setImageResourceId(this.iconImage, itemIconResId);
            ViewExtensionsKt.setBackgroundTintColor(this.mboundView0, itemBgColorCompat);
            TextViewBindingAdapter.setText(this.subtitleText, itemTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            ViewExtensionsKt.setTraceClick(this.mboundView0, this.mCallback3, null, null);
        }
        // Mask 0x16 also fires when only the item was set, so the in-progress state is reapplied
        // for each new item.
        if ((dirtyFlags & 0x16L) != 0) {

            VisibilityBindingAdapter.bindInProgress(this.titleText, itemInProgressGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setTextSize(this.titleText, titleDimenDimen);
            ViewExtensionsKt.setStartPaddingDp(this.titleText, paddingBorder);
            ViewExtensionsKt.setEndPaddingDp(this.titleText, paddingBorder);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        HomeMoreViewModel viewModel = mViewModel;
        // item
        MoreGridMenuItem item = mItem;



        // Both must be bound; a click before the item or view model is set does nothing.
        if (viewModel != null && item != null) {



                // viewModel.openLink(item.link)
                viewModel.trackUrl(item.getLink());
        }
    }

}
