/*
 * Binds a keyword setting form with a text field, a save button, a switch, help and count texts,
 * and a keyword-length label. The keyword field flows both ways with the view model's keyword
 * input. Two variables, an input model and a view model, arrive through setVariable or their
 * setters. executeBindings registers four observed sources: three StateFlows from the view model
 * and a toggle LiveData from the input model. Each change sets a bit in mDirtyFlags, and the next
 * executeBindings pass recomputes only the views whose mask contains that bit. Clicks on the
 * switch and save button reach the view model through _internalCallbackOnClick.
 */
package app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.lornera.wadiz.R;
import com.lornera.wadiz.common.widget.WadizSwitch;
import com.lornera.wadiz.model.alarm.keyword.KeywordInputModel;
import com.lornera.wadiz.model.alarm.keyword.KeywordModel;
import com.lornera.wadiz.view.common.alarm.keyword.ZenroTiaSettingViewModel;

import java.util.List;

import kotlinx.coroutines.flow.StateFlow;
import app.ext.EditTextExtKt;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ZenroTiaSettingBinding5 extends ZenroTiaSettingBinding4 implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The divider is located by resource id into slot 7; slots 0 to 6 are located without an
        // id entry.
        sViewsWithIds.put(R.id.divider_2, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final AppCompatTextView mboundView6;
    /**
     * Copies text typed into keywordInput back into the view model's keyword flow; the full pass
     * attaches it as the field's text watcher.
     */
    @NonNull
    private InverseBindingListener keywordTextAttrChanged;
    /**
     * Bits: 1 keyword input flow (slot 0), 2 keyword list flow (slot 1), 4 input-valid flow (slot
     * 2), 8 toggle LiveData (slot 3), 16 input model, 32 view model, 64 full invalidate. All
     * access holds this object's lock.
     */
    private long mDirtyFlags;

    public ZenroTiaSettingBinding5(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 root, 1 and 3 the two text views passed to the superclass, 2 the switch,
        // 4 the keyword field, 5 the save button, 6 the keyword-length text and 7 the divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Switch click: needs both the view model and the input model, and sends the inverse
            // of the current toggle value. A toggle holding true calls
            // clickNotification(inputModel, false), while a null toggle LiveData skips the call.
            case 1: {
                // localize variables for thread safety
                ZenroTiaSettingViewModel viewModel = this.viewModel;
                KeywordInputModel inputModel = this.inputModel;

                boolean viewModelVar = viewModel != null;
                boolean virtualVar = viewModelVar && inputModel != null;
                if (virtualVar) {
                    androidx.lifecycle.LiveData<Boolean> toggle = inputModel.getToggle();

                    boolean toggleVal = toggle != null;
                    if (toggleVal) {
                        Boolean toggleVal_f = toggle.getValue();
                        viewModel.clickNotification(inputModel, !toggleVal_f.booleanValue());
                    }
                }
                break;
            }
            // Save click: passes the keyword flow's current value, which may be null, to
            // addKeyword together with a fixed label string. Without a view model or keyword flow
            // nothing happens.
            case 2: {
                // localize variables for thread safety
                ZenroTiaSettingViewModel viewModel = this.viewModel;

                boolean viewModelVar = viewModel != null;
                boolean virtualVar = viewModelVar;
                if (virtualVar) {
                    kotlinx.coroutines.flow.MutableStateFlow<String> keywordInput = viewModel.getKeywordInput();

                    if (keywordInput != null) {
                        viewModel.addKeyword(keywordInput.getValue(), "키워드_등록");
                    }
                }
                break;
            }
        }
    }

    /**
     * These four handlers share one rule: only fieldId 0 counts as a change of the observed value.
     * It sets the matching bit and returns true; any other id returns false and leaves the flags
     * alone.
     */
    private boolean onInputChanged(StateFlow<String> StateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onKeywordsChanged(StateFlow<List<KeywordModel>> StateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAlarmEnabledChanged(StateFlow<Boolean> StateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onToggleChanged(androidx.lifecycle.LiveData<Boolean> toggle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private ZenroTiaSettingBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches observed slots 0 to 3. The superclass takes slots in
        // the order 5, 4, 2, 3, 1, 7, which reordering would break.
        super(bindingComponent, root, 4


                ,


                (MaterialButton) bindings[5], (AppCompatEditText) bindings[4], (WadizSwitch) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (View) bindings[7])

        ;
        // Example: typing "cam" writes "cam" into the keyword flow, whose slot-0 observer sets bit
        // 1. The next pass then formats length 3 into the count label.
        this.keywordTextAttrChanged  = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.keywordInput.value
                String viewModelKeywordInput = TextViewBindingAdapter.getTextString(ZenroTiaSettingBinding5.this.keywordInput);
                ZenroTiaSettingViewModel viewModel = ZenroTiaSettingBinding5.this.viewModel;
                if (viewModel != null) {
                    kotlinx.coroutines.flow.MutableStateFlow<String> keywordInput = viewModel.getKeywordInput();
                    if (keywordInput != null) {
                        keywordInput.setValue(viewModelKeywordInput);
                    }
                }
            }
        };
        // Minus one marks everything pending until invalidateAll below replaces it with the
        // full-invalidate bit.
        this.mDirtyFlags = -1;
        this.saveButton.setTag(null);
        this.keywordInput.setTag(null);

        this.mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        this.mboundView6 = (AppCompatTextView) bindings[6];
        mboundView6.setTag(null);
        this.alarmSwitch.setTag(null);
        this.helpText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 64 alone runs every block, since each mask (88, 97, 98, 100, 103) contains it.
            // It is also the only bit that attaches listeners, the clear button and the content
            // description.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 43 and 106 go to the input model and view model setters; any other id returns false
        // and a value of the wrong type fails at the cast.
        if (43 == variableId) {
            setInputModel((KeywordInputModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((ZenroTiaSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 16 belongs only to mask 88, so a new input model re-registers its toggle LiveData and
     * refreshes the switch, margins, help and count texts.
     */
    public void setInputModel(@Nullable KeywordInputModel InputModel) {
        this.inputModel = InputModel;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Bit 32 is in masks 97, 98 and 100. A new view model therefore re-registers all three flows
     * and refreshes field text, the length label, save enabling and field enabling.
     */
    public void setViewModel(@Nullable ZenroTiaSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registration calls in executeBindings, and each cast relies on
        // that slot holding the type registered there.
        switch (localFieldId) {
            case 0 :
                return onInputChanged((StateFlow<String>) object, fieldId);
            case 1 :
                return onKeywordsChanged((StateFlow<List<KeywordModel>>) object, fieldId);
            case 2 :
                return onAlarmEnabledChanged((StateFlow<Boolean>) object, fieldId);
            case 3 :
                return onToggleChanged((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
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
        KeywordInputModel inputModel = this.inputModel;
        ZenroTiaSettingViewModel viewModel = this.viewModel;
        // Mask 88 is 64 + 16 + 8: a full pass, a new input model, or a change in the toggle's
        // value.
        boolean toggleDirty = (dirtyFlags & 88L) != 0;
        boolean safeUnbox_toggleValue;
        boolean hasToggleValue;
        String helpTextAndroidStringToggleFvtrueString;
        String countTextValue;
        int keywordInputTopMargin;
        if (toggleDirty) {
            androidx.lifecycle.LiveData<Boolean> keywordInputModelToggle = null;
            if (inputModel != null) {
                keywordInputModelToggle = inputModel.getToggle();
            }

            // Points observation slot 3 at the current input model's toggle, or at nothing when
            // there is none, so changes in that LiveData set bit 8.
            updateLiveDataRegistration(3, keywordInputModelToggle);
            Boolean keywordInputModelToggleValue = null;
            if (keywordInputModelToggle != null) {
                keywordInputModelToggleValue = keywordInputModelToggle.getValue();
            }

            // safeUnbox turns null into false, so a missing value shows the switch unchecked and
            // the second help string. hasToggleValue separately records whether any value exists.
            safeUnbox_toggleValue = ViewDataBinding.safeUnbox(keywordInputModelToggleValue);
            hasToggleValue = keywordInputModelToggleValue != null;
            if (toggleDirty) {
                if (safeUnbox_toggleValue) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            if ((dirtyFlags & 88L) != 0) {
                if (hasToggleValue) {
                    dirtyFlags |= 5120L;
                } else {
                    dirtyFlags |= 2560L;
                }
            }
            // Worked case: toggle true gives the first help string, the first count string and a
            // 24 dp margin. A null toggle gives the second help string, the second count string, a
            // 16 dp margin, and a hidden switch with help text not activated.
            helpTextAndroidStringToggleFvtrueString = helpText.getResources().getString(safeUnbox_toggleValue ? R.string.zenro_tia_setting_help_text_string_toggle_text : R.string.zenro_tia_setting_help_text_string_toggle_text_2);
            Resources countTextResources = countText.getResources();
            countTextValue = hasToggleValue ? countTextResources.getString(R.string.zenro_tia_setting_count_text_value_text) : countTextResources.getString(R.string.zenro_tia_setting_count_text_value_text_2);
            keywordInputTopMargin = hasToggleValue ? 24 : 16;
        } else {
            // These defaults never reach the views, because the mask-88 block that writes them is
            // skipped in the same case.
            hasToggleValue = false;
            keywordInputTopMargin = 0;
            safeUnbox_toggleValue = false;
            helpTextAndroidStringToggleFvtrueString = null;
            countTextValue = null;
        }

        String keywordInputValue;
        String countText2AndroidStringKeywordCount;
        boolean viewModelKeywordModelsFlowValueSizeInt30;
        boolean safeUnbox_viewModelInputValidFlowValue;
        boolean hasKeywordInput;
        // Mask 103 is 64 + 32 + 4 + 2 + 1: a full pass, a new view model, or a change in any of
        // the three flows.
        if ((dirtyFlags & 103L) != 0) {
            if ((dirtyFlags & 97L) != 0) {
                StateFlow<String> viewModelKeywordInput = null;
                if (viewModel != null) {
                    viewModelKeywordInput = viewModel.getKeywordInput();
                }

                // Keeps slot 0 observing the current view model's keyword flow, so edits made
                // through the inverse listener come back as bit 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelKeywordInput);
                keywordInputValue = null;
                if (viewModelKeywordInput != null) {
                    keywordInputValue = viewModelKeywordInput.getValue();
                }

                // A null keyword counts as length 0, which hides the length label. For "cam" the
                // length is 3 and the label is shown.
                int keywordInputLength = 0;
                if (keywordInputValue != null) {
                    keywordInputLength = keywordInputValue.length();
                }

                countText2AndroidStringKeywordCount = mboundView6.getResources().getString(R.string.zenro_tia_setting_count_text2_string_keyword_text, Integer.valueOf(keywordInputLength));
                hasKeywordInput = keywordInputLength > 0;
            } else {
                keywordInputValue = null;
                countText2AndroidStringKeywordCount = null;
                hasKeywordInput = false;
            }

            if ((dirtyFlags & 98L) != 0) {
                StateFlow<List<KeywordModel>> viewModelKeywordModelsFlow = null;
                if (viewModel != null) {
                    viewModelKeywordModelsFlow = viewModel.getKeywordModelsFlow();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelKeywordModelsFlow);
                List<KeywordModel> viewModelKeywordModelsFlowValue = null;
                if (viewModelKeywordModelsFlow != null) {
                    viewModelKeywordModelsFlowValue = viewModelKeywordModelsFlow.getValue();
                }

                int viewModelKeywordModelsFlowValueSize = 0;
                if (viewModelKeywordModelsFlowValue != null) {
                    viewModelKeywordModelsFlowValueSize = viewModelKeywordModelsFlowValue.size();
                }

                // The field stays enabled below 30 keywords, and a null list counts as size 0. At
                // 30 or more keywords the field is disabled.
                viewModelKeywordModelsFlowValueSizeInt30 = (viewModelKeywordModelsFlowValueSize < 30);
            } else {
                viewModelKeywordModelsFlowValueSizeInt30 = false;
            }

            if ((dirtyFlags & 100L) != 0) {
                StateFlow<Boolean> viewModelInputValidFlow = null;
                if (viewModel != null) {
                    viewModelInputValidFlow = viewModel.getInputValidFlow();
                }

                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelInputValidFlow);

                Boolean viewModelInputValidFlowValue = null;
                if (viewModelInputValidFlow != null) {
                    viewModelInputValidFlowValue = viewModelInputValidFlow.getValue();
                }

                // A null valid value unboxes to false, which disables the save button.
                safeUnbox_viewModelInputValidFlowValue = ViewDataBinding.safeUnbox(viewModelInputValidFlowValue);
            } else {
                safeUnbox_viewModelInputValidFlowValue = false;
            }
        } else {
            hasKeywordInput = false;
            keywordInputValue = null;
            countText2AndroidStringKeywordCount = null;
            viewModelKeywordModelsFlowValueSizeInt30 = false;
            safeUnbox_viewModelInputValidFlowValue = false;
        }
        if ((dirtyFlags & 100L) != 0) {
            this.saveButton.setEnabled(safeUnbox_viewModelInputValidFlowValue);
        }
        // Runs only on the full pass: it attaches the save click, the clear-button drawable, the
        // inverse text watcher, the switch click and the switch's content description.
        if ((dirtyFlags & 64L) != 0) {
            ViewExtensionsKt.setTraceClick(saveButton, mCallback2, null, null);
            Context keywordInputContext = this.keywordInput.getContext();
            Drawable keywordInputAndroidAppCompatResourcesResolve = AppCompatResources.getDrawable(keywordInputContext, R.drawable.change_password_current_password_input_icon);

            EditTextExtKt.attachClearButton(keywordInput, keywordInputAndroidAppCompatResourcesResolve);

            // Only the attribute-change listener is given, so every edit to the field runs
            // keywordTextAttrChanged.
            TextViewBindingAdapter.setTextWatcher(keywordInput, null, null, null, keywordTextAttrChanged);
            ViewExtensionsKt.setTraceClick(alarmSwitch, mCallback1, null, null);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                String alarmSwitchAndroidStringObject = alarmSwitch.getResources().getString(R.string.zenro_tia_setting_count_text_value_text);
                alarmSwitch.setContentDescription(alarmSwitchAndroidStringObject);
            }
        }
        // Applies the toggle-derived values computed in the mask-88 step above.
        if ((dirtyFlags & 88L) != 0) {
            ViewExtensionsKt.setTopMarginDp(keywordInput, keywordInputTopMargin);
            CompoundButtonBindingAdapter.setChecked(alarmSwitch, safeUnbox_toggleValue);
            ViewExtensionsKt.setVisibleOrInvisible(alarmSwitch, hasToggleValue);
            TextViewBindingAdapter.setText(helpText, helpTextAndroidStringToggleFvtrueString);
            ViewExtensionsKt.setActivatedState(helpText, hasToggleValue);
            TextViewBindingAdapter.setText(countText, countTextValue);
        }
        // Writes the flow's keyword back into the field and updates the length label; mask 97
        // covers a full pass, a new view model, or a keyword flow change.
        if ((dirtyFlags & 97L) != 0) {
            TextViewBindingAdapter.setText(keywordInput, keywordInputValue);
            ViewExtensionsKt.setVisibleOrInvisible(mboundView6, hasKeywordInput);
            TextViewBindingAdapter.setText(mboundView6, countText2AndroidStringKeywordCount);
        }
        if ((dirtyFlags & 98L) != 0) {
            // Mask 98 covers keyword list changes, so adding a thirtieth keyword disables the
            // field on the next pass.
            this.keywordInput.setEnabled(viewModelKeywordModelsFlowValueSizeInt30);
        }
    }


}
