/*
 * Binds one sub-menu row of the more menu from a MoreSubTextWithEmail item and the
 * HomeMoreViewModel. The item's menu supplies the subtitle for the secondary text. The item's
 * first flag governs a top margin on that text, and its last flag governs the divider's
 * visibility. The view model and the menu's sub-menu info together set the primary contact text.
 * Setting menuItem marks 0x1, viewModel marks 0x2 and a full rebind marks 0x4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.R;

public class MoreSubMenuItemBinding2 extends MoreMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout menuContainer;
    @NonNull
    private final android.view.View divider;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public MoreSubMenuItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the container at 0, the two texts at 1 and 2, and the divider at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MoreSubMenuItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.menuContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.menuContainer.setTag(null);
        this.divider = (android.view.View) bindings[3];
        this.divider.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks 0x5 and 0x7, so a full rebind redoes every step.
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
            if (43 == variableId) {
                setMenuItem((com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreSubTextWithEmail) variable);
            }
            else if (106 == variableId) {
                setViewModel((com.lornera.wadiz.view.main.home.more.HomeMoreViewModel) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenuItem(@Nullable com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreSubTextWithEmail MenuItem) {
        this.menuItem = MenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.lornera.wadiz.view.main.home.more.HomeMoreViewModel ViewModel) {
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
        com.lornera.wadiz.view.main.home.more.HomeMoreViewModel.MoreMenuViewType.MoreSubTextWithEmail menuItem = this.menuItem;
        com.lornera.wadiz.view.main.home.more.HomeMoreViewModel viewModel = this.viewModel;

        com.lornera.wadiz.network.dto.MoreSubMenu menu = null;
        java.lang.String secondaryTextMenuSubTitle = null;
        boolean menuItemLast = false;
        boolean menuItemFirst = false;
        // menu.subMenuInfo
        com.lornera.wadiz.network.dto.MoreSubMenuInfo menuSubMenuInfo = null;

        // Mask 0x7 covers any change. menu is read even when only the view model changed, because
        // setContactText needs subMenuInfo either way.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null menuItem leaves menu null. Subtitle and subMenuInfo then stay null, and
                // first and last stay false.
                if (menuItem != null) {
                    // read menuItem.menu
                    menu = menuItem.getMenu();
                }
            if ((dirtyFlags & 0x5L) != 0) {

                if (menu != null) {
                    // read menu.subTitle
                    secondaryTextMenuSubTitle = menu.getSubTitle();
                }
            }

            if (menu != null) {
                // read menu.subMenuInfo
                menuSubMenuInfo = menu.getSubMenuInfo();
            }
            if ((dirtyFlags & 0x5L) != 0) {

                if (menuItem != null) {
                    // read menuItem.last
                    menuItemLast = menuItem.isLast();
                    // read menuItem.first
                    menuItemFirst = menuItem.isFirst();
                }
            }
        }
        // Example: setViewModel alone gives 0x2, and 0x2 & 0x5 is 0, so the divider, subtitle and
        // margin stay as they are and only setContactText below runs.
        if ((dirtyFlags & 0x5L) != 0) {

            VisibilityBindingAdapter.setVisibility(this.divider, menuItemLast);
            TextViewBindingAdapter.setText(this.secondaryText, secondaryTextMenuSubTitle);
            // getDimension returns the more_sub_menu_item_secondary_text_size dimension in pixels,
            // and it is passed along with the item's first flag as the condition.
            ViewExtensionsKt.setTopMarginIf(this.secondaryText, (menuItemFirst), (this.secondaryText.getResources().getDimension(R.dimen.more_sub_menu_item_secondary_text_size)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // It receives both the view model and subMenuInfo, so it reruns when either changes.
            ViewExtensionsKt.setContactText(this.primaryText, viewModel, menuSubMenuInfo);
        }
    }
}
