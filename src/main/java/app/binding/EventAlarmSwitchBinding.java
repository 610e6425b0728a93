/*
 * Binds one event-alarm row (a title, an optional description and a switch) to an
 * EventAlarmSwitchModel through Android data binding. Setters and observable callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of those bits, clears them
 * and updates only the views whose inputs changed. It also registers the model's observables, so
 * later changes come back in through onFieldChange. The switch is two-way: user toggles are
 * written into the model's ObservableBoolean, while a click also hands the model to the
 * EventAlarmViewModel. Every change to mDirtyFlags outside its initializer is made under the
 * binding's own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.common.widget.WadizSwitch;
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmSwitchModel;
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class EventAlarmSwitchBinding extends EventAlarmBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no views that are looked up by
     * id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Two-way binding: writes the switch state back into the model.
    private InverseBindingListener switchCheckedCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean calculated = alarmSwitch.isChecked();
            final EventAlarmSwitchModel eventAlarmSwitchModel = mEventAlarmSwitchModel;

            // A null model or a null ObservableBoolean drops the new state without error.
            // Otherwise setting it fires onChangeModelSwitch, which marks bit 0x2 and rebinds the
            // switch to the value it already shows.
            if (eventAlarmSwitchModel != null) {
                final ObservableBoolean getSwitch = eventAlarmSwitchModel.getSwitch();
                if (getSwitch != null) {
                    getSwitch.set(calculated);
                }
            }
        }
    };
    /**
     * Bit set of pending work: 0x1 description id changed, 0x2 switch value changed, 0x4 model
     * replaced, 0x8 view model replaced, 0x10 full rebind. Bits 0x20 and 0x40 are set only on the
     * local copy in executeBindings, to record whether a description exists. The constructor's
     * invalidateAll replaces the initial -1 with 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Click listener created with source id 1; it forwards clicks to _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback1;

    public EventAlarmSwitchBinding(
            final DataBindingComponent dataBindingComponent,
            final View view
    ) {
        // mapBindings fills a 4-slot array, cast in the private constructor: slot 0 is the root, 1
        // the title text, 2 the switch and 3 the description text.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for local field 0. Only a change reported with property id 0
     * marks bit 0x1, and returning true tells the binding to rebind.
     */
    private boolean onChangeModelDescriptionResId(final ObservableField<Integer> observableField, final int size) {
        if (size == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0b1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for local field 1, the switch ObservableBoolean, which marks bit 0x2.
     */
    private boolean onChangeModelSwitch(final ObservableBoolean observableBoolean, final int size) {
        if (size == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0b10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Both fields are read at click time, so setViewModel needs no view update. Without a view
     * model the click is ignored, and a null model is passed through as is.
     */
    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        final EventAlarmViewModel mEventAlarmViewModel = this.mEventAlarmViewModel;
        final EventAlarmSwitchModel mEventAlarmSwitchModel = this.mEventAlarmSwitchModel;
        if (mEventAlarmViewModel != null) {
            mEventAlarmViewModel.onSwitchChanged(mEventAlarmSwitchModel);
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass marks a fresh rebind instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final EventAlarmSwitchModel mEventAlarmSwitchModel = this.mEventAlarmSwitchModel;
        int calculated = 0;
        int descriptionResId = 0;
        String title = null;
        String resolved = null;
        boolean hasDescription = false;
        // 0x17 covers every model-side input: description (0x1), switch (0x2), model (0x4) and
        // full rebind (0x10).
        if ((0x17L & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x15L) != 0x0L) {
                ObservableField<Integer> descriptionResIdField = null;
                if (mEventAlarmSwitchModel != null) {
                    descriptionResIdField = mEventAlarmSwitchModel.getDescriptionResId();
                }
                // Re-registers local field 0 on the current field, which drops the listener on any
                // previous model's field; a null field only unregisters.
                this.updateRegistration(0, descriptionResIdField);
                // safeUnbox turns a null id into 0, so a missing field means no description.
                // Example: id 0 sets bit 0x20 and the text becomes empty and hidden, while a
                // positive id sets 0x40 and the string is loaded.
                descriptionResId = ViewDataBinding.safeUnbox(descriptionResIdField != null ? descriptionResIdField.get() : null);
                hasDescription = descriptionResId > 0;
                if ((mDirtyFlags & 0x15L) != 0x0L) {
                    if (hasDescription) {
                        mDirtyFlags |= 0x40L;
                    } else {
                        mDirtyFlags |= 0x20L;
                    }
                }
            }
            if ((mDirtyFlags & 0x16L) != 0x0L) {
                ObservableBoolean getSwitch = null;
                if (mEventAlarmSwitchModel != null) {
                    getSwitch = mEventAlarmSwitchModel.getSwitch();
                }
                // Local field 1 follows the current model's switch, so a new model rebinds on its
                // own value changes.
                this.updateRegistration(1, getSwitch);
                if (getSwitch != null) {
                    // A null ObservableBoolean leaves calculated at 0, so the switch binds
                    // unchecked.
                    calculated = (getSwitch.get() ? 1 : 0);
                }
            }
            if ((mDirtyFlags & 0x14L) != 0x0L) {
                if (mEventAlarmSwitchModel != null) {
                    title = mEventAlarmSwitchModel.getTitle();
                }
                // The switch's content description is a formatted string that takes the title as
                // its argument; a null model passes a null title.
                resolved = this.alarmSwitch.getResources().getString(R.string.event_alarm_child_switch_toggle_switch_content_description_text, title);
            }
        }
        // Only resolved when the model has a positive description resource id.
        String description = (mDirtyFlags & 0x40L) != 0x0L ? this.getRoot().getContext().getString(descriptionResId) : null;
        // When the description inputs changed and there is none, an empty string is shown rather
        // than null. When they did not change, the value is never applied, because the text is set
        // only under the same 0x15 mask.
        if ((mDirtyFlags & 0x15L) != 0x0L) {
            if (!hasDescription) {
                description = "";
            }
        } else {
            description = null;
        }
        if ((mDirtyFlags & 0x16L) != 0x0L) {
            // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state
            // differs, so writing the model value back does not loop through the inverse listener.
            CompoundButtonBindingAdapter.setChecked(this.alarmSwitch, calculated != 0);
        }
        if ((mDirtyFlags & 0x14L) != 0x0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.alarmSwitch.setContentDescription(resolved);
                this.titleText.setContentDescription(title);
            }
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Bit 0x10 is set only by invalidateAll, so the click handler and the inverse listener are
        // attached once; both read the current fields when they fire.
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            ViewExtensionsKt.setTraceClick(this.alarmSwitch, this.mCallback1, null, null);
            CompoundButtonBindingAdapter.setListeners(this.alarmSwitch, null, this.switchCheckedCallback);
        }
        if ((mDirtyFlags & 0x15L) != 0x0L) {
            TextViewBindingAdapter.setText(this.descriptionText, description);
            // The description view is visible only for a positive resource id.
            VisibilityBindingAdapter.setVisible(this.descriptionText, hasDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x10, which every input mask in executeBindings
            // includes, so the next pass rebinds every view.
            this.mDirtyFlags = 16L;
        }
        this.requestRebind();
    }

    /**
     * Marks bit 0x4 and schedules a rebind; the new model's observables are registered during that
     * pass, not here.
     */
    public void setModel(final EventAlarmSwitchModel mEventAlarmSwitchModel) {
        this.mEventAlarmSwitchModel = mEventAlarmSwitchModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // 43 and 106 are the same variable ids that setVariable accepts.
        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    public void setViewModel(final EventAlarmViewModel mEventAlarmViewModel) {
        this.mEventAlarmViewModel = mEventAlarmViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Routes observable callbacks by local field id: 0 is the description id field and 1 the
        // switch; other ids report no change.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeModelSwitch((ObservableBoolean) o, n2);
            }
            case 0: {
                return this.onChangeModelDescriptionResId((ObservableField<Integer>) o, n2);
            }
        }
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Any id other than 43 (model) or 106 (view model) returns false and the value is not
        // applied.
        if (43 == n) {
            this.setModel((EventAlarmSwitchModel) o);
            return true;
        }
        if (106 == n) {
            this.setViewModel((EventAlarmViewModel) o);
            return true;
        }
        return false;
    }

    private EventAlarmSwitchBinding(
            final DataBindingComponent dataBindingComponent,
            final View view,
            final Object[] bindings
    ) {
        // Passes 2 as the number of observed local fields, matching ids 0 and 1 used with
        // updateRegistration.
        super(dataBindingComponent, view, 2, (ConstraintLayout) bindings[0], (WadizSwitch) bindings[2],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]);
        // Clears the tags mapBindings used to find the views, then links this binding to the root
        // view.
        this.root.setTag(null);
        this.alarmSwitch.setTag(null);
        this.descriptionText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(view);
        this.mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // This must come last: it sets bit 0x10, so the first executeBindings attaches the
        // listeners and binds every view.
        this.invalidateAll();
    }
}
