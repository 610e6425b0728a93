/*
 * Binds one contact-menu row: the menu's title goes into the text view and a click on the text
 * forwards the current menu to the view model. Bit 1 marks the view model, bit 2 the menu and bit
 * 4 a full invalidate; executeBindings rewrites the text when bit 2 or 4 is set and installs the
 * click listener only on bit 4. The click callback reads both fields at click time, so changing
 * the view model needs no view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.network.dto.MoreContactMenu;
import com.lornera.wadiz.view.main.home.more.HomeMoreViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class MoreContactMenuBinding extends HomeMoreBinding5 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Generated callback with source id 1; it calls _internalCallbackOnClick on this binding.
     */
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public MoreContactMenuBinding(final DataBindingComponent bindingComponent,
                                  final View root) {
        // Two slots, root and menu text, both found through their layout tags because
        // sViewsWithIds is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    private MoreContactMenuBinding(final DataBindingComponent bindingComponent,
                                   final View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.menuText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll so the first executeBindings has a listener to install.
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }

        return true;
    }

    public void setContactMenu(final MoreContactMenu MoreContactMenu) {
        this.mMenu = MoreContactMenu;
        synchronized (this) {
            // OR-ing keeps bits already pending; a pending full invalidate 4 plus this bit gives
            // 6.
            this.dirtyFlags |= 2L;
        }

        // Id 43 matches the one setVariable routes to this setter.
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final HomeMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            this.setContactMenu((MoreContactMenu) variable);
        } else if (106 == variableId) {
            this.setViewModel((HomeMoreViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
                                    final int fieldId) {
        boolean rebind = false;
        return rebind;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final HomeMoreViewModel viewModel = this.mViewModel;
        final MoreContactMenu menu = this.mMenu;
        // A null view model makes the click a no-op; a null menu is still passed on.
        if ((viewModel != null)) {
            viewModel.onContactMenuClick(menu);
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        MoreContactMenu menu = null;
        String title = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        menu = this.mMenu;
        // Mask 6 is menu bit 2 plus full-invalidate bit 4; a view model change alone leaves dirty
        // at 1, 6 & 1 = 0, and the text stays as is.
        if ((6L & dirtyFlags) != 0L) {
            if (menu != null) {
                // With a null menu the title stays null and the text is set from null.
                title = menu.getTitle();
            }
        }

        if ((6L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.menuText, title);
        }

        // Only a full invalidate installs the listener; menu and view model changes do not
        // reinstall it.
        if ((dirtyFlags & 4L) != 0L) {
            ViewExtensionsKt.setTraceClick(this.menuText, this.clickListener, null, null);
        }


    }

    static {
        sViewsWithIds = null;
    }
}
