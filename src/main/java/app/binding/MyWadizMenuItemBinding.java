/*
 * Binds a menu entry to a row with an icon, a title and an arrow. setMenu stores the entry, sets
 * dirty bit 0x1 and schedules a rebind. executeBindings then shows the icon only when the entry
 * has an image resource, loads that resource and sets the title. The row's click is wired once, on
 * a full invalidation, and hands the entry's link to the entry's own click action if it has one.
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
import com.lornera.wadiz.model.mypage.MyWadizMenuInterface;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class MyWadizMenuItemBinding extends MyWadizMenuBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the arrow is looked up by id, into slot 3; the constructor takes the container from
        // slot 0, the icon from 1 and the title from 2.
        sViewsWithIds.put(R.id.arrow_view, 3);
    }

    private final View.OnClickListener mCallback45;

    /**
     * Bits: 0x1 means the menu changed and 0x2 a full invalidation. The constructor replaces the
     * -1 start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public MyWadizMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MyWadizMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[3], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2]);

        iconView.setTag(null);
        container.setTag(null);
        titleView.setTag(null);

        setRootTag(root);
        this.mCallback45 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 0x2L;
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
        // Any id other than 43 returns false and leaves the binding untouched.
        if (43 == variableId) {
            setMenu((MyWadizMenuInterface) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMenu(MyWadizMenuInterface Menu) {

        this.mMenu = Menu;

        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {

        // Nothing runs for a null entry or a null click action. Otherwise the entry's own link is
        // passed to its action, so the action decides what a click does.
        MyWadizMenuInterface menu = mMenu;
        boolean menuNotNull = menu != null;
        if (menuNotNull) {
            kotlin.jvm.functions.Function1<String, kotlin.Unit> menuClickAction = menu.getClickAction();
            if (menuClickAction != null) {
                menuClickAction.invoke(menu.getLink());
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
        MyWadizMenuInterface menu = mMenu;
        // 0x3 covers both a new menu and invalidateAll, so the first bind after construction also
        // fills the views.
        long dirtyFlagsMenu = dirtyFlags & 0x3L;
        boolean menuImageResIdNotNull = false;
        String menuGetTitle;
        int menuImageResIdUnboxed;

        if (dirtyFlagsMenu != 0) {
            Integer menuGetImageResId;
            if (menu != null) {
                menuGetTitle = menu.getTitle();
                menuGetImageResId = menu.getImageResId();
            } else {
                menuGetImageResId = null;
                menuGetTitle = null;
            }
            // A null image id unboxes to 0, and that 0 is what loadImageWithOptions receives.
            // Example: an entry with no image gets visibility false and resource 0.
            menuImageResIdUnboxed = ViewDataBinding.safeUnbox(menuGetImageResId);
            if (menuGetImageResId != null) {
                menuImageResIdNotNull = true;
            }
        } else {
            menuImageResIdUnboxed = 0;
            menuGetTitle = null;
        }
        if (dirtyFlagsMenu != 0) {
            VisibilityBindingAdapter.setVisibility(iconView, menuImageResIdNotNull);
            ViewExtensionsKt.loadImageWithOptions(iconView, null, 0, menuImageResIdUnboxed, null, false, 0.0f, 0.0f, false, false);
            TextViewBindingAdapter.setText(titleView, menuGetTitle);
        }
        // Click wiring depends on no variable, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.setTraceClick(container, mCallback45, null, null);
        }
    }

}
