/*
 * Binds one SNS submenu row: a container with an SNS list and a divider, fed by a
 * HomeMoreViewModel and a MoreSubSNS item. Setters mark bits in mDirtyFlags and request a rebind.
 * executeBindings then fills the list through SnsBinder and sets the top margin and divider from
 * the item's first and last flags. Nothing is observed, so onFieldChange always returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.WadizSnsModel;
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;
import com.lornera.wadiz.view.main.home.more.SnsBinder;

import java.util.List;

public class HomeMoreSnsBinding extends HomeMoreBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final LinearLayout snsList;
    private final View divider;

    /**
     * 0x1 view model, 0x2 submenu item, 0x4 initial binding; the constructor's invalidateAll
     * replaces the all-ones start with 0x4.
     */
    private long mDirtyFlags = -1L;

    public HomeMoreSnsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeMoreSnsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.snsList = (LinearLayout) bindings[1];
        this.snsList.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        setRootTag(root);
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
        // Id 106 takes the view model and id 43 the submenu item; any other id returns false.
        if (106 == variableId) {
            setViewModel((HomeMoreViewModel) variable);
        }
        else if (43 == variableId) {
            setSubSns((HomeMoreViewModel.MoreMenuViewType.MoreSubSNS) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(HomeMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setSubSns(HomeMoreViewModel.MoreMenuViewType.MoreSubSNS SubSns) {
        this.mSubSns = SubSns;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HomeMoreViewModel viewModel = mViewModel;
        HomeMoreViewModel.MoreMenuViewType.MoreSubSNS subSns = mSubSns;
        // 0x1: view model, 0x2: sub sns, 0x4: initial binding
        long bindFlags = dirtyFlags & 0x7L;
        boolean subSnsFirst = false;
        List<WadizSnsModel> subSnsMenu = null;
        boolean subSnsLast;

        // With no submenu item the menu list stays null and is still passed to bindSnsContents
        // with the view model.
        if (bindFlags != 0L) {
            if (subSns != null) {
                subSnsMenu = subSns.getMenu();
            }
            // First and last are read only when the item or initial bit is set, so a null item
            // leaves both false: no top margin and a hidden divider.
            if ((dirtyFlags & 0x6L) != 0L && subSns != null) {
                subSnsLast = subSns.isLast();
                subSnsFirst = subSns.isFirst();
            } else {
                subSnsLast = false;
            }
        } else {
            subSnsLast = false;
        }

        // Any of the three bits rebuilds the SNS contents, so a new view model alone refreshes the
        // list.
        if (bindFlags != 0L) {
            SnsBinder.bindSnsContents(snsList, viewModel, subSnsMenu);
        }

        // Margin and divider update only on item or initial changes. For example, an item with
        // isFirst true and isLast false gives the list its top margin and hides the divider.
        if ((dirtyFlags & 0x6L) != 0L) {
            ViewExtensionsKt.setTopMarginIf(snsList, subSnsFirst, snsList.getResources().getDimension(R.dimen.more_sub_menu_item_secondary_text_size));
            VisibilityBindingAdapter.setVisible(divider, subSnsLast);
        }
    }
}
