/*
 * Holds the views of a profile settings layout (an agreement button, four row containers, five
 * switch widgets and seven text views) plus one MyProfileViewModel variable whose setter is
 * abstract. A generated subclass passes the views once to the protected constructor and stores the
 * model through its setViewModel. getViewModel only reads that stored value back, giving null
 * until a model is set.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.lornera.wadiz.common.widget.WadizSwitch;
import com.lornera.wadiz.view.common.myprofile.MyProfileViewModel;

/** Generated-binding base for the layout that MyProfileBinding binds: its views and variables. */
public abstract class MyProfileBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnAgreement;

    /**
     * The four row containers and four of the switches share the same setting words (sms, email,
     * push, marketing).
     */
    @NonNull
    public final LinearLayout layoutSms;

    @NonNull
    public final LinearLayout layoutEmail;

    @NonNull
    public final LinearLayout layoutPushNoti;

    @NonNull
    public final LinearLayout layoutMarketing;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * appBar has the same switch type as the four setting switches, and toolbar below is a
     * TextView; callers reach them through these declared types.
     */
    @NonNull
    public final WadizSwitch appBar;

    @NonNull
    public final WadizSwitch marketingSwitch;

    @NonNull
    public final WadizSwitch pushSwitch;

    @NonNull
    public final WadizSwitch emailSwitch;

    @NonNull
    public final WadizSwitch smsSwitch;

    @NonNull
    public final TextView toolbar;

    @NonNull
    public final TextView txtServiceNoti;

    @NonNull
    public final TextView txtSmsDesc;

    @NonNull
    public final TextView txtSnsDesc;

    @NonNull
    public final TextView txtAgreementDesc;

    @NonNull
    public final TextView txtPushNotiDesc;

    @NonNull
    public final TextView txtMarketingDesc;

    /**
     * Protected so the subclass setter can write it; it stays null until that setter runs with a
     * model.
     */
    @Nullable
    protected MyProfileViewModel viewModel;

    /**
     * Parameters map one to one to the same-named fields in the listed order. The five switches
     * and the seven text views each share a type, so a swapped argument compiles and binds the
     * wrong view.
     */
    protected MyProfileBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnAgreement,
            LinearLayout layoutSms,
            LinearLayout layoutEmail,
            LinearLayout layoutPushNoti,
            LinearLayout layoutMarketing,
            NestedScrollView scrollView,
            WadizSwitch appBar,
            WadizSwitch marketingSwitch,
            WadizSwitch pushSwitch,
            WadizSwitch emailSwitch,
            WadizSwitch smsSwitch,
            TextView toolbar,
            TextView txtServiceNoti,
            TextView txtSmsDesc,
            TextView txtSnsDesc,
            TextView txtAgreementDesc,
            TextView txtPushNotiDesc,
            TextView txtMarketingDesc) {
        // Passes the observed-field slot count on to ViewDataBinding first, as Java requires super
        // before the field assignments.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgreement = btnAgreement;
        this.layoutSms = layoutSms;
        this.layoutEmail = layoutEmail;
        this.layoutPushNoti = layoutPushNoti;
        this.layoutMarketing = layoutMarketing;
        this.scrollView = scrollView;
        this.appBar = appBar;
        this.marketingSwitch = marketingSwitch;
        this.pushSwitch = pushSwitch;
        this.emailSwitch = emailSwitch;
        this.smsSwitch = smsSwitch;
        this.toolbar = toolbar;
        this.txtServiceNoti = txtServiceNoti;
        this.txtSmsDesc = txtSmsDesc;
        this.txtSnsDesc = txtSnsDesc;
        this.txtAgreementDesc = txtAgreementDesc;
        this.txtPushNotiDesc = txtPushNotiDesc;
        this.txtMarketingDesc = txtMarketingDesc;
    }

    /**
     * Abstract; the subclass decides how the model is stored.
     */
    public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

    @Nullable
    public MyProfileViewModel getViewModel() {
        // Returns the last stored model, or null.
        return viewModel;
    }
}
