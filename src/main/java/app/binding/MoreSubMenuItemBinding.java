/*
 * Binds one sub-menu row. The row's menu supplies a subtitle, a bold flag that picks the text
 * style, and an isLast flag that is passed to the divider's visibility adapter. A click forwards
 * the menu's link to the view model's trackUrl. setMoreSubCommon sets bit 1 and setViewModel sets
 * bit 2. invalidateAll sets bit 4, which installs the click listener and also refreshes the text,
 * style and divider together with bit 1. The click handler reads both fields at click time rather
 * than at bind time.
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

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.MoreSubMenu;
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;

import app.ui.base.UiEvents;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MoreSubMenuItemBinding extends HomeMoreMenuBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final View divider;
    @Nullable
    private final View.OnClickListener clickCallback;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon view is looked up by id, into slot 3; the root, label and divider come
        // from their binding tags in slots 0 to 2.
        sViewsWithIds.put(R.id.createrCenter, 3);
    }

    public MoreSubMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean z = false;
        String subTitle;
        String fontWeight;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeMoreViewModel.MoreMenuViewType.MoreSubCommon moreSubCommon = this.moreSubCommon;
        // Mask 5 is bit 1 or bit 4. A view model change alone (bit 2) skips this block, because
        // only the row data feeds the text and the divider.
        if ((dirtyFlags & 5) != 0) {
            MoreSubMenu menu;
            if (moreSubCommon != null) {
                menu = moreSubCommon.getMenu();
                z = moreSubCommon.isLast();
            } else {
                z = false;
                menu = null;
            }
            Boolean isBold;
            if (menu != null) {
                subTitle = menu.getSubTitle();
                isBold = menu.isBold();
            } else {
                isBold = null;
                subTitle = null;
            }
            // safeUnbox turns a null isBold, whether from a null row or a null menu, into false,
            // so the style falls back to "normal".
            boolean safeUnbox = ViewDataBinding.safeUnbox(isBold);
            // Bits 16 and 8 record the bold or normal branch in the local copy only; the field is
            // not changed.
            if ((dirtyFlags & 5) != 0) {
                if (safeUnbox) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            fontWeight = safeUnbox ? "bold" : "normal";
        } else {
            fontWeight = null;
            subTitle = null;
        }
        // The click listener is a fixed object created in the constructor, so it is installed only
        // on full invalidation.
        if ((dirtyFlags & 4) != 0) {
            ViewExtensionsKt.setTraceClick(this.rootLayout, this.clickCallback, null, null);
        }

        if ((dirtyFlags & 5) != 0) {
            VisibilityBindingAdapter.setVisibility(this.divider, z);
            TextViewBindingAdapter.setText(this.label, subTitle);
            ViewExtensionsKt.setTextStyle(this.label, fontWeight);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Both fields are read when the click happens. If either is null, or the menu is null, the
        // click does nothing.
        UiEvents presentationMode = this.viewModel;
        HomeMoreViewModel.MoreMenuViewType.MoreSubCommon moreSubCommon = this.moreSubCommon;
        if (!(presentationMode == null || moreSubCommon == null)) {
            MoreSubMenu menu = moreSubCommon.getMenu();
            if (menu != null) {
                presentationMode.trackUrl(menu.getLink());
            }
        }
    }

    @Override
    public void setMoreSubCommon(@Nullable HomeMoreViewModel.MoreMenuViewType.MoreSubCommon moreSubCommon) {
        this.moreSubCommon = moreSubCommon;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable UiEvents presentationMode) {
        this.viewModel = presentationMode;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is covered by both mask 4 and mask 5, so the next pass rebinds the text and
            // reinstalls the click listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 43 goes to the row setter and id 48 to the view model setter; any other id returns
        // false.
        if (43 == variableId) {
            setMoreSubCommon((HomeMoreViewModel.MoreMenuViewType.MoreSubCommon) variable);
        } else if (48 != variableId) {
            return false;
        } else {
            setViewModel((UiEvents) variable);
        }
        return true;
    }

    private MoreSubMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (icon) and slot 1 (label) are handed to the superclass, and the 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to _internalCallbackOnClick, which does not use it.
        this.clickCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

}
