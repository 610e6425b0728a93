/*
 * Binds one IR management row: an IrManagementModel fills seven text views and decides which rows
 * show, and a click on the submit view hands the model to an IrManagementListener. setModel marks
 * bit 1, setViewModel bit 2 and invalidateAll bit 4. executeBindings redraws texts and visibility
 * for bits 1 or 4 and attaches the click listener only for bit 4. The listener bit triggers no
 * redraw because the listener is read at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.startup.IrManagementModel;

import ir.evvero.IrManagementViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IrManagementBinding2 extends IrManagementBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final AppCompatTextView submitButton;
    private long mDirtyFlags = -1L;
    private final View.OnClickListener callback;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have no binding tag and are found by id into slots 11 to 14 of the
        // 15-slot array; slot 10, the submit view, is tagged and kept in a private field.
        sViewsWithIds.put(R.id.label_notice, 11);
        sViewsWithIds.put(R.id.submit_button, 12);
        sViewsWithIds.put(R.id.value_note, 13);
        sViewsWithIds.put(R.id.value_amount, 14);
    }


    public IrManagementBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private IrManagementBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ConstraintLayout) objects[8], (ConstraintLayout) objects[5], (ConstraintLayout) objects[11], (AppCompatTextView) objects[1], (AppCompatTextView) objects[2], (AppCompatTextView) objects[4], (AppCompatTextView) objects[3], (AppCompatTextView) objects[9], (AppCompatTextView) objects[6], (AppCompatTextView) objects[7], (AppCompatTextView) objects[14], (AppCompatTextView) objects[12], (AppCompatTextView) objects[13]);
        this.rowInfo.setTag(null);
        this.rowPrice.setTag(null);
        this.labelName.setTag(null);
        this.valueName.setTag(null);
        this.labelDate.setTag(null);
        this.valueDate.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.submitButton = (AppCompatTextView) objects[10];
        this.submitButton.setTag(null);
        this.labelStatus.setTag(null);
        this.valueStatus.setTag(null);
        this.labelAmount.setTag(null);
        this.setRootTag(root);
        this.callback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();

    }

@Override
protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
}

@Override
public final void _internalCallbackOnClick(int sourceId, View view) {
        // Only the listener must be non-null; a null model is passed to onItemClick as it is.
        final IrManagementModel irManagementModel = this.model;
        final startup.IrManagementListener irManagementViewModel = this.viewModel;
        if (irManagementViewModel != null) {
        irManagementViewModel.onItemClick(irManagementModel);
        }
}

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String labelDateText = null;
        String requestReason = null;
        String updateDate = null;
        String valueDateText = null;
        String labelStatusText = null;
        String valueStatusText = null;
        String valueAccountText = null;
        boolean fund = false;
        boolean certificated = false;
        boolean notFund = false;

        final IrManagementModel model = this.model;

        // Mask 5 is bit 1 (model) plus bit 4 (invalidateAll). With a null model every string stays
        // null and fund and certificated stay false.
        if ((dirtyFlags & 5L) != 0L) {


            if (model != null) {
                // The local names do not match the getters, so go by the getter: name goes to
                // valueName, company to valueStatus, investor type string to valueDate, update
                // date to labelName, position to labelAmount and request reason to labelStatus.
                requestReason = model.getRequestReason();
                updateDate = model.getName();
                valueDateText = model.getCompany();
                labelStatusText = model.getInvetorTypeString();
                fund = model.isFund();
                certificated = model.isCertificated();
                valueStatusText = model.getUpdateDate();
                valueAccountText = model.getPosition();

            }

            dirtyFlags |= certificated ? 16L : 8L;
        }


        if ((dirtyFlags & 5L) != 0L) {
            if ((dirtyFlags & 5L) != 0L) {

                // Fund and non-fund rows exclude each other: for fund true, rowPrice and labelDate
                // show and rowInfo hides; for fund false, including a null model, only rowInfo
                // shows.
                notFund = !fund;

                VisibilityBindingAdapter.setVisible(this.rowInfo, notFund);
                VisibilityBindingAdapter.setVisible(this.rowPrice, fund);
            }

            TextViewBindingAdapter.setText(this.labelName, valueStatusText);
            TextViewBindingAdapter.setText(this.valueName, updateDate);

            if ((dirtyFlags & 5L) != 0L) {
                VisibilityBindingAdapter.setVisible(this.labelDate, fund);
                // message depends on whether the investor is certificated
                labelDateText = this.labelDate.getResources().getString(certificated ? R.string.ir_management_label_date_text : R.string.ir_management_label_date_text_2);
            }

            // With a null model certificated is false, so the label takes the second of the two
            // date strings.
            TextViewBindingAdapter.setText(this.labelDate, labelDateText);
            TextViewBindingAdapter.setText(this.valueDate, labelStatusText);

            TextViewBindingAdapter.setText(this.labelStatus, requestReason);
            TextViewBindingAdapter.setText(this.valueStatus, valueDateText);
            TextViewBindingAdapter.setText(this.labelAmount, valueAccountText);
        }

        // Bit 4 comes only from invalidateAll, so the submit click listener is attached once per
        // full invalidation.
        if ((dirtyFlags & 4L) != 0L) {
            ViewExtensionsKt.setTraceClick(submitButton, callback, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops the initial -1, so the first pass sees bit 4, which covers both the
            // mask-5 bindings and the listener.
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(final int vIndex, final Object variable) {
        boolean variableSet = true;
        // Id 60 is the model and 106 the listener; any other id returns false.
        if (60 == vIndex) {
            this.setModel((IrManagementModel) variable);
        } else {
            if (106 != vIndex) {
                return false;
            }
            this.setViewModel((startup.IrManagementListener) variable);
        }
        return variableSet;


    }

    @Override
    public void setModel(@Nullable IrManagementModel irManagementModel) {
        this.model = irManagementModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable startup.IrManagementListener irManagementViewModel) {
        this.viewModel = irManagementViewModel;
        synchronized (this) {
            // Bit 2 on its own redraws nothing in the rebind this requests; the listener is only
            // read when the submit view is clicked.
            mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(106);
        super.requestRebind();
    }
}
