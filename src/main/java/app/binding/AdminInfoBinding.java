/*
 * Binds a StartupAdminViewModel to an admin-info form layout: it pushes the view model's
 * observable fields into views and routes clicks and check changes back to it. Each observed field
 * maps to one bit of mDirtyFlags, and onFieldChange sets that bit. executeBindings takes a
 * snapshot of the flags and clears them under the lock, then re-reads only the fields whose own
 * bit, the new-view-model bit 0x20000 or the full-refresh bit 0x40000 is set. Clicks reach
 * _internalCallbackOnClick through numbered listeners made in the constructor, and two inverse
 * listeners write checkbox and radio states back. Until setViewModel is called with a non-null
 * value, views get null or false values and every callback does nothing.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lornera.wadiz.BR;
import com.lornera.wadiz.R;
import com.lornera.wadiz.model.startup.RequestAdminInvestmentTypeModel;
import com.lornera.wadiz.view.custom.WadizEditText;

import app.startup.admin.StartupAdminViewModel;

import java.util.List;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Extends ProjectFilterBinding, whose constructor receives the mapped views. It implements both
 * callback listener interfaces, so this one instance is the target of every numbered click and
 * check-change listener built in the constructor.
 */
public class AdminInfoBinding extends ProjectFilterBinding implements com.lornera.wadiz.generated.callback.OnCheckedChangeListener.Listener, com.lornera.wadiz.generated.callback.OnClickListener.Listener {
    // Views the base class holds under other names.
    private final AppCompatTextView nameInputText = firstLabel;
    private final AppCompatTextView phoneInputText = fourthLabel;
    private final AppCompatTextView emailInputText = eighthLabel;
    private final AppCompatTextView memoInputText = ninthLabel;

    /**
     * Describes the single included layout: the view in slot 1 holds a toolbar include whose
     * binding lands in slot 30. It is filled once in the static block and shared by every
     * instance.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 31 through 46, for views that mapBindings finds by id rather than by
     * binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0. Its tag is cleared in the constructor, and no binding
     * expression targets it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 13; shown only while viewModel.isHopeChecked is true.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView statusText;
    /**
     * Slot 29; visibility follows viewModel.loading2.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
    /**
     * Slot 3. Its link text is rebuilt only when the view model is replaced or everything is
     * invalidated, not when a single field changes.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView updateBasicInfoButton;
    /**
     * Slot 6; shows one of two strings picked by viewModel.agreeTerms.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView toggleLabel;
    /**
     * These click listeners are built in the constructor with ids 1 to 11, except 4, and all
     * forward to _internalCallbackOnClick. The id passed at construction, not the field name,
     * selects the action.
     */
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener sixthClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdPartyClickListener;
    @Nullable
    private final android.view.View.OnClickListener eleventhClickListener;
    /**
     * The only check-change listener, id 4. Its events go to _internalCallbackOnCheckedChanged,
     * which ignores the source id and forwards just the new checked state.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener optionCheckedListener;
    @Nullable
    private final android.view.View.OnClickListener eighthClickListener;
    @Nullable
    private final android.view.View.OnClickListener fifthClickListener;
    @Nullable
    private final android.view.View.OnClickListener ninthClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    @Nullable
    private final android.view.View.OnClickListener seventhClickListener;
    /**
     * Inverse listener for agreeCheckBox: when the user toggles the box, the new checked state is
     * written into viewModel.submitted. This is the reverse of the forward step that sets the box
     * from that LiveData.
     */
    private InverseBindingListener hostCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.submitted.getValue()
            boolean agreed = agreeCheckBox.isChecked();
            // viewModel.submitted
            MutableLiveData<Boolean> viewModelSubmitted = null;
            // viewModel.submitted != null
            boolean viewModelSubmittedJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            StartupAdminViewModel viewModel = AdminInfoBinding.this.viewModel;


            // Every step is null-guarded, so a toggle before setViewModel, or while submitted is
            // null, is simply dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelSubmitted = viewModel.getSubmitted();

