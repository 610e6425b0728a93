/*
 * Binds one expandable menu row. A MoreExpand item supplies the title, the bold style, an optional
 * badge and an observable expanded flag, and a MoreExpandListener receives row clicks. The setters
 * and the expanded-flag listener each OR a bit into mDirtyFlags and request a rebind.
 * executeBindings then takes and clears the mask under the lock and rewrites only the views whose
 * bits are set. Bits: 1 expanded changed, 2 item set, 4 listener set, 8 full invalidation. Higher
 * bits are added inside executeBindings to record which badge and style branch was taken.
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
import com.lornera.wadiz.network.dto.MoreBadge;
import com.lornera.wadiz.network.dto.MoreMenu;
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;
import com.lornera.wadiz.view.main.home.more.MoreExpandListener;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MoreMenuItemBinding extends HomeMoreBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Click callback with source id 1, forwarding to _internalCallbackOnClick. It is created in
     * the constructor and attached to the root on the first full rebind.
     */
    @Nullable
    private final View.OnClickListener mCallback;

    public MoreMenuItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private boolean onExpandedChanged(ObservableBoolean expanded, int fieldId) {
        // Field id 0 means the observable's value changed as a whole. It marks bit 1 so the icon
        // is chosen again on the next rebind, and returning true asks for that rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the fields at click time, so a later setMoreExpand or setMenuItem takes effect
        // without a rebind. With no listener the click is dropped; a null item is still passed on.
        HomeMoreViewModel.MoreMenuViewType.MoreExpand moreExpand = this.moreExpand;
        MoreExpandListener menuItemMenu = this.menuItem;
        if (menuItemMenu != null) {
            menuItemMenu.onMoreExpand(moreExpand);
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        HomeMoreViewModel.MoreMenuViewType.MoreExpand moreExpand = this.moreExpand;
        int subtitleTextColor = 0;
        String menuTitle = null;
        MoreBadge menuBadge = null;
        String textStyle = null;
        Drawable iconDrawable = null;
        boolean titleNotNullTitleVisible = false;
        // Mask 11 is bits 1, 2 and 8, because the icon depends on the expanded flag. A new item or
        // a full invalidation also reads the text fields, under mask 10 (bits 2 and 8).
        if ((dirtyFlags & 11L) != 0L) {
            if ((dirtyFlags & 10L) != 0L) {
                MoreMenu menu = null;
                if (moreExpand != null) {
                    menu = moreExpand.getMenu();
                }

                Boolean titleIsBold = null;
                if (menu != null) {
                    menuTitle = menu.getTitle();
                    menuBadge = menu.getBadge();
                    titleIsBold = menu.isBold();
                }

                // The subtitle is visible exactly when the menu carries a badge. safeUnbox turns a
                // missing bold flag into false.
                titleNotNullTitleVisible = menuBadge != null;
                boolean isBold = ViewDataBinding.safeUnbox(titleIsBold);
                if ((dirtyFlags & 10L) != 0L) {
                    // 2688 sets bits 128, 512 and 2048 so the badge colors and title are read
                    // below; 1344 sets 64, 256 and 1024 for the default branch. Example: a new
                    // item with a badge gives 2 | 2688, and bit 128 then lets badgeBgColor come
                    // from the badge.
                    dirtyFlags |= titleNotNullTitleVisible ? 2688L : 1344L;
                }

                if ((dirtyFlags & 10L) != 0L) {
                    dirtyFlags |= isBold ? 32L : 16L;
                }

                textStyle = isBold ? "bold" : "normal";
            }

            ObservableBoolean expanded = null;
            if (moreExpand != null) {
                expanded = moreExpand.isSubMenusVisible();
            }

            // Moves the slot 0 listener to the current item's expanded observable, dropping the
            // listener on any previous item. With a null observable nothing is registered and the
            // collapsed drawable is used.
            this.updateRegistration(0, expanded);
            boolean expandedGetValue = false;
            if (expanded != null) {
                expandedGetValue = expanded.get();
            }

            if ((dirtyFlags & 11L) != 0L) {
                dirtyFlags |= expandedGetValue ? 8192L : 4096L;
            }

            if (expandedGetValue) {
                iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.home_more_item_view_model_expanded_get_icon);
            } else {
                iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.home_more_item_view_model_expanded_get_icon_2);
            }
        }

        // A badge value is read only when its branch bit was set above and a badge exists.
        // Otherwise it stays 0 or null.
        int badgeBgColor = (dirtyFlags & 128L) != 0L && menuBadge != null ? menuBadge.bgColorId() : 0;
        int badgeTextColor = (dirtyFlags & 2048L) != 0L && menuBadge != null ? menuBadge.textColorId() : 0;
        String badgeTitle = (dirtyFlags & 512L) != 0L && menuBadge != null ? menuBadge.getTitle() : null;
        int isBoldBgColorTint;
        if ((dirtyFlags & 10L) != 0L) {
            // Without a badge the subtitle shows the default label and colors
            isBoldBgColorTint = titleNotNullTitleVisible ? badgeBgColor : ViewDataBinding.getColorFromResource(this.subtitleView, R.color.more_menu_item_is_bold_bg_color);
            if (!titleNotNullTitleVisible) {
                badgeTitle = this.subtitleView.getResources().getString(R.string.more_menu_item_badge_title_text);
            }

            subtitleTextColor = !titleNotNullTitleVisible ? ViewDataBinding.getColorFromResource(this.subtitleView, R.color.follow_button_button_text_color) : badgeTextColor;
        } else {
            // These defaults are never written to the views, because the updates below are guarded
            // by the same mask 10.
            isBoldBgColorTint = 0;
            badgeTitle = null;
        }

        if ((dirtyFlags & 11L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }

        if ((dirtyFlags & 8L) != 0L) {
            // Bit 8 comes only from invalidateAll, so the click listener is attached once, on the
            // first rebind after construction.
            ViewExtensionsKt.setTraceClick(this.rootLayout, this.mCallback, null, null);
        }

        if ((dirtyFlags & 10L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, menuTitle);
            ViewExtensionsKt.setTextStyle(this.titleView, textStyle);
            this.subtitleView.setTextColor(subtitleTextColor);
            TextViewBindingAdapter.setText(this.subtitleView, badgeTitle);
            VisibilityBindingAdapter.setVisible(this.subtitleView, titleNotNullTitleVisible);
            // setBackgroundTintList exists from API 21, so on older devices the subtitle
            // background stays untinted.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.subtitleView.setBackgroundTintList(Converters.convertColorToColorStateList(isBoldBgColorTint));
            }
        }

    }

    @Override
    public void setMenuItem(@Nullable MoreExpandListener menuItem) {
        this.menuItem = menuItem;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }

        // A new listener needs only bit 4. No view reads it during binding, since the click
        // callback looks it up when fired.
        this.notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void setMoreExpand(@Nullable HomeMoreViewModel.MoreMenuViewType.MoreExpand moreExpand) {
        this.moreExpand = moreExpand;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onExpandedChanged((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 43 maps to the item and id 23 to the listener. Any other id returns false so the
        // caller knows it was not handled.
        if (43 == variableId) {
            this.setMoreExpand((HomeMoreViewModel.MoreMenuViewType.MoreExpand)variable);
        } else {
            if (23 != variableId) {
                return false;
            }

            this.setMenuItem((MoreExpandListener)variable);
        }

        return true;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private MoreMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slots 1 and 2 the two text views and slot 3 the icon. The 1 is the
        // number of observable slots, used for the expanded flag.
        super(bindingComponent, root, 1, (AppCompatImageView)bindings[3], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[2]);
        mDirtyFlags = -1L;
        this.iconView.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.setRootTag(root);
        this.mCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones mask with bit 8, so the first rebind fills every view and attaches
        // the click listener.
        this.invalidateAll();
    }
}
