/*
 * Shows an IrRequestContent in four text views: its title in a label, its requester in a summary,
 * its message in a status line and its reply message in the input field held by the parent class.
 * setItem or invalidateAll marks dirty bits and asks for a rebind, and executeBindings then reads
 * all four strings from the model and writes them together. No nested bindings or observable
 * sources are tracked, so pending state depends on this class's flags alone.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.custom.WadizEditText;

import app.ir.request.IrRequestContent;

public class SearchInputBinding3 extends EditTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    private final AppCompatTextView label;

    @NonNull
    private final AppCompatTextView summary;

    @NonNull
    private final AppCompatTextView status;
    /**
     * Bit 0x1 marks a new item and bit 0x2 a full invalidation; executeBindings reads them
     * together under mask 0x3.
     */
    private long dirtyFlags = -1L;

    static {
        // The ids search_container and search map to slots 5 and 6 of a seven-slot array; slots 0
        // to 4 hold the root, the three text views and the edit text, as the constructor casts
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_container, 5);
        sViewsWithIds.put(R.id.search, 6);
    }

    public SearchInputBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds)
        );
    }

    private SearchInputBinding3(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(
                bindingComponent,
                view,
                0,
                (AppCompatImageView) objects[6],
                (ConstraintLayout) objects[5],
                (WadizEditText) objects[4]
        );

        this.inputField.setTag(null);

        this.root = (ConstraintLayout) objects[0];
        this.root.setTag(null);

        this.label = (AppCompatTextView) objects[1];
        this.label.setTag(null);

        this.summary = (AppCompatTextView) objects[2];
        this.summary.setTag(null);

        this.status = (AppCompatTextView) objects[3];
        this.status.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirty = 0;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IrRequestContent model = this.viewModel;

        String datamodelNameText = null;
        String datamodelSubjectText = null;
        String datamodelContentText = null;
        String datamodelReplyMessageText = null;
        // With a null model the four strings stay null and the views are still written, so
        // setItem(null) gives every view null text on the next pass rather than leaving old text.
        if ((dirty & 0x3) != 0 && model != null) {
            datamodelNameText = model.getTitle();
            datamodelSubjectText = model.getRequester();
            datamodelContentText = model.getMessage();
            datamodelReplyMessageText = model.getReplyMessage();
        }

        if ((dirty & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.inputField, datamodelReplyMessageText);
            TextViewBindingAdapter.setText(this.label, datamodelNameText);
            TextViewBindingAdapter.setText(this.summary, datamodelSubjectText);
            TextViewBindingAdapter.setText(this.status, datamodelContentText);
        }
    }

    /**
     * Stores the item in the viewModel field inherited from the parent, then reports property id
     * 12, the same id setVariable accepts.
     */
    public void setItem(@Nullable IrRequestContent item) {
        this.viewModel = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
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
            // Overwrites instead of OR-ing; 0x2 alone is enough because every write in
            // executeBindings is gated by mask 0x3.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setItem((IrRequestContent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
