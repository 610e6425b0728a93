/*
 * Binds a mobile phone verification form to two view models. The auth model drives the phone and
 * code inputs, the timer, the message texts and the send and agree buttons. The notification model
 * controls a consent group and receives the checkbox state. Each observable that the views read is
 * registered in one of nine slots. When one changes, onFieldChange routes it to a handler that ORs
 * in its dirty bit, and executeBindings later clears the bits and refreshes only the views whose
 * masks match. Setting either model or calling invalidateAll marks bits and requests a rebind.
 * Typed text flows back to the model through two inverse listeners, and clicks return through
 * _internalCallbackOnClick, keyed by source id.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;


import com.lornera.wadiz.R;
import com.lornera.wadiz.view.common.mobileauth.MobileAuthViewModel;
import com.lornera.wadiz.view.custom.WadizEditText;
import com.lornera.wadiz.view.personal.FundingSoonNotificationViewModel;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;



public class MobileAuthBinding2 extends MobileAuthBindingBase implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    /**
     * There are no included layouts, so mapBindings collects only this layout's own views.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final View.OnClickListener verifyClickListener;
    private final View.OnClickListener agreeClickListener;
    private final View.OnClickListener sendClickListener;
    /**
     * Two-way path for the code field: copies authKeyEditText's text into the model's auth key
     * input field. With no model or no field, the edit is dropped and the model keeps its old
     * value.
     */
    private InverseBindingListener inputWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String input = TextViewBindingAdapter.getTextString(MobileAuthBinding2.this.authKeyEditText);
            MobileAuthViewModel model = MobileAuthBinding2.this.viewModel;
            if (model == null) return;
            ObservableField<String> text = model.getAuthKeyInput();
            if (text == null) return;
            text.set(input);
        }
    };
    /**
     * Same two-way path for mobileEditText, writing into the model's mobile input field.
     */
    private InverseBindingListener confirmWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String input = TextViewBindingAdapter.getTextString(MobileAuthBinding2.this.mobileEditText);
            MobileAuthViewModel model = MobileAuthBinding2.this.viewModel;
            if (model == null) return;
            ObservableField<String> text = model.getMobileInput();
            if (text == null) return;
            text.set(input);
        }
    };
    /**
     * One bit per source: 0x1 timer text, 0x2 auth-confirmed, 0x4 confirm-enabled, 0x8 code input,
     * 0x10 consent state, 0x20 mobile message id, 0x40 mobile input, 0x80 auth-requested, 0x100
     * auth message id, 0x200 auth model, 0x400 notification model, 0x800 full rebind. The all-ones
     * start value is overwritten by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    /**
     * Maps the 19 views of the inflated layout into an array whose slots the private constructor
     * casts to typed fields.
     */
    public MobileAuthBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includes, viewsWithIds));
    }

    private MobileAuthBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Nine local observer slots, matching registrations 0 through 8 in executeBindings and the
        // nine cases of onFieldChange.
        super(component, root, 9, (AppCompatButton) bindings[8], (AppCompatButton) bindings[3],
                (AppCompatButton) bindings[10], (AppCompatCheckBox) bindings[15], (WadizEditText) bindings[5],
                (WadizEditText) bindings[1], (Group) bindings[4], (Group) bindings[9], (ImageView) bindings[12],
                (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[14], (TextView) bindings[13],
                (TextView) bindings[18], (TextView) bindings[16], (TextView) bindings[6], (TextView) bindings[17],
                (TextView) bindings[11]);
        // Clears the tags that mapBindings used to locate these views.
        this.verifyButton.setTag(null);
        this.sendButton.setTag(null);
        this.agreeButton.setTag(null);
        this.authKeyEditText.setTag(null);
        this.mobileEditText.setTag(null);
        this.authGroup.setTag(null);
        this.notificationGroup.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept in this class's own field.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.authMessageView.setTag(null);
        this.mobileMessageView.setTag((Object) null);
        this.timerView.setTag((Object) null);
        setRootTag(root);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 for send,
        // 2 for verify, 3 for agree. They are attached to the buttons only during a full rebind.
        this.verifyClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        this.agreeClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        this.sendClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Called last so the first rebind runs with every field assigned; it sets only the 0x800
        // bit, which every dirty-bit mask in executeBindings includes.
        invalidateAll();
    }

    /**
     * Each onChange handler accepts only property id 0, meaning the whole observable changed, and
     * then ORs one bit into dirtyFlags under the lock. Any other id returns false, so no rebind is
     * scheduled. This handler covers slot 7, the auth-requested flag, bit 0x80.
     */
    private boolean onChangeFlag(ObservableBoolean target, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
    }

    /**
     * Slot 8, the auth message resource id, bit 0x100.
     */
    private boolean onChangeLiveCount(MutableLiveData<Integer> target, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
    }

    /**
     * Slot 3, the auth key input text, bit 0x8.
     */
    private boolean onChangeObservableText(ObservableField<String> target, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
    }

    /**
     * Slot 1, the auth-confirmed LiveData, bit 0x2.
     */
    private boolean onChangeLiveFlag(MutableLiveData<Boolean> target, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
    }

    /**
     * Slot 5, the mobile message resource id, bit 0x20.
     */
    private boolean onChangeLiveNumber(MutableLiveData<Integer> target, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
    }

    /**
     * Slot 6, the mobile input text, bit 0x40.
     */
    private boolean onChangeObservableAlt(ObservableField<String> target, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
    }

    /**
     * Slot 0, the timer text field, bit 0x1.
     */
    private boolean onChangeObservableCode(ObservableField<String> target, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
    }

    /**
     * Slot 2, the confirm-enabled flag, bit 0x4.
     */
    private boolean onChangeObservableEnabled(ObservableBoolean target, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
    }

    /**
     * Slot 4, the notification model's consent state, bit 0x10.
     */
    private boolean onChangeLiveVisible(MutableLiveData<Boolean> target, int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
    }

    /**
     * Dispatches clicks by listener source id. Ids 1 (send) and 2 (verify) post event codes 65283
     * and 65284 on the auth model. Id 3 (agree) asks the notification model for a funding-soon
     * notification, passing the checkbox state. Any other id, or a null model, does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View target) {
        int switchValue = sourceId;
        MobileAuthViewModel model;
        if (switchValue != 1) {
            if (switchValue != 2) {
                if (switchValue == 3) {
                    FundingSoonNotificationViewModel viewModel = this.notificationViewModel;
                    if (viewModel != null) {
                        // Skipped when the checkbox is null, so no request goes out without a
                        // checked state to send.
                        CompoundButton key = this.agreeCheckBox;
                        if (key != null) {
                            key.isChecked();
                            viewModel.requestFundingSoonNotification(this.agreeCheckBox.isChecked());
                        }
                    }
                }
            } else {
                model = this.viewModel;
                if (model != null) {
                    model.postEmptyIntEvent(65284);
                }
            }
        } else {
            model = this.viewModel;
            if (model != null) {
                model.postEmptyIntEvent(65283);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Snapshot and clear under the lock, so a change arriving while bindings run sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MobileAuthViewModel model = viewModel;
        FundingSoonNotificationViewModel notificationModel = notificationViewModel;
        boolean messagePositive;
        String sendButtonLabel;
        boolean isAuthConfirmed;
        String authKeyInput;
        int agreeButtonAlpha;
        boolean confirmEnabled;
        boolean messagePresent;
        int messageRes;
        int mobileMessageRes;
        String timerText;
        boolean mobileMessagePositive;
        Drawable sendButtonDrawable;
        int sendButtonTextColor;
        String mobileText;
        boolean mobilePresent;

        // 0xBEF covers every auth-side bit plus 0x200 and 0x800. When only the consent state or
        // the notification model changed (0x10 or 0x400), all auth values take the defaults below
        // and no auth view is touched.
        if ((flags & 0xBEFL) != 0L) {
            // Example: a timer tick sets only bit 0x1. Since 0x1 & 0xA01 is nonzero and the other
            // masks miss, only timerView's text is rewritten.
            if ((flags & 0xA01L) != 0L) {
                ObservableField<String> timerField = null;
                if (model != null) {
                    timerField = model.getTimerText();
                }
                // Registering in slot 0 replaces whatever observable the slot held, so swapping
                // view models unhooks the old model's timer.
                updateRegistration(0, timerField);
                timerText = timerField != null ? timerField.get() : null;
            } else {
                timerText = null;
            }
            if ((flags & 0xA02L) != 0L) {
                MutableLiveData<Boolean> authFlag = null;
                if (model != null) {
                    authFlag = model.getAuthConfirmed();
                }
                updateLiveDataRegistration(1, authFlag);
                // safeUnbox turns a null LiveData value into false.
                isAuthConfirmed = safeUnbox(authFlag != null ? authFlag.getValue() : null);
                if ((flags & 0xA02L) != 0L) {
                    if (isAuthConfirmed) {
                        flags |= 0x2000L;
                    } else {
                        flags |= 0x1000L;
                    }
                }
                // 0xFF is a fully opaque background; 0x73 (115 of 255) gives a faded one for the
                // disabled agree button.
                agreeButtonAlpha = isAuthConfirmed ? 0xFF : 0x73;
            } else {
                isAuthConfirmed = false;
                agreeButtonAlpha = 0;
            }
            // Also entered on an auth-requested change (0x80), since the auth group's visibility
            // combines both flags.
            if ((flags & 0xA84L) != 0L) {
                ObservableBoolean enabledFlag = null;
                if (model != null) {
                    enabledFlag = model.getConfirmEnabled();
                }
                updateRegistration(2, enabledFlag);
                confirmEnabled = enabledFlag != null && enabledFlag.get();

                if ((flags & 0xA04L) != 0L) {
                    if (confirmEnabled) {
                        flags |= 0x8A0000L;
                    } else {
                        flags |= 0x450000L;
                    }
                }
                // Bit 0x1000000 means confirm is disabled, and it is the only path that reads the
                // auth-requested flag below.
                if ((flags & 0xA84L) != 0L) {
                    if (confirmEnabled) {
                        flags |= 0x2000000L;
                    } else {
                        flags |= 0x1000000L;
                    }
                }

                // The send button's background, label and text color are chosen from the
                // confirm-enabled flag alone.
                if ((flags & 0xA04L) != 0L) {
                    sendButtonDrawable = AppCompatResources.getDrawable(
                            sendButton.getContext(),
                            confirmEnabled ? R.drawable.mobile_auth_value_icon_4 : R.drawable.mobile_auth_value_icon_5
                    );
                    sendButtonLabel = sendButton.getResources().getString(
                            confirmEnabled ? R.string.mobile_auth_value_text_3 : R.string.mobile_auth_value_text_4
                    );
                    sendButtonTextColor = getColorFromResource(
                            sendButton,
                            confirmEnabled ? R.color.funding_card_rate_label_text_color : R.color.follow_button_button_text_color
                    );
                } else {
                    sendButtonDrawable = null;
                    sendButtonLabel = null;
                    sendButtonTextColor = 0;
                }
            } else {
                confirmEnabled = false;
                sendButtonDrawable = null;
                sendButtonLabel = null;
                sendButtonTextColor = 0;
            }

            if ((flags & 0xA08L) != 0L) {
                ObservableField<String> codeInput = null;
                if (model != null) {
                    codeInput = model.getAuthKeyInput();
                }
                updateRegistration(3, codeInput);
                authKeyInput = codeInput != null ? codeInput.get() : null;
            } else {
                authKeyInput = null;
            }

            if ((flags & 0xA20L) != 0L) {
                MutableLiveData<Integer> mobileMessageLiveData = null;
                if (model != null) {
                    mobileMessageLiveData = model.getMobileMessageRes();
                }
                updateLiveDataRegistration(5, mobileMessageLiveData);
                mobileMessageRes = safeUnbox(mobileMessageLiveData != null ? mobileMessageLiveData.getValue() : null);

                // A zero resource id means no message, so the view is hidden and not activated.
                // Only a positive id is looked up as a string; a negative one shows the view with
                // empty text.
                mobilePresent = mobileMessageRes != 0;
                mobileMessagePositive = mobileMessageRes > 0;
                if ((flags & 0xA20L) != 0L) {
                    if (mobileMessagePositive) {
                        flags |= 0x8000L;
                    } else {
                        flags |= 0x4000L;
                    }
                }
            } else {
                mobileMessageRes = 0;
                mobilePresent = false;
                mobileMessagePositive = false;
            }

            if ((flags & 0xA40L) != 0L) {
                ObservableField<String> mobileInput = null;
                if (model != null) {
                    mobileInput = model.getMobileInput();
                }
                updateRegistration(6, mobileInput);
                mobileText = mobileInput != null ? mobileInput.get() : null;
            } else {
                mobileText = null;
            }

            if ((flags & 0xB00L) != 0L) {
                MutableLiveData<Integer> messageTextRes = null;
                if (model != null) {
                    messageTextRes = model.getMessageRes();
                }
                updateLiveDataRegistration(8, messageTextRes);
                messageRes = safeUnbox(messageTextRes != null ? messageTextRes.getValue() : null);

                // Same rule for the auth message, except that messagePresent only drives the code
                // field's activated state; the message view's visibility is not changed.
                messagePresent = messageRes != 0;
                messagePositive = messageRes > 0;
                if ((flags & 0xB00L) != 0L) {
                    if (messagePositive) {
                        flags |= 0x200000L;
                    } else {
                        flags |= 0x100000L;
                    }
                }
            } else {
                messageRes = 0;
                messagePositive = false;
                messagePresent = false;
            }
        } else {
            // Nothing on the auth side is dirty. The write pass below never reads these defaults,
            // because each of its auth masks is a subset of 0xBEF.
            mobileMessageRes = 0;
            messageRes = 0;
            mobileText = null;
            messagePresent = false;
            authKeyInput = null;
            sendButtonTextColor = 0;
            confirmEnabled = false;
            isAuthConfirmed = false;
            sendButtonDrawable = null;
            agreeButtonAlpha = 0;
            sendButtonLabel = null;
            timerText = null;
            mobilePresent = false;
            mobileMessagePositive = false;
            messagePositive = false;
        }

        boolean consentDenied;
        // Consent state is read when it changed (0x10), when the notification model was replaced
        // (0x400) or on a full rebind.
        if ((flags & 0xC10L) != 0L) {
            MutableLiveData<Boolean> consentFlag = null;
            if (notificationModel != null) {
                consentFlag = notificationModel.getConsentState();
            }
            updateLiveDataRegistration(4, consentFlag);
            // The notification group is shown when consent is false or missing: a null value
            // unboxes to false and is negated to true.
            consentDenied = safeUnbox(Boolean.valueOf(!safeUnbox(consentFlag != null ? consentFlag.getValue() : null)));
        } else {
            consentDenied = false;
        }
        // Resolves message text only when the positive branch was taken earlier, so getString
        // never receives zero or a negative id.
        String mobileMessageText = (flags & 0x8000L) != 0L ? getRoot().getContext().getString(mobileMessageRes) : null;
        String authMessageText = (flags & 0x200000L) != 0L ? getRoot().getContext().getString(messageRes) : null;
        boolean isAuthRequested;
        // Read only when confirm is disabled; when it is enabled, the group is shown anyway.
        if ((flags & 0x1000000L) != 0L) {
            ObservableBoolean requestedFlag = null;
            if (model != null) {
                requestedFlag = model.getAuthRequested();
            }
            updateRegistration(7, requestedFlag);
            isAuthRequested = requestedFlag != null && requestedFlag.get();
        } else {
            isAuthRequested = false;
        }
        // Example: a mobileMessageRes of 0 leaves mobileMessageText empty and the view hidden,
        // while a positive id sets both the text and the visibility.
        if ((flags & 0xA20L) != 0L) {
            if (!mobileMessagePositive) {
                mobileMessageText = "";
            }
        } else {
            mobileMessageText = null;
        }

        if ((flags & 0xB00L) != 0L) {
            if (!messagePositive) {
                authMessageText = "";
            }
        } else {
            authMessageText = null;
        }

        // The auth group stays visible once confirmation is enabled or auth was requested
        if ((flags & 0xA84L) != 0L) {
            if (confirmEnabled) {
                isAuthRequested = true;
            }
        } else {
            isAuthRequested = false;
        }
        // Listeners and text watchers are attached only on a full rebind (0x800), which
        // invalidateAll sets; swapping a view model does not reattach them.
        if ((flags & 0x800L) != 0L) {
            ViewExtensionsKt.setTraceClick(this.verifyButton, this.verifyClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.sendButton, this.sendClickListener, null, null);
            ViewExtensionsKt.setDebounceClick(this.agreeButton, this.agreeClickListener);
            // The watchers feed the two inverse listeners, so typing updates the model's input
            // fields.
            TextViewBindingAdapter.setTextWatcher(this.authKeyEditText, null, null, null, this.inputWatcher);
            TextViewBindingAdapter.setTextWatcher(this.mobileEditText, null, null, null, this.confirmWatcher);
        }
        if ((flags & 0xA04L) != 0L) {
            ViewBindingAdapter.setBackground(this.sendButton, sendButtonDrawable);
            TextViewBindingAdapter.setText(this.sendButton, sendButtonLabel);
            this.sendButton.setTextColor(sendButtonTextColor);
        }
        // The agree button is enabled only once auth is confirmed.
        if ((flags & 0xA02L) != 0L) {
            this.agreeButton.setEnabled(isAuthConfirmed);
            ViewExtensionsKt.setBackgroundAlpha(this.agreeButton, agreeButtonAlpha);
        }
        if ((flags & 0xA08L) != 0L) {
            TextViewBindingAdapter.setText(this.authKeyEditText, authKeyInput);
        }
        if ((flags & 0xB00L) != 0L) {
            // Marks the code field activated whenever the auth message id is nonzero, including a
            // negative one.
            ViewExtensionsKt.setActivatedState(this.authKeyEditText, messagePresent);
            TextViewBindingAdapter.setText(this.authMessageView, authMessageText);
        }
        if ((flags & 0xA40L) != 0L) {
            TextViewBindingAdapter.setText(this.mobileEditText, mobileText);
        }
        if ((flags & 0xA20L) != 0L) {
            ViewExtensionsKt.setActivatedState(this.mobileEditText, mobilePresent);
            TextViewBindingAdapter.setText(this.mobileMessageView, mobileMessageText);
            VisibilityBindingAdapter.setVisible(this.mobileMessageView, mobilePresent);
        }
        if ((flags & 0xA84L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.authGroup, isAuthRequested);
        }
        if ((flags & 0xC10L) != 0L) {
            VisibilityBindingAdapter.setVisible(this.notificationGroup, consentDenied);
        }
        if ((flags & 0xA01L) != 0L) {
            TextViewBindingAdapter.setText(this.timerView, timerText);
        }
    }

    /**
     * Stores the model and sets bit 0x200 (512) so every auth-side mask fires again. It then
     * notifies property id 59 (50 + 9, the id setVariable accepts) and requests a rebind.
     */
    @Override
    public void setViewModel(MobileAuthViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 512L;
        }
        this.notifyPropertyChanged(50 + 9);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including a pending full rebind.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Sets bit 0x400 (1024), which only the consent mask 0xC10 tests, and notifies property id
     * 102.
     */
    @Override
    public void setNotificationViewModel(FundingSoonNotificationViewModel model) {
        this.notificationViewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 1024L;
        }
        this.notifyPropertyChanged(102);
        super.requestRebind();
    }

    /**
     * Assigns rather than ORs: all pending bits are replaced by 0x800, which every mask in
     * executeBindings covers, so nothing is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2048L;
        }
        this.requestRebind();
    }

    /**
     * Maps the registration slot that fired to its handler; the handler then checks the property
     * id separately.
     */
    @Override
    protected boolean onFieldChange(int fieldId, Object target, int localFieldId) {
        switch (fieldId) {
            case 0:
                return this.onChangeObservableCode((ObservableField) target, localFieldId);
            case 1:
                return this.onChangeLiveFlag((MutableLiveData) target, localFieldId);
            case 2:
                return this.onChangeObservableEnabled((ObservableBoolean) target, localFieldId);
            case 3:
                return this.onChangeObservableText((ObservableField) target, localFieldId);
            case 4:
                return this.onChangeLiveVisible((MutableLiveData) target, localFieldId);
            case 5:
                return this.onChangeLiveNumber((MutableLiveData) target, localFieldId);
            case 6:
                return this.onChangeObservableAlt((ObservableField) target, localFieldId);
            case 7:
                return this.onChangeFlag((ObservableBoolean) target, localFieldId);
            case 8:
                return this.onChangeLiveCount((MutableLiveData) target, localFieldId);
            default:
                return false;
        }
    }

    static {
        // Slots 11 to 18 are located by view id rather than by binding tag.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_text_5, 11);
        viewsWithIds.put(R.id.fragment_maker_qr_result_view10, 12);
        viewsWithIds.put(R.id.dialog_funding_soon_notification_bottom_sheet_view13, 13);
        viewsWithIds.put(R.id.timer_view, 14);
        viewsWithIds.put(R.id.agree_check_box, 15);
        viewsWithIds.put(R.id.dialog_funding_soon_notification_bottom_sheet_view16, 16);
        viewsWithIds.put(R.id.dialog_funding_soon_notification_bottom_sheet_view17, 17);
        viewsWithIds.put(R.id.dialog_funding_soon_notification_bottom_sheet_view18, 18);
    }

    /**
     * Accepts id 59 for the auth model and id 102 for the notification model; any other id returns
     * false. A value of the wrong type fails the cast with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        if (59 != variableId) {
            if (102 != variableId) {
                return false;
            } else {
                this.setNotificationViewModel((FundingSoonNotificationViewModel) value);
                return true;
            }
        } else {
            this.setViewModel((MobileAuthViewModel) value);
            return true;
        }
    }
}
