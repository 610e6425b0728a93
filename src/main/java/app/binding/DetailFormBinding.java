/*
 * Binds an IrRequestContent to a request-management form. The constructor maps the layout's views
 * into eleven slots, hands them to FormEditBinding, clears their binding tags and marks everything
 * dirty. setFormModel, or setVariable with id 12, stores the model, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the bits, then copies five strings
 * from the model into the title, requester, message, reply and checkbox views. Bit 0x2 is the
 * full-refresh bit set by invalidateAll, and either bit leads to the same copy.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ir.request.IrRequestContent;

import com.lornera.wadiz.R;
import com.lornera.wadiz.view.custom.WadizEditText;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class DetailFormBinding extends FormEditBinding {

    /**
     * There are no included layouts, so mapBindings resolves only tagged views and the ids listed
     * below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 10 are found by these ids and the lower slots come from binding tags, 11
        // slots in all, matching the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerGuideline, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.labelLayout, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.hintText, 10);
    }

    public DetailFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DetailFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the layout observes nothing, so onFieldChange never
        // receives a field. Each slot is cast to the type the base constructor expects at that
        // position.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[10]
            , (AppCompatCheckBox) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (WadizEditText) bindings[4]
            , (LinearLayout) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // Binding tags are cleared once the views are mapped, then the root gets its own tag so
        // the binding can be found from the view.
        this.defaultCheckBox.setTag(null);
        this.container.setTag(null);
        this.replyEditText.setTag(null);
        this.messageText.setTag(null);
        this.requesterText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The binding starts with bit 0x2 set, so the first executeBindings writes all five texts
        // even before a model is set, using nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x2 alone already satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted, and any other id returns false. A value of another type
        // throws ClassCastException at the cast.
        if (12 == variableId) {
            setFormModel((IrRequestContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormModel(IrRequestContent FormModel) {
        this.formModel = FormModel;
        synchronized(this) {
            // The OR keeps a pending 0x2 from invalidateAll; executeBindings reads and clears the
            // bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the same lock the setters use. A setter that
            // runs during binding therefore leaves its bit for the next pass instead of having it
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        IrRequestContent formModel = this.formModel;
        String formModelDescription = null;
        String formModelTitle = null;
        String formModelRequester = null;
        String formModelReply = null;
        String formModelDefault = null;

        // Mask 0x3 combines the model bit 0x1 and the refresh bit 0x2. With a null model the
        // strings stay null, yet the views below are still written: dirty 0x1 after
        // setFormModel(null) passes null to all five setText calls.
        if ((dirtyFlags & 0x3L) != 0 && formModel != null) {
                formModelDescription = formModel.getMessage();
                formModelTitle = formModel.getTitle();
                formModelRequester = formModel.getRequester();
                formModelReply = formModel.getReplyMessage();
                formModelDefault = formModel.getSetDefaultMessage();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The checkbox label takes getSetDefaultMessage and the message view takes getMessage.
            TextViewBindingAdapter.setText(this.defaultCheckBox, formModelDefault);
            TextViewBindingAdapter.setText(this.replyEditText, formModelReply);
            TextViewBindingAdapter.setText(this.messageText, formModelDescription);
            TextViewBindingAdapter.setText(this.requesterText, formModelRequester);
            TextViewBindingAdapter.setText(this.titleText, formModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
