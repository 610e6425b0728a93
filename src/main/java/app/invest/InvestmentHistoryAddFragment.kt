/*
 * Runs a form for adding or editing one investment-history entry. The form has five text fields, a
 * list of organization names, and label views whose text maps back to codes. The arguments give
 * the company id and may give an existing InvestmentHistoryModel. loadArguments passes that model
 * to the binding and to InvestmentViewModel, which sends hints and organization lists back through
 * Rx subjects. One TextWatcher reformats and flags each field as it changes, while Rx validation
 * streams switch the shared toolbar view model's modify-enabled state. On submit, validateInput
 * gates buildInvestmentModel, and the view model's add or edit call is picked by whether the
 * stored history has an investmentNo.
 */
package app.invest

import com.lornera.wadiz.view.base.BaseBindingFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import timber.log.Timber
import app.binding.BaseInvestmentHistoryItemBinding as FragmentInvestBinding
import app.deeplink.DateFormatter
import app.deeplink.InputFormatter
import app.ext.showToast
import app.startup.element.ElementListAdapter
import app.startup.element.AddElementModel as ElementModel
import app.startup.element.MemberCategory
import app.toolbar2.ToolbarScreen
import app.ui3.DatePickerDialog
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.InvestmentHistoryModel
import com.lornera.wadiz.network.dto.BaseResponse
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

/**
 * The fragment is the InvestView the view model calls back into, and it is the single TextWatcher
 * that onViewCreated attaches to all five input fields. afterTextChanged uses findEditedField to
 * tell those fields apart.
 */
