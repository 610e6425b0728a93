/*
 * Shows a title in a TextView, taken from a title model that holds a string resource id.
 * setTitleModel stores the model, sets dirty bit 0x2 and requests a rebind, and invalidateAll sets
 * 0x4. executeBindings takes and clears the bits under the lock. If 0x2 or 0x4 was set, it turns
 * the id into text when the id is above zero and uses an empty string otherwise. The view model
 * variable is stored but sets no bit and feeds no view.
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


import com.lornera.wadiz.model.settings.eventalarm.EventAlarmTitleModel;
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventAlarmTitleBinding2 extends EventAlarmTitleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView titleView;
    // lock
    private long mDirtyFlags = -1L;

    public EventAlarmTitleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: the root ConstraintLayout in slot 0 and the TextView in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private EventAlarmTitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit, and it falls inside the 0x6 mask that gates the title
            // update.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 106 and 43 are accepted; any other id changes nothing and returns false.
        if (106 == variableId) {
            setViewModel((EventAlarmViewModel) variable);
        }
        else if (43 == variableId) {
            setTitleModel((EventAlarmTitleModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable EventAlarmViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so assigning a view model alone
        // refreshes no view.
        this.mEventAlarmViewModel = ViewModel;
    }
    public void setTitleModel(@Nullable EventAlarmTitleModel TitleModel) {
        this.titleModel = TitleModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged tells observers of this binding about the change, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventAlarmTitleModel titleModel = this.titleModel;
        java.lang.String titleModelTitleResIdString = null;
        int titleModelTitleResId = 0;
        boolean titleModelTitleResIdInt0 = false;
        java.lang.String titleModelTitleResIdInt0TitleModelTitleResIdString = null;

        if ((dirtyFlags & 0x6L) != 0) {
                // A null model leaves the id at 0, which leads to the empty-string branch below.
                if (titleModel != null) {
                    // read titleModel.getTitleResId()
                    titleModelTitleResId = titleModel.getTitleResId();
                }

                // read titleModel.getTitleResId() > 0
                titleModelTitleResIdInt0 = (titleModelTitleResId) > (0);
            // 0x10 and 0x8 record locally which side of the > 0 test was taken, so that the
            // resource lookup below runs only for a positive id.
            if((dirtyFlags & 0x6L) != 0) {
                if(titleModelTitleResIdInt0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: an id of 0 or a null model sets 0x8, skips getString and ends with an empty
        // title, while a positive id sets 0x10 and loads the string. getString throws if the id
        // names no string resource.
        if ((dirtyFlags & 0x10L) != 0) {
                // read the string resource titleModel.getTitleResId()
                titleModelTitleResIdString = getRoot().getContext().getString(titleModelTitleResId);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read titleModel.getTitleResId() > 0 ? string : ""
                titleModelTitleResIdInt0TitleModelTitleResIdString = titleModelTitleResIdInt0 ? titleModelTitleResIdString : "";
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This runs on a full rebind or after a title model change.
            TextViewBindingAdapter.setText(this.titleView, titleModelTitleResIdInt0TitleModelTitleResIdString);
        }
    }
    /* flag mapping
        flag 1 (0x2L): titleModel
        flag 2 (0x4L): null
        flag 3 (0x8L): titleModel.getTitleResId() > 0 ? string : ""
        flag 4 (0x10L): titleModel.getTitleResId() > 0 ? string : ""
    flag mapping end*/
}
