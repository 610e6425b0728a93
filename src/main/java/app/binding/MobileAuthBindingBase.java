/*
 * Holds the views of a mobile verification form with two variables: a MobileAuthViewModel and a
 * FundingSoonNotificationViewModel. The views include phone and code input fields, send, verify
 * and agree buttons, an agreement checkbox, message and timer text views, and two constraint
 * groups. A subclass must implement both setters, and the getters return the protected fields. The
 * two view models are separate nullable fields, and nothing here requires either one to be set.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import com.lornera.wadiz.view.common.mobileauth.MobileAuthViewModel;
import com.lornera.wadiz.view.custom.WadizEditText;
import com.lornera.wadiz.view.personal.FundingSoonNotificationViewModel;

/** Generated-binding base for the layout that MobileAuthBinding2 binds: its views and variables. */
public abstract class MobileAuthBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton verifyButton;

    @NonNull
    public final AppCompatButton sendButton;

    @NonNull
    public final AppCompatButton agreeButton;

    @NonNull
    public final AppCompatCheckBox agreeCheckBox;

    /**
     * The two input fields use the project's own edit text type, not a plain EditText, so any
     * behaviour they add comes from that class.
     */
    @NonNull
    public final WadizEditText authKeyEditText;

    @NonNull
    public final WadizEditText mobileEditText;

    /**
     * authGroup and notificationGroup are ConstraintLayout Groups. A visibility set on a group is
     * applied to every view it references, overriding visibility set on those views one by one.
     */
    @NonNull
    public final Group authGroup;

    @NonNull
    public final Group notificationGroup;

    @NonNull
    public final ImageView view12;

    @NonNull
    public final TextView authMessageView;

    @NonNull
    public final TextView mobileMessageView;

    @NonNull
    public final TextView timerView;

    @NonNull
    public final TextView view13;

    @NonNull
    public final TextView view18;

    @NonNull
    public final TextView view16;

    @NonNull
    public final TextView view6;

    @NonNull
    public final TextView view17;

    @NonNull
    public final TextView view11;

    /**
     * Nullable, like notificationViewModel below. Each getter returns whatever a subclass setter
     * last stored, or null.
     */
    @Nullable
    protected MobileAuthViewModel viewModel;

    @Nullable
    protected FundingSoonNotificationViewModel notificationViewModel;

    /**
     * Takes eighteen views in a fixed order. The nine TextView parameters from authMessageView
     * through view11 sit side by side, so swapping two of them compiles and binds the wrong view.
     */
    protected MobileAuthBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton verifyButton,
            AppCompatButton sendButton,
            AppCompatButton agreeButton,
            AppCompatCheckBox agreeCheckBox,
            WadizEditText authKeyEditText,
            WadizEditText mobileEditText,
            Group authGroup,
            Group notificationGroup,
            ImageView view12,
            TextView authMessageView,
            TextView mobileMessageView,
            TextView timerView,
            TextView view13,
            TextView view18,
            TextView view16,
            TextView view6,
            TextView view17,
            TextView view11) {
        super(_bindingComponent, _root, _localFieldCount);
        this.verifyButton = verifyButton;
        this.sendButton = sendButton;
        this.agreeButton = agreeButton;
        this.agreeCheckBox = agreeCheckBox;
        this.authKeyEditText = authKeyEditText;
        this.mobileEditText = mobileEditText;
        this.authGroup = authGroup;
        this.notificationGroup = notificationGroup;
        this.view12 = view12;
        this.authMessageView = authMessageView;
        this.mobileMessageView = mobileMessageView;
        this.timerView = timerView;
        this.view13 = view13;
        this.view18 = view18;
        this.view16 = view16;
        this.view6 = view6;
        this.view17 = view17;
        this.view11 = view11;
    }

    public abstract void setViewModel(@Nullable MobileAuthViewModel viewModel);

    @Nullable
    public MobileAuthViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setNotificationViewModel(@Nullable FundingSoonNotificationViewModel notificationViewModel);

    @Nullable
    public FundingSoonNotificationViewModel getNotificationViewModel() {
        return notificationViewModel;
    }
}
