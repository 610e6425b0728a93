/*
 * Binds an EventAlarmChildSwitchModel to a labelled switch inside a group, in both directions. The
 * model's own switch and its parent's switch are ObservableBooleans registered as field slots 0
 * and 1. Their changes set dirty bits 0x1 and 0x2 through onFieldChange, while the model and
 * view-model setters set 0x4 and 0x8. executeBindings re-reads only the values behind the set bits
 * and shows the group only while the parent switch is on. On the first pass it attaches a click
 * callback that forwards to the view model, and an inverse listener that writes the user's toggles
 * back into the model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.common.widget.WadizSwitch;
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmChildSwitchModel;
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmSwitchModel;
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class EventAlarmChildSwitchBindingImpl extends EventAlarmChildSwitchBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final AppCompatTextView titleText = labelText;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The expand icon has an id but no expression, so mapBindings finds it by id and puts it
        // in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.expand_icon, 4);
    }
    @NonNull
    private final Group group;
    @Nullable
    private final View.OnClickListener mCallback;
    // Writes the switch's checked state back to childSwitch.switch
    private InverseBindingListener mSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean toggleSwitchChecked = toggleSwitch.isChecked();
            EventAlarmChildSwitchModel childSwitch = mChildSwitch;
            ObservableBoolean childSwitchSwitch = null;
            if (childSwitch != null) {
                childSwitchSwitch = childSwitch.getSwitch();
                if (childSwitchSwitch != null) {
                    childSwitchSwitch.set(toggleSwitchChecked);
                }
            }
        }
    };

    public EventAlarmChildSwitchBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root container, 1 group, 2 label, 3 switch, and 4 expand icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private EventAlarmChildSwitchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observed-field slots that onFieldChange handles as localFieldId 0
        // and 1.
        super(bindingComponent, root, 2
            , (ConstraintLayout) bindings[0]
            , (WadizSwitch) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (View) bindings[4]
            );
        this.rootContainer.setTag(null);
        this.group = (Group) bindings[1];
        this.group.setTag(null);
        this.toggleSwitch.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the initial bit and is part of every mask in executeBindings (0x17,
                // 0x15, 0x14, 0x16, 0x10), so one pass refreshes every view and attaches both
                // listeners.
                mDirtyFlags = 0x10L;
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
        if (43 == variableId) {
            setChildSwitch((EventAlarmChildSwitchModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((EventAlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChildSwitch(@Nullable EventAlarmChildSwitchModel ChildSwitch) {
        this.mChildSwitch = ChildSwitch;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Bit 0x8 appears in no mask in executeBindings. The view model is read only when the switch
     * is clicked, so replacing it redraws nothing.
     */
    public void setViewModel(@Nullable EventAlarmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for childSwitch.switch and 1 for
        // childSwitch.parent.switch. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeChildSwitchSwitch((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeChildSwitchParentSwitch((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChildSwitchSwitch(ObservableBoolean ChildSwitchSwitch, int fieldId) {
        // Only fieldId 0 counts as a change here; it marks the child switch bit 0x1.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeChildSwitchParentSwitch(ObservableBoolean ChildSwitchParentSwitch, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String toggleSwitchContentDescription = null;
        EventAlarmSwitchModel childSwitchParent = null;
        boolean childSwitchSwitchGetValue = false;
        ObservableBoolean childSwitchParentSwitch = null;
        boolean childSwitchParentSwitchGet = false;
        EventAlarmChildSwitchModel childSwitch = mChildSwitch;
        String childSwitchTitle = null;
        ObservableBoolean childSwitchSwitch = null;

        // 0x17 is 0x1|0x2|0x4|0x10, the union of the three inner masks. A change to the view model
        // alone (0x8) skips every read.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x15 is the switch bit, the model bit and the initial bit. For example, a toggle
            // sets only 0x1: 0x1 & 0x15 is nonzero, so the checked state is read again, while 0x1
            // & 0x14 and 0x1 & 0x16 are 0, so the title and group are left alone.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (childSwitch != null) {
                        // read childSwitch.switch
                        childSwitchSwitch = childSwitch.getSwitch();
                    }
                    // Registration runs even with null, so slot 0 always follows the switch of the
                    // current model and stops observing one that was replaced.
                    updateRegistration(0, childSwitchSwitch);
                    if (childSwitchSwitch != null) {
                        // read childSwitch.switch.get()
                        childSwitchSwitchGetValue = childSwitchSwitch.get();
                    }
            }
            if ((dirtyFlags & 0x14L) != 0) {
                    if (childSwitch != null) {
                        // read childSwitch.title
                        childSwitchTitle = childSwitch.getTitle();
                    }
                    // The title is placed in the format string as is, even when it is null.
                    toggleSwitchContentDescription = toggleSwitch.getResources().getString(R.string.event_alarm_child_switch_toggle_switch_content_description_text, childSwitchTitle);
            }
            // 0x16 is the parent switch bit, the model bit and the initial bit.
            if ((dirtyFlags & 0x16L) != 0) {
                    if (childSwitch != null) {
                        // read childSwitch.parent
                        childSwitchParent = childSwitch.getParent();
                    }
                    // A null model or null parent leaves the parent switch null and its value
                    // false, so the group is hidden.
                    if (childSwitchParent != null) {
                        // read childSwitch.parent.switch
                        childSwitchParentSwitch = childSwitchParent.getSwitch();
                    }
                    updateRegistration(1, childSwitchParentSwitch);
                    if (childSwitchParentSwitch != null) {
                        // read childSwitch.parent.switch.get()
                        childSwitchParentSwitchGet = childSwitchParentSwitch.get();
                    }
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // The group is shown only while the parent switch is on.
            VisibilityBindingAdapter.setVisible(this.group, childSwitchParentSwitchGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, childSwitchSwitchGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Content descriptions are set only when getBuildSdkInt() is at least 4. The label
            // text is set in either case.
            if (getBuildSdkInt() >= 4) {
                this.toggleSwitch.setContentDescription(toggleSwitchContentDescription);
                    this.titleText.setContentDescription(childSwitchTitle);
            }
            TextViewBindingAdapter.setText(this.titleText, childSwitchTitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Both listeners are attached only on the initial bit. A tap can reach both: the click
            // goes to the view model, and the checked change goes to mSwitchListener.
            ViewExtensionsKt.setTraceClick(this.toggleSwitch, this.mCallback, null, null);
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, mSwitchListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // The current childSwitch, which may be null, is passed on only when a view model is
        // bound.
        EventAlarmViewModel viewModel = mViewModel;
        EventAlarmChildSwitchModel childSwitch = mChildSwitch;

        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onChildSwitchClicked(childSwitch);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): childSwitch.switch
        flag 1 (0x2L): childSwitch.parent.switch
        flag 2 (0x4L): childSwitch
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
