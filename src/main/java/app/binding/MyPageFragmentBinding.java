/*
 * Binds a login screen's view-model state to its views and routes eight click listeners either to
 * a login view model or to a navigator. Four observable sources on the view model are registered
 * as local fields 0 to 3: the simple mypage state, the login benefit popper, the password lock
 * StateFlow and the mypage state. A change in any of them sets its dirty bit and triggers a
 * rebind. executeBindings takes and clears the bits, re-reads and re-registers only the sources
 * whose own bit, the view-model bit 0x10 or the full bit 0x40 is set, and then updates only the
 * views tied to those bits. The navigator (0x20) is read only when a click arrives, so setting it
 * alone changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lornera.wadiz.BR;
import com.lornera.wadiz.R;
import com.lornera.wadiz.network.remoteconfig.LoginBenefitPopper;
import com.lornera.wadiz.view.main.home.mypage.BounceValue;

import app.login.LoginNewViewModel;
import kotlinx.coroutines.flow.StateFlow;
import login.MainViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("all")
public class MyPageFragmentBinding extends MyPageBindingBase implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have no binding expressions are found by id instead of by binding tag; these
        // entries place them in slots 11 to 23 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_account, 11);
        sViewsWithIds.put(R.id.menu_profile, 12);
        sViewsWithIds.put(R.id.vertical_line, 13);
        sViewsWithIds.put(R.id.vertical_line2, 14);
        sViewsWithIds.put(R.id.vertical_line3, 15);
        sViewsWithIds.put(R.id.my_reward_value, 16);
        sViewsWithIds.put(R.id.edit_id, 17);
        sViewsWithIds.put(R.id.text_layout_password, 18);
        sViewsWithIds.put(R.id.edit_password, 19);
        sViewsWithIds.put(R.id.my_wadiz_cash_label, 20);
        sViewsWithIds.put(R.id.vertical_line1, 21);
        sViewsWithIds.put(R.id.wadiz_cash_value, 22);
        sViewsWithIds.put(R.id.temp2, 23);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback8;
    /**
     * Each listener carries a source id from 1 to 8, and _internalCallbackOnClick switches on it
     * to pick the action.
     */
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback7;

    public MyPageFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots cover the tagged views in 0 to 10 and the id-mapped views in 11 to 23.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private MyPageFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields, matching the four cases in onFieldChange
        // and the registration indexes 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[19]
            , (android.view.View) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.webkit.WebView) bindings[23]
            );
        // Binding tags are cleared on the views that carry expressions, once mapBindings has used
        // them to find those views.
        this.findId.setTag(null);
        this.findPassword.setTag(null);
        this.goJoin.setTag(null);
        this.imgFacebook.setTag(null);
        this.imgGoogle.setTag(null);
        this.imgKakao.setTag(null);
        this.imgNaver.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signInWithApple.setTag(null);
        this.signinButton.setTag(null);
        this.txtEnableJoinBenefit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 5);
        mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 6);
        mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone satisfies every mask tested in executeBindings, so assigning it
                // forces a full rebind.
                mDirtyFlags = 0x40L;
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
        // 106 and 49 match the ids the two setters report; an unknown id returns false.
        if (106 == variableId) {
            setViewModel((LoginNewViewModel) variable);
        }
        else if (49 == variableId) {
            setNavigator((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginNewViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is part of every source mask (0x51, 0x52, 0x54, 0x58), so a new view model
            // causes all four sources to be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setNavigator(@Nullable MainViewModel navigator) {
        this.mNavigator = navigator;
        synchronized(this) {
            // No mask in executeBindings tests 0x20, so this bit only marks a rebind as pending;
            // click handlers read the navigator directly.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed at registration: 0 for the simple mypage state, 1 for
        // the popper, 2 for the password lock and 3 for the mypage state.
        switch (localFieldId) {
            case 0 :
                return onChangeMyPageItem((androidx.lifecycle.MutableLiveData<BounceValue>) object, fieldId);
            case 1 :
                return onChangeLoginBenefitPopper((androidx.lifecycle.MutableLiveData<LoginBenefitPopper>) object, fieldId);
            case 2 :
                return onChangeEnabledFlag((kotlinx.coroutines.flow.StateFlow<Boolean>) object, fieldId);
            case 3 :
                return onChangeMyPageItemState((androidx.lifecycle.MutableLiveData<BounceValue>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMyPageItem(androidx.lifecycle.MutableLiveData<BounceValue> MyPageItem, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit; returning true tells the library to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginBenefitPopper(androidx.lifecycle.MutableLiveData<LoginBenefitPopper> LoginBenefitPopper, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(kotlinx.coroutines.flow.StateFlow<Boolean> EnabledFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyPageItemState(androidx.lifecycle.MutableLiveData<BounceValue> MyPageItemState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginNewViewModel viewModel = mViewModel;
        BounceValue viewModelMypageSimpleStateGetValue;
        Boolean textEnableJoinBenefitBoolean;
        String textEnableJoinBenefitGetValueTitle;
        boolean textEnableJoinBenefitBooleanNull;
        boolean passwordUnlocked;
        float valueFloat;
        BounceValue viewModelMypageStateGetValue;

        // 0x5f covers every bit except the navigator's 0x20, so a navigator-only change skips all
        // reads and leaves the values at their null or false defaults.
        if ((dirtyFlags & 0x5fL) != 0) {
            // 0x51 is this source's own bit 0x1 plus the view-model and full bits, so the source
            // is re-read only when it changed or its owner may have.
            if ((dirtyFlags & 0x51L) != 0) {
                LiveData<BounceValue> viewModelMypageSimpleState;
                if (viewModel != null) {
                    // read viewModel.mypageSimpleState
                    viewModelMypageSimpleState = viewModel.getMypageSimpleState();
                } else {
                    viewModelMypageSimpleState = null;
                }
                // Replaces the observer for local field 0 with one on the current LiveData, so
                // after a view-model switch updates from the old LiveData stop arriving; a null
                // source leaves field 0 unobserved.
                updateLiveDataRegistration(0, viewModelMypageSimpleState);
                if (viewModelMypageSimpleState != null) {
                    viewModelMypageSimpleStateGetValue = viewModelMypageSimpleState.getValue();
                } else {
                    viewModelMypageSimpleStateGetValue = null;
                }
            } else {
                viewModelMypageSimpleStateGetValue = null;
            }
            long popperFlags = dirtyFlags & 0x52L;
            if (popperFlags != 0) {
                LiveData<LoginBenefitPopper> viewModelLoginBenefitPopper;
                if (viewModel != null) {
                    // read viewModel.loginBenefitPopper
                    viewModelLoginBenefitPopper = viewModel.getLoginBenefitPopper();
                } else {
                    viewModelLoginBenefitPopper = null;
                }
                updateLiveDataRegistration(1, viewModelLoginBenefitPopper);
                LoginBenefitPopper textEnableJoinBenefitGetValue;
                if (viewModelLoginBenefitPopper != null) {
                    textEnableJoinBenefitGetValue = viewModelLoginBenefitPopper.getValue();
                } else {
                    textEnableJoinBenefitGetValue = null;
                }
                if (textEnableJoinBenefitGetValue != null) {
                    // isOn() yields a boxed Boolean that can be null, which the null check below
                    // turns into a separate flag.
                    textEnableJoinBenefitBoolean = textEnableJoinBenefitGetValue.isOn();
                    textEnableJoinBenefitGetValueTitle = textEnableJoinBenefitGetValue.getTitle();
                } else {
                    textEnableJoinBenefitGetValueTitle = null;
                    textEnableJoinBenefitBoolean = null;
                }
                textEnableJoinBenefitBooleanNull = textEnableJoinBenefitBoolean == null;
                if (popperFlags != 0) {
                    // Records in the local dirtyFlags which branch is taken; the bit is not stored
                    // back into mDirtyFlags.
                    dirtyFlags |= textEnableJoinBenefitBooleanNull ? 0x400L : 0x200L;
                }
            } else {
                textEnableJoinBenefitGetValueTitle = null;
                textEnableJoinBenefitBoolean = null;
                textEnableJoinBenefitBooleanNull = false;
            }
            long passwordLockFlags = dirtyFlags & 0x54L;
            if (passwordLockFlags != 0) {
                StateFlow<Boolean> viewModelPasswordLock;
                if (viewModel != null) {
                    // read viewModel.passwordLock
                    viewModelPasswordLock = viewModel.getPasswordLock();
                } else {
                    viewModelPasswordLock = null;
                }
                // The StateFlow takes the same field slot mechanism as the LiveData sources, under
                // index 2.
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelPasswordLock);
                // A missing view model, flow or value all unbox to false, so the lock is treated
                // as open.
                boolean passwordLocked = safeUnbox(viewModelPasswordLock != null ? viewModelPasswordLock.getValue() : null);
                if (passwordLockFlags != 0) {
                    dirtyFlags |= passwordLocked ? 0x100L : 0x80L;
                }
                // Example: a locked value true gives alpha 0.4 and disabled; false gives alpha 1.0
                // and enabled.
                valueFloat = passwordLocked ? 0.4f : 1.0f;
                passwordUnlocked = safeUnbox(Boolean.valueOf(!passwordLocked));
            } else {
                valueFloat = 0;
                passwordUnlocked = false;
            }
            // 0x58 is the mypage state's own bit 0x8 plus the view-model and full bits.
            if ((dirtyFlags & 0x58L) != 0) {
                LiveData<BounceValue> viewModelMypageState;
                if (viewModel != null) {
                    // read viewModel.mypageState
                    viewModelMypageState = viewModel.getMypageState();
                } else {
                    viewModelMypageState = null;
                }
                updateLiveDataRegistration(3, viewModelMypageState);
                if (viewModelMypageState != null) {
                    viewModelMypageStateGetValue = viewModelMypageState.getValue();
                } else {
                    viewModelMypageStateGetValue = null;
                }
            } else {
                viewModelMypageStateGetValue = null;
            }
        } else {
            // Only the navigator bit can reach this branch, and no view depends on it.
            viewModelMypageStateGetValue = null;
            viewModelMypageSimpleStateGetValue = null;
            textEnableJoinBenefitGetValueTitle = null;
            textEnableJoinBenefitBoolean = null;
            valueFloat = 0;
            passwordUnlocked = false;
            textEnableJoinBenefitBooleanNull = false;
        }
        // Recomputed outside the branch above because that variable was scoped inside it; branch
        // bits added there do not affect this mask.
        long popperFlags = dirtyFlags & 0x52L;
        // a missing isOn() value counts as off
        boolean textEnableJoinBenefitVisible;
        if (popperFlags != 0) {
            // Example: isOn() returning null gives false, and true gives true; a null popper value
            // also gives false and a null title.
            textEnableJoinBenefitVisible = textEnableJoinBenefitBooleanNull ? false : textEnableJoinBenefitBoolean;
        } else {
            textEnableJoinBenefitVisible = false;
        }
        if ((dirtyFlags & 0x54L) != 0) {
            // View.setAlpha exists only from API level 11, hence the version check before calling
            // it.
            if (getBuildSdkInt() >= 11) {
                this.findId.setAlpha(valueFloat);
            }
            this.findId.setEnabled(passwordUnlocked);
        }
        // Listeners are attached only on a full invalidation, which in practice is the first pass
        // after construction.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewExtensionsKt.setTraceClick(this.findPassword, mCallback3, null, null);
            ViewExtensionsKt.setTraceClick(this.goJoin, mCallback2, null, null);
            ViewExtensionsKt.setTraceClick(this.imgFacebook, mCallback5, null, null);
            ViewExtensionsKt.setDebounceClick(this.imgGoogle, mCallback6);
            ViewExtensionsKt.setTraceClick(this.imgGoogle, mCallback7, null, null);
            ViewExtensionsKt.setTraceClick(this.imgKakao, mCallback4, null, null);
            ViewExtensionsKt.setTraceClick(this.signInWithApple, mCallback8, null, null);
            ViewExtensionsKt.setTraceClick(this.signinButton, mCallback1, null, null);
        }
        if (popperFlags != 0) {
            // Both views' visibility follows the popper's isOn value, and the text view shows the
            // popper's title.
            VisibilityBindingAdapter.setVisible(this.imgNaver, textEnableJoinBenefitVisible);
            TextViewBindingAdapter.setText(this.txtEnableJoinBenefit, textEnableJoinBenefitGetValueTitle);
            VisibilityBindingAdapter.setVisible(this.txtEnableJoinBenefit, textEnableJoinBenefitVisible);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // Each bounce animation receives the current state value from its LiveData and the
            // constant 300L, and runs again whenever that source or the view model changes.
            ViewExtensionsKt.animateBounce(this.imgNaver, viewModelMypageSimpleStateGetValue, 300L);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            ViewExtensionsKt.animateBounce(this.txtEnableJoinBenefit, viewModelMypageStateGetValue, 300L);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the current navigator or view model when the click arrives and does
        // nothing if it is null. Ids 1, 7 and 8 go to the navigator; the rest go to the view
        // model.
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                MainViewModel navigator = mNavigator;
                // navigator != null
                boolean navigatorJavaLangObjectNull = false;
                navigatorJavaLangObjectNull = (navigator) != (null);
                if (navigatorJavaLangObjectNull) {
                    navigator.openJoinPage();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                LoginNewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loginNaver();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                MainViewModel navigator = mNavigator;
                // navigator != null
                boolean navigatorJavaLangObjectNull = false;
                navigatorJavaLangObjectNull = (navigator) != (null);
                if (navigatorJavaLangObjectNull) {
                    // The navigator receives a fixed relative path rather than a full URL.
                    navigator.openUrlExternal("/web/waccount/find/pwd");
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                LoginNewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loginFacebook();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                LoginNewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loginKakao();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                LoginNewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Passes a fixed label string to the view model's login-event logging.
                    viewModel.logLoginEvent("애플");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                LoginNewViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.loginGoogle();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                MainViewModel navigator = mNavigator;
                // navigator != null
                boolean navigatorJavaLangObjectNull = false;
                navigatorJavaLangObjectNull = (navigator) != (null);
                if (navigatorJavaLangObjectNull) {
                    navigator.openWebPage("/web/oauth/apple/link?state=LOGIN");
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mypageSimpleState
        flag 1 (0x2L): viewModel.loginBenefitPopper
        flag 2 (0x4L): viewModel.passwordLock
        flag 3 (0x8L): viewModel.mypageState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): navigator
        flag 6 (0x40L): null
    flag mapping end*/
}
