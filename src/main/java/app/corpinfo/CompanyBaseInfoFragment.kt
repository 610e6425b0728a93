/*
 * Edits a company's basic profile. The form is filled from a CorpBaseInfoModel passed in the
 * arguments, and the fragment itself acts as the text watcher that sets per-field flags on
 * CorpInfoViewModel. A combined stream of field texts switches the shared toolbar's save action on
 * and off. Saving runs validateInput, then collectBaseInfo builds a fresh model from the widget
 * texts, and saveCorpInfo sends it on an IO thread, with the outcome shown as a toast. Pressing
 * back compares the collected model with originalModel and asks before dropping changes.
 */
package app.corpinfo

import com.lornera.wadiz.view.base.BaseBindingFragment
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.binding.CorpBaseInfoBinding
import app.deeplink.DateFormatter
import app.deeplink.InputFormatter
import app.ext.showToast
import app.toolbar2.ToolbarScreen
import app.ui3.DatePickerDialog
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.address.SearchAddressModel
import com.lornera.wadiz.model.startup.CorpBaseInfoModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

/**
 * Implements the WebViewInterface callbacks (loadUrl, openPage, showTitleChooser, close,
 * loadContent) and is the single TextWatcher shared by eight inputs.
 */
class CompanyBaseInfoFragment : BaseBindingFragment<CorpBaseInfoBinding>(R.layout.fragment_modify_common_info), WebViewInterface,
    TextWatcher {

    companion object {
        /**
         * Minimum length of an all-digit founding date before afterTextChanged parses it as
         * yyyyMMdd (four year, two month and two day digits).
         */
        private const val MIN_DATE_DIGITS = 8
        fun newInstance() = CompanyBaseInfoFragment()
    }

    /**
     * Passed to CorpInfoViewModel by the factory, so it must be injected before infoViewModel is
     * first read.
     */
    @Inject
    lateinit var dataManager: DataManager

    /**
     * Scoped to the host activity and shared with the toolbar: it holds the modify-enabled state
     * and receives onModifyCompleted.
     */
    private val viewModel: ToolbarScreen by activityViewModels()
    /**
     * Built on first access through createViewModelFactory and scoped to this fragment.
     */
    private val infoViewModel: CorpInfoViewModel by viewModels { createViewModelFactory() }

    /**
     * Written by onActivityResult from an address search result, with zonecode preferred and
     * postcode as the fallback.
     */
    private var zipCode: String? = null
    /**
     * Computed once, on the first read of screenName.
     */
    private val baseInfoPath by lazy { buildBaseInfoPath() }
    /**
     * Baseline for the unsaved-changes check in onTitleBackClick. It stays null when there is no
     * arguments bundle, and then any collected model differs from it, so back always asks first.
     */
    private var originalModel: CorpBaseInfoModel? = null

    /**
     * Turns the toolbar save action off, then reads the corp id and the optional initial model. If
     * arguments is null, neither the corp id nor originalModel is set.
     */
    private fun loadArguments() {
        viewModel.setModifyEnabledState(false)

        arguments?.let { bundle ->
            infoViewModel.setCorpId(bundle.getLong("BUNDLE_TYPE_CAMPAIGN"))

            if (bundle.containsKey("BUNDLE_DATA_CAMPAIGN")) {
                // API 33 and above use the typed getParcelable; older versions use the untyped
                // call with a safe cast. A null result from either falls back to emptyModel.
                val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("BUNDLE_DATA_CAMPAIGN", CorpBaseInfoModel::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("BUNDLE_DATA_CAMPAIGN") as? CorpBaseInfoModel
                } ?: emptyModel()
                originalModel = model
                binding.setCorpBaseInfo(model)
            } else {
                // With no data passed, the baseline is the all-empty model from emptyModel.
                originalModel = emptyModel()
            }
        }
    }

    private fun isEditTextEmpty(editText: AppCompatEditText): Boolean {
        return editText.text.toString().isEmpty()
    }

    /**
     * Reads every widget on each call. The scale, type and industry labels are turned back into
     * values by the view model. An empty member count becomes 0, and non-numeric text there makes
     * toLong throw NumberFormatException.
     */
    private fun collectBaseInfo(): CorpBaseInfoModel {
        val corpId = infoViewModel.getCorpId()
        val orgDesc = binding.introInput.text.toString()
        val companyName = binding.etCompanyName.text.toString()
        val date = binding.etCompanyCreate.text.toString()
        val corpScale = infoViewModel.getCorpScaleValue(binding.tvCompanyScale.text.toString())
        val corpShape = infoViewModel.getCorpShapeValue(binding.tvCompanyType.text.toString())
        val job = infoViewModel.getIndustryCategoryValue(binding.submitLabel.text.toString())
        val ceo = binding.etCompanyCeo.text.toString()
        val members = binding.etCompanyMemberSize.text.toString()
        val address = binding.tvCompanyAddress.text.toString()
        val addressDetail = binding.etCompanyAddressDetail.text.toString()
        val homepage = binding.etCompanyHomepage.text.toString()
        val telephone = binding.etCompanyTelephone.text.toString()
        val email = binding.etCompanyEmail.text.toString()

        return CorpBaseInfoModel(
            corpId,
            orgDesc,
            companyName,
            date,
            corpScale,
            corpShape,
            job,
            ceo,
            if (members.isNotEmpty()) members.toLong() else 0,
            null,
            address,
            addressDetail,
            homepage,
            telephone,
            email
        )
    }

    /**
     * Same field order as collectBaseInfo: empty strings, 0 members and null in the tenth slot.
     */
    private fun emptyModel(): CorpBaseInfoModel {
        return CorpBaseInfoModel(infoViewModel.getCorpId(), "", "", "", "", "", "", "", 0, null, "", "", "", "", "")
    }

    // Finds the input whose text is the given Editable (matched by identity)
    private fun findFocusedEditText(s: Editable): AppCompatEditText? {
        val candidates = listOf(
            binding.introInput,
            binding.etCompanyName,
            binding.etCompanyCreate,
            binding.etCompanyCeo,
            binding.etCompanyMemberSize,
            binding.etCompanyAddressDetail,
            binding.etCompanyHomepage,
            binding.etCompanyTelephone,
            binding.etCompanyEmail
        )

        // The candidate whose text is this very Editable instance wins. A field with null text
        // never matches.
        return candidates.firstOrNull { it.text === s }
    }

    /**
     * Hands the URL to any activity that handles ACTION_VIEW; Uri.parse does not check the string.
     */
    override fun loadUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override val screenName: String get() = baseInfoPath

    /**
     * Returning true lets the back action go ahead. Returning false keeps the screen while the
     * confirm dialog decides. The comparison uses CorpBaseInfoModel's equals.
     */
    override fun onTitleBackClick(forceBack: Boolean): Boolean {
        if (forceBack) {
            return true
        }

        if (collectBaseInfo() != originalModel) {
            showDiscardChangesDialog({ onDiscardConfirmed() }, { onDiscardCancelled() })
            return false
        }

        return true
    }

    /**
     * A content load from the interface runs the full validate-and-save path.
     */
    override fun loadContent() {
        submitBaseInfo()
    }

    /**
     * Does nothing once the fragment is detached from its activity.
     */
    fun showToast(msg: String) {
        activity?.let { showToast(it, msg, Toast.LENGTH_SHORT, false, false) }
    }

    /**
     * One watcher serves every input, so the source field is found by matching Editable identity.
     * Each branch sets the view-model flags that validateInput reads later.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s == null) return

        // An Editable that belongs to none of the candidate fields is ignored.
        val view = findFocusedEditText(s) ?: return
        val isEmpty = isEditTextEmpty(view)
        when (view) {
            binding.introInput -> {
                if (isEmpty) {
                    infoViewModel.getNameError().set(false)
                } else {
                    val content = view.text.toString()
                    // Text that is all digits and at least 10 characters long is rewritten through
                    // formatBusinessId, but only while the field is enabled; onViewCreated
                    // disables it.
                    if (content.toLongOrNull() != null && (view.text?.length ?: 0) >= 10) {
                        if (view.isEnabled) {
                            view.setText(InputFormatter.formatBusinessId(binding.introInput.text.toString()))
                        }
                    }
                }
            }

            binding.etCompanyName -> {
                // The flag is true when the field has text and false when it is empty; the same
                // pattern is used for ceo, member size, address detail and telephone below.
                infoViewModel.getCeoError().set(!isEmpty)
            }

            binding.etCompanyCreate -> {
                // An empty date clears DateFilled and sets DateInvalid to true.
                if (isEmpty) {
                    infoViewModel.getDateFilled().set(false)
                    infoViewModel.getDateInvalid().set(true)
                } else {
                    infoViewModel.getDateFilled().set(true)
                    val content = view.text.toString()

                    // Only all-digit text of at least 8 characters is parsed. Once the text is
                    // rewritten in the dotted form, the dots make toLongOrNull return null, so
                    // setText's re-entry into this method stops here.
                    val isValid = content.toLongOrNull() != null && (view.text?.length ?: 0) >= MIN_DATE_DIGITS
                    if (isValid) {
                        try {
                            // Parses the digits as yyyyMMdd and re-formats them with dots.
                            // SimpleDateFormat is lenient by default, so an out-of-range month or
                            // day rolls over instead of throwing.
                            val date = SimpleDateFormat(
                                "yyyy.MM.dd", Locale.KOREA
                            ).format(
                                SimpleDateFormat(
                                    "yyyyMMdd", Locale.KOREA
                                ).parse(content)
                            )
                            // isInvalidDate gets epoch milliseconds. When it returns false, the
                            // field is deactivated, its text is replaced by the dotted form and
                            // DateInvalid is set to true, which is the value validateInput
                            // requires.
                            if (!DateFormatter.isInvalidDate(SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).parse(date).time)) {
                                view.isActivated = false
                                view.setText(date)
                                binding.helperText2.setText(R.string.date_valid_msg)
                                infoViewModel.getDateInvalid().set(true)
                            } else {
                                // A rejected date shows the invalid message, sets DateInvalid to
                                // false (so validateInput stops) and marks the field activated.
                                binding.helperText2.setText(R.string.date_invalid_msg)
                                infoViewModel.getDateInvalid().set(false)
                                view.isActivated = true
                            }
                        } catch (e: ParseException) {
                            binding.helperText2.setText(R.string.date_valid_msg)
                            infoViewModel.getDateInvalid().set(true)
                        }
                    }
                }
            }

            binding.etCompanyCeo -> {
                infoViewModel.getCorpShapeError().set(!isEmpty)
            }

            binding.etCompanyMemberSize -> {
                infoViewModel.getWorkforceError().set(!isEmpty)
            }

            binding.etCompanyAddressDetail -> {
                infoViewModel.getCorpScaleError().set(!isEmpty)
            }

            binding.etCompanyHomepage -> {
                // An empty homepage sets TelephoneValid to true, the value validateInput accepts;
                // validateInput rejects the empty homepage separately.
                if (isEmpty) {
                    infoViewModel.getAddressValid().set(false)
                    infoViewModel.getTelephoneValid().set(true)
                    binding.helperText4.setText(R.string.recruiment_corp_addr_valid_url)
                } else {
                    val url = view.text.toString()
                    // An exception from isValidUrl is logged and handled like an invalid URL.
                    try {
                        if (InputFormatter.isValidUrl(url)) {
                            infoViewModel.getTelephoneValid().set(true)
                            infoViewModel.getAddressValid().set(false)
                        } else {
                            infoViewModel.getAddressValid().set(true)
                            infoViewModel.getTelephoneValid().set(false)
                            binding.helperText4.setText(R.string.recruiment_corp_addr_invalid_url)
                        }
                    } catch (tr: Exception) {
                        Timber.e(tr)
                        infoViewModel.getAddressValid().set(true)
                        infoViewModel.getTelephoneValid().set(false)
                        binding.helperText4.setText(R.string.recruiment_corp_addr_invalid_url)
                    }
                }
            }

            binding.etCompanyTelephone -> {
                infoViewModel.getAddressError().set(!isEmpty)
            }

            binding.etCompanyEmail -> {
                // EmailError is true only for non-empty text that fails isValidEmail;
                // validateInput rejects on true.
                if (isEmpty) {
                    infoViewModel.getEmailError().set(false)
                } else {
                    if (!InputFormatter.isValidEmail(view.text.toString())) {
                        infoViewModel.getEmailError().set(true)
                    } else {
                        infoViewModel.getEmailError().set(false)
                    }
                }
            }
        }
    }

    /**
     * Only afterTextChanged does work; the other two TextWatcher callbacks are no-ops.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Opens the date picker. The chosen string is written into the founding-date field, so it goes
     * through afterTextChanged like typed input.
     */
    override fun close() {
        context?.let { context ->
            DatePickerDialog(context, { date ->
                setFoundedDate(date)
            }).show()
        }
    }

    private fun setFoundedDate(date: String) {
        binding.etCompanyCreate.setText(date)
    }

    /** Asks before unsaved changes are dropped (the base's confirm dialog). */
    private fun showDiscardChangesDialog(onConfirm: () -> Unit, onCancel: () -> Unit) {
        showConfirmDialog(onConfirm, onCancel)
    }

    /**
     * Delegates to the shared activity view model.
     */
    override fun openPage(url: String, title: String) {
        viewModel.openLink(url, title)
    }

    override fun showTitleChooser(
        titles: List<String>,
        selectedIndex: Int,
        afterSelectedSubject: io.reactivex.rxjava3.subjects.PublishSubject<String>
    ) {
        // Skips the dialog when the fragment is detached or the activity is finishing. Picking an
        // item dismisses the dialog and then emits that title. Cancelling emits nothing.
        val activity = activity
        if (activity != null && !activity.isFinishing) {
            AlertDialog.Builder(activity)
                .setSingleChoiceItems(titles.toTypedArray(), selectedIndex) { dialog, i ->
                    dialog.dismiss()
                    afterSelectedSubject.onNext(titles[i])
                }.setCancelable(true).create().show()
        }
    }

    /**
     * Handles only request code 1003 with RESULT_OK and non-null data. The address field takes
     * address, or jibunAddress when address is empty.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK && data != null) {
            if (data.hasExtra("SEARCH_ADDRESS_RESULT")) {
                val result = data.getParcelableExtra<Parcelable>("SEARCH_ADDRESS_RESULT") as SearchAddressModel?

                val addr = if (result!!.address.isNotEmpty()) result.address else result.jibunAddress

                zipCode = if (result.zonecode.isNotEmpty()) result.zonecode else result.postcode
                binding.tvCompanyAddress.text = addr
            }
        }
    }

    /**
     * Sets up the watchers and subscriptions first and calls loadArguments last, so the form is
     * filled after the listeners exist.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            setListener(infoViewModel)

            introInput.isEnabled = false

            etCompanyName.addTextChangedListener(this@CompanyBaseInfoFragment)
            etCompanyCreate.addTextChangedListener(this@CompanyBaseInfoFragment)
            etCompanyCeo.addTextChangedListener(this@CompanyBaseInfoFragment)
            etCompanyMemberSize.addTextChangedListener(this@CompanyBaseInfoFragment)
            etCompanyAddressDetail.addTextChangedListener(this@CompanyBaseInfoFragment)
            etCompanyHomepage.addTextChangedListener(this@CompanyBaseInfoFragment)
            etCompanyTelephone.addTextChangedListener(this@CompanyBaseInfoFragment)
            etCompanyEmail.addTextChangedListener(this@CompanyBaseInfoFragment)
        }

        // Combines eleven text streams into one enabled flag. Every emission updates the toolbar
        // save state, and errors are dropped by ignoreError.
        disposables += infoViewModel.observeSaveEnabled(
            infoViewModel.observeText(binding.etCompanyName),
            infoViewModel.observeText(binding.etCompanyCreate),
            infoViewModel.observeText(binding.tvCompanyScale),
            infoViewModel.observeText(binding.tvCompanyType),
            infoViewModel.observeText(binding.etCompanyCeo),
            infoViewModel.observeText(binding.etCompanyMemberSize),
            infoViewModel.observeText(binding.tvCompanyAddress),
            infoViewModel.observeText(binding.etCompanyAddressDetail),
            infoViewModel.observeText(binding.etCompanyHomepage),
            infoViewModel.observeText(binding.etCompanyTelephone),
            infoViewModel.observeText(binding.etCompanyEmail)
        ).subscribe({
            this.onSaveFlagChanged(it)
        }, {
            this.ignoreError(it)
        })

        // Option labels are delivered on the main thread. On error, the field shows the ALT_107
        // string and the stream ends.
        disposables += infoViewModel.getCorpScaleObservable().observeOn(AndroidSchedulers.mainThread()).subscribe({
            this.setScaleText(it)
        }, {
            this.onScaleError(it)
        })

        disposables += infoViewModel.getCorpShapeObservable().observeOn(AndroidSchedulers.mainThread()).subscribe({
            this.setTypeText(it)
        }, {
            this.onTypeError(it)
        })

        disposables += infoViewModel.getIndustryCategoryObservable().observeOn(AndroidSchedulers.mainThread()).subscribe({
            this.setIndustryText(it)
        }, {
            this.onIndustryError(it)
        })

        loadArguments()
    }

    /**
     * Ignores the requested class and always builds a CorpInfoViewModel from this fragment and
     * dataManager.
     */
    private fun createViewModelFactory(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(aClass: Class<T>): T {
                return CorpInfoViewModel(this@CompanyBaseInfoFragment, dataManager) as T
            }
        }
    }

    private fun buildBaseInfoPath(): String {
        // Uses -1 when there are no arguments or the key is missing. For example, id 42 gives
        // "/studio/startup/42/baseinfo".
        return "/studio/startup/" + (arguments?.getLong("BUNDLE_TYPE_CAMPAIGN", -1) ?: -1) + "/baseinfo"
    }

    /**
     * Does nothing beyond validateInput's toast when a check fails. On success, the toast uses
     * SYS_088 and editing ends through onModifyCompleted. A failed response shows the server's
     * returnMsg, and a stream error shows SYS_006.
     */
    private fun submitBaseInfo() {
        if (validateInput()) {
            val saveInData = collectBaseInfo()
            disposables += infoViewModel.saveCorpInfo(saveInData).subscribeOn(Schedulers.io()).map { it }
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    if (response.isSuccess) {
                        activity?.let { showToast(it, getString(R.string.SYS_088), Toast.LENGTH_SHORT, false, false) }
                        viewModel.onModifyCompleted()
                    } else {
                        activity?.let { showToast(it, response.returnMsg, Toast.LENGTH_SHORT, false, false) }
                    }
                }, { tr ->
                    Timber.e(tr)
                    activity?.let { showToast(it, getString(R.string.SYS_006), Toast.LENGTH_SHORT, false, false) }
                })
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with one toast. The flags read
     * here come from afterTextChanged, so a field that was never edited keeps the view model's
     * initial flag value.
     */
    private fun validateInput(): Boolean {
        if (isEditTextEmpty(binding.etCompanyName)) {
            showToast("(임시) 기업 이름을 입력해주세요")
            return false
        }

        // Passes only when DateInvalid is true.
        if (!infoViewModel.getDateInvalid().get()) {
            showToast(getStringById(R.string.date_invalid_msg))
            return false
        }

        if (!infoViewModel.hasCorpScale(binding.tvCompanyScale.text.toString())) {
            showToast("(임시) 기업 규모를 선택해주세요")
            return false
        }

        if (!infoViewModel.hasCorpShape(binding.tvCompanyType.text.toString())) {
            showToast("(임시) 기업 형태를 선택해주세요")
            return false
        }

        if (!infoViewModel.hasIndustryCategory(binding.submitLabel.text.toString())) {
            showToast("(임시) 업종을 선택해주세요")
            return false
        }

        if (isEditTextEmpty(binding.etCompanyCeo)) {
            showToast("(임시) ceo")
            return false
        }

        if (isEditTextEmpty(binding.etCompanyMemberSize)) {
            showToast("(임시) members")
            return false
        }

        if (binding.tvCompanyAddress.text.toString().isEmpty()) {
            showToast("(임시) 주소")
            return false
        }

        if (isEditTextEmpty(binding.etCompanyAddressDetail)) {
            showToast("(임시) 주소 상세")
            return false
        }

        if (isEditTextEmpty(binding.etCompanyHomepage)) {
            showToast("(임시) homepage")
            return false
        }

        // TelephoneValid is set by the homepage branch of afterTextChanged; true passes.
        if (!infoViewModel.getTelephoneValid().get()) {
            showToast(getStringById(R.string.recruiment_corp_addr_invalid_url))
            return false
        }

        if (isEditTextEmpty(binding.etCompanyTelephone)) {
            showToast("(임시) tel")
            return false
        }

        if (isEditTextEmpty(binding.etCompanyEmail)) {
            showToast("(임시) email")
            return false
        }

        if (infoViewModel.getEmailError().get()) {
            showToast(getStringById(R.string.profile_user_email_invalid))
            return false
        }

        return true
    }

    /**
     * Confirming discard ends editing without saving. Cancelling does nothing, so the form stays
     * open.
     */
    private fun onDiscardConfirmed() {
        viewModel.onModifyCompleted()
    }

    private fun onDiscardCancelled() {}

    /**
     * Shows the ALT_107 string in place of the scale label; onTypeError and onIndustryError do the
     * same for their fields.
     */
    private fun onScaleError(t: Throwable) {
        Timber.e(t)
        binding.tvCompanyScale.setText(getStringById(R.string.ALT_107))
    }

    private fun setScaleText(s: String) {
        binding.tvCompanyScale.setText(s)
    }

    private fun setTypeText(s: String) {
        binding.tvCompanyType.setText(s)
    }

    private fun onTypeError(t: Throwable) {
        Timber.e(t)
        binding.tvCompanyType.setText(getStringById(R.string.ALT_107))
    }

    private fun setIndustryText(s: String) {
        binding.submitLabel.text = s
    }

    private fun onIndustryError(t: Throwable) {
        Timber.e(t)
        binding.submitLabel.text = getStringById(R.string.ALT_107)
    }

    /**
     * Forwards the combined flag to the shared toolbar's save state.
     */
    private fun onSaveFlagChanged(enabled: Boolean) {
        viewModel.setModifyEnabledState(enabled)
    }

    /**
     * Errors from the save-enabled stream are swallowed, so the toolbar keeps its last state.
     */
    private fun ignoreError(t: Throwable) {}
}
