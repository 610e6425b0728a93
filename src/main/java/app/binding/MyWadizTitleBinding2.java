/*
 * Shows a title string from a model interface in one text view, which is also the layout root.
 * setModel stores the model, sets bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings clears the mask and rewrites the text when either bit is set. A null model or a
 * null title leaves the text view empty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.model.mypage.MyWadizTitleModelInterface;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MyWadizTitleBinding2 extends MyWadizTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    public MyWadizTitleBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        MyWadizTitleModelInterface model = titleModel;
        String modelTitle = null;
        // Mask 3 covers a new model (bit 1) and a full invalidation (bit 2). The model is not
        // observed, so a title changed inside the same model object shows only after setModel or
        // invalidateAll runs.
        if ((dirtyFlags & 3L) != 0) {
            if (model != null) {
                modelTitle = model.getTitle();
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }

    }

    public void setModel(@Nullable MyWadizTitleModelInterface model) {
        this.titleModel = model;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }

        // Notifies listeners on this binding under id 43, the same id setVariable dispatches on.
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean var10000;
        // Id 43 is the only variable accepted; other ids return false.
        if (43 == variableId) {
            this.setModel((MyWadizTitleModelInterface)variable);
            var10000 = true;
        } else {
            var10000 = false;
        }

        return var10000;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private MyWadizTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots. Slot 0 is the root text view itself, so its binding tag is
        // cleared here.
        super(bindingComponent, root, 0, (AppCompatTextView)bindings[0]);
        mDirtyFlags = -1L;
        this.titleView.setTag((Object)null);
        this.setRootTag(root);
        // Replaces the all-ones mask with bit 2 and schedules the first rebind, which fills the
        // title.
        this.invalidateAll();
    }
}
