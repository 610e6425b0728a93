/*
 * Holds the views of a login and my-page layout as public final references, plus two variables: a
 * LoginNewViewModel and a MainViewModel, whose setters are abstract. A generated subclass passes
 * the found views once to the protected constructor. Nothing here writes the two protected fields,
 * so the subclass's setViewModel and setNavigator are the only code that changes them. Callers
 * read views straight from the fields and read the variables through the two getters, which return
 * null until the matching setter has stored a value.
 */
package app.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.login.LoginNewViewModel;
import login.MainViewModel;

/** Generated-binding base for the layout that MyPageFragmentBinding binds: its views and variables. */
public abstract class MyPageBindingBase extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView txtEnableJoinBenefit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView signinButton;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView findId;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editId;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editPassword;

    /**
     * Unlike the other vertical lines, which are Guidelines, this one is typed as a plain View, so
     * only View methods reach it without a cast.
     */
    @NonNull
    public final android.view.View verticalLine1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView findPassword;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView goJoin;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgFacebook;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgGoogle;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline menuAccount;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline verticalLine3;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline verticalLine;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline verticalLine2;

    @NonNull
    public final androidx.core.widget.NestedScrollView menuProfile;

    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textLayoutPassword;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView imgKakao;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView myWadizCashLabel;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView imgNaver;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView myRewardValue;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView wadizCashValue;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView signInWithApple;

    /**
     * Held like the other views; this class loads nothing into it.
     */
    @NonNull
    public final android.webkit.WebView temp2;

    /**
     * Backing field for getViewModel. It is protected so the generated subclass's setViewModel can
     * store into it; nothing in this class assigns it.
     */
    @Nullable
    protected LoginNewViewModel mViewModel;

    /**
     * Backing field for getNavigator, written only by a subclass through setNavigator.
     */
    @Nullable
    protected MainViewModel mNavigator;

    /**
     * Parameters are copied one to one into the same-named fields in the listed order. Many share
     * a type, so a caller that swaps two text views still compiles but binds each name to the
     * other view.
     */
    protected MyPageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatTextView txtEnableJoinBenefit,
            androidx.appcompat.widget.AppCompatTextView signinButton,
            androidx.appcompat.widget.AppCompatTextView findId,
            androidx.appcompat.widget.AppCompatEditText editId,
            androidx.appcompat.widget.AppCompatEditText editPassword,
            android.view.View verticalLine1,
            androidx.appcompat.widget.AppCompatImageView findPassword,
            androidx.appcompat.widget.AppCompatImageView goJoin,
            androidx.appcompat.widget.AppCompatImageView imgFacebook,
            androidx.appcompat.widget.AppCompatImageView imgGoogle,
            androidx.constraintlayout.widget.Guideline menuAccount,
            androidx.constraintlayout.widget.Guideline verticalLine3,
            androidx.constraintlayout.widget.Guideline verticalLine,
            androidx.constraintlayout.widget.Guideline verticalLine2,
            androidx.core.widget.NestedScrollView menuProfile,
            com.google.android.material.textfield.TextInputLayout textLayoutPassword,
            androidx.appcompat.widget.AppCompatTextView imgKakao,
            androidx.appcompat.widget.AppCompatTextView myWadizCashLabel,
            androidx.appcompat.widget.AppCompatTextView imgNaver,
            androidx.appcompat.widget.AppCompatTextView myRewardValue,
            androidx.appcompat.widget.AppCompatTextView wadizCashValue,
            androidx.appcompat.widget.AppCompatTextView signInWithApple,
            android.webkit.WebView temp2) {
        // _localFieldCount goes to ViewDataBinding, which keeps that many slots for observed
        // fields; super must run before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.txtEnableJoinBenefit = txtEnableJoinBenefit;
        this.signinButton = signinButton;
        this.findId = findId;
        this.editId = editId;
        this.editPassword = editPassword;
        this.verticalLine1 = verticalLine1;
        this.findPassword = findPassword;
        this.goJoin = goJoin;
        this.imgFacebook = imgFacebook;
        this.imgGoogle = imgGoogle;
        this.menuAccount = menuAccount;
        this.verticalLine3 = verticalLine3;
        this.verticalLine = verticalLine;
        this.verticalLine2 = verticalLine2;
        this.menuProfile = menuProfile;
        this.textLayoutPassword = textLayoutPassword;
        this.imgKakao = imgKakao;
        this.myWadizCashLabel = myWadizCashLabel;
        this.imgNaver = imgNaver;
        this.myRewardValue = myRewardValue;
        this.wadizCashValue = wadizCashValue;
        this.signInWithApple = signInWithApple;
        this.temp2 = temp2;
    }

    /**
     * Abstract: the subclass decides how the new model is stored.
     */
    public abstract void setViewModel(@Nullable LoginNewViewModel viewModel);

    @Nullable
    public LoginNewViewModel getViewModel() {
        // Returns whatever the subclass last stored, or null if setViewModel has not run or was
        // given null.
        return mViewModel;
    }

    public abstract void setNavigator(@Nullable MainViewModel navigator);

    @Nullable
    public MainViewModel getNavigator() {
        // Null until a navigator has been set.
        return mNavigator;
    }
}
