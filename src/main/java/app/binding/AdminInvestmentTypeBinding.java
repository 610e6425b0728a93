/*
 * Binds one investment-type row to a single check box in both directions: executeBindings pushes
 * the model's name and its observable checked flag into the box, and the inverse listener writes
 * the box's state back into that flag. Setters and field-change callbacks only OR bits into
 * dirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * then updates only the views whose bits are set. Bit 0x1 means the observed flag changed, 0x4
 * means a new model, and 0x8 means a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.startup.admin.StartupAdminViewModel;

import com.lornera.wadiz.model.startup.RequestAdminInvestmentTypeModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AdminInvestmentTypeBinding extends InvestmentTypeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Writes the check box state back into model.checked
    private InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean trackingCheckboxCheckboxIsChecked = checkBox.isChecked();
            RequestAdminInvestmentTypeModel model = investmentType;
            // If the model or its checked flag is null, the tick is dropped and the box keeps its
            // new state until a rebind overwrites it.
            if (model != null) {
                ObservableBoolean modelChecked = model.getChecked();
                if (modelChecked != null) {
                    // Setting the flag fires onFieldChange, so the box is rebound to the value it
                    // already shows, and the library's setChecked leaves a box whose state is
                    // unchanged alone, which ends the round trip.
                    modelChecked.set(trackingCheckboxCheckboxIsChecked);
                }
            }
        }
    };

    private long dirtyFlags = -1L;

    public AdminInvestmentTypeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a one-slot array with the layout's tagged views, and slot 0 is the
        // check box.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AdminInvestmentTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatCheckBox) bindings[0]
            );
        this.checkBox.setTag(null);
        setRootTag(root);
        // Starts at bit 0x8, so the first executeBindings sets the checked state, the text and the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 106 takes the handler and 43 the model; any other id returns false so the caller
            // knows the variable does not belong here.
            if (106 == variableId) {
                setHandler((StartupAdminViewModel) variable);
            }
            else if (43 == variableId) {
                setModel((RequestAdminInvestmentTypeModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setHandler(StartupAdminViewModel Handler) {
        // The handler is stored without a dirty bit or a rebind request, so setting it changes no
        // view.
        this.trackingLabel = Handler;
    }
    public void setModel(RequestAdminInvestmentTypeModel Model) {
        this.investmentType = Model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the ObservableBoolean registered in executeBindings, and any
                // other local field is ignored.
                return markCheckedDirty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean markCheckedDirty(ObservableBoolean object, int fieldId) {
            // Only field id 0 marks bit 0x1, and other ids are reported as not handled.
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RequestAdminInvestmentTypeModel investmentType = this.investmentType;
        // 0xd is 0x1|0x4|0x8, so the checked state is re-read on a flag change, a new model or a
        // full refresh. For example, a tick yields 0x1: 0x1 & 0xd is non-zero, but 0x1 & 0xc is
        // zero, so the name is left alone.
        long checkedDirty = dirtyFlags & 0xdL;
        boolean modelCheckedGet = false;
        String modelName;

        if (checkedDirty != 0) {
            modelName = (dirtyFlags & 0xcL) != 0 && investmentType != null ? investmentType.getName() : null;
            ObservableBoolean modelChecked;
            if (investmentType != null) {
                modelChecked = investmentType.getChecked();
            } else {
                modelChecked = null;
            }
            // Re-registers field 0 on the current model's flag so a replaced model stops reporting
            // through its old flag, and a null flag drops the registration.
            updateRegistration(0, modelChecked);
            if (modelChecked != null) {
                modelCheckedGet = modelChecked.get();
            }
        } else {
            modelName = null;
        }

        if (checkedDirty != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelCheckedGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, modelName);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Attached only on a full refresh; it reads investmentType when it fires, so a later
            // setModel needs no new listener.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, checkBoxandroidCheckedAttrChanged);
        }
    }
}
