/*
 * Binds an event-alarm setting row. It shows a description string that follows the view model's
 * push-on flag, and it routes clicks on the title and the setting layout to the view model.
 * Setters and observable changes only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose bits were set. Bit 0x1 is the push-on observable, 0x2 the setting model, 0x4 the view
 * model and 0x8 a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.lornera.wadiz.R;
import com.lornera.wadiz.analytics.TraceClickListener;
import com.lornera.wadiz.common.widget.WadizSwitch;
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmSettingModel;
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class EventAlarmSettingBinding extends EventAlarmSettingBinding2 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.TraceClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the views found by id to their slots in the bindings array, 4 and 5. Slots 0 to 3 hold
     * the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_layout, 4);
        sViewsWithIds.put(R.id.switch_button, 5);
    }

    /**
     * Fixed listener objects built once in the constructor. Ids 2 and 4 match the cases in
     * _internalCallbackOnTraceClick, and ids 1 and 3 match those in _internalCallbackOnClick.
     */
    private final TraceClickListener mTraceListener4;
    private final TraceClickListener mTraceListener2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows it to the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public EventAlarmSettingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 3 come from tagged views in the layout, and 4 and 5 come from the id
        // table above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EventAlarmSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding tracks; only slot 0, the push-on
        // flag, is used.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (WadizSwitch) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[4]
        );
        // These tags only served to locate the views during mapBindings, so they are cleared once
        // the views are in hand.
        this.titleText.setTag(null);
        this.settingLayout.setTag(null);
        this.alarmLayout.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mTraceListener4 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 4);
        mTraceListener2 = new com.lornera.wadiz.generated.callback.TraceClickListener(this, 2);
        mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Marks a full rebind, so the first executeBindings attaches the listeners and sets the
        // description text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because every mask in executeBindings also tests
            // 0x8, so a full rebind already covers the partial bits.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the slot that executeBindings registered the push-on observable under;
        // any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean viewModelPushOn
            , int fieldId) {
        // Only fieldId 0 marks the binding dirty. Returning true makes the base binding schedule a
        // rebind; false leaves it alone.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The model is read only when a trace click fires, so setting it triggers no view work: bit
     * 0x2 lies outside every mask in executeBindings.
     */
    public void setSettingModel(@Nullable EventAlarmSettingModel SettingModel) {
        this.model = SettingModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 43 is the same variable id that setVariable routes here.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    /**
     * A new view model sets 0x4, which lies inside mask 0xd, so the next pass fetches its push-on
     * observable and recomputes the text.
     */
    public void setViewModel(@Nullable EventAlarmViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, and the variable stays unset.
        boolean variableSet = true;
        if (43 == variableId) {
            setSettingModel((EventAlarmSettingModel) variable);
        } else if (106 == variableId) {
            setViewModel((EventAlarmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the field under the lock means a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean viewModelPushOn = null;
        EventAlarmViewModel viewModel = this.viewModel;
        java.lang.String pushOnDescriptionText = null;
        boolean viewModelPushOnGet = false;

        // 0xd is 0x1 | 0x4 | 0x8, meaning a push-on change, a new view model or a full rebind. A
        // setting-model change alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelPushOn = viewModel.getPushOn();
                }
                // Runs even when the view model is null, so slot 0 follows the current observable,
                // or none, and an old view model's flag stops driving this binding.
                updateRegistration(0, viewModelPushOn);

                if (viewModelPushOn != null) {
                    viewModelPushOnGet = viewModelPushOn.get();
                }

                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelPushOnGet) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // With no view model the flag stays false and the second string is shown. For
                // example, pushOn true picks event_alarm_setting_push_on_description_text, and
                // false picks the _2 variant.
                pushOnDescriptionText = descriptionText.getResources().getString(viewModelPushOnGet ? R.string.event_alarm_setting_push_on_description_text : R.string.event_alarm_setting_push_on_description_text_2);
            }
        }
        // The listeners are final fields, so they only need attaching on a full rebind (0x8),
        // which the constructor requests.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewExtensionsKt.setTraceClick(this.titleText, this.mCallback3, this.mTraceListener4, null);
            ViewExtensionsKt.setTraceClick(this.settingLayout, this.mCallback1, this.mTraceListener2, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, pushOnDescriptionText);
        }
    }

    /**
     * Shared by the title and setting-layout trace listeners. Both ids post the setting model's
     * trace model, and nothing is posted unless the view model and the model are both set.
     */
    @Override
    public final void _internalCallbackOnTraceClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                EventAlarmViewModel viewModel = this.viewModel;
                EventAlarmSettingModel model = this.model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                modelJavaLangObjectNull = (model) != (null);
                if (viewModelJavaLangObjectNull && modelJavaLangObjectNull) {
                    viewModel.postTrace(model.getTraceModel());
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                EventAlarmViewModel viewModel = this.viewModel;
                EventAlarmSettingModel model = this.model;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // model != null
                boolean modelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                modelJavaLangObjectNull = (model) != (null);
                if (viewModelJavaLangObjectNull && modelJavaLangObjectNull) {
                    viewModel.postTrace(model.getTraceModel());
                }
                break;
            }
        }
    }

    /**
     * Clicks on the setting layout (id 1) and on the title (id 3) both post the same int event to
     * the view model. Either click is dropped while the view model is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                EventAlarmViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.postEmptyIntEvent(0xff01);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                EventAlarmViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.postEmptyIntEvent(0xff01);
                }
                break;
            }
        }
    }
}
