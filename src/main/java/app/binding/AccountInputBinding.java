/*
 * Binds a sign-up password layout to a RegisterPasswordViewModel in both directions. The model's
 * password and confirmPassword LiveData fill the two edit texts, and its passwordMatch LiveData
 * enables the submit button and drives the toggle set up on emailEdit. Typing flows back through
 * two inverse listeners that write each field's text into the matching LiveData. Every change
 * source only ORs a bit into mDirtyFlags and asks for a rebind; executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lornera.wadiz.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class AccountInputBinding extends SignUpFormBinding {

    /**
     * No included layouts, so mapBindings receives null for that argument.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each view that is found only by its id a fixed slot in the bindings array; slots 4 to
     * 13 come from this table, while the lower slots are found by layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.signup_form_second_extrogin_locus, 4);
        sViewsWithIds.put(R.id.signup_form_second_extrogin_locii, 5);
        sViewsWithIds.put(R.id.signup_form_second_extrogin_germes, 6);
        sViewsWithIds.put(R.id.signup_form_second_subnote, 7);
        sViewsWithIds.put(R.id.signup_form_second_passwordEdit, 8);
        sViewsWithIds.put(R.id.signup_form_second_passwordNote, 9);
        sViewsWithIds.put(R.id.signup_form_second_passwordConfirm_note, 10);
        sViewsWithIds.put(R.id.signup_form_second_passwordConfirm_edit, 11);
        sViewsWithIds.put(R.id.signup_form_second_passwordConfirm_valid, 12);
        sViewsWithIds.put(R.id.signup_form_second_passwordRetypeNote, 13);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mEmailTextListener = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in emailEdit once the watcher is attached in the 0x10 branch of
        // executeBindings, and copies the current text into model.getPassword(); with no model or
        // a null LiveData the text is dropped.
        @Override
        public void onChange() {
            // Inverse of model.password
            java.lang.String emailEditTextString = TextViewBindingAdapter.getTextString(emailEdit);
            // model
            app.register.RegisterPasswordViewModel model = AccountInputBinding.this.model;
            // model.password
            androidx.lifecycle.MutableLiveData<java.lang.String> modelFirst = null;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelFirst = model.getPassword();

                // setValue notifies the observer registered in slot 0, which sets bit 0x1 and
                // reschedules the text binding for this field.
                if ((modelFirst) != (null)) {
                    modelFirst.setValue(emailEditTextString);
                }
            }
        }
    };
    /**
     * Works the same way as the listener above, but for passwordEdit, feeding
     * model.getConfirmPassword() instead.
     */
    private androidx.databinding.InverseBindingListener mPasswordTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.confirmPassword
            java.lang.String passwordEditTextString = TextViewBindingAdapter.getTextString(passwordEdit);
            // model
            app.register.RegisterPasswordViewModel model = AccountInputBinding.this.model;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.confirmPassword
            androidx.lifecycle.MutableLiveData<java.lang.String> modelSecond = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelSecond = model.getConfirmPassword();

                if ((modelSecond) != (null)) {
                    modelSecond.setValue(passwordEditTextString);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills a 14-slot array, with each view found either by
     * layout tag or through sViewsWithIds; the private constructor then hands those slots to the
     * base class.
     */
    public AccountInputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AccountInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: password, confirmPassword and
        // passwordMatch, which are local ids 0, 1 and 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                );
        // Clears the layout tags mapBindings used to locate these views, so they carry no binding
        // tag after setup.
        this.submitButton.setTag(null);
        this.emailEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the single full-refresh bit 0x10, which every
        // mask in executeBindings contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: any pending bits can be dropped, because 0x10 alone
                // already makes every branch run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 102 is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        boolean variableSet = true;
        if (102 == variableId) {
            setModel((app.register.RegisterPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable app.register.RegisterPasswordViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x8 is part of all three masks (0x19, 0x1a, 0x1c), so a new model rereads all
            // three LiveData and moves their observers to the new objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration slots in executeBindings: 0 is password,
        // 1 is confirmPassword and 2 is passwordMatch; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onFirstStringChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondStringChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onEnabledLiveDataChanged((androidx.lifecycle.MediatorLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFirstStringChanged(androidx.lifecycle.MutableLiveData<java.lang.String> FirstString, int fieldId) {
        // Only a change reported with field id 0 marks the field dirty; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondStringChanged(androidx.lifecycle.MutableLiveData<java.lang.String> SecondString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledLiveDataChanged(androidx.lifecycle.MediatorLiveData<java.lang.Boolean> EnabledLiveData, int fieldId) {
        // Bit 0x4 feeds both the submit button and the toggle in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a bit set while the views are being updated
        // survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.register.RegisterPasswordViewModel model = this.model;
        androidx.lifecycle.LiveData<java.lang.String> modelFirst = null;
        java.lang.String ModelFirstGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> modelSecond = null;
        java.lang.String ModelSecondGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> enabledLiveData = null;
        boolean enabledLiveDataGetValue = false;
        boolean notEnabledLiveDataGetValue = false;

        // 0x1f covers every bit, so this gate only skips the reads when nothing at all is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is full refresh 0x10, new model 0x8 and password change 0x1. For example, if
            // only 0x4 is dirty, 0x4 & 0x19 is 0, so the password field is neither reread nor
            // rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.password
                        modelFirst = model.getPassword();
                    }
                    // Passing null here (no model) unregisters whatever LiveData slot 0 watched
                    // before, so an old model stops driving this view.
                    updateLiveDataRegistration(0, modelFirst);


                    if (modelFirst != null) {
                        // read model.password.getValue()
                        ModelFirstGetValue = modelFirst.getValue();
                    }
            }
            // 0x1a = 0x10 | 0x8 | 0x2, the confirmPassword path.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (model != null) {
                        // read model.confirmPassword
                        modelSecond = model.getConfirmPassword();
                    }
                    updateLiveDataRegistration(1, modelSecond);


                    if (modelSecond != null) {
                        // read model.confirmPassword.getValue()
                        ModelSecondGetValue = modelSecond.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.passwordMatch
                        enabledLiveData = model.getPasswordMatch();
                    }
                    // After registration, safeUnbox turns a missing LiveData or a null value into
                    // false. The button therefore starts disabled and the toggle flag true until
                    // passwordMatch holds true.
                    updateLiveDataRegistration(2, enabledLiveData);


                    // read model.passwordMatch.getValue()
                    enabledLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);


                    // read !(model.passwordMatch.getValue())
                    notEnabledLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(Boolean.valueOf(!(enabledLiveDataGetValue)));
            }
        }
        // Button enablement and the toggle share one bit, so they always change together. The
        // toggle gets the inverse: match true gives an enabled button and a toggle flag of false.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.submitButton.setEnabled(enabledLiveDataGetValue);
            app.ext.EditTextExtKt.attachPasswordToggle(this.emailEdit, AppCompatResources.getDrawable(this.emailEdit.getContext(), R.drawable.bg_edittext), AppCompatResources.getDrawable(this.emailEdit.getContext(), R.drawable.bg_edittext_focused), AppCompatResources.getDrawable(this.emailEdit.getContext(), R.drawable.bg_edittext_disable), notEnabledLiveDataGetValue, actionText, AppCompatResources.getDrawable(this.emailEdit.getContext(), R.drawable.login_clear));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A missing model or LiveData passes null as the text.
            TextViewBindingAdapter.setText(this.emailEdit, ModelFirstGetValue);
        }
        // Runs only on a full refresh. It attaches the clear buttons and the text watchers whose
        // after-change hook calls the inverse listeners, so a model swap alone (0x8) does not
        // reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            app.ext.EditTextExtKt.attachClearButton(this.emailEdit, AppCompatResources.getDrawable(this.emailEdit.getContext(), R.drawable.login_clear));
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, mEmailTextListener);
            app.ext.EditTextExtKt.attachClearButton(this.passwordEdit, AppCompatResources.getDrawable(this.passwordEdit.getContext(), R.drawable.login_clear));
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, mPasswordTextListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.passwordEdit, ModelSecondGetValue);
        }
    }
}