class InvestmentHistoryAddFragment : BaseBindingFragment<FragmentInvestBinding>(R.layout.fragment_add_attract_investment), InvestView,
    TextWatcher {

    /**
     * This view model is scoped to the activity, so the host and this fragment share one instance.
     * The fragment reports enablement, a finished save (startModify) and a discard
     * (onModifyCompleted) through it.
     */
    private val startupViewModel: ToolbarScreen by activityViewModels()

    /**
     * Must be injected before investViewModel is first read, because the factory passes it to the
     * view model's constructor and an unset lateinit property throws on access.
     */
    @Inject
    lateinit var dataManager: DataManager
    /**
     * Built by InvestViewModelFactory on first access, which happens in onViewCreated. It holds
     * the form state that buildInvestmentModel and the dirty check read.
     */
    private val investViewModel: InvestmentViewModel by viewModels {
        InvestViewModelFactory(
            this,
        )
    }

    /**
     * Computed once, on first read. For example, an argument of 42 gives "/studio/startup/42/add",
     * and missing arguments or a missing key put -1 in the path.
     */
    private val campaignUrl: String by lazy {
        "/studio/startup/" + (arguments?.getLong("BUNDLE_TYPE_CAMPAIGN", -1L) ?: -1L) + "/add"
    }

    override val screenName: String get() {
        return campaignUrl
    }

    /**
     * Does nothing while detached (null context). The picked string is written into the date
     * field, so it goes through afterTextChanged just as typed input does.
     */
    override fun showDatePicker() {
        context?.let { ctx ->
            DatePickerDialog(ctx) { selectedDate ->
                setInvestDate(selectedDate)
            }.show()
        }
    }

    override fun showOptions(
        titles: List<String>,
        selectedIndex: Int,
        afterSelectedSubject: PublishSubject<String>,
    ) {
        // The dialog is shown only while a host activity exists and is not finishing. Picking an
        // item dismisses the dialog and pushes that item's title into afterSelectedSubject.
        // Cancelling pushes nothing.
        val hostActivity = activity
        if (hostActivity != null && !hostActivity.isFinishing) {
            AlertDialog.Builder(hostActivity).setSingleChoiceItems(
                titles.toTypedArray(),
                selectedIndex,
            ) { dialog, selected ->
                dialog.dismiss()
                afterSelectedSubject.onNext(titles[selected])
            }.setCancelable(true).create().show()
        }
    }

    /** The binding's icon beside the date field: it opens the date picker. */
    override fun close() {
        showDatePicker()
    }

    private fun setInvestDate(selectedDate: String) {
        binding.etCompanyInvestedAt.setText(selectedDate)
    }

    /**
     * A direct press always returns true. Otherwise the method returns true only when the form
     * matches the stored history. It returns false while the confirm dialog is up, so the caller
     * does not leave on its own.
     */
    override fun onTitleBackClick(isDirectPressed: Boolean): Boolean {
        return if (isDirectPressed) {
            true
        } else {
            // Uses the same model that submitInvestment would send, so the dirty check compares
            // exactly what a save would store, including codes looked up from labels.
            val newEntity = buildInvestmentModel()
            if (investViewModel.investmentHistory != newEntity) {
                // Discarding tells the shared toolbar model that modification is over. The second
                // callback leaves the form open and unchanged.
                showConfirmDialog({ discardChanges() }, { doNothing() })
                false
            } else {
                true
            }
        }
    }

    private fun discardChanges() {
        startupViewModel.onModifyCompleted()
    }

    private fun doNothing() {
    }

    override fun loadContent() {
        submitInvestment()
    }

    /**
     * Does nothing when validation fails, because validateInput has already shown a toast for the
     * first failing field.
     */
    private fun submitInvestment() {
        if (validateInput()) {
            val investmentModel = buildInvestmentModel()
            // A history without an investmentNo (the empty model a new entry starts from) is added.
            // Otherwise the same model, carrying the existing investmentNo, is sent as an edit.
            if (investViewModel.investmentHistory?.investmentNo == null) {
                // Results are observed on the main thread because the handlers show toasts and
                // call into the shared view model. Each subscription is kept in disposables, which
                // belongs to the base fragment.
                disposables.add(investViewModel.addInvestment(investmentModel)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { response -> onCreateResponse(response) },
                            { error -> showSaveError(error) },
                        ),
                )
            } else {
                disposables.add(investViewModel.editInvestment(investmentModel)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { response -> onUpdateResponse(response) },
                            { error -> showUpdateError(error) },
                        ),
                )
            }
        }
    }

    /**
     * A successful edit shows the common completion text and calls startModify. A failed result
     * shows the server's returnMsg instead. A transport error goes to showUpdateError.
     */
    private fun onUpdateResponse(result: BaseResponse) {
        if (result.isSuccess) {
            val message = getString(R.string.common_result_complete)
            activity?.let {
                showToast(
                    it,
                    message,
                    Toast.LENGTH_SHORT,
                )
            }
            startupViewModel.startModify()
        } else {
            val message = result.returnMsg
            activity?.let {
                showToast(
                    activity = it,
                    message = message,
                    toastLength = Toast.LENGTH_SHORT,
                )
            }
        }
    }

    /**
     * Logs the throwable and shows only the generic error string. The toast is skipped when the
     * fragment has no activity.
     */
    private fun showUpdateError(throwable: Throwable) {
        Timber.e(throwable)
        val message = getString(R.string.common_error_message)
        activity?.let {
            showToast(
                activity = it,
                message = message,
                toastLength = Toast.LENGTH_SHORT,
            )
        }
    }

    /**
     * Does the same for a create as onUpdateResponse does for an edit, so a change to one normally
     * needs the same change in the other.
     */
    private fun onCreateResponse(result: BaseResponse) {
        if (result.isSuccess) {
            val message = getString(R.string.common_result_complete)
            activity?.let {
                showToast(
                    activity = it,
                    message = message,
                    toastLength = Toast.LENGTH_SHORT,
                )
            }
            startupViewModel.startModify()
        } else {
            val message = result.returnMsg
            activity?.let {
                showToast(
                    activity = it,
                    message = message,
                    toastLength = Toast.LENGTH_SHORT,
                )
            }
        }
    }

    /**
     * Handles a failed add call in the same way showUpdateError handles a failed edit.
     */
    private fun showSaveError(throwable: Throwable) {
        Timber.e(throwable)
        val message = getString(R.string.common_error_message)
        activity?.let {
            showToast(
                activity = it,
                message = message,
                toastLength = Toast.LENGTH_SHORT,
            )
        }
    }

    /**
     * Called for every change in any of the five watched fields. Text that findEditedField cannot
     * match is ignored. Each branch updates the view model's observable flags and the field's
     * helper text.
     */
    override fun afterTextChanged(text: Editable?) {
        text?.let { editable ->
            findEditedField(editable)?.let { field ->

                val isEmpty = isFieldEmpty(field)
                val rawInput = field.text.toString()
                val length = field.text?.length ?: 0

                when (field) {
                    // Empty input clears dateInputState and sets dateInvalid to true. Non-empty
                    // input sets dateInputState first, so the early returns below still mark the
                    // field as having input.
                    binding.etCompanyInvestedAt -> {
                        if (isEmpty) {
                            investViewModel.dateInputState.set(false)
                            investViewModel.dateInvalid.set(true)
                        } else {
                            investViewModel.dateInputState.set(true)
                            // Waits until the text is all digits and at least eight characters
                            // long, so partial input and the already dotted text are left alone.
                            if (rawInput.toLongOrNull() == null) {
                                return
                            }
                            if (length < 8) {
                                return
                            }
                            try {
                                // Reads the digits as yyyyMMdd, rewrites them as yyyy.MM.dd and
                                // parses that back to a Date. isInvalidDate then receives its
                                // epoch milliseconds.
                                val intermediate = SimpleDateFormat("yyyyMMdd", Locale.KOREA)
                                    .parse(rawInput)

                                val formatted = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)
                                    .format(intermediate)

                                val formattedDate = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA)
                                    .parse(formatted)

                                val isInvalid = DateFormatter.isInvalidDate(formattedDate.time)

                                // When isInvalidDate returns true, the field is activated and the
                                // date hint is shown. Otherwise the dotted text replaces the
                                // digits and the check message is shown.
                                if (isInvalid) {
                                    binding.tvInvestedAtHelper.setText(R.string.invest_supplement_date_hint)
                                    investViewModel.dateInvalid.set(false)
                                    field.isActivated = true
                                } else {
                                    field.isActivated = false
                                    // This setText runs afterTextChanged again, but the dotted
                                    // text fails toLongOrNull, so the re-entry returns early and
                                    // does not loop.
                                    field.setText(formatted)
                                    binding.tvInvestedAtHelper.setText(R.string.invest_supplement_date_check)
                                    investViewModel.dateInvalid.set(true)
                                }
                            } catch (e: ParseException) {
                                binding.tvInvestedAtHelper.setText(R.string.invest_supplement_date_check)
                                investViewModel.dateInvalid.set(true)
                            }
                        }
                    }

                    // Any non-empty amount is regrouped with the default-locale NumberFormat.
                    // Where the locale groups with commas, "1234567" becomes "1,234,567", and
                    // parsing that text again gives 1234567.
                    binding.etCompanyInvestAmount -> {
                        if (isEmpty) {
                            investViewModel.amountInputState.set(false)
                        } else {
                            investViewModel.amountInputState.set(true)
                            binding.tvInvestAmountHelper.setText(R.string.invest_supplement_amount)
                            // The listener is detached around setText so that rewriting the text
                            // does not run this watcher again. It is attached again right after.
                            field.removeTextChangedListener(this)
                            val parsed =
                                NumberFormat.getInstance().parse(rawInput)?.toLong()
                            val formatted = NumberFormat.getInstance().format(parsed)
                            field.setText(formatted)
                            // Moves the cursor to the end, because setText would otherwise leave
                            // the caret at the start of the regrouped text.
                            field.setSelection(field.text?.length ?: 0)
                            field.addTextChangedListener(this)
                        }
                    }

                    // Every edit of the organization input sets amountEnabled. The helper switches
                    // between the common hint for empty input and the comment hint for non-empty
                    // input.
                    binding.etInvestOrganization -> {
                        investViewModel.amountEnabled.set(true)
                        if (isEmpty) {
                            binding.tvInvestOrganizationHelper.setText(R.string.Invest_supplement_common_hint)
                        } else {
                            binding.tvInvestOrganizationHelper.setText(R.string.invest_supplement_comment_hint)
                        }
                    }

                    // Sets submitEnabled on every edit, then groups the digits once there are at
                    // least four of them and all are digits.
                    binding.etInvestmentValue -> {
                        investViewModel.submitEnabled.set(true)

                        if (isEmpty) {
                            binding.tvInvestmentValueHelper.setText(R.string.Invest_supplement_common_hint)
                        } else {
                            binding.tvInvestmentValueHelper.setText(R.string.invest_supplement_amount_krw_hint)
                            if (rawInput.toLongOrNull() == null) {
                                return
                            }
                            // Three or fewer digits are left as typed. Longer runs are rewritten,
                            // and the rewrite re-enters this watcher with grouped text that fails
                            // toLongOrNull, so it stops there.
                            if (length < 4) {
                                return
                            }
                            try {
                                val formatted = NumberFormat.getInstance().format(rawInput.toLong())
                                field.setText(formatted)
                            } catch (e: Exception) {
                                Timber.e(e)
                            }
                        }
                    }

                    // listEmptyState is set to true first. Only a URL that passes isValidUrl
                    // clears it. An empty field keeps saveEnabled true because the news link is
                    // optional.
                    binding.etInvestNews -> {
                        investViewModel.listEmptyState.set(true)
                        if (isEmpty) {
                            investViewModel.saveEnabled.set(true)
                            binding.tvInvestNewsHelper.setText(R.string.Invest_supplement_common_hint)
                        } else {
                            // Both an invalid URL and an exception from isValidUrl set saveEnabled
                            // to false and show the URL alert.
                            try {
                                if (InputFormatter.isValidUrl(field.text.toString())) {
                                    investViewModel.saveEnabled.set(true)
                                    investViewModel.listEmptyState.set(false)
                                } else {
                                    investViewModel.listEmptyState.set(true)
                                    investViewModel.saveEnabled.set(false)
                                    binding.tvInvestNewsHelper.setText(R.string.common_url_alert)
                                }
                            } catch (e: Exception) {
                                Timber.e(e)
                                investViewModel.listEmptyState.set(true)
                                investViewModel.saveEnabled.set(false)
                                binding.tvInvestNewsHelper.setText(R.string.common_url_alert)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the fields in a fixed order: the date is present, the date parses as yyyy.MM.dd, the
     * amount is present, and the news field is either empty or a valid URL. Only the first failure
     * shows a toast.
     */
    private fun validateInput(): Boolean {
        if (binding.etCompanyInvestedAt.text.toString().isEmpty()) {
            activity?.let {
                showToast(
                    it,
                    "(임시) 투자일을 입력하세요",
                    Toast.LENGTH_SHORT,
                )
            }
            return false
        } else {
            val inputDate = binding.etCompanyInvestedAt.text.toString()
            // Any exception while parsing the date fails validation with the date-check text
            // appended to the message.
            try {
                val parsedDate =
                    SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).parse(inputDate)

                if (parsedDate == null) {
                } else {
                    val timestamp = parsedDate.time // Long 타입 (milliseconds)
                }
            } catch (e: Exception) {
                val message = "(임시) 정확한 날짜 형식으로 입력하세요 ${getText(R.string.invest_supplement_date_check)}"
                activity?.let {
                    showToast(
                        it,
                        message,
                        Toast.LENGTH_SHORT,
                    )
                }
                return false
            }
        }

        return when {
            binding.etCompanyInvestAmount.text.toString().isEmpty() -> {
                activity?.let {
                    showToast(
                        it,
                        "(임시) 투자 금액을 입력하세요",
                        Toast.LENGTH_SHORT,
                    )
                }
                false
            }

            // The news field is optional. It fails validation only when it holds text that
            // isValidUrl rejects.
            binding.etInvestNews.text.toString().isNotEmpty() && !InputFormatter.isValidUrl(
                binding.etInvestNews.text.toString(),
            ) -> {
                val message = getString(R.string.common_url_alert)
                activity?.let {
                    showToast(
                        activity = it,
                        message = message,
                        toastLength = Toast.LENGTH_SHORT,
                    )
                }
                false
            }

            else -> true
        }
    }

    private fun isFieldEmpty(field: AppCompatEditText): Boolean {
        return field.text.toString().isEmpty()
    }

    // Finds the input field that owns the edited text by comparing hash codes
    private fun findEditedField(editable: Editable): AppCompatEditText? {
        // The fields are tried in the order listed and the first match wins. A null result makes
        // afterTextChanged skip the edit.
        return when (editable.hashCode()) {
            binding.etCompanyInvestedAt.text.hashCode() -> binding.etCompanyInvestedAt
            binding.etCompanyInvestAmount.text.hashCode() -> binding.etCompanyInvestAmount
            binding.etInvestOrganization.text.hashCode() -> binding.etInvestOrganization
            binding.etInvestmentValue.text.hashCode() -> binding.etInvestmentValue
            binding.etInvestNews.text.hashCode() -> binding.etInvestNews
            else -> null
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Not used
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Not used
    }

    /**
     * Wires the binding, the organization list, the watchers and the validation streams, and only
     * then loads the arguments. The form model is therefore set after every listener is in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            viewModel = investViewModel

            rvInvestOrganization.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                val adapter = ElementListAdapter(
                    viewModel = investViewModel,
                    elementType = MemberCategory.INVEST_ORGANIZATION,
                )
                // Each emitted list of organization elements replaces the adapter's items through
                // onListLoaded.
                disposables.add(investViewModel.organizationSubject.subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe({ list -> onListLoaded(adapter, list) }, { ex ->
                            Timber.e(ex)
                        }),
                )
                // Each emitted position removes one row and re-enables adding through
                // onItemRemoved.
                disposables.add(investViewModel.removedIndexSubject.subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe({ pos ->
                            onItemRemoved(adapter, pos)
                        }, { ex ->
                            Timber.e(ex)
                        }),
                )
                this.adapter = adapter
            }

            // The fragment itself is attached as the watcher to each of the five fields.
            // afterTextChanged sorts the events out with findEditedField.
            binding.etCompanyInvestedAt.addTextChangedListener(this@InvestmentHistoryAddFragment)
            binding.etCompanyInvestAmount.addTextChangedListener(this@InvestmentHistoryAddFragment)

            binding.etInvestOrganization.addTextChangedListener(this@InvestmentHistoryAddFragment)
            binding.etInvestmentValue.addTextChangedListener(this@InvestmentHistoryAddFragment)

            binding.etInvestNews.addTextChangedListener(this@InvestmentHistoryAddFragment)

            // Date and amount are the mandatory pair. Their combined validity drives the toolbar's
            // modify-enabled state.
            val textInvestDate = investViewModel.createTextSubject(binding.etCompanyInvestedAt)
            val textInvestAmount = investViewModel.createTextSubject(binding.etCompanyInvestAmount)
            val mandatoryValidation =
                investViewModel.createMandatoryValidation(textInvestDate, textInvestAmount)
            disposables.add(mandatoryValidation.subscribe({ isValid ->
                onMandatoryValidationChanged(isValid)
            }, {
                Timber.e(it)
            },),
            )
            // The news link has its own validation stream, which writes to the same enabled state
            // as the mandatory stream, so the most recent emission from either stream decides it.
            val uriEditText = investViewModel.createTextSubject(binding.etInvestNews)
            val inputValidation = investViewModel.createInputValidation(uriEditText)
            disposables.add(inputValidation.subscribe({ isValid ->
                onInputValidationChanged(isValid)
            }, {
                Timber.e(it)
            },),
            )
            // Each subject writes a label into one text view: the stage into tvInvestmentStage,
            // and the two currencies into tvInvestAmountCurrency and tvInvestmentValueCurrency.
            // Errors from these subjects are dropped.
            disposables.add(investViewModel.investmentStageSubject
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({ hint ->
                        setAmountHint(hint)
                    }, { ex ->
                        ignoreAmountHintError(ex)
                    },),
            )

            disposables.add(investViewModel.amountSubject
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({ hint ->
                        setDateHint(hint)
                    }, { ex ->
                        ignoreDateHintError(ex)
                    },),
            )
            disposables.add(investViewModel.valueSubject
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({ hint ->
                        setNoteHint(hint)
                    }, { ex ->
                        ignoreNoteHintError(ex)
                    },),
            )

            // Runs last so that the model it sets reaches a binding whose watchers and
            // subscriptions already exist.
            loadArguments()
        }
    }

    private fun ignoreNoteHintError(ex: Throwable?) {
    }

    /**
     * Sets the currency label for the investment value. buildInvestmentModel later matches this
     * text against currencyList labels to find the currency code.
     */
    private fun setNoteHint(hint: String) {
        binding.tvInvestmentValueCurrency.setText(hint)
    }

    private fun ignoreDateHintError(ex: Throwable?) {
    }

    /**
     * Sets the currency label for the invested amount. This text is matched later in the same way
     * to find investAmountCurrencyCode.
     */
    private fun setDateHint(hint: String) {
        binding.tvInvestAmountCurrency.setText(hint)
    }

    private fun ignoreAmountHintError(ex: Throwable?) {
    }

    /**
     * The stage label written here is matched against investmentStageList labels when the model is
     * built. If no label matches, the stage code is null.
     */
    private fun setAmountHint(hint: String) {
        binding.tvInvestmentStage.setText(hint)
    }

    /**
     * Mandatory-field validity is passed straight to the shared toolbar model's modify-enabled
     * state.
     */
    private fun onMandatoryValidationChanged(isValid: Boolean) {
        startupViewModel.setModifyEnabledState(isValid)
    }

    private fun onInputValidationChanged(isValid: Boolean) {
        startupViewModel.setModifyEnabledState(isValid)
    }

    /**
     * Undoes the lock that onListLoaded puts on at ten entries, so organizations can be added
     * again after any removal.
     */
    private fun onItemRemoved(adapter: ElementListAdapter, itemPosition: Int) {
        adapter.notifyItemRemoved(itemPosition)
        binding.etInvestOrganization.isEnabled = true
        binding.btnAddOrganization.isEnabled = true
    }

    /**
     * An empty list sets typeValid to false, and any non-empty list sets it to true. The keyboard
     * is hidden and the input is cleared before the adapter gets the new items.
     */
    private fun onListLoaded(adapter: ElementListAdapter, list: List<ElementModel>) {
        if (list.isEmpty()) {
            investViewModel.typeValid.set(false)
        } else {
            investViewModel.typeValid.set(true)
            // Exactly ten entries disables the input and the add button. onItemRemoved enables
            // them again.
            if (list.size == 10) {
                binding.tvInvestOrganizationHelper.setText(R.string.invest_organization_max_hint)
                binding.etInvestOrganization.isEnabled = false
                binding.btnAddOrganization.isEnabled = false
            }
        }

        // Hide the soft keyboard for the currently focused view
        activity?.let { hostActivity ->
            hostActivity.currentFocus?.let { focusedView ->
                ContextCompat.getSystemService(hostActivity, InputMethodManager::class.java)
                    ?.hideSoftInputFromWindow(focusedView.windowToken, 0)
            }
        }
        // Clearing the input runs afterTextChanged for the organization field, which sets
        // amountEnabled and replaces the helper text with the common hint.
        binding.etInvestOrganization.setText("")

        adapter.updateItems(list)
    }

    /**
     * Disables modifying until the validation streams report valid input. Without arguments,
     * neither the binding nor the view model receives a model.
     */
    private fun loadArguments() {
        startupViewModel.setModifyEnabledState(false)
        arguments?.let {
            // Bundle.getLong returns 0 when the key is missing, whereas campaignUrl falls back to
            // -1 for the same key.
            val campaignId = it.getLong("BUNDLE_TYPE_CAMPAIGN")
            val campaign =
                if (it.containsKey("BUNDLE_DATA_CAMPAIGN")) {
                    // A missing value, or a value of another Parcelable type, falls back to a
                    // default model for the same company id.
                    val data = it.getParcelable<Parcelable>("BUNDLE_DATA_CAMPAIGN") as? InvestmentHistoryModel

                    if (data == null) {
                        createDefaultModel(campaignId)
                    } else {
                        data
                    }
                } else {
                    createDefaultModel(campaignId)
                }

            // The same model goes to the binding for display and to the view model, which keeps it
            // as investmentHistory for the dirty check and the add-or-edit choice.
            binding.model = campaign
            investViewModel.setInvestmentData(campaignId, campaign)
        }
    }

    /**
     * Builds a blank entry with an empty date, zero amounts and "WON" currency codes. It keeps
     * whatever investmentNo the view model's history already has, which is null when there is
     * none.
     */
    private fun createDefaultModel(corpNo: Long) = InvestmentHistoryModel(
        corpNo = corpNo,
        investmentNo = investViewModel.investmentHistory?.investmentNo,
        investedAt = "",
        investAmount = 0L,
        investAmountCurrencyCode = "WON",
        investmentStage = null,
        investmentOrgNameList = null,
        investmentVal = 0L,
        investmentValCurrencyCode = "WON",
        comment = null,
    )

    /**
     * Turns the form back into a model. Grouped numbers are parsed back to longs, labels are
     * mapped to codes, and empty optional fields become null.
     */
    private fun buildInvestmentModel(): InvestmentHistoryModel {
        val investmentDate = binding.etCompanyInvestedAt.text.toString()
        val investCurrency =
            if (binding.etCompanyInvestAmount.text.toString().isNotEmpty()) {
                // The grouped text is parsed with the same default-locale NumberFormat that
                // formatted it. An empty amount becomes null here and then 0 in the model.
                NumberFormat.getInstance().parse(binding.etCompanyInvestAmount.text.toString())?.toLong()
            } else {
                null
            }
        var investAmountCurrencyCode = ""
        // Every currency is checked, so the last label that matches wins. When no label matches,
        // the code stays an empty string.
        investViewModel.currencyList.forEach { currency ->
            if (currency.label == binding.tvInvestAmountCurrency.text.toString()) {
                investAmountCurrencyCode = currency.value
            }
        }
        var investmentStageCode: String? = null
        investViewModel.investmentStageList.forEach { stage ->
            if (stage.label == binding.tvInvestmentStage.text.toString()) {
                investmentStageCode = stage.value
            }
        }
        // An empty list of organization names is sent as null rather than as an empty list.
        var organizationList: List<String>? =
            investViewModel.organizationNames.toList()
        if (organizationList.isNullOrEmpty()) {
            organizationList = null
        }
        val krw =
            if (binding.etInvestmentValue.text.toString().isNotEmpty()) {
                NumberFormat.getInstance().parse(binding.etInvestmentValue.text.toString())?.toLong()
            } else {
                null
            }
        var investKrw: String? = null
        // The value's currency code is looked up only when a value was entered, so an empty value
        // field sends null for both the value and its currency.
        if (krw != null) {
            investViewModel.currencyList.forEach { currency ->
                if (currency.label == binding.tvInvestmentValueCurrency.text.toString()) {
                    investKrw = currency.value
                }
            }
        }
        // The news field's text is sent as comment, with empty text sent as null.
        val s =
            if (binding.etInvestNews.text.toString().isNotEmpty()) {
                binding.etInvestNews.text.toString()
            } else {
                null
            }
        // corpNo and investmentNo come from the view model rather than from the form, so an edit
        // keeps the identity set by setInvestmentData.
        return InvestmentHistoryModel(
            corpNo = investViewModel.corpNo,
            investmentNo = investViewModel.investmentHistory?.investmentNo,
            investedAt = investmentDate,
            investAmount = investCurrency ?: 0,
            investmentStage = investmentStageCode,
            investAmountCurrencyCode = investAmountCurrencyCode,
            investmentOrgNameList = organizationList,
            investmentVal = krw,
            investmentValCurrencyCode = investKrw,
            comment = s,
        )
    }

    /**
     * The factory returns an InvestmentViewModel whatever modelClass is requested. It captures the
     * fragment, so it reads dataManager at creation time.
     */
    class InvestViewModelFactory(private val fragment: InvestmentHistoryAddFragment) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return InvestmentViewModel(fragment, fragment.dataManager) as T
        }
    }

    /**
     * Creates a fragment without arguments. Without arguments loadArguments sets no model, and
     * campaignUrl contains -1.
     */
    companion object {
        fun newInstance(): InvestmentHistoryAddFragment {
            return InvestmentHistoryAddFragment()
        }
    }
}
