/*
 * Binds a two-slot row whose text view is found by resource ID. Its only variable, a last-read
 * line, is stored but never written into a view. The dirty-flag cycle still runs: invalidateAll
 * marks a pass, and executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.network.dto.inbox.InboxLastReadLine;

public class InboxLastReadBinding2 extends InboxLastReadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // The text view has a resource ID rather than a binding tag, so mapBindings finds it by ID
        // and puts it in slot 1.
        sViewsWithIds.put(R.id.tv_text, 1);

    }

    /**
     * The field starts at all ones. invalidateAll in the constructor narrows it to 0x2, the only
     * bit this class ever sets.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public InboxLastReadBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    private InboxLastReadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (TextView) bindings[1]);

        setRootTag(root);

        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x2L;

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

        // 43 selects the last-read line. A value of another type throws ClassCastException at the
        // cast, and any other id returns false.
        if (43 == variableId) {

            setLastRead((InboxLastReadLine) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    // The layout binds nothing from this variable, so no rebind is requested
    public void setLastRead(@Nullable InboxLastReadLine lastRead) {

        this.lastReadLine = lastRead;

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    protected void executeBindings() {

        // There is nothing to push into the views, so the pass only clears the flags. After this,
        // hasPendingBindings returns false.
        synchronized (this) {

            mDirtyFlags = 0;

        }

    }

}
