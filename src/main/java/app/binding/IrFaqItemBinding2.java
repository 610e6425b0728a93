/*
 * Binds an expandable FAQ item to a title text and an icon, and makes the whole row toggle the
 * item through a view model. The item's sub-menu visibility is an ObservableBoolean watched under
 * local field id 0. When it changes, onFieldChange marks bit 1, and the next executeBindings reads
 * it again and picks the icon. Setters mark their own bits, executeBindings takes and clears them
 * under the lock, and the view model is used only when the row is clicked.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.startup.management.fragments.faq.IrFaqViewModel;
import com.lornera.wadiz.view.startup.management.fragments.faq.IrFaqViewModel.Item.ExpandableItem;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;


/**
 * Dirty bits: 1 visibility changed, 2 item, 4 view model, 8 full invalidation; 16 and 32 are set
 * only in executeBindings' local copy, to record which icon branch was taken.
 */
public class IrFaqItemBinding2 extends IrFaqBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public IrFaqItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the root, 1 the text view and 2 the icon view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IrFaqItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, used for the sub-menu visibility.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        mCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        if (57 == variableId) {
            setFaqItem((com.lornera.wadiz.view.startup.management.fragments.faq.IrFaqViewModel.Item.ExpandableItem) variable);
        } else if (106 == variableId) {
            setViewModel((com.lornera.wadiz.view.startup.management.fragments.faq.IrFaqViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 2 refreshes both the icon and the title, since both come from the item.
     */
    @Override
    public void setFaqItem(@Nullable ExpandableItem FaqItem) {
        this.faqItem = FaqItem;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    /**
     * No update branch tests bit 4; the view model is read when the row is clicked.
     */
    @Override
    public void setViewModel(@Nullable IrFaqViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Handles only field id 0, the whole-object change that ObservableBoolean.set reports; any
     * other id returns false and causes no rebind.
     */
    private boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
        switch (fieldId) {
            // BR._all
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 1;
                }
                // Returning true tells the base class to schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean FaqItemSubMenuVisible = null;
        ExpandableItem FaqItem = faqItem;
        Drawable iconDrawable = null;
        Boolean FaqItemSubMenuVisibleGet = null;
        String FaqItemTitle = null;
        int iconResId = 0;
        boolean subMenuVisible = false;


        // Mask 11 is bits 1, 2 and 8: a visibility change, a new item or a full invalidation.
        if ((dirtyFlags & 11) != 0) {



                if (FaqItem != null) {
                    // read FaqItem.subMenuVisible
                    FaqItemSubMenuVisible = FaqItem.isSubMenuVisible();
                }
                // Moves the listener from any earlier observable to the current one; with a null
                // item it passes null, which drops the registration.
                updateRegistration(0, FaqItemSubMenuVisible);


                if (FaqItemSubMenuVisible != null) {
                    // read FaqItem.subMenuVisible.get()
                    FaqItemSubMenuVisibleGet = FaqItemSubMenuVisible.get();
                }
                // A null item or a null observable unboxes to false, so the second icon is chosen.
                subMenuVisible = ViewDataBinding.safeUnbox(FaqItemSubMenuVisibleGet);
                if ((dirtyFlags & 11) != 0) {
                    if (subMenuVisible) {
                            dirtyFlags |= 32L;
                    }
                    else {
                            dirtyFlags |= 16L;
                    }
                }


                        // E.g. true picks the first drawable and false the second; it is loaded
                        // through the icon view's context.
                        iconResId = (subMenuVisible) ? (R.drawable.home_more_item_view_model_expanded_get_icon) : (R.drawable.home_more_item_view_model_expanded_get_icon_2);
                        iconDrawable = AppCompatResources.getDrawable(iconView.getContext(), iconResId);
        }
        // Mask 10 is bits 2 and 8, so a visibility change alone (flags 1) leaves the title alone:
        // 1 & 10 = 0.
        if ((dirtyFlags & 10) != 0) {



                if (FaqItem != null) {
                    // read FaqItem.title
                    FaqItemTitle = FaqItem.getTitle();
                }
        }
        if ((dirtyFlags & 11) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
        // The listener is attached only on a full invalidation, because each click reads the
        // current fields.
        if ((dirtyFlags & 8) != 0) {

            ViewExtensionsKt.setTraceClick(this.mboundView0, this.mCallback, null, null);
        }
        if ((dirtyFlags & 10) != 0) {

            TextViewBindingAdapter.setText(this.textView, FaqItemTitle);
        }
    }

    /**
     * Toggles only when a view model is set; the item is passed as read, even when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        IrFaqViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ExpandableItem faqItem = this.faqItem;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toggleSubMenu(faqItem);
        }
    }
}
