/*
 * Keeps the request-admin screen's views in step with RequestAdminViewModel and sends taps back to
 * it. Setting the view model, or a change in any of its ten observables, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes the flags and clears them under the
 * lock, re-registers the observables when the view model is new, and rewrites only the views whose
 * bits are set. Clicks and the checkbox reach the view model through numbered callback objects,
 * which do nothing while no view model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lornera.wadiz.BR;
import com.lornera.wadiz.R;
import com.lornera.wadiz.view.custom.WadizEditText;
import com.lornera.wadiz.view.startup.request.admin.RequestAdminViewModel;

/**
 * Binds activity_request_admin to RequestAdminViewModel: slot 0 the root, 1 the title, 2 the phone field, 3 the phone
 * certification, 4 the name card, 5 the document, 6 the upload's progress, 7 the agreement, 8 its terms, 9 the
 * submit; the toolbar (10) and the name field (11) are found by id. Local fields 0-9 are the view model's
 * observables (title, mobile, the name card's and the document's uploaded/name/size, uploading, submitEnabled);
 * dirty bit 0x400 is the view model, 0x800 a full rebind.
 */
public class ActivityRequestAdminBindingImpl extends ActivityRequestAdminBinding implements com.lornera.wadiz.generated.callback.OnClickListener.Listener, com.lornera.wadiz.generated.callback.OnCheckedChangeListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists only the views that have an id but no expression. They take the slots after the bound
     * ones.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final AppCompatTextView titleText;
    @NonNull
    private final AppCompatTextView phoneAuthText;
    @NonNull
    private final AppCompatTextView nameCardText;
    @NonNull
    private final AppCompatTextView documentText;
    @NonNull
    private final AppCompatTextView termsText;
    @NonNull
    private final Button submitButton;
    // listeners
    private final View.OnClickListener phoneAuthClickListener;
    private final View.OnClickListener nameCardClickListener;
    private final View.OnClickListener documentClickListener;
    private final View.OnClickListener termsClickListener;
    private final View.OnClickListener submitClickListener;
    private final CompoundButton.OnCheckedChangeListener agreeCheckedListener;
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces the value with
     * 0x800.
     */
    private long mDirtyFlags = -1;

    static {
        // The layout includes no other layouts, so no child binding has to be rebound or given the
        // lifecycle owner.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.name_input, 11);
    }

    public ActivityRequestAdminBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are twelve slots: the ten bound views 0-9 plus the two id-only views 10 and 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityRequestAdminBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten local fields, one for each observable registered in executeBindings. onFieldChange
        // accepts exactly ids 0 to 9.
        super(bindingComponent, root, 10
            , (Toolbar) bindings[10]
            , (WadizEditText) bindings[11]
            , (WadizEditText) bindings[2]
            , (AppCompatCheckBox) bindings[7]
            , (ProgressBar) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find the view, once for each bound slot.
        this.rootLayout.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        // phoneInput, uploadProgress and agreeCheckBox were assigned by the superclass
        // constructor, so their tags are cleared through the inherited fields.
        this.phoneInput.setTag(null);
        this.phoneAuthText = (AppCompatTextView) bindings[3];
        this.phoneAuthText.setTag(null);
        this.nameCardText = (AppCompatTextView) bindings[4];
        this.nameCardText.setTag(null);
        this.documentText = (AppCompatTextView) bindings[5];
        this.documentText.setTag(null);
        this.uploadProgress.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.termsText = (AppCompatTextView) bindings[8];
        this.termsText.setTag(null);
        this.submitButton = (Button) bindings[9];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        this.phoneAuthClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // The numbers 1 to 5 are the sourceId values that _internalCallbackOnClick switches on. A
        // new clickable view needs a new number and a matching case.
        this.nameCardClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        this.documentClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        this.termsClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 4);
        this.submitClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 5);
        // The checked callback ignores its sourceId, so the value 6 is never read in this class.
        this.agreeCheckedListener = new com.lornera.wadiz.generated.callback.OnCheckedChangeListener(this, 6);
        // Sets 0x800, so the first executeBindings registers the observables and attaches every
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR. Every view mask in executeBindings contains 0x800, so
                // replacing other pending bits loses no update.
                mDirtyFlags = 0x800L;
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
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((RequestAdminViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable RequestAdminViewModel ViewModel) {
        // Stored before the flag is raised, so the rebind that follows reads the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x400 falls within the 0xc00 test, so the next pass re-registers all ten observables
            // of the new view model.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local field is one of the view model's observables: its change marks its own bit.
        if (localFieldId < 0 || localFieldId > 9 || fieldId != BR._all) {
            // An id outside 0-9, or a property id other than BR._all, triggers no rebind.
            // ObservableField and ObservableBoolean report a value change with BR._all.
            return false;
        }
        synchronized(this) {
            // Example: a change of mobile (field 1) sets 1L << 1 = 0x2. Of all the view masks,
            // only the phone field's 0xc02 contains that bit.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets a fresh bit and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs in the
        // meantime.
        RequestAdminViewModel viewModel = mViewModel;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelMobile = null;
        ObservableBoolean viewModelNameCardUploaded = null;
        ObservableField<String> viewModelNameCardFileName = null;
        ObservableField<String> viewModelNameCardFileSize = null;
        ObservableBoolean viewModelDocumentUploaded = null;
        ObservableField<String> viewModelDocumentFileName = null;
        ObservableField<String> viewModelDocumentFileSize = null;
        ObservableBoolean viewModelUploading = null;
        ObservableBoolean viewModelSubmitEnabled = null;

        // Any bit fetches every observable, because the view branches below need them as locals.
        // With no view model they all stay null.
        if ((dirtyFlags & 0xfffL) != 0) {
            if (viewModel != null) {
                viewModelTitle = viewModel.getTitle();
                viewModelMobile = viewModel.getMobile();
                viewModelNameCardUploaded = viewModel.getNameCardUploaded();
                viewModelNameCardFileName = viewModel.getNameCardFileName();
                viewModelNameCardFileSize = viewModel.getNameCardFileSize();
                viewModelDocumentUploaded = viewModel.getDocumentUploaded();
                viewModelDocumentFileName = viewModel.getDocumentFileName();
                viewModelDocumentFileSize = viewModel.getDocumentFileSize();
                viewModelUploading = viewModel.getUploading();
                viewModelSubmitEnabled = viewModel.getSubmitEnabled();
            }
            // Listeners move only for a new view model or a full rebind. updateRegistration drops
            // the old observable's listener in each slot, and leaves the slot empty when given
            // null.
            if ((dirtyFlags & 0xc00L) != 0) {
                updateRegistration(0, viewModelTitle);
                updateRegistration(1, viewModelMobile);
                updateRegistration(2, viewModelNameCardUploaded);
                updateRegistration(3, viewModelNameCardFileName);
                updateRegistration(4, viewModelNameCardFileSize);
                updateRegistration(5, viewModelDocumentUploaded);
                updateRegistration(6, viewModelDocumentFileName);
                updateRegistration(7, viewModelDocumentFileSize);
                updateRegistration(8, viewModelUploading);
                updateRegistration(9, viewModelSubmitEnabled);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc01L) != 0) {
            // Each mask is the observable's own bit plus 0xc00, so a new view model or a full
            // rebind refreshes every view. Here the own bit is 0x1, the title.
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle != null ? viewModelTitle.get() : null);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged, so
            // a rebind during typing keeps the cursor.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelMobile != null ? viewModelMobile.get() : null);
        }
        // Example: bit 0x10 (name card size) gives 0x10 & 0xc1c = 0x10, so only this card is
        // rewritten. With uploaded true, name card.pdf and size 2MB, the text is "card.pdf (2MB)".
        // Otherwise, or with no view model, it is the fixed string.
        if ((dirtyFlags & 0xc1cL) != 0) {
            // viewModel.nameCardUploaded ? viewModel.nameCardFileName + " (" + viewModel.nameCardFileSize + ")" : @string/jstudio_admin_name_card
            TextViewBindingAdapter.setText(this.nameCardText, viewModelNameCardUploaded != null && viewModelNameCardUploaded.get()
                ? viewModelNameCardFileName.get() + " (" + viewModelNameCardFileSize.get() + ")"
                : this.nameCardText.getResources().getString(R.string.jstudio_admin_name_card));
        }
        // Fields 5-7 give 0xe0, and the same rule as for the name card applies to the document.
        if ((dirtyFlags & 0xce0L) != 0) {
            // viewModel.documentUploaded ? viewModel.documentFileName + " (" + viewModel.documentFileSize + ")" : @string/jstudio_admin_document
            TextViewBindingAdapter.setText(this.documentText, viewModelDocumentUploaded != null && viewModelDocumentUploaded.get()
                ? viewModelDocumentFileName.get() + " (" + viewModelDocumentFileSize.get() + ")"
                : this.documentText.getResources().getString(R.string.jstudio_admin_document));
        }
        // 0x100 is uploading. The progress bar shows only while it is true, and is GONE when there
        // is no view model.
        if ((dirtyFlags & 0xd00L) != 0) {
            this.uploadProgress.setVisibility(viewModelUploading != null && viewModelUploading.get() ? View.VISIBLE : View.GONE);
        }
        // 0x200 is submitEnabled. Null counts as false, so the button stays disabled until a view
        // model enables it.
        if ((dirtyFlags & 0xe00L) != 0) {
            this.submitButton.setEnabled(viewModelSubmitEnabled != null && viewModelSubmitEnabled.get());
        }
        // Listeners are attached only on a full rebind, never on a view model change. The
        // callbacks read mViewModel when they fire, so they never need rebinding.
        if ((dirtyFlags & 0x800L) != 0) {
            this.phoneAuthText.setOnClickListener(this.phoneAuthClickListener);
            this.nameCardText.setOnClickListener(this.nameCardClickListener);
            this.documentText.setOnClickListener(this.documentClickListener);
            this.termsText.setOnClickListener(this.termsClickListener);
            this.submitButton.setOnClickListener(this.submitClickListener);
            // The null third argument means no inverse listener, so the checkbox state is not
            // written back to any observable.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, this.agreeCheckedListener, null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        RequestAdminViewModel viewModel = mViewModel;
        // Taps before a view model is set, or after it is cleared, are ignored.
        if (viewModel == null) {
            return;
        }
        // Each case matches a number given to a listener in the constructor. An unknown id matches
        // no case and does nothing.
        switch(sourceId) {
            case 1: {
                viewModel.openPhoneAuth();
                break;
            }
            case 2: {
                viewModel.getImageSelectionHelper().getListener().showImageChooser();
                break;
            }
            case 3: {
                viewModel.getPermissionHelper().getListener().showPdfChooser();
                break;
            }
            case 4: {
                viewModel.openTerms();
                break;
            }
            case 5: {
                viewModel.submitRequest();
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel.refreshState(): the screen recomputes its submit with the agreement.
        RequestAdminViewModel viewModel = mViewModel;
        // Neither the new checked state nor the source id is passed on.
        if (viewModel != null) {
            viewModel.refreshState();
        }
    }
}
