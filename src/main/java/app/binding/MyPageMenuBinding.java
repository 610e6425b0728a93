/*
 * Binds one my-page menu row. A menu item and a UiEvents handler are set from outside; the item
 * supplies the title, badge, value and arrow image, and its ObservableBoolean visibility switches
 * the row height between two dimensions. Each setter or observed change ORs a bit into mDirtyFlags
 * and requests a rebind, and executeBindings later takes and clears those bits and updates only
 * the views they cover. Clicks on rootLayout go to two listeners that read the current item and
 * handler when fired: one opens the item's link, the other posts its trace model.
 */
package app.binding;

import android.view.View;

import app.ui.base.UiEvents;
import com.lornera.wadiz.BR;
import com.lornera.wadiz.R;
import com.lornera.wadiz.model.mypage.MyWadizSingleTitleMenuInterface;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MyPageMenuBinding extends MyWadizMenuBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The divider has an id but no binding expressions; registering it here makes mapBindings
        // put it in slot 6 of the seven-slot array, which is the first view handed to the base
        // class.
        sViewsWithIds.put(R.id.divider, 6);
    }

    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final com.lornera.wadiz.analytics.TraceClickListener mTraceListener;
    /**
     * Both listeners are built once in the constructor and attached to rootLayout only when the
     * full-invalidation bit 0x8 is set.
     */
    private final android.view.View.OnClickListener mClickListener;

    // General
    private long mDirtyFlags = -1L;

    public MyPageMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers seven views into an array indexed by slot, and the private
        // constructor casts each slot to its view type; slot 0 is the root LinearLayout.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MyPageMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves one observable slot, which holds the menu's
        // visibility ObservableBoolean.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.arrowImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.badgeText.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);

        // listeners
        mTraceListener = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        // Ids 1 and 2 are passed back as sourceId to the two callback methods, which ignore it
        // because each listener type has a single target here.
        mClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Runs before any setter, so the first pass still attaches the click listeners and fills
        // the row from a null menu.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // A bit that is still set means executeBindings has not yet consumed a change.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 makes the next pass re-read the text, image and visibility; property 43 is announced
     * to observers before the rebind is scheduled.
     */
    public void setMenu(MyWadizSingleTitleMenuInterface Menu) {
        this.mMenuItem = Menu;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits: 0x1 visibility observable, 0x2 menu, 0x4 handler, 0x8 everything. Assigning
            // instead of ORing is enough, because 0x8 is in every update mask (0xb, 0xa, 0x8).
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * The handler bit 0x4 is in no update mask because the handler is read only inside the click
     * callbacks; the rebind it schedules changes no view.
     */
    public void setHandler(UiEvents Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the visibility observable registered in executeBindings; any other slot
        // returns false.
        switch (localFieldId) {
            case 0:
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 43 and 106 are the menu and the handler; any other id returns false to tell the
        // caller the variable does not belong to this layout.
        if (43 == variableId) {
            setMenu((MyWadizSingleTitleMenuInterface) variable);
        } else {
            if (106 != variableId) {
                return false;
            }
            setHandler((UiEvents) variable);
        }
        return true;
    }

    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean Visible, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification marks bit 0x1, which reruns the height block alone;
            // other field ids return false and schedule nothing.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are copied to locals so a concurrent setter cannot clear them between the
        // check and the call; if either is missing, the click does nothing.
        final com.lornera.wadiz.model.mypage.MyWadizSingleTitleMenuInterface Menu = mMenuItem;
        final UiEvents Handler = mHandler;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;
        // Menu != null
        boolean MenuJavaLangObjectNull = false;

        HandlerJavaLangObjectNull = (Handler) != (null);
        MenuJavaLangObjectNull = (Menu) != (null);
        if (HandlerJavaLangObjectNull && MenuJavaLangObjectNull) {
            Handler.trackUrl(Menu.getLink());
        }
    }

    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, android.view.View callbackArg_0) {
        // The trace listener follows the same rule: postTrace runs only when both handler and item
        // are present.
        final UiEvents Handler = mHandler;
        final com.lornera.wadiz.model.mypage.MyWadizSingleTitleMenuInterface Menu = mMenuItem;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;
        // Menu != null
        boolean MenuJavaLangObjectNull = false;

        HandlerJavaLangObjectNull = (Handler) != (null);
        MenuJavaLangObjectNull = (Menu) != (null);
        // Handler != null && Menu != null
        boolean Handler__menu = HandlerJavaLangObjectNull && MenuJavaLangObjectNull;
        if (Handler__menu) {
            Handler.postTrace(Menu.getTraceModel());
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed under the lock, so a change that arrives while views are
        // updating sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Menu
        com.lornera.wadiz.model.mypage.MyWadizSingleTitleMenuInterface Menu = mMenuItem;
        boolean Visible = false;
        androidx.databinding.ObservableBoolean Visible1 = null;
        String MenuTitle = null;
        float ROOT_LAYOUTAndroidDimenInfoToolbarHeight = 0.0f;
        String Title = null;
        boolean MenuImageResIdJavaLangObjectNull = false;
        int MenuImageResId = 0;
        java.lang.Integer MenuImageResId1 = null;
        boolean MenuBadgeCountJavaLangStringNull = false;
        java.lang.String MenuBadgeCount1 = null;

        // Example: with a null menu, Visible1 stays null, slot 0 is registered to nothing, and
        // Visible stays false, so the second dimension is chosen as the row height.
        if ((dirtyFlags & 0xbL) != 0) {
            if (Menu != null) {
                // read Menu.visible
                Visible1 = Menu.isVisible();
            }
            // Registering Visible1 in slot 0 routes its later changes to onFieldChange; binding a
            // new menu moves the listener to that item's observable.
            updateRegistration(0, Visible1);

            if (Visible1 != null) {
                // read Menu.visible.get()
                Visible = Visible1.get();
            }
            if ((dirtyFlags & 0xbL) != 0) {
                if (Visible) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // height follows Menu.visible
            ROOT_LAYOUTAndroidDimenInfoToolbarHeight = Visible ?
                    mboundView0.getResources().getDimension(R.dimen.my_page_menu_mbound_view0_size)
                    :
                    mboundView0.getResources().getDimension(R.dimen.my_page_menu_mbound_view0_size_2)
            ;
        }
        // The four display values are read only when the menu changed or everything was
        // invalidated; a visibility change alone skips this block.
        if ((dirtyFlags & 0xaL) != 0) {
            if (Menu != null) {
                // read Menu.title
                Title = Menu.getTitle();
                // read Menu.imageResId
                MenuImageResId1 = Menu.getImageResId();
                // read Menu.menuTitle
                MenuTitle = Menu.getMenuTitle();
                // read Menu.badgeCount
                MenuBadgeCount1 = Menu.getBadgeCount();
            }

            // read Menu.imageResId != null
            MenuImageResIdJavaLangObjectNull = (MenuImageResId1) != (null);
            // read androidx.databinding.ViewDataBinding.safeUnbox(Menu.imageResId)
            MenuImageResId = androidx.databinding.ViewDataBinding.safeUnbox(MenuImageResId1);
            // read Menu.badgeCount != null
            MenuBadgeCountJavaLangStringNull = (MenuBadgeCount1) != (null);
        }

        // Example: a null imageResId leaves arrowImage unselected and loads resource 0 through
        // safeUnbox; a null badge count clears valueText and leaves it unselected.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewExtensionsKt.setSelectedState(this.arrowImage, MenuImageResIdJavaLangObjectNull);
            ViewExtensionsKt.loadImageWithOptions(this.arrowImage, null, 0, MenuImageResId, null, false, 0.0f, 0.0f, false, false);
            TextViewBindingAdapter.setText(this.titleText, MenuTitle);
            TextViewBindingAdapter.setText(this.valueText, MenuBadgeCount1);
            ViewExtensionsKt.setSelectedState(this.valueText, MenuBadgeCountJavaLangStringNull);
            TextViewBindingAdapter.setText(this.badgeText, Title);
        }
        // The root row takes the height chosen from Visible, so a visibility flip updates nothing
        // else.
        if ((dirtyFlags & 0xbL) != 0) {
            ViewExtensionsKt.setHeightValue(this.mboundView0, ROOT_LAYOUTAndroidDimenInfoToolbarHeight);
        }
        // The listener objects never change, so they are attached once; later item or handler
        // changes are picked up when a click happens.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensionsKt.setTraceClick(this.rootLayout, this.mClickListener, this.mTraceListener, null);
        }
    }
}
