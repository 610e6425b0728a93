/*
 * Binds one text value to the aspect ratio of a single view inside an option-list layout. setText
 * stores the string and marks it dirty. executeBindings passes the string to setAspectRatio on
 * that view when the text has changed or a full rebind is due. The other mapped views get no
 * bindings here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;

public class InfoTextBinding extends OptionListBinding {
    // Views the base class holds under other names.
    private final View mboundView1 = itemOne;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        // These three views are found by resource ID and placed in slots 2 to 4. Slots 0 and 1
        // come from binding tags, and those two are the only views whose tags get cleared.
        sViewsWithIds.put(R.id.tv_title, 2);

        sViewsWithIds.put(R.id.tv_option_three, 3);

        sViewsWithIds.put(R.id.tv_option_two, 4);

    }

    private long mDirtyFlags = -1L;

    public InfoTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private InfoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[1], (View) bindings[3], (View) bindings[4], (View) bindings[2]);

        this.container.setTag(null);

        this.mboundView1.setTag(null);

        setRootTag(root);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            // 0x2 is the full-rebind bit, and setText uses 0x1.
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

        // 75 selects the text. A non-String value fails the cast, and any other id returns false.
        if (75 == variableId) {

            setText((String) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public void setText(@Nullable String Text) {

        this.text = Text;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }

        notifyPropertyChanged(75);

        super.requestRebind();

    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // The flags are copied and cleared in one locked step, so a setText call made during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        String text = this.text;

        // The mask 0x3 covers both bits. On the first pass, before setText has run, a null text is
        // therefore passed on as well.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewExtensionsKt.setAspectRatio(this.mboundView1, text);

        }

    }

}
