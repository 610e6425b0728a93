/*
 * Binds one single entry of a "more" menu to a row with a title, a badge subtitle and a dot image.
 * setMenu and setViewModel store their value, mark a dirty bit and schedule a rebind.
 * executeBindings then reads the entry's title, badge and bold flag and writes them to the views.
 * The row's click handlers are installed once through setAnalyticsClick and lead to two callbacks:
 * one asks the view model to open the entry's link, the other posts the entry's trace model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.AnalyticsClickListener;
import com.lornera.wadiz.network.dto.MoreBadge;
import com.lornera.wadiz.network.dto.MoreMenu;
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class MoreMenuItemBinding2 extends HomeMoreMenuBinding implements com.lornera.wadiz.generated.callback.AnalyticsClickListener.Listener, com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the dot view's id to slot 3 of the array that mapBindings fills; the constructor
        // takes the root from slot 0, the title from 1 and the subtitle from 2.
        sViewsWithIds.put(R.id.dot, 3);
    }

    /**
     * Both callbacks are created once in the constructor. They are attached to the root only when
     * bit 0x4 is set, and only invalidateAll sets that bit.
     */
    private final AnalyticsClickListener mCallback22;
    private final View.OnClickListener mCallback23;
    private final ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 means the menu changed, 0x2 the view model changed and 0x4 a full invalidation.
     * The start value of all ones is overwritten with 0x4 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public MoreMenuItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MoreMenuItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);

        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);

        setRootTag(root);
        // Source ids 1 and 2 come back as sourceId in the callbacks below, and neither callback
        // reads them.
        this.mCallback23 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        this.mCallback22 = new com.lornera.wadiz.generated.callback.AnalyticsClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Replaces any pending bits instead of adding to them. 0x4 also falls inside the 0x5
            // mask, so a full invalidation redoes all the menu-based work.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;
        // Any other id returns false and stores nothing; a value of the wrong type fails its cast
        // with ClassCastException.
        if (43 == variableId) {
            setMenu((HomeMoreViewModel.MoreMenuViewType.MoreSingle) variable);
        } else if (106 == variableId) {
            setViewModel((HomeMoreViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMenu(HomeMoreViewModel.MoreMenuViewType.MoreSingle Menu) {

        this.mMenu = Menu;

        synchronized (this) {
            // Set under the same lock that executeBindings uses to read and zero the flags, so a
            // bit set during a running bind is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setViewModel(HomeMoreViewModel ViewModel) {

        this.mViewModel = ViewModel;

        synchronized (this) {
            // Bit 0x2 is in none of the masks that executeBindings tests, so a new view model
            // alone rebinds no views. The callbacks read mViewModel fresh on each click instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnAnalyticsClick(int sourceId, View view) {

        // Fields are copied to locals so the checks and the call see the same values. Nothing is
        // posted unless the view model, the entry and its inner menu are all non-null.
        HomeMoreViewModel viewModel = mViewModel;
        HomeMoreViewModel.MoreMenuViewType.MoreSingle menu = mMenu;
        boolean viewModelNotNull = viewModel != null;
        boolean menuNotNull = menu != null;
        if (viewModelNotNull && menuNotNull) {
            MoreMenu menuMenuGetMenu = menu.getMenu();
            if (menuMenuGetMenu != null) {
                viewModel.postTrace(menuMenuGetMenu.toTraceModel());
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        HomeMoreViewModel viewModel = mViewModel;
        HomeMoreViewModel.MoreMenuViewType.MoreSingle menu = mMenu;
        boolean viewModelNotNull = viewModel != null;
        boolean menuNotNull = menu != null;
        if (viewModelNotNull && menuNotNull) {
            MoreMenu menuMenuGetMenu = menu.getMenu();
            if (menuMenuGetMenu != null) {
                // Same null guards as the analytics callback, but the inner menu's link goes to
                // trackUrl.
                viewModel.trackUrl(menuMenuGetMenu.getLink());
            }
        }
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeMoreViewModel.MoreMenuViewType.MoreSingle menu = mMenu;
        // 0x5 combines the menu bit with the invalidate bit, so both setMenu and invalidateAll
        // recompute the menu-derived values.
        long dirtyFlagsMIrInvStatusMask = dirtyFlags & 0x5L;
        int rwTextColor = 0;
        String menuMenuGetMenuGetTitle;
        MoreBadge menuMenuGetMenuGetBadge;
        boolean rwBadge;
        String rwTextStyle;

        if (dirtyFlagsMIrInvStatusMask != 0) {
            MoreMenu menuMenuGetMenu;
            if (menu != null) {
                menuMenuGetMenu = menu.getMenu();
            } else {
                menuMenuGetMenu = null;
            }
            Boolean menuMenuGetMenuIsBold;
            if (menuMenuGetMenu != null) {
                menuMenuGetMenuGetTitle = menuMenuGetMenu.getTitle();
                menuMenuGetMenuGetBadge = menuMenuGetMenu.getBadge();
                menuMenuGetMenuIsBold = menuMenuGetMenu.isBold();
            } else {
                menuMenuGetMenuIsBold = null;
                menuMenuGetMenuGetTitle = null;
                menuMenuGetMenuGetBadge = null;
            }
            rwBadge = menuMenuGetMenuGetBadge != null;
            // A missing bold flag unboxes to false, so a null menu gives the normal style.
            boolean rwIsBold = ViewDataBinding.safeUnbox(menuMenuGetMenuIsBold);
            if (dirtyFlagsMIrInvStatusMask != 0) {
                // with a badge: read its background color (0x40), title (0x100) and text color (0x400)
                if (rwBadge) {
                    dirtyFlags |= 0x540L;
                } else {
                    dirtyFlags |= 0x2A0L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (rwIsBold) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Handed to setTextStyle on the title as the literal string bold or normal.
            rwTextStyle = rwIsBold ? "bold" : "normal";
        } else {
            rwBadge = false;
            rwTextStyle = null;
            menuMenuGetMenuGetTitle = null;
            menuMenuGetMenuGetBadge = null;
        }
        // Each badge value is read only when its branch bit was set above, which happens only when
        // a badge exists; otherwise it stays 0 or null.
        int menuMenuGetMenuGetBadgeBgColorid = (dirtyFlags & 0x40L) != 0 && menuMenuGetMenuGetBadge != null ? menuMenuGetMenuGetBadge.bgColorId() : 0;
        int menuMenuGetMenuGetBadgeTextcolorid = (dirtyFlags & 0x400L) != 0 && menuMenuGetMenuGetBadge != null ? menuMenuGetMenuGetBadge.textColorId() : 0;
        String rwSubTitle = (dirtyFlags & 0x100L) != 0 && menuMenuGetMenuGetBadge != null ? menuMenuGetMenuGetBadge.getTitle() : null;
        long dirtyFlagsMenu = dirtyFlags & 0x5L;
        int rwBgColor;
        if (dirtyFlagsMenu != 0) {
            // Example: with a badge, the subtitle takes the badge's background color id, text
            // color id and title. Without one it gets two resource colors and a fixed resource
            // string, but the visibility call below then hides it.
            rwBgColor = rwBadge ? menuMenuGetMenuGetBadgeBgColorid : ViewDataBinding.getColorFromResource(subtitleView, R.color.more_menu_item_is_bold_bg_color);
            if (!rwBadge) {
                rwSubTitle = subtitleView.getResources().getString(R.string.more_menu_item_badge_title_text);
            }
            rwTextColor = rwBadge ? menuMenuGetMenuGetBadgeTextcolorid : ViewDataBinding.getColorFromResource(subtitleView, R.color.follow_button_button_text_color);
        } else {
            rwBgColor = 0;
            rwSubTitle = null;
        }
        // Runs only on a full invalidation, because the click wiring depends on no variable; it is
        // installed once, not on every menu change.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewExtensionsKt.setAnalyticsClick(mboundView0, mCallback23, mCallback22, null);
        }
        if (dirtyFlagsMenu != 0) {
            TextViewBindingAdapter.setText(this.titleView, menuMenuGetMenuGetTitle);
            ViewExtensionsKt.setTextStyle(titleView, rwTextStyle);
            this.subtitleView.setTextColor(rwTextColor);
            TextViewBindingAdapter.setText(this.subtitleView, rwSubTitle);
            VisibilityBindingAdapter.setVisibility(this.subtitleView, rwBadge);
            // setBackgroundTintList exists only from API level 21, so older builds keep the
            // subtitle's default background.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.subtitleView.setBackgroundTintList(Converters.convertColorToColorStateList(rwBgColor));
            }
        }
    }

}
