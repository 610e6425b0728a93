/*
 * Keeps a corporate-information form in step with two bound variables: a CorpInfoViewModel held as
 * listener and a CorpBaseInfoModel held as corpBaseInfo. It also sends six kinds of click back to
 * the view model. Setters and observable callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes those bits, re-reads only the values whose bits are set, and
 * pushes text, visibility and enabled state into the views. Thirteen ObservableBoolean properties
 * of the view model are watched through updateRegistration, each tied to one flag bit, so a single
 * change touches only its own views. Clicks are dispatched by numeric id in
 * _internalCallbackOnClick, which reads the text a view currently shows and hands it to the view
 * model.
 */
package app.binding;

import app.corpinfo.CorpInfoViewModel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.lornera.wadiz.R;
import com.lornera.wadiz.model.startup.CorpBaseInfoModel;
import androidx.databinding.adapters.TextViewBindingAdapter;


/**
 * Implements the callback Listener interface so that each numbered OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick with its own id.
 */
public class CorpInfoFormBinding extends CorpBaseInfoBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expressions to slots 30 to 49 of the bindings array.
     * Slots 0 to 29 are taken by the views that do have bindings, giving the 50 slots passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Filled once when the class loads. The slot numbers must match the casts in the private
        // constructor; for example, slot 31 (field_5) is cast there to LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_section, 30);
        sViewsWithIds.put(R.id.field_5, 31);
        sViewsWithIds.put(R.id.field_4, 32);
        sViewsWithIds.put(R.id.field_2, 33);
        sViewsWithIds.put(R.id.field_3, 34);
        sViewsWithIds.put(R.id.corp_id_icon_label, 35);
        sViewsWithIds.put(R.id.corp_id_input, 36);
        sViewsWithIds.put(R.id.manager_input, 37);
        sViewsWithIds.put(R.id.email_icon, 38);
        sViewsWithIds.put(R.id.manager_email_input, 39);
        sViewsWithIds.put(R.id.phone_icon_label, 40);
        sViewsWithIds.put(R.id.manager_phone_input, 41);
        sViewsWithIds.put(R.id.postcode_input, 42);
        sViewsWithIds.put(R.id.detail_address_input, 43);
        sViewsWithIds.put(R.id.search_button, 44);
        sViewsWithIds.put(R.id.address_icon_container, 45);
        sViewsWithIds.put(R.id.notion_field_1, 46);
        sViewsWithIds.put(R.id.page_icon_container, 47);
        sViewsWithIds.put(R.id.notion_field_2, 48);
        sViewsWithIds.put(R.id.notion_field_3, 49);
    }
    /**
     * Root view of the layout, taken from slot 0; its tag is cleared like those of the bound
     * views.
     */
    private final ConstraintLayout rootLayout2;
    /**
     * The six click listeners are created once in the constructor and handed to their views only
     * on a full rebind (bit 0x8000). The digit in each name is the id that comes back as sourceId.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    /**
     * Bit set of pending work. Bits 0x1 to 0x1000 are the 13 watched observables (bit 1<<n for
     * registration n), 0x2000 is the listener variable, 0x4000 is corpBaseInfo and 0x8000 is a
     * full invalidation. It starts as -1 (all bits), but the constructor's invalidateAll replaces
     * that with 0x8000 before any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point. It takes an already inflated view tree, maps it into a 50-slot array and
     * delegates to the private constructor.
     */
    public CorpInfoFormBinding(DataBindingComponent bindingComponent,
            View view) {
        // 50 is the total slot count: slots 0 to 29 for views with bindings and 30 to 49 from
        // sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 50,
                sIncludes, sViewsWithIds));
    }

    /**
     * Casts each array slot to its view type for the parent's fields. The slot order here must
     * stay aligned with the layout and with sViewsWithIds; otherwise a cast fails with
     * ClassCastException or a field ends up holding the wrong view.
     */
    private CorpInfoFormBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 13 is the number of local observable fields the parent tracks. It matches registrations
        // 0 to 12 in executeBindings and the cases in onFieldChange.
        super(bindingComponent, root, 13
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
                , (android.widget.LinearLayout) bindings[32]
                , (com.lornera.wadiz.view.custom.WadizEditText) bindings[21]
                , (com.lornera.wadiz.view.custom.WadizEditText) bindings[15]
                , (com.lornera.wadiz.view.custom.WadizEditText) bindings[6]
                , (com.lornera.wadiz.view.custom.WadizEditText) bindings[28]
                , (com.lornera.wadiz.view.custom.WadizEditText) bindings[23]
                , (com.lornera.wadiz.view.custom.WadizEditText) bindings[17]
                , (com.lornera.wadiz.view.custom.WadizEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (com.lornera.wadiz.view.custom.WadizEditText) bindings[26]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[41]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[37]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[39]
                , (android.widget.LinearLayout) bindings[45]
                , (android.widget.LinearLayout) bindings[35]
                , (android.widget.LinearLayout) bindings[47]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                );
        // Clears the tags that mapBindings used to locate the bound views, so those views no
        // longer carry binding markers.
        this.rootLayout.setTag(null);
        this.closeButton.setTag(null);
        this.backButton.setTag(null);
        this.nameSection.setTag(null);
        this.addressSection.setTag(null);
        this.titleText.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.detailAddressInput.setTag(null);
        this.websiteInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.introInput.setTag(null);
        this.countInput.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.loadingBar.setTag(null);
        this.dateLabel.setTag(null);
        this.errorText.setTag(null);
        this.submitLabel.setTag(null);
        this.helperText1.setTag(null);
        this.helperText2.setTag(null);
        this.helperText3.setTag(null);
        this.helperText4.setTag(null);
        this.helperText5.setTag(null);
        this.helperText6.setTag(null);
        this.helperText7.setTag(null);
        this.helperText8.setTag(null);
        this.helperText9.setTag(null);
        this.helperText10.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.lornera.wadiz.generated.callback.OnClickListener(this, 5);
        // Sets 0x8000 and schedules the first pass, so the first executeBindings reads every
        // value, registers every observable and hands out the click listeners.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x8000 rather than adding to them. Every mask tested in
     * executeBindings includes that bit, so the next pass redoes all reads, registrations, texts
     * and click setup.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setters and observable callbacks may change while
        // executeBindings is taking its snapshot.
        synchronized(this) {
            mDirtyFlags = 32768;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. It is false only after executeBindings
     * has cleared the flags and nothing has changed since.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id: 106 goes to setListener and 14 to setCorpBaseInfo. The
     * cast throws ClassCastException if the object has the wrong type for that id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            if (106 == variableId) {
                setListener((app.corpinfo.CorpInfoViewModel) variable);
            }
            else if (14 == variableId) {
                setCorpBaseInfo((com.lornera.wadiz.model.startup.CorpBaseInfoModel) variable);
            }
            else {
                // No other id is handled here; returning false tells the caller the variable was
                // not taken.
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the view model, marks bit 0x2000 and schedules a rebind. Because 0x2000 lies inside
     * 0xbfff and every per-observable mask (0xa0xx and 0xb000), the next pass re-reads and
     * re-registers all 13 observables from the new listener. The corpBaseInfo texts are left
     * untouched.
     */
    @Override
    public void setListener(app.corpinfo.CorpInfoViewModel Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Notifies anyone observing this binding that property 106 changed, before the rebind
        // itself runs.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Stores the model and marks 0x4000. The next pass then runs only the blocks masked with
     * 0xc000, so the 13 text views are refilled while observable-driven visibility and enabled
     * states stay as they were.
     */
    @Override
    public void setCorpBaseInfo(com.lornera.wadiz.model.startup.CorpBaseInfoModel CorpBaseInfo) {
        this.corpBaseInfo = CorpBaseInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the index that was
     * passed to updateRegistration, so case n forwards to onChangeObservable n, which sets bit
     * 1<<n. A true result means a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeObservable0((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeObservable1((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeObservable2((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeObservable3((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeObservable4((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeObservable5((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeObservable6((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeObservable7((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeObservable8((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeObservable9((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeObservable10((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeObservable11((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeObservable12((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Ids outside 0 to 12 are ignored and cause no rebind.
        return false;
    }
    /**
     * Registration 0 (emailError). Only a change reported with fieldId 0 sets bit 0x1 and returns
     * true; any other property id is ignored. The next eleven methods follow the same pattern with
     * bits 0x2 to 0x800.
     */
    private boolean onChangeObservable0(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable1(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable2(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable3(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable4(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable5(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable6(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable7(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable8(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable9(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable10(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeObservable11(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Registration 12 (addressError) sets 0x1000, the highest observable bit. Its views are
     * guarded by mask 0xb000, which is 0x8000 | 0x2000 | 0x1000.
     */
    private boolean onChangeObservable12(androidx.databinding.ObservableBoolean Observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in four stages: snapshot and clear the flags, read the observables
     * whose bits are set, read the model, then update only the matching views. For example, if
     * only emailError changed, dirtyFlags is 0x1. Then 0x1 & 0xa001 is nonzero, so emailError is
     * re-read, and the only view updated at the end is helperText3's visibility, because no other
     * mask contains bit 0x1.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock. A change that arrives while the views
        // are being updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads both variables once, so a setter running concurrently cannot swap one of them
        // midway through a pass.
        CorpInfoViewModel listener = this.listener;
        CorpBaseInfoModel corpBaseInfo = this.corpBaseInfo;
        // Defaults used when the listener or an observable is null: every boolean is false, so
        // each view whose bit is set receives false.
        boolean listenerEmailErrorGet = false;
        boolean listenerTelephoneValidGet = false;
        boolean listenerTelephoneValidGet1 = false;
        boolean listenerDateFilledGet = false;
        boolean listenerWorkforceErrorGet = false;
        boolean listenerCorpScaleErrorGet = false;
        boolean listenerCorpShapeErrorGet = false;
        boolean listenerNameErrorGet = false;
        boolean listenerAddressDetailErrorGet = false;
        boolean listenerDateInvalidGet = false;
        boolean listenerAddressValidGet = false;
        boolean listenerCeoErrorGet = false;
        boolean listenerAddressErrorGet = false;
        // Null defaults for the model's strings; they stay null whenever corpBaseInfo is null.
        String corpBaseInfoGetEmail = null;
        boolean corpBaseInfoNonNull = false;
        String corpBaseInfoWorkforce1 = null;
        String corpBaseInfoGetName = null;
        String corpBaseInfoGetRepresentativeName = null;
        String corpBaseInfoGetHeadOfficeLocation2 = null;
        String corpBaseInfoGetBusinessOpenDate = null;
        String corpBaseInfoPhoneNumber = null;
        String corpBaseInfoGetHomepageUrl = null;
        String corpBaseInfoHeadOfficeLocation1 = null;
        String corpBaseInfoGetBusinessRegNumber = null;

        // 0xbfff is every bit up to 0x8000 except 0x4000. This outer block therefore runs for any
        // observable change, a new listener or a full invalidation, but not when only corpBaseInfo
        // changed.
        if ((dirtyFlags & 0xbfffL) != 0) {
                // 0xa001 is 0x8000 | 0x2000 | 0x1, so emailError is re-read on a full rebind, on a
                // new listener, or when emailError itself fired.
                if ((dirtyFlags & 0xa001L) != 0) {
                        ObservableBoolean listenerEmailError = null;
                        if (listener != null) {
                            // read listener.emailError
                            listenerEmailError = listener.getEmailError();
                        }
                        // Ties slot 0 to the current observable, or drops the tie when it is null,
                        // so later changes arrive as onFieldChange(0, ...). Replacing the listener
                        // moves the registration to the new object.
                        updateRegistration(0, listenerEmailError);
                        if (listenerEmailError != null) {
                            // read listener.emailError.get()
                            listenerEmailErrorGet = listenerEmailError.get();
                        }
                }
                // telephoneValid is read here under registration 1 and again below under
                // registration 2. The two results are kept apart: this one drives helperText4's
                // enabled state, and the second drives backButton's.
                if ((dirtyFlags & 0xa002L) != 0) {
                        ObservableBoolean listenerTelephoneValid = null;
                        if (listener != null) {
                            // read listener.telephoneValid
                            listenerTelephoneValid = listener.getTelephoneValid();
                        }
                        updateRegistration(1, listenerTelephoneValid);
                        if (listenerTelephoneValid != null) {
                            // read listener.telephoneValid.get()
                            listenerTelephoneValidGet = listenerTelephoneValid.get();
                        }
                }
                // Second registration of telephoneValid, in slot 2 with bit 0x4.
                if ((dirtyFlags & 0xa004L) != 0) {
                        ObservableBoolean listenerTelephoneValid = null;
                        if (listener != null) {
                            // read listener.telephoneValid
                            listenerTelephoneValid = listener.getTelephoneValid();
                        }
                        updateRegistration(2, listenerTelephoneValid);
                        if (listenerTelephoneValid != null) {
                            // read listener.telephoneValid.get()
                            listenerTelephoneValidGet1 = listenerTelephoneValid.get();
                        }
                }
                // dateFilled, slot 3, drives helperText2's visibility.
                if ((dirtyFlags & 0xa008L) != 0) {
                        ObservableBoolean listenerDateFilled = null;
                        if (listener != null) {
                            // read listener.dateFilled
                            listenerDateFilled = listener.getDateFilled();
                        }
                        updateRegistration(3, listenerDateFilled);
                        if (listenerDateFilled != null) {
                            // read listener.dateFilled.get()
                            listenerDateFilledGet = listenerDateFilled.get();
                        }
                }
                // workforceError, slot 4, drives helperText5's visibility.
                if ((dirtyFlags & 0xa010L) != 0) {
                        ObservableBoolean listenerWorkforceError = null;
                        if (listener != null) {
                            // read listener.workforceError
                            listenerWorkforceError = listener.getWorkforceError();
                        }
                        updateRegistration(4, listenerWorkforceError);
                        if (listenerWorkforceError != null) {
                            // read listener.workforceError.get()
                            listenerWorkforceErrorGet = listenerWorkforceError.get();
                        }
                }
                // corpScaleError, slot 5, drives errorText's visibility.
                if ((dirtyFlags & 0xa020L) != 0) {
                        ObservableBoolean listenerCorpScaleError = null;
                        if (listener != null) {
                            // read listener.corpScaleError
                            listenerCorpScaleError = listener.getCorpScaleError();
                        }
                        updateRegistration(5, listenerCorpScaleError);
                        if (listenerCorpScaleError != null) {
                            // read listener.corpScaleError.get()
                            listenerCorpScaleErrorGet = listenerCorpScaleError.get();
                        }
                }
                // corpShapeError, slot 6, drives helperText1's visibility.
                if ((dirtyFlags & 0xa040L) != 0) {
                        ObservableBoolean listenerCorpShapeError = null;
                        if (listener != null) {
                            // read listener.corpShapeError
                            listenerCorpShapeError = listener.getCorpShapeError();
                        }
                        updateRegistration(6, listenerCorpShapeError);
                        if (listenerCorpShapeError != null) {
                            // read listener.corpShapeError.get()
                            listenerCorpShapeErrorGet = listenerCorpShapeError.get();
                        }
                }
                // nameError, slot 7, drives helperText7's visibility.
                if ((dirtyFlags & 0xa080L) != 0) {
                        ObservableBoolean listenerNameError = null;
                        if (listener != null) {
                            // read listener.nameError
                            listenerNameError = listener.getNameError();
                        }
                        updateRegistration(7, listenerNameError);
                        if (listenerNameError != null) {
                            // read listener.nameError.get()
                            listenerNameErrorGet = listenerNameError.get();
                        }
                }
                // addressDetailError, slot 8, drives loadingBar's visibility.
                if ((dirtyFlags & 0xa100L) != 0) {
                        ObservableBoolean listenerAddressDetailError = null;
                        if (listener != null) {
                            // read listener.addressDetailError
                            listenerAddressDetailError = listener.getAddressDetailError();
                        }
                        updateRegistration(8, listenerAddressDetailError);
                        if (listenerAddressDetailError != null) {
                            // read listener.addressDetailError.get()
                            listenerAddressDetailErrorGet = listenerAddressDetailError.get();
                        }
                }
                // dateInvalid, slot 9, drives helperText2's enabled state, on the same view whose
                // visibility follows dateFilled.
                if ((dirtyFlags & 0xa200L) != 0) {
                        ObservableBoolean listenerDateInvalid = null;
                        if (listener != null) {
                            // read listener.dateInvalid
                            listenerDateInvalid = listener.getDateInvalid();
                        }
                        updateRegistration(9, listenerDateInvalid);
                        if (listenerDateInvalid != null) {
                            // read listener.dateInvalid.get()
                            listenerDateInvalidGet = listenerDateInvalid.get();
                        }
                }
                // addressValid, slot 10, drives helperText4's visibility.
                if ((dirtyFlags & 0xa400L) != 0) {
                        ObservableBoolean listenerAddressValid = null;
                        if (listener != null) {
                            // read listener.addressValid
                            listenerAddressValid = listener.getAddressValid();
                        }
                        updateRegistration(10, listenerAddressValid);
                        if (listenerAddressValid != null) {
                            // read listener.addressValid.get()
                            listenerAddressValidGet = listenerAddressValid.get();
                        }
                }
                // ceoError, slot 11, drives helperText6's visibility.
                if ((dirtyFlags & 0xa800L) != 0) {
                        ObservableBoolean listenerCeoError = null;
                        if (listener != null) {
                            // read listener.ceoError
                            listenerCeoError = listener.getCeoError();
                        }
                        updateRegistration(11, listenerCeoError);
                        if (listenerCeoError != null) {
                            // read listener.ceoError.get()
                            listenerCeoErrorGet = listenerCeoError.get();
                        }
                }
                // addressError, slot 12, drives helperText9's visibility.
                if ((dirtyFlags & 0xb000L) != 0) {
                        ObservableBoolean listenerAddressError = null;
                        if (listener != null) {
                            // read listener.addressError
                            listenerAddressError = listener.getAddressError();
                        }
                        updateRegistration(12, listenerAddressError);
                        if (listenerAddressError != null) {
                            // read listener.addressError.get()
                            listenerAddressErrorGet = listenerAddressError.get();
                        }
                }
        }
        // 0xc000 means a full invalidation or a new corpBaseInfo. A listener change alone never
        // re-reads the model.
        if ((dirtyFlags & 0xc000L) != 0) {
                // Stays 0 when the model is null, so the workforce text becomes "0" rather than
                // empty. A workforce of 120 is shown as "120" in websiteInput.
                long corpBaseInfoGetWorkforce = 0L;
                // All ten getters are read together, and only when the model exists; otherwise
                // every string stays null.
                if (corpBaseInfo != null) {
                    // read corpBaseInfo.getPhoneNumber()
                    corpBaseInfoPhoneNumber = corpBaseInfo.getPhoneNumber();
                    // read corpBaseInfo.getEmail()
                    corpBaseInfoGetEmail = corpBaseInfo.getEmail();
                    // read corpBaseInfo.getHeadOfficeLocation1()
                    corpBaseInfoHeadOfficeLocation1 = corpBaseInfo.getHeadOfficeLocation1();
                    // read corpBaseInfo.getBusinessRegNumber()
                    corpBaseInfoGetBusinessRegNumber = corpBaseInfo.getBusinessRegNumber();
                    // read corpBaseInfo.getWorkforce()
                    corpBaseInfoGetWorkforce = corpBaseInfo.getWorkforce();
                    // read corpBaseInfo.getHeadOfficeLocation2()
                    corpBaseInfoGetHeadOfficeLocation2 = corpBaseInfo.getHeadOfficeLocation2();
                    // read corpBaseInfo.getBusinessOpenDate()
                    corpBaseInfoGetBusinessOpenDate = corpBaseInfo.getBusinessOpenDate();
                    // read corpBaseInfo.getHomepageUrl()
                    corpBaseInfoGetHomepageUrl = corpBaseInfo.getHomepageUrl();
                    // read corpBaseInfo.getName()
                    corpBaseInfoGetName = corpBaseInfo.getName();
                    // read corpBaseInfo.getRepresentativeName()
                    corpBaseInfoGetRepresentativeName = corpBaseInfo.getRepresentativeName();
                }


                    // read corpBaseInfo != null
                    corpBaseInfoNonNull = (corpBaseInfo) != (null);
                // Chooses which of the three category strings to compute by setting local bits
                // above 0x8000. For a non-null model, 0x200000 (shape), 0x80000 (industry) and
                // 0x20000 (scale) enable the reads below. These bits live only in the local copy
                // and are never written back to mDirtyFlags.
                if ((dirtyFlags & 0xc000L) != 0) {
                    if (corpBaseInfoNonNull) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read String.valueOf(corpBaseInfo.getWorkforce())
                corpBaseInfoWorkforce1 = String.valueOf(corpBaseInfoGetWorkforce);
        }


        // read corpBaseInfo != null ? corpBaseInfo.getCorpShapeString() : null
        String corpBaseInfoCorpShapeString = null;
        // Runs only when the model was non-null in this pass; the inner null check repeats that
        // test.
        if ((dirtyFlags & 0x200000L) != 0) {
                corpBaseInfoCorpShapeString = (corpBaseInfo != null) ? corpBaseInfo.getCorpShapeString() : null;
        }
        // read corpBaseInfo != null ? corpBaseInfo.getIndustryCategory() : null
        String corpBaseInfoIndustryCategory = null;
        if ((dirtyFlags & 0x80000L) != 0) {
                corpBaseInfoIndustryCategory = (corpBaseInfo != null) ? corpBaseInfo.getIndustryCategory() : null;
        }
        // read corpBaseInfo != null ? corpBaseInfo.getCorpScaleString() : null
        String corpBaseInfoCorpScaleString = null;
        if ((dirtyFlags & 0x20000L) != 0) {
                corpBaseInfoCorpScaleString = (corpBaseInfo != null) ? corpBaseInfo.getCorpScaleString() : null;
        }
        // read corpBaseInfo == null ? @string/missing_corporation_info : corpBaseInfo.getCorpScaleString()
        String corpBaseInfoNullMissingCorporationInfoCorpBaseInfoCorpScaleString = null;
        // read corpBaseInfo == null ? @string/missing_corporation_info : corpBaseInfo.getCorpShapeString()
        String corpBaseInfoNullMissingCorporationInfoCorpBaseInfoCorpShapeString = null;
        // read corpBaseInfo == null ? @string/missing_corporation_info : corpBaseInfo.getIndustryCategory()
        String corpBaseInfoNullMissingCorporationInfoCorpBaseInfoIndustryCategory = null;
        // Each of these three texts falls back to the missing_corporation_info string resource
        // when the model is null, looked up through the target view's own Resources. With a null
        // model, helperText8, submitLabel and helperText10 all show that string, while the other
        // ten text views get null.
        if ((dirtyFlags & 0xc000L) != 0) {

                corpBaseInfoNullMissingCorporationInfoCorpBaseInfoCorpScaleString = ((corpBaseInfoNonNull) ? (corpBaseInfoCorpScaleString) : (helperText8.getResources().getString(R.string.missing_corporation_info)));
                corpBaseInfoNullMissingCorporationInfoCorpBaseInfoIndustryCategory = ((corpBaseInfoNonNull) ? (corpBaseInfoIndustryCategory) : (submitLabel.getResources().getString(R.string.missing_corporation_info)));
                corpBaseInfoNullMissingCorporationInfoCorpBaseInfoCorpShapeString = ((corpBaseInfoNonNull) ? (corpBaseInfoCorpShapeString) : (helperText10.getResources().getString(R.string.missing_corporation_info)));
        }
        // Only a full invalidation hands out the click listeners, so setTraceClick runs after
        // construction or invalidateAll, not on every data change. The mapping is rootLayout to 4,
        // closeButton to 1, backButton to 6, nameSection to 2, addressSection to 3 and titleText
        // to 5.
        if ((dirtyFlags & 0x8000L) != 0) {
            ViewExtensionsKt.setTraceClick(this.rootLayout, mCallback4, null, null);
            ViewExtensionsKt.setTraceClick(this.closeButton, mCallback1, null, null);
            ViewExtensionsKt.setTraceClick(this.backButton, mCallback6, null, null);
            ViewExtensionsKt.setTraceClick(this.nameSection, mCallback2, null, null);
            ViewExtensionsKt.setTraceClick(this.addressSection, mCallback3, null, null);
            ViewExtensionsKt.setTraceClick(this.titleText, mCallback5, null, null);
        }
        // backButton's enabled state follows telephoneValid through slot 2.
        if ((dirtyFlags & 0xa004L) != 0) {
            ViewExtensionsKt.setEnabledState(this.backButton, listenerTelephoneValidGet1);
        }
        // Each view gets one model field. For example, nameInput receives headOfficeLocation2,
        // descriptionInput the name, and websiteInput the workforce count as text.
        if ((dirtyFlags & 0xc000L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, corpBaseInfoGetHeadOfficeLocation2);
            TextViewBindingAdapter.setText(this.emailInput, corpBaseInfoGetRepresentativeName);
            TextViewBindingAdapter.setText(this.phoneInput, corpBaseInfoGetBusinessOpenDate);
            TextViewBindingAdapter.setText(this.addressInput, corpBaseInfoGetEmail);
            TextViewBindingAdapter.setText(this.detailAddressInput, corpBaseInfoGetHomepageUrl);
            TextViewBindingAdapter.setText(this.websiteInput, corpBaseInfoWorkforce1);
            TextViewBindingAdapter.setText(this.descriptionInput, corpBaseInfoGetName);
            TextViewBindingAdapter.setText(this.introInput, corpBaseInfoGetBusinessRegNumber);
            TextViewBindingAdapter.setText(this.countInput, corpBaseInfoPhoneNumber);
            TextViewBindingAdapter.setText(this.dateLabel, corpBaseInfoHeadOfficeLocation1);
            TextViewBindingAdapter.setText(this.submitLabel, corpBaseInfoNullMissingCorporationInfoCorpBaseInfoIndustryCategory);
            TextViewBindingAdapter.setText(this.helperText8, corpBaseInfoNullMissingCorporationInfoCorpBaseInfoCorpScaleString);
            TextViewBindingAdapter.setText(this.helperText10, corpBaseInfoNullMissingCorporationInfoCorpBaseInfoCorpShapeString);
        }
        // loadingBar's visibility follows addressDetailError.
        if ((dirtyFlags & 0xa100L) != 0) {
            VisibilityBindingAdapter.setVisible(this.loadingBar, listenerAddressDetailErrorGet);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            VisibilityBindingAdapter.setVisible(this.errorText, listenerCorpScaleErrorGet);
        }
        if ((dirtyFlags & 0xa040L) != 0) {
            VisibilityBindingAdapter.setVisible(this.helperText1, listenerCorpShapeErrorGet);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            VisibilityBindingAdapter.setVisible(this.helperText2, listenerDateFilledGet);
        }
        // helperText2 carries two bindings: visibility from dateFilled above and enabled state
        // from dateInvalid here. Each is updated only when its own bit is set.
        if ((dirtyFlags & 0xa200L) != 0) {
            ViewExtensionsKt.setEnabledState(this.helperText2, listenerDateInvalidGet);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            VisibilityBindingAdapter.setVisible(this.helperText3, listenerEmailErrorGet);
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            VisibilityBindingAdapter.setVisible(this.helperText4, listenerAddressValidGet);
        }
        // helperText4 likewise has two bindings: visibility from addressValid and enabled state
        // from the slot-1 telephoneValid registration.
        if ((dirtyFlags & 0xa002L) != 0) {
            ViewExtensionsKt.setEnabledState(this.helperText4, listenerTelephoneValidGet);
        }
        if ((dirtyFlags & 0xa010L) != 0) {
            VisibilityBindingAdapter.setVisible(this.helperText5, listenerWorkforceErrorGet);
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            VisibilityBindingAdapter.setVisible(this.helperText6, listenerCeoErrorGet);
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            VisibilityBindingAdapter.setVisible(this.helperText7, listenerNameErrorGet);
        }
        if ((dirtyFlags & 0xb000L) != 0) {
            VisibilityBindingAdapter.setVisible(this.helperText9, listenerAddressErrorGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // inlined
        app.corpinfo.CorpInfoViewModel listener = this.listener;
        // inlined
        androidx.appcompat.widget.AppCompatTextView helperText8 = this.helperText8;
        // inlined
        androidx.appcompat.widget.AppCompatTextView helperText10 = this.helperText10;
        // inlined
        androidx.appcompat.widget.AppCompatTextView submitLabel = this.submitLabel;
        // inlined
        androidx.appcompat.widget.AppCompatEditText detailAddressInput = this.detailAddressInput;
        // Dispatches by the id carried by the clicked listener. Ids 2, 3, 4 and 6 read the text a
        // view currently shows and pass it to the view model, so they act on whatever the last
        // binding pass or the user put there, including the missing-information fallback. Each
        // step is skipped without error if the listener, view or text is null.
        switch(sourceId) {
            // nameSection click: passes helperText8's text, which executeBindings filled with the
            // corp scale string or the fallback, to selectCorpScale.
            case 2: {
                    // null check
                    if (listener != null) {
                        // null check
                        if (helperText8 != null) {
                            // read helperText8.getText()
                            helperText8.getText();
                            // null check
                            if ((helperText8.getText()) != null) {
                                // read helperText8.getText().toString()
                                helperText8.getText().toString();


                                // getText() is called three times in this branch. The earlier
                                // calls only feed the null checks; the argument is a fresh
                                // toString() of the current text.
                                listener.selectCorpScale(helperText8.getText().toString());
                            }
                        }
                    }
                break;
            }
            // addressSection click: helperText10 shows the corp shape string or the fallback.
            case 3: {
                    // null check
                    if (listener != null) {
                        // null check
                        if (helperText10 != null) {
                            // read helperText10.getText()
                            helperText10.getText();
                            // null check
                            if ((helperText10.getText()) != null) {
                                // read helperText10.getText().toString()
                                helperText10.getText().toString();


                                listener.selectCorpShape(helperText10.getText().toString());
                            }
                        }
                    }
                break;
            }
            // closeButton click; only the listener needs to be non-null.
            case 1: {
                    // null check
                    if (listener != null) {
                        listener.dismiss();
                    }
                break;
            }
            // backButton click: detailAddressInput holds whatever text is currently in it,
            // initially the model's homepage URL, and openLink receives that text.
            case 6: {
                    // null check
                    if (listener != null) {
                        // null check
                        if (detailAddressInput != null) {
                            // read detailAddressInput.getText()
                            detailAddressInput.getText();
                            // null check
                            if ((detailAddressInput.getText()) != null) {
                                // read detailAddressInput.getText().toString()
                                detailAddressInput.getText().toString();


                                listener.openLink(detailAddressInput.getText().toString());
                            }
                        }
                    }
                break;
            }
            // rootLayout click: submitLabel shows the industry category or the fallback string.
            case 4: {
                    // null check
                    if (listener != null) {
                        // null check
                        if (submitLabel != null) {
                            // read submitLabel.getText()
                            submitLabel.getText();
                            // null check
                            if ((submitLabel.getText()) != null) {
                                // read submitLabel.getText().toString()
                                submitLabel.getText().toString();


                                listener.selectIndustryCategory(submitLabel.getText().toString());
                            }
                        }
                    }
                break;
            }
            // titleText click: opens a fixed relative web path with a title from a string
            // resource. No view text is involved, so only the listener is null-checked.
            case 5: {
                    // null check
                    if (listener != null) {
                            // read titleText.getResources()
                        android.content.res.Resources titleTextGetResources = titleText.getResources();
                        // read titleText.getResources().getString(R.string.wadiz_address_finder)
                        java.lang.String titleTextGetResourcesGetStringWadizAddressFinder = titleTextGetResources.getString(R.string.wadiz_address_finder);

                        listener.openWebPage("/web/wstartup/postcode", titleTextGetResourcesGetStringWadizAddressFinder);
                    }
                break;
            }
        }
    }
}
