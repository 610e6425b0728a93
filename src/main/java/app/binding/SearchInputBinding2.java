/*
 * Binds a row with a button and a decimal input field; clicking the button passes the field's
 * current text to the item's addMember. The item is the only variable. Setting it marks bit 0x1,
 * but executeBindings acts only on 0x2, the bit invalidateAll sets, and then installs the shared
 * click listener on the button. The callback reads this.item and this.input when the click
 * happens, so a later setItem takes effect without a rebind.
 */
package app.binding;

import app.teammember.TeamMemberPresenter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.custom.WadizEditText;


public class SearchInputBinding2 extends ButtonInputBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the input field's id to slot 2; the root and the button hold slots 0 and 1, which gives
     * the count of 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etDecimalInput, 2);
    }

    // listeners
    private final android.view.View.OnClickListener clickListener;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flag
    private long dirtyFlags = -1;

    public SearchInputBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SearchInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no field of this layout is observed for changes.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[1],
                (WadizEditText) bindings[2]
        );
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Does nothing while no item is set, and adds no member when the field's editable text is
        // null.
        TeamMemberPresenter item = this.item;
        if (item != null) {
            AppCompatEditText input = this.input;
            if (input != null) {
                input.getText();
                if (this.input.getText() != null) {
                    this.input.getText().toString();
                    // The current text is read again at this call, and the second argument is
                    // always null.
                    item.addMember(this.input.getText().toString(), null);
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll sets 0x2, so the listener is installed once per full invalidate; the
        // input field itself gets no binding.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewExtensionsKt.setTraceClick(this.button, this.clickListener, null, null);
        }
    }

    @Override
    public void setItem(@Nullable TeamMemberPresenter item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 106 is the id that setVariable routes to setItem.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit that selects work in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setItem((TeamMemberPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
