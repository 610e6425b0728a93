/*
 * Binds a my-page logout row: an icon, a title and a button whose label follows the login state,
 * with a click forwarded to the view model. A logout interface supplies the image id and an
 * observable title; a MyPageViewModel supplies an observable login flag. Setters and observable
 * changes each raise their own bit and schedule a rebind; executeBindings takes and clears the
 * bits under the lock and recomputes only the views whose mask matches, with 0x10 from
 * invalidateAll forcing every branch.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.R;
import com.lornera.wadiz.model.mypage.MyWadizLogoutInterface;
import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;



public class MyPageLogoutBinding extends MyPageBinding3 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    // region DataBinding - Include & Views
    // ---------------------------------------------------------------------------------- //
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public MyPageLogoutBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots with no id table: the tagged views land at index 0 container, 1 icon, 2 title
        // text and 3 logout button, as the next constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MyPageLogoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observable slot 0 for the title field and slot 1 for the
        // login flag, matching the updateRegistration calls and the switch in onFieldChange.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (MaterialButton) bindings[3]);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.logoutButton.setTag(null);
        setRootTag(root);
        // The click listener with source id 1 routes clicks to _internalCallbackOnClick; it is put
        // on the button only in a pass carrying bit 0x10.
        mClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    // endregion

    // region Setter & Getter & Observer
    // ---------------------------------------------------------------------------------- //
    @Override
    public void setViewModel(@Nullable MyPageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 drives only the button-label branch (mask 0x1a); 63 is the id setVariable
            // maps back to this setter.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    public void setLogoutInterface(@Nullable MyWadizLogoutInterface logoutInterface) {
        this.logoutHandler = logoutInterface;
        synchronized (this) {
            // Bit 0x4 selects the title and image branches (masks 0x15 and 0x14); 43 is the id
            // setVariable routes here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    private boolean onChangeViewModelLogoutInterfaceTitle(ObservableField<String> viewModelLogoutInterfaceTitle, int fieldId) {
        // Observable fields report a change with field id 0; returning true makes ViewDataBinding
        // schedule a rebind, here with bit 0x1 set, while other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoggedIn(ObservableBoolean viewModelIsLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    // endregion

    // region Bind & Excute & Apply
    // ---------------------------------------------------------------------------------- //
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting inside the lock means a setter running during this pass raises
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        MyWadizLogoutInterface logoutInterface = this.logoutHandler;
        MyPageViewModel viewModel = this.viewModel;
        // 0x15 combines a title change (0x1), a new logout interface (0x4) and full invalidation
        // (0x10).
        long logoutInterfaceDirty = dirtyFlags & 0x15L;
        boolean titleVisible = false;
        String imageId;
        boolean imageIdNotNull;
        String title;
        boolean titleNotNull;

        if (logoutInterfaceDirty != 0L) {
            ObservableField<String> titleField;
            if (logoutInterface != null) {
                // read logoutInterface.imageId()
                imageId = logoutInterface.imageId();
                // read logoutInterface.title
                titleField = logoutInterface.getTitle();
            } else {
                titleField = null;
                imageId = null;
            }
            // Re-registering slot 0 on each pass moves the listener to the current title field, or
            // drops it when the interface or its field is null.
            updateRegistration(0, titleField);

            imageIdNotNull = imageId != null;
            if (logoutInterfaceDirty != 0L) {
                dirtyFlags |= imageIdNotNull ? 0x100L : 0x80L;
            }

            if (titleField != null) {
                // read logoutInterface.title.get()
                title = titleField.get();
            } else {
                title = null;
            }
            titleNotNull = title != null;
            if ((dirtyFlags & 0x15L) != 0L) {
                if (titleNotNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            title = null;
            imageId = null;
            titleNotNull = false;
            imageIdNotNull = false;
        }

        // 0x1a combines a login-flag change (0x2), a new view model (0x8) and full invalidation
        // (0x10).
        long viewModelDirty = dirtyFlags & 0x1aL;
        String logoutButtonText;
        if (viewModelDirty != 0L) {
            ObservableBoolean viewModelIsLoggedIn;
            if (viewModel != null) {
                // read viewModel.isLoggedIn
                viewModelIsLoggedIn = viewModel.isLoggedIn();
            } else {
                viewModelIsLoggedIn = null;
            }
            // Slot 1 follows the current login flag; a null view model or flag counts as logged
            // out.
            updateRegistration(1, viewModelIsLoggedIn);

            boolean isLoggedIn;
            if (viewModelIsLoggedIn != null) {
                // read viewModel.isLoggedIn.get()
                isLoggedIn = viewModelIsLoggedIn.get();
            } else {
                isLoggedIn = false;
            }
            if (viewModelDirty != 0L) {
                dirtyFlags |= isLoggedIn ? 0x400L : 0x200L;
            }

            // button label depends on the login state
            Resources logoutButtonResources;
            int stringId;
            // Logged in selects string text_3, otherwise text_4, both read through the button's
            // own resources.
            if (isLoggedIn) {
                logoutButtonResources = this.logoutButton.getResources();
                stringId = R.string.my_page_logout_string_id_text_3;
            } else {
                logoutButtonResources = this.logoutButton.getResources();
                stringId = R.string.my_page_logout_string_id_text_4;
            }
            logoutButtonText = logoutButtonResources.getString(stringId);
        } else {
            logoutButtonText = null;
        }

        boolean titleNotEmpty = (0x40L & dirtyFlags) != 0L && (title != null ? title.length() : 0) > 0;
        long logoutInterfaceDirtyAfter = 0x15L & dirtyFlags;
        // This parses as (interface dirty && imageIdNotNull) ? titleNotNull : false, so the icon
        // shows only when both image id and title are non-null; an image id with a null title
        // hides it.
        boolean iconVisible = logoutInterfaceDirtyAfter != 0L && imageIdNotNull ? titleNotNull : false;
        // The title is visible only when non-null and non-empty; an empty string is still set as
        // text but leaves the view hidden.
        if (logoutInterfaceDirtyAfter != 0L && titleNotNull) {
            titleVisible = titleNotEmpty;
        }

        // The drawable is reloaded on a new interface or full invalidation but not on a title-only
        // change, because 0x14 excludes bit 0x1.
        if ((0x14L & dirtyFlags) != 0L) {
            ViewExtensionsKt.loadDrawableByName(this.icon, imageId);
        }
        // When only the view model changed, this branch is skipped, so the null title from the
        // else path above never reaches the views.
        if (logoutInterfaceDirtyAfter != 0L) {
            VisibilityBindingAdapter.setVisible(this.icon, iconVisible);
            TextViewBindingAdapter.setText(this.titleText, title);
            VisibilityBindingAdapter.setVisible(this.titleText, titleVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.logoutButton, logoutButtonText);
        }
        // The click listener is attached only on full invalidation, which the constructor
        // triggers, so it is set again only if invalidateAll is called again.
        if ((dirtyFlags & 0x10L) != 0L) {
            ViewExtensionsKt.setTraceClick(this.logoutButton, mClickListener, null, null);
        }
    }
    // endregion

    // region etc.
    // ---------------------------------------------------------------------------------- //
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x10, the one bit every branch mask (0x15, 0x1a, 0x14, 0x10)
            // contains.
            mDirtyFlags = 0x10L;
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
        if (43 == variableId) {
            setLogoutInterface((MyWadizLogoutInterface) variable);
        }
        else if (63 == variableId) {
            setViewModel((MyPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the title field, 1 for the
        // login flag; any other slot yields false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLogoutInterfaceTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelIsLoggedIn((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // endregion

    // region View Clicks
    // ---------------------------------------------------------------------------------- //
    private final View.OnClickListener mClickListener;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View v) {
        // sourceId is not checked as only one callback (id 1) exists; a click before a view model
        // is set does nothing.
        MyPageViewModel viewModel = this.viewModel;
        // condition :: viewModel != null
        boolean viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onMyPageClick();
        }
    }
    // endregion
}
