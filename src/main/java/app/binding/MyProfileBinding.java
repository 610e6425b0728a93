/*
 * Binds the profile screen: four switches whose check changes go to the view model, an included
 * progress layout shown while the view model's loading flag is true, and plain view references for
 * the profile rows. The loading flag is observed in field slot 0, so each change sets bit 1 and
 * triggers a pass; setViewModel sets bit 2 and invalidateAll sets bit 4. executeBindings reads and
 * clears the bits under the lock, re-registers the flag, and shows or hides the progress layout.
 * It attaches the switch listeners only on a full rebind, then runs the included binding's own
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.lornera.wadiz.R;
import com.lornera.wadiz.common.widget.WadizSwitch;
import com.lornera.wadiz.view.common.myprofile.MyProfileViewModel;


public class MyProfileBinding extends MyProfileBindingBase implements com.lornera.wadiz.generated.callback.OnCheckedChangeListener.Listener {
    /**
     * There are twenty view slots: 0 is the root, 1 to 4 the switches, 5 the included progress
     * layout, and 6 to 19 views found through VIEW_IDS.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    /**
     * Bits: 1 loading flag changed, 2 view model replaced, 4 full rebind.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;
    private final ContainerBinding progressBinding;
    private final CompoundButton.OnCheckedChangeListener marketingSwitchListener;
    private final CompoundButton.OnCheckedChangeListener pushSwitchListener;

    private final CompoundButton.OnCheckedChangeListener emailSwitchListener;
    private final CompoundButton.OnCheckedChangeListener smsSwitchListener;

    public final NestedScrollView svMyprofile;
    public final WadizSwitch facebookSwitch;
    public final WadizSwitch naverSwitch;
    public final WadizSwitch googleSwitch;
    public final WadizSwitch kakaoSwitch;
    public final TextView nicknameView;
    public final TextView emailAuthButton;
    public final TextView mobileAuthButton;
    public final TextView mobileNumberText;
    public final LinearLayout realNameLayout;
    public final TextView realNameText;
    public final TextView emailText;
    public final LinearLayout sectionLayout;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(20);
        INCLUDES = includedLayouts;

        // The progress layout is included under slot 0, the root, and its binding lands in slot 5.
        includedLayouts.setIncludes(0, new String[]{"layout_progress"}, new int[]{5}, new int[]{R.layout.layout_progress});
        VIEW_IDS = new SparseIntArray();

        VIEW_IDS.put(R.id.scrollView, 6);
        VIEW_IDS.put(R.id.layout_push_noti, 7);

        VIEW_IDS.put(R.id.txt_push_noti_desc, 8);
        VIEW_IDS.put(R.id.layout_marketing, 9);

        VIEW_IDS.put(R.id.txt_marketing_desc, 10);
        VIEW_IDS.put(R.id.layout_sms, 11);

        VIEW_IDS.put(R.id.txt_sns_desc, 12);
        VIEW_IDS.put(R.id.txt_sms_desc, 13);

        VIEW_IDS.put(R.id.layout_email, 14);
        VIEW_IDS.put(R.id.btn_agreement, 15);

        VIEW_IDS.put(R.id.txt_agreement_desc, 16);
        VIEW_IDS.put(R.id.toolbar, 17);

        VIEW_IDS.put(R.id.appBar, 18);
        VIEW_IDS.put(R.id.txt_service_noti, 19);
    }

    public MyProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, INCLUDES, VIEW_IDS));
    }

    private MyProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, slot 0 being the loading flag; the other
        // arguments hand the base class its views by slot.
        super(bindingComponent, root, 1, (AppCompatButton) bindings[15], (LinearLayout) bindings[11], (LinearLayout) bindings[14], (LinearLayout) bindings[7], (LinearLayout) bindings[9], (NestedScrollView) bindings[6], (WadizSwitch) bindings[18], (WadizSwitch) bindings[1], (WadizSwitch) bindings[3], (WadizSwitch) bindings[4], (WadizSwitch) bindings[2], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[13], (TextView) bindings[12], (TextView) bindings[16], (TextView) bindings[8], (TextView) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBinding = (ContainerBinding) bindings[5];
        // Makes this binding the parent of the progress binding, so the included binding's rebind
        // requests go through this one.
        setContainedBinding(this.progressBinding);
        this.marketingSwitch.setTag(null);
        this.pushSwitch.setTag(null);
        this.emailSwitch.setTag(null);
        this.smsSwitch.setTag(null);
        // The names MyProfileFragment reads: the four bound switches are its SNS link switches (all
        // four report to onSnsCheckChanged by root id), in their binding_1..4 order; the rest are
        // the profile rows looked up by id.
        this.svMyprofile = this.scrollView;
        this.facebookSwitch = this.marketingSwitch;
        this.naverSwitch = this.smsSwitch;
        this.googleSwitch = this.pushSwitch;
        this.kakaoSwitch = this.emailSwitch;
        // These lookups go through root and are not among the mapped slots; findViewById leaves a
        // field null when the id is not in the layout.
        this.nicknameView = root.findViewById(R.id.nickname_view);
        this.emailAuthButton = root.findViewById(R.id.email_auth_button);
        this.mobileAuthButton = root.findViewById(R.id.mobile_auth_button);
        this.mobileNumberText = root.findViewById(R.id.mobile_number_text);
        this.realNameLayout = root.findViewById(R.id.real_name_layout);
        this.realNameText = root.findViewById(R.id.real_name_text);
        this.emailText = root.findViewById(R.id.email_text);
        this.sectionLayout = root.findViewById(R.id.section_layout);
        setRootTag(root);

        // Listener ids 1 to 4 are the cases in onCheckedChanged. All four end in the same root
        // model call, so the switch is told apart by its root id, not by this id.
        this.pushSwitchListener = new com.lornera.wadiz.generated.callback.OnCheckedChangeListener(this, 3);
        this.marketingSwitchListener = new com.lornera.wadiz.generated.callback.OnCheckedChangeListener(this, 1);
        this.emailSwitchListener = new com.lornera.wadiz.generated.callback.OnCheckedChangeListener(this, 4);

        this.smsSwitchListener = new com.lornera.wadiz.generated.callback.OnCheckedChangeListener(this, 2);
        // Called only after the four listeners exist, since the full-rebind bit 4 it sets is what
        // attaches them in executeBindings.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Only field slot 0, the loading flag, is observed; any other slot reports no change.
        return onLoadingChanged((ObservableBoolean) object, fieldId);
    }

    private boolean onLoadingChanged(ObservableBoolean observableBoolean, int i) {
        // Only property id 0, the observable as a whole, counts. It raises bit 1, and returning
        // true makes the base class request a rebind.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, CompoundButton compoundButton, boolean checked) {
        MyProfileViewModel myProfileViewModel;
        switch (sourceId) {
            case 1:
                myProfileViewModel = this.viewModel;

                // Each case drops the event while no view model is set or the button is null.
                // Otherwise the view model gets the button id, whether the button is pressed at
                // that moment, and the new checked state.
                if (myProfileViewModel == null || compoundButton == null) {
                    return;
                }
                compoundButton.getId();
                compoundButton.isPressed();
                myProfileViewModel.onSnsCheckChanged(compoundButton.getId(), compoundButton.isPressed(), checked);
                return;
            case 2:
                myProfileViewModel = this.viewModel;

                if (myProfileViewModel == null || compoundButton == null) {
                    return;
                }
                compoundButton.getId();
                compoundButton.isPressed();
                myProfileViewModel.onSnsCheckChanged(compoundButton.getId(), compoundButton.isPressed(), checked);
                return;
            case 3:
                myProfileViewModel = this.viewModel;

                if (myProfileViewModel == null || compoundButton == null) {
                    return;
                }
                compoundButton.getId();
                compoundButton.isPressed();
                myProfileViewModel.onSnsCheckChanged(compoundButton.getId(), compoundButton.isPressed(), checked);
                return;
            case 4:
                MyProfileViewModel myProfileViewModel2 = this.viewModel;

                if (myProfileViewModel2 == null || compoundButton == null) {
                    return;
                }
                compoundButton.getId();
                compoundButton.isPressed();
                myProfileViewModel2.onSnsCheckChanged(compoundButton.getId(), compoundButton.isPressed(), checked);
                return;
            default:
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean viewModelIsLoadingGet;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MyProfileViewModel myProfileViewModel = this.viewModel;

        // Mask 7 means a loading change, a new view model or a full rebind each re-reads the flag.
        // For example, setViewModel sets bit 2: 2 & 7 = 2 registers the new model's flag, while 2
        // & 4 = 0 leaves the listeners alone. With no view model, null is registered and the
        // progress is hidden.
        long loadingDirty = dirtyFlags & 7;
        if (loadingDirty != 0) {
            ObservableBoolean isLoading = myProfileViewModel != null ? myProfileViewModel.isLoading() : null;
            updateRegistration(0, isLoading);
            viewModelIsLoadingGet = isLoading != null ? isLoading.get() : false;
        } else {
            viewModelIsLoadingGet = false;
        }
        if (loadingDirty != 0) {
            this.progressBinding.setVisible(viewModelIsLoadingGet);
        }
        // Listeners are attached only on a full rebind; the last argument is the attribute-change
        // listener, which is not used here.
        if ((dirtyFlags & 4) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.marketingSwitch, this.marketingSwitchListener, null);

            CompoundButtonBindingAdapter.setListeners(this.pushSwitch, this.pushSwitchListener, null);

            CompoundButtonBindingAdapter.setListeners(this.emailSwitch, this.emailSwitchListener, null);

            CompoundButtonBindingAdapter.setListeners(this.smsSwitch, this.smsSwitchListener, null);
        }
        // Runs the included binding's pending pass after its visibility has been set above.
        executeBindingsOn(this.progressBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included progress binding counts as well.
        return this.progressBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // The included binding is invalidated too, so a full rebind covers it.
        this.progressBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public void setViewModel(MyProfileViewModel myProfileViewModel) {
        this.viewModel = myProfileViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // Notifies property listeners under id 106, the same id that setVariable accepts.
        notifyPropertyChanged(106);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 106 is accepted; other ids return false.
        if (106 != variableId) {
            return false;
        }

        setViewModel((MyProfileViewModel) variable);
        return true;
    }
}