                viewModelSubmittedJavaLangObjectNull = (viewModelSubmitted) != (null);
                if (viewModelSubmittedJavaLangObjectNull) {




                    // setValue on MutableLiveData must run on the main thread. The write
                    // re-notifies this binding through local id 2, and the next pass calls
                    // setChecked with the value the box already shows.
                    viewModelSubmitted.setValue(agreed);
                }
            }
        }
    };
    /**
     * Inverse listener for noRadio: copies its checked state into viewModel.hasHope. The forward
     * pass reads hasHope to check noRadio and to show or hide several views.
     */
    private InverseBindingListener switchCheckedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.hasHope.get()
            boolean hasHope = noRadio.isChecked();
            // viewModel.hasHope
            androidx.databinding.ObservableBoolean viewModelHasHope = null;
            // viewModel.hasHope != null
            boolean viewModelHasHopeJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            StartupAdminViewModel viewModel = AdminInfoBinding.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelHasHope = viewModel.getHasHope();

                viewModelHasHopeJavaLangObjectNull = (viewModelHasHope) != (null);
                if (viewModelHasHopeJavaLangObjectNull) {




                    // ObservableBoolean.set notifies only when the value actually differs, so
                    // echoing the radio's own state back does not start a rebind loop.
                    viewModelHasHope.set(hasHope);
                }
            }
        }
    };
    /**
     * Bit set of pending updates. Bits 0x1 to 0x10000 track local ids 0 to 16, 0x20000 marks a new
     * view model and 0x40000 a full refresh. It starts at -1 (all bits set), but the constructor's
     * invalidateAll overwrites it with 0x40000. Every read and write is done under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        // 47 is the number of binding slots, matching the count passed to mapBindings in the
        // public constructor.
        sIncludes = new IncludedLayouts(47);
        // The include sits inside the view in slot 1 (cast to Toolbar later), is inflated from
        // layout_toolbar, and its binding goes into slot 30.
        sIncludes.setIncludes(1, new String[]{"layout_toolbar"}, new int[]{30}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invest_request_container, 31);
        sViewsWithIds.put(R.id.info_scroll_container, 32);
        sViewsWithIds.put(R.id.admin_header, 33);
        sViewsWithIds.put(R.id.admin_name_edit, 34);
        sViewsWithIds.put(R.id.admin_name_clear, 35);
        sViewsWithIds.put(R.id.admin_phone_clear, 36);
        sViewsWithIds.put(R.id.admin_phone_edit, 37);
        sViewsWithIds.put(R.id.admin_email_clear, 38);
        sViewsWithIds.put(R.id.admin_email_edit, 39);
        sViewsWithIds.put(R.id.admin_footer_layout, 40);
        sViewsWithIds.put(R.id.admin_info_hope_radio_layout, 41);
        sViewsWithIds.put(R.id.admin_info_filter_set_container, 42);
        sViewsWithIds.put(R.id.admin_info_hope_gone_layout, 43);
        sViewsWithIds.put(R.id.admin_extra_edit, 44);
        sViewsWithIds.put(R.id.admin_info_title_layout, 45);
        sViewsWithIds.put(R.id.admin_info_progress_bar, 46);
    }

    /**
     * Maps the inflated tree into the 47-slot array using the include and id tables, then
     * delegates to the private constructor, which casts each slot.
     */
    public AdminInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case matches a ClickListener id created in the constructor. Id 4 is absent because
        // it belongs to the checked listener handled by onCheckedChanged. Every case reads
        // viewModel at click time and does nothing while it is null.
        switch (sourceId) {
            // Id 1, attached to subtitleText.
            case 1: {
                // viewModel
                StartupAdminViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {







                    viewModel.showTermsDialog();
                }
                break;
            }
            // Id 2, attached to descriptionText, whose enabled state is driven by !isHopeChecked.
            case 2: {
                // viewModel
                StartupAdminViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {







                    viewModel.showAddressPicker();
                }
                break;
            }
            // Id 3, attached to headerLayout, which is shown only while isReadOnly is true.
            case 3: {
                // viewModel
                StartupAdminViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {







                    viewModel.resetInputs();
                }
                break;
            }
            // Id 5, attached to actionText.
            case 5: {
                // viewModel
                StartupAdminViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {







                    viewModel.showHelp();
                }
                break;
            }
            // Id 6, attached to footerLayout, which is shown while hopeAnswered is true.
            case 6: {
                // viewModel
                StartupAdminViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {







                    viewModel.resetHopeInputs();
                }
                break;
            }
            // Id 7, attached to infoImage, which is shown while hasHope is true and whose icon
            // follows canSubmit.
            case 7: {
                // viewModel
                StartupAdminViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {







                    viewModel.dismiss();
                }
                break;
            }
            // Id 8, attached to marketingCheckBox; a click asks the view model to update its
            // button state instead of binding the checked value.
            case 8: {
                // viewModel
                StartupAdminViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {







                    viewModel.updateButtonState();
                }
                break;
            }
            // Id 9, attached to backImage; opens a fixed path with a fixed Korean title string.
            case 9: {
                // viewModel
                StartupAdminViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {







                    viewModel.openLink("/web/wterms/startup/admin", "개인정보 수집 및 제공 동의서");
                }
                break;
            }
            // Id 10, attached to closeImage. The title is looked up through closeImage's resources
            // on each click, so it follows the current configuration. The lookup is skipped
            // entirely when viewModel is null.
            case 10: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // closeImage.getResources().getString(R.string.reward_info_3rd_party_agreement)
                String closeImageGetResourcesGetStringR_strin = null;
                // closeImage.getResources()
                android.content.res.Resources closeImageGetResources = null;
                // viewModel
                StartupAdminViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    closeImageGetResources = closeImage.getResources();
                    closeImageGetResourcesGetStringR_strin = closeImageGetResources.getString(R.string.reward_info_3rd_party_agreement);




                    viewModel.openLink("/web/wterms/startup/3rd_party_information_agreement", closeImageGetResourcesGetStringR_strin);
                }
                break;
            }
            // Id 11, attached to cancelText, whose enabled state is driven by isVisible.
            case 11: {
                // viewModel
                StartupAdminViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {







                    viewModel.submitRequest();
                }
                break;
            }
            // Unknown ids fall through without any action.
            default:
                break;
        }
    }

    /**
     * Serves the one check-change listener (id 4, on pushCheckBox). The source id and the button
     * are ignored, and only the new checked state is passed on.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        StartupAdminViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {









            // Reads viewModel at event time, like the click cases, so a change made before
            // setViewModel is dropped.
            viewModel.setHopeChecked(callbackArg_1);
        }
    }

    /**
     * Applies pending changes. Each read block runs when its own bit or either 0x20000 or 0x40000
     * is set; it re-registers its observable and reads the value. The setter blocks further down
     * use the same masks, so a view is touched only when its value was just read. Example:
     * adminName.set(...) fires local id 11, bit 0x800. The pass sees 0x800 & 0x60800 != 0,
     * re-reads adminName and sets phoneEdit's text, skipping every other block.
     */
    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing under the lock means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        StartupAdminViewModel viewModel = this.viewModel;
        // viewModel.hopeAnswered.get()
        boolean viewModelHopeAnsweredGet;
        // viewModel.canSubmit.get() ? R.drawable.ic_admin_info : R.drawable.ic_admin_info_disabled
        Drawable viewModelCanSubmitDrawable;
        // viewModel.hasHope.get()
        boolean viewModelHasHopeGet;
        // viewModel.emailInput.get()
        String viewModelEmailInputGet;
        // viewModel.phoneInput.get()
        String viewModelPhoneInputGet;
        // viewModel.nameInput.get()
        String viewModelNameInputGet;
        // viewModel.memoInput.get()
        String viewModelMemoInputGet;
        // viewModel.isReadOnly.get()
        boolean viewModelIsReadOnlyGet;
        // viewModel.adminName.get()
        String viewModelAdminNameGet;
        // viewModel.emailAddress.get()
        String viewModelEmailAddressGet;
        // !viewModel.isHopeChecked.get()
        boolean viewModelIsHopeCheckedGetNot;
        // !viewModel.isReadOnly.get()
        boolean viewModelIsReadOnlyGetNot;
        // viewModel.isHopeChecked.get()
        boolean viewModelIsHopeCheckedGet;
        // viewModel.isVisible.get()
        boolean viewModelIsVisibleGet;
        // viewModel.submitted.getValue()
        boolean viewModelSubmittedGetValue;
        // !viewModel.hopeAnswered.get()
        boolean viewModelHopeAnsweredGetNot;
        // viewModel.investmentTypes.get()
        List<RequestAdminInvestmentTypeModel> viewModelInvestmentTypesGet;
        // viewModel.agreeTerms.get() ? R.string.admin_info_read_close : R.string.admin_info_read_open
        String toggleLabelText;
        // viewModel.loading2.get()
        boolean viewModelLoading2Get;

        // 0x7ff7f covers bits 0 to 6 and 8 to 18, that is every observed field plus the view-model
        // and full-refresh bits. Only 0x80, the bit for local id 7, is left out.
        if ((dirtyFlags & 0x7ff7fL) != 0) {

                if ((dirtyFlags & 0x60001L) != 0) {
                        // read viewModel.investmentTypes
                        ObservableField<List<RequestAdminInvestmentTypeModel>> viewModelInvestmentTypes =
                                viewModel != null ? viewModel.getInvestmentTypes() : null;
                        // updateRegistration observes this object under local id 0 and drops
                        // whatever was registered there before. A replaced view model's old field
                        // therefore stops triggering rebinds, and a null field just unregisters.
                        updateRegistration(0, viewModelInvestmentTypes);
                        // read viewModel.investmentTypes.get()
                        viewModelInvestmentTypesGet = viewModelInvestmentTypes != null ? viewModelInvestmentTypes.get() : null;
                } else {
                        viewModelInvestmentTypesGet = null;
                }
                // Local copy of the agreeTerms mask, reused by the nested test below.
                long agreeTermsDirtyFlags = dirtyFlags & 0x60002L;
                if (agreeTermsDirtyFlags != 0) {
                        // read viewModel.agreeTerms
                        ObservableBoolean viewModelAgreeTerms = viewModel != null ? viewModel.getAgreeTerms() : null;
                        updateRegistration(1, viewModelAgreeTerms);
                        // read viewModel.agreeTerms.get()
                        boolean viewModelAgreeTermsGet = viewModelAgreeTerms != null && viewModelAgreeTerms.get();
                    if (agreeTermsDirtyFlags != 0) {
                        dirtyFlags |= viewModelAgreeTermsGet ? 0x400000L : 0x200000L;
                    }
                        // The string is resolved from toggleLabel's resources on each pass that
                        // reaches here. A true agreeTerms picks admin_info_read_close; false or a
                        // missing field picks admin_info_read_open.
                        toggleLabelText = toggleLabel.getResources().getString(
                                viewModelAgreeTermsGet ? R.string.admin_info_read_close : R.string.admin_info_read_open);
                } else {
                        toggleLabelText = null;
                }
                if ((dirtyFlags & 0x60004L) != 0) {
                        // read viewModel.submitted
                        LiveData<Boolean> viewModelSubmitted = viewModel != null ? viewModel.getSubmitted() : null;
                        // LiveData is observed through updateLiveDataRegistration, which delivers
                        // changes only once a lifecycle owner has been set through
                        // setLifecycleOwner.
                        updateLiveDataRegistration(2, viewModelSubmitted);
                        // read viewModel.submitted.getValue()
                        viewModelSubmittedGetValue = ViewDataBinding.safeUnbox(
                                viewModelSubmitted != null ? viewModelSubmitted.getValue() : null);
                } else {
                        viewModelSubmittedGetValue = false;
                }
                if ((dirtyFlags & 0x60008L) != 0) {
                        // read viewModel.isVisible
                        ObservableBoolean viewModelIsVisible = viewModel != null ? viewModel.isVisible() : null;
                        updateRegistration(3, viewModelIsVisible);
                        viewModelIsVisibleGet = viewModelIsVisible != null && viewModelIsVisible.get();
                } else {
                        viewModelIsVisibleGet = false;
                }
                if ((dirtyFlags & 0x60010L) != 0) {
                        // read viewModel.loading2
                        ObservableBoolean viewModelLoading2 = viewModel != null ? viewModel.getLoading2() : null;
                        updateRegistration(4, viewModelLoading2);
                        viewModelLoading2Get = viewModelLoading2 != null && viewModelLoading2.get();
                } else {
                        viewModelLoading2Get = false;
                }
                if ((dirtyFlags & 0x60020L) != 0) {
                        // read viewModel.hopeAnswered
                        ObservableBoolean viewModelHopeAnswered = viewModel != null ? viewModel.getHopeAnswered() : null;
                        updateRegistration(5, viewModelHopeAnswered);
                        viewModelHopeAnsweredGet = viewModelHopeAnswered != null && viewModelHopeAnswered.get();
                        viewModelHopeAnsweredGetNot = !viewModelHopeAnsweredGet;
                } else {
                        viewModelHopeAnsweredGet = false;
                        viewModelHopeAnsweredGetNot = false;
                }
                long canSubmitDirtyFlags = dirtyFlags & 0x60040L;
                if (canSubmitDirtyFlags != 0) {
                        // read viewModel.canSubmit
                        ObservableBoolean viewModelCanSubmit = viewModel != null ? viewModel.getCanSubmit() : null;
                        updateRegistration(6, viewModelCanSubmit);
                        // read viewModel.canSubmit.get()
                        boolean viewModelCanSubmitGet = viewModelCanSubmit != null && viewModelCanSubmit.get();
                    if (canSubmitDirtyFlags != 0) {
                        dirtyFlags |= viewModelCanSubmitGet ? 0x100000L : 0x80000L;
                    }
                        // The drawable is loaded through AppCompatResources with infoImage's
                        // context. A false or null canSubmit selects the disabled icon.
                        Context context = infoImage.getContext();
                        viewModelCanSubmitDrawable = AppCompatResources.getDrawable(context,
                                viewModelCanSubmitGet ? R.drawable.ic_admin_info : R.drawable.ic_admin_info_disabled);
                } else {
                        viewModelCanSubmitDrawable = null;
                }
                if ((dirtyFlags & 0x60100L) != 0) {
                        // read viewModel.hasHope
                        ObservableBoolean viewModelHasHope = viewModel != null ? viewModel.getHasHope() : null;
                        updateRegistration(8, viewModelHasHope);
                        viewModelHasHopeGet = viewModelHasHope != null && viewModelHasHope.get();
                } else {
                        viewModelHasHopeGet = false;
                }
                if ((dirtyFlags & 0x60200L) != 0) {
                        // read viewModel.isHopeChecked
                        ObservableBoolean viewModelIsHopeChecked = viewModel != null ? viewModel.isHopeChecked() : null;
                        updateRegistration(9, viewModelIsHopeChecked);
                        viewModelIsHopeCheckedGet = viewModelIsHopeChecked != null && viewModelIsHopeChecked.get();
                        viewModelIsHopeCheckedGetNot = !viewModelIsHopeCheckedGet;
                } else {
                        viewModelIsHopeCheckedGet = false;
                        viewModelIsHopeCheckedGetNot = false;
                }
                if ((dirtyFlags & 0x60400L) != 0) {
                        // read viewModel.isReadOnly
                        ObservableBoolean viewModelIsReadOnly = viewModel != null ? viewModel.getIsReadOnly() : null;
                        updateRegistration(10, viewModelIsReadOnly);
                        viewModelIsReadOnlyGet = viewModelIsReadOnly != null && viewModelIsReadOnly.get();
                        viewModelIsReadOnlyGetNot = !viewModelIsReadOnlyGet;
                } else {
                        viewModelIsReadOnlyGet = false;
                        viewModelIsReadOnlyGetNot = false;
                }
                if ((dirtyFlags & 0x60800L) != 0) {
                        // read viewModel.adminName
                        ObservableField<String> viewModelAdminName = viewModel != null ? viewModel.getAdminName() : null;
                        updateRegistration(11, viewModelAdminName);
                        viewModelAdminNameGet = viewModelAdminName != null ? viewModelAdminName.get() : null;
                } else {
                        viewModelAdminNameGet = null;
                }
                if ((dirtyFlags & 0x61000L) != 0) {
                        // read viewModel.emailInput
                        ObservableField<String> viewModelEmailInput = viewModel != null ? viewModel.getEmailInput() : null;
                        updateRegistration(12, viewModelEmailInput);
                        viewModelEmailInputGet = viewModelEmailInput != null ? viewModelEmailInput.get() : null;
                } else {
                        viewModelEmailInputGet = null;
                }
                if ((dirtyFlags & 0x62000L) != 0) {
                        // read viewModel.phoneInput
                        ObservableField<String> viewModelPhoneInput = viewModel != null ? viewModel.getPhoneInput() : null;
                        updateRegistration(13, viewModelPhoneInput);
                        viewModelPhoneInputGet = viewModelPhoneInput != null ? viewModelPhoneInput.get() : null;
                } else {
                        viewModelPhoneInputGet = null;
                }
                if ((dirtyFlags & 0x64000L) != 0) {
                        // read viewModel.nameInput
                        ObservableField<String> viewModelNameInput = viewModel != null ? viewModel.getNameInput() : null;
                        updateRegistration(14, viewModelNameInput);
                        viewModelNameInputGet = viewModelNameInput != null ? viewModelNameInput.get() : null;
                } else {
                        viewModelNameInputGet = null;
                }
                if ((dirtyFlags & 0x68000L) != 0) {
                        // read viewModel.emailAddress
                        ObservableField<String> viewModelEmailAddress = viewModel != null ? viewModel.getEmailAddress() : null;
                        updateRegistration(15, viewModelEmailAddress);
                        viewModelEmailAddressGet = viewModelEmailAddress != null ? viewModelEmailAddress.get() : null;
                } else {
                        viewModelEmailAddressGet = null;
                }
                if ((dirtyFlags & 0x70000L) != 0) {
                        // read viewModel.memoInput
                        ObservableField<String> viewModelMemoInput = viewModel != null ? viewModel.getMemoInput() : null;
                        updateRegistration(16, viewModelMemoInput);
                        viewModelMemoInputGet = viewModelMemoInput != null ? viewModelMemoInput.get() : null;
                } else {
                        viewModelMemoInputGet = null;
                }
        } else {
            // Nothing relevant is dirty, so every local gets a default to satisfy definite
            // assignment. Each setter mask below lies inside 0x7ff7f, so all of them are skipped
            // in this case; only the included binding still runs at the end.
            viewModelIsReadOnlyGet = false;
            viewModelEmailAddressGet = null;
            viewModelAdminNameGet = null;
            viewModelInvestmentTypesGet = null;
            viewModelIsReadOnlyGetNot = false;
            viewModelIsHopeCheckedGet = false;
            viewModelIsHopeCheckedGetNot = false;
            viewModelIsVisibleGet = false;
            viewModelCanSubmitDrawable = null;
            viewModelHasHopeGet = false;
            viewModelHopeAnsweredGetNot = false;
            viewModelHopeAnsweredGet = false;
            viewModelSubmittedGetValue = false;
            toggleLabelText = null;
            viewModelLoading2Get = false;
            viewModelMemoInputGet = null;
            viewModelEmailInputGet = null;
            viewModelPhoneInputGet = null;
            viewModelNameInputGet = null;
        }
        // The listeners are final and read viewModel at event time. They are therefore attached
        // only on a full invalidation, and replacing the view model does not re-attach them.
        if ((dirtyFlags & 0x40000L) != 0) {
            ViewExtensionsKt.setTraceClick(this.subtitleText, this.firstClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.descriptionText, this.secondClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.actionText, this.fifthClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.cancelText, this.eleventhClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.closeImage, this.thirdPartyClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.backImage, this.ninthClickListener, null, null);
            // agreeCheckBox gets only the inverse listener and pushCheckBox only the callback
            // listener. setListeners takes the plain listener first and the inverse listener
            // second.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, null, this.hostCheckedListener);
            ViewExtensionsKt.setTraceClick(this.marketingCheckBox, this.eighthClickListener, null, null);
            CompoundButtonBindingAdapter.setListeners(this.pushCheckBox, this.optionCheckedListener, null);
            ViewExtensionsKt.setTraceClick(this.headerLayout, this.thirdClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.footerLayout, this.sixthClickListener, null, null);
            ViewExtensionsKt.setTraceClick(this.infoImage, this.seventhClickListener, null, null);
            // noRadio's inverse listener feeds hasHope, which the 0x60100 block reads back to set
            // noRadio's checked state.
            CompoundButtonBindingAdapter.setListeners(this.noRadio, null, this.switchCheckedListener);
        }
        // descriptionText receives the negation of the value that shows statusText, so the two
        // always switch together.
        if ((dirtyFlags & 0x60200L) != 0) {
            ViewExtensionsKt.setEnabledState(this.descriptionText, viewModelIsHopeCheckedGetNot);
            VisibilityBindingAdapter.setVisible(this.statusText, viewModelIsHopeCheckedGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            ViewExtensionsKt.setEnabledState(this.cancelText, viewModelIsVisibleGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            // The adapter calls setChecked only when the state differs, so an unchanged value does
            // not re-fire hostCheckedListener.
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, viewModelSubmittedGetValue);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            ViewExtensionsKt.setEnabledState(this.pushCheckBox, viewModelIsReadOnlyGetNot);
            VisibilityBindingAdapter.setVisible(this.headerLayout, viewModelIsReadOnlyGet);
            VisibilityBindingAdapter.setVisible(this.buttonLayout, viewModelIsReadOnlyGetNot);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            VisibilityBindingAdapter.setVisible(this.footerLayout, viewModelHopeAnsweredGet);
            VisibilityBindingAdapter.setVisible(this.bottomLayout, viewModelHopeAnsweredGetNot);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelEmailAddressGet);
        }
        if ((dirtyFlags & 0x60800L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelAdminNameGet);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            // Runs apart from the hasHope block, so the icon can change without touching
            // infoImage's visibility and the other way round.
            ImageViewBindingAdapter.setImageDrawable(this.infoImage, viewModelCanSubmitDrawable);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            // One hasHope value drives infoImage, listView and two labels together. A null view
            // model or field hides none of them explicitly; each simply gets false.
            VisibilityBindingAdapter.setVisible(this.infoImage, viewModelHasHopeGet);
            // Checking noRadio from hasHope closes the loop with switchCheckedListener.
            CompoundButtonBindingAdapter.setChecked(this.noRadio, viewModelHasHopeGet);
            VisibilityBindingAdapter.setVisible(this.listView, viewModelHasHopeGet);
            VisibilityBindingAdapter.setVisible(this.secondLabel, viewModelHasHopeGet);
            VisibilityBindingAdapter.setVisible(this.thirdLabel, viewModelHasHopeGet);
        }
        // Runs only on a new view model (0x20000) or a full refresh (0x40000). The toolbar include
        // and the link text receive the view model itself rather than one of its fields, so
        // single-field changes never reach them.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.includedBinding.setPresenter(viewModel);
            ViewExtensionsKt.setLinkText(this.updateBasicInfoButton, viewModel, this.updateBasicInfoButton.getResources().getString(R.string.admin_info_did_info_update), this.updateBasicInfoButton.getResources().getString(R.string.admin_info_did_info_update_link), "/web/waccount/wAccountUpdateBasicInfo", true);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            VisibilityBindingAdapter.setVisible(this.bottomContainer, viewModelLoading2Get);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            TextViewBindingAdapter.setText(this.toggleLabel, toggleLabelText);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            // A null list is passed through unchanged when the view model or field is missing; the
            // two false arguments are fixed.
            ProjectListBindingAdapter.setItems(this.listView, viewModelInvestmentTypesGet, false, false);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            TextViewBindingAdapter.setText(this.nameInputText, viewModelNameInputGet);
        }
        if ((dirtyFlags & 0x62000L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInputText, viewModelPhoneInputGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            TextViewBindingAdapter.setText(this.emailInputText, viewModelEmailInputGet);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            TextViewBindingAdapter.setText(this.memoInputText, viewModelMemoInputGet);
        }
        // The included toolbar binding runs its own pending updates on every pass, even when none
        // of this binding's bits were set.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    /**
     * Reports pending work if any local bit is set or the included binding still has some. The
     * flag check uses the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: every setter mask includes 0x40000, so any earlier
            // bits add nothing.
            mDirtyFlags = 0x40000L;
        }
        // The include is invalidated too, so a full refresh reaches the toolbar; requestRebind
        // then schedules executeBindings.
        includedBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change notification to the handler for its local id. The ids match the
     * updateRegistration calls in executeBindings, and each handler sets bit 1 << id. Unknown ids
     * return false, which requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTypeList((androidx.databinding.ObservableField<java.util.List<com.lornera.wadiz.model.startup.RequestAdminInvestmentTypeModel>>) object, fieldId);
            }
            case 1: {
                return onChangeFlagTwo((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeAgreedLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            }
            case 3: {
                return onChangeFlagEight((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 4: {
                return onChangeFlagSixteen((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeFlagThirtyTwo((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onChangeFlagSixtyFour((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            // Id 7 receives the included toolbar binding rather than a view-model field.
            case 7: {
                return onChangeFormState((ToolbarBinding) object, fieldId);
            }
            case 8: {
                return onChangeFlagEightHundred((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 9: {
                return onChangeFlagFiveHundred((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 10: {
                return onChangeFlagFourHundred((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 11: {
                return onChangeEightHundredText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 12: {
                return onChangeAddressText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 13: {
                return onChangePhoneText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 14: {
                return onChangeNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 15: {
                return onChangeMailText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
            case 16: {
                return onChangeExtraText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Each handler reacts only to a whole-object change (BR._all, which ObservableField and
     * ObservableBoolean send from set). It marks its bit and returns true so a rebind is
     * scheduled; notifications for any other field id return false.
     */
    private boolean onChangeTypeList(androidx.databinding.ObservableField<java.util.List<com.lornera.wadiz.model.startup.RequestAdminInvestmentTypeModel>> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagTwo(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Changes to the submitted LiveData arrive here as local id 2 and set 0x4. The next pass then
     * re-reads submitted and rechecks agreeCheckBox.
     */
    private boolean onChangeAgreedLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MutableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagEight(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagSixteen(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagThirtyTwo(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagSixtyFour(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormState(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagEightHundred(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagFiveHundred(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagFourHundred(androidx.databinding.ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEightHundredText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhoneText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMailText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 (id 16) makes the next pass re-read memoInput and set memoInputText.
     */
    private boolean onChangeExtraText(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The lifecycle owner is forwarded to the include, so its LiveData bindings observe under the
     * same owner as this one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 106, the same id setViewModel announces. Any other id returns false
     * so the caller knows the value was not applied. A value of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((StartupAdminViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x20000, which every read block includes, so all fields are re-read and re-registered
     * against the new instance. The final listeners need no change because they read
     * this.viewModel when fired.
     */
    public void setViewModel(@Nullable StartupAdminViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed;
        // requestRebind then schedules the pass that applies it.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Casts each slot to the view type the base constructor expects. 17 is the number of local
     * observable ids, 0 to 16, used by onFieldChange.
     */
    private AdminInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[28]
            , (AppCompatImageView) bindings[27]
            , (AppCompatImageView) bindings[25]
            , (AppCompatCheckBox) bindings[26]
            , (AppCompatCheckBox) bindings[24]
            , (AppCompatCheckBox) bindings[12]
            , (LinearLayout) bindings[32]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[16]
            , (WadizEditText) bindings[4]
            , (WadizEditText) bindings[34]
            , (WadizEditText) bindings[2]
            , (WadizEditText) bindings[33]
            , (AppCompatImageView) bindings[35]
            , (AppCompatImageView) bindings[36]
            , (AppCompatImageView) bindings[37]
            , (AppCompatImageView) bindings[38]
            , (AppCompatImageView) bindings[22]
            , (ToolbarBinding) bindings[30]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[14]
            , (NestedScrollView) bindings[31]
            , (ProgressBar) bindings[46]
            , (AppCompatRadioButton) bindings[43]
            , (AppCompatRadioButton) bindings[19]
            , (RadioGroup) bindings[42]
            , (RecyclerView) bindings[23]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[17]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[41]
            , (AppCompatTextView) bindings[44]
            , (AppCompatTextView) bindings[40]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[21]
            , (View) bindings[39]
            , (View) bindings[45]
            );
        // Clears the binding tags left on each bound view from mapping, so the tree no longer
        // carries them.
        this.toolbar.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        this.actionText.setTag(null);
        this.cancelText.setTag(null);
        this.closeImage.setTag(null);
        this.backImage.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.marketingCheckBox.setTag(null);
        this.pushCheckBox.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.nameEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.infoImage.setTag(null);
        setContainedBinding(this.includedBinding);
        this.buttonLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // Views kept only in this class are assigned from their slots before their tags are
        // cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (androidx.appcompat.widget.AppCompatTextView) bindings[13];
        this.statusText.setTag(null);
        this.bottomContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[29];
        this.bottomContainer.setTag(null);
        this.updateBasicInfoButton = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.updateBasicInfoButton.setTag(null);
        this.toggleLabel = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.toggleLabel.setTag(null);
        this.noRadio.setTag(null);
        this.listView.setTag(null);
        this.nameInputText.setTag(null);
        this.phoneInputText.setTag(null);
        this.emailInputText.setTag(null);
        this.memoInputText.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        // setRootTag stores this binding on the root view, which is how the binding is found from
        // that view later.
        setRootTag(root);
        // listeners
        this.firstClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 1);
        // Listeners are created after the views. Each id selects a callback case: 1 subtitleText,
        // 2 descriptionText, 3 headerLayout, 4 pushCheckBox, 5 actionText, 6 footerLayout, 7
        // infoImage, 8 marketingCheckBox, 9 backImage, 10 closeImage, 11 cancelText.
        this.sixthClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 6);
        this.thirdPartyClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 10);
        this.eleventhClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 11);
        this.optionCheckedListener = new com.lornera.wadiz.generated.callback.OnCheckedChangeListener(this, 4);
        this.eighthClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 8);
        this.fifthClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 5);
        this.ninthClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 9);
        this.secondClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 2);
        this.thirdClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 3);
        this.seventhClickListener = new com.lornera.wadiz.generated.callback.OnClickListener(this, 7);
        // Ends with a full invalidation, which replaces the initial -1 flags with 0x40000 and
        // schedules the first pass that attaches the listeners.
        invalidateAll();
    }

}
