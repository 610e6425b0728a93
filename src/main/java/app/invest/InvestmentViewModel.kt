/*
 * Backs an investment history form. setInvestmentData loads the company number and any existing
 * record. The organization list is edited through addOrganization and bindData, and add and edit
 * requests go to DataManager on the io scheduler. The currency and stage pickers build their
 * labels from DataManager's common codes and give the view a PublishSubject that receives the
 * chosen label. Validation streams combine the date and amount subjects, and checking the date
 * also updates the ObservableBoolean flags exposed to the layout. createMandatoryValidation has to
 * run before createInputValidation, which reads the stream it stores.
 */
package app.invest

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import android.os.Handler
import androidx.databinding.ObservableBoolean
import app.deeplink.DateFormatter
import app.ext.isValidInput
import app.startup.element.AddElementModel
import app.startup.element.MemberCategory
import app.toolbar2.ScreenDataBinder
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.InvestmentHistoryModel
import com.lornera.wadiz.model.startup.StartupBaseCommonCodeModel
import com.lornera.wadiz.network.dto.BaseResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class InvestmentViewModel(investInterface: InvestView, private val dataManager: DataManager)
    : ScreenDataBinder()  {
    enum class InputType {
        TYPE_AMOUNT,
        TYPE_VALUE
    }

    private val view:InvestView = investInterface

    /**
     * Stays -1 until setInvestmentData supplies the company number used by the add and edit
     * requests.
     */
    private var corpNo: Long = -1L
    private val organizations = arrayListOf<AddElementModel>()
    private var investmentHistory: InvestmentHistoryModel? = null
    private val investmentStageSubject = PublishSubject.create<String>()
    private val amountSubject = PublishSubject.create<String>()
    private val valueSubject = PublishSubject.create<String>()
    private val organizationSubject = PublishSubject.create<MutableList<AddElementModel>>()
    private val removedIndexSubject = PublishSubject.create<Int>()
    /**
     * Assigned only by createMandatoryValidation; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mandatoryValidationObservable: Observable<Boolean>

    /**
     * Id given to the next added organization; removals through bindData leave it unchanged.
     */
    private var nextOrgId: Int = 0

    /**
     * Falls back to an empty list while the common codes have no value, so the pickers then get no
     * labels and index -1.
     */
    fun getCurrencyList() :List<StartupBaseCommonCodeModel> = (dataManager.startupCommonCode.value?.currency ?: ArrayList<StartupBaseCommonCodeModel>())

    fun getInvestmentStageList() :List<StartupBaseCommonCodeModel> = (dataManager.startupCommonCode.value?.investmentStage ?: ArrayList<StartupBaseCommonCodeModel>())

    fun getCorpNo() = corpNo

    fun getInvestmentHistory() :InvestmentHistoryModel? = investmentHistory

    fun getAmountSubject() = amountSubject

    fun getRemovedIndexSubject() = removedIndexSubject

    fun getOrganizationSubject() = organizationSubject

    fun getInvestmentStageSubject() = investmentStageSubject

    fun getValueSubject() = valueSubject

    fun getOrganizationNames() :List<String> = mutableListOf<String>().also {
        for (org in organizations)
            it += org.title
    }.toList()

    fun getAmountInputState() = hasAmountInput

    fun getDateInputState() = hasDateInput

    fun getListEmptyState() = listEmpty

    fun getAmountEnabled() = amountEnabled

    fun getTypeValid() = typeValid

    fun getSubmitEnabled() = submitEnabled

    fun getDateInvalid() = dateInvalid

    fun getSaveEnabled() = saveEnabled

    /**
     * Empty names and titles already in the list are ignored; otherwise the new item gets
     * nextOrgId and the same mutable list instance is emitted to subscribers.
     */
    fun addOrganization(orgName: String) {
        if (orgName.isNotEmpty()) {
            var orgModel: AddElementModel? = null
            for(org in organizations) {
                if(org.title == orgName)
                    orgModel = org
            }
            if (orgModel==null) {
                organizations += AddElementModel(nextOrgId, orgName)
                organizationSubject.onNext(organizations)
                nextOrgId++
            }
        }
    }

    /**
     * The index stays -1 when selected matches no label; with repeated labels the last match wins,
     * e.g. labels [A, B, A] with selected A give index 2. The chosen label comes back through
     * amountSubject or valueSubject depending on type.
     */
    fun showTypeOptions(selected: String, type: InputType) {
        val list = mutableListOf<String>()
        var index = -1
        for (model in getCurrencyList().withIndex()) {
            if (model.value.label == selected)
                index = model.index
            list.add(model.value.label)
        }
        view.showOptions(list,
                index,
                when(type){
                    InputType.TYPE_AMOUNT -> amountSubject
                    InputType.TYPE_VALUE -> valueSubject
                })
    }

    fun onClose() {
        view.close()
    }

    /**
     * Same index rule as showTypeOptions, using the investment stage codes; the choice arrives on
     * investmentStageSubject.
     */
    fun showStageOptions(selected: String) {
        val list = mutableListOf<String>()
        var index = -1
        for (model in getInvestmentStageList().withIndex()) {
            if(model.value.label == selected)
                index = model.index
            list.add(model.value.label)
        }
        view.showOptions(list, index, investmentStageSubject)
    }

    /**
     * subscribeOn moves the request onto the io scheduler; the map passes the response through
     * unchanged.
     */
    fun addInvestment(model: InvestmentHistoryModel): Single<BaseResponse> = dataManager.addInvestmentItem(corpNo, model)
            .subscribeOn(Schedulers.io())
            .map { t: BaseResponse ->  t}

    /**
     * Requires model.investmentNo to be set, since !! throws otherwise; scheduling matches
     * addInvestment.
     */
    fun editInvestment(model: InvestmentHistoryModel) = dataManager.editInvestmentItem(corpNo, model.investmentNo!!, model)
            .subscribeOn(Schedulers.io())
            .map { t: BaseResponse -> t}

    /**
     * A null model, or a model with no organization list, leaves organizations and nextOrgId
     * untouched; otherwise existing names get their list positions as ids and each element is cast
     * to String.
     */
    fun setInvestmentData(corpNo: Long, model: InvestmentHistoryModel?) {
        this.corpNo = corpNo
        this.investmentHistory = model
        if(model != null) {
            for(org in model.investmentOrganizationList?.withIndex() ?: return) {
                organizations += AddElementModel(org.index, org.value as String)
            }
            nextOrgId = organizations.size
            if (organizations.isNotEmpty())
                // Handler() binds to the calling thread's Looper, so this must run on such a
                // thread; since a PublishSubject does not replay, only subscribers present when
                // the 100 ms post runs receive the list.
                Handler().postDelayed({
                    organizationSubject.onNext(organizations)
                }, 100)
        }
    }

    private fun validateDateAndAmount(date: String, amount: String): Boolean {
        return isDateValid(date) && amount.isNotEmpty()
    }

    /**
     * combineLatest emits only after both subjects have emitted once, then on every later value
     * from either; each check also updates the date flags through isDateValid.
     */
    fun createMandatoryValidation(date: PublishSubject<String>, amount: PublishSubject<String>): Observable<Boolean> {
        mandatoryValidationObservable = Observable.combineLatest(date, amount) { d: String, a: String -> validateDateAndAmount(d, a) }

        return mandatoryValidationObservable
    }

    fun createInputValidation(input: PublishSubject<String>): Observable<Boolean> {
        // True only while the mandatory stream is true and the latest input passes isValidInput;
        // nothing is emitted until both sources have a value.
        return Observable.combineLatest(input, mandatoryValidationObservable) { i: String, m: Boolean -> validateMandatory(i, m) }
    }

    private fun validateMandatory(input: String, mandatory: Boolean) = mandatory && input.isValidInput()

    /**
     * Removes the item equal to data and emits its former position; data must be in the list,
     * because indexOf gives -1 otherwise and removeAt(-1) throws. type is not used.
     */
    override fun bindData(data: AddElementModel, type: MemberCategory) {
        val index = organizations.indexOf(data)
        organizations.removeAt(index)
        removedIndexSubject.onNext(index)
    }

    /**
     * Flags read through the getters above; of these, only hasDateInput and dateInvalid are
     * changed in this class, by isDateValid.
     */
    private val hasDateInput = ObservableBoolean(false)
    private val hasAmountInput = ObservableBoolean(false)
    private val commitEnabled = ObservableBoolean(true)
    private val typeValid = ObservableBoolean(false)
    private val amountEnabled = ObservableBoolean(true)
    private val submitEnabled = ObservableBoolean(true)
    private val listEmpty = ObservableBoolean(true)
    private val dateInvalid = ObservableBoolean(true)
    private val saveEnabled = ObservableBoolean(true)

    // Accepts digits in yyyyMMdd form or a yyyy.MM.dd string and updates the date input flags.
    private fun isDateValid(date: String): Boolean {
        var ret = false
        // Empty input clears hasDateInput, marks the date invalid and returns false.
        if (date.isEmpty()) {
            hasDateInput.set(false)
            dateInvalid.set(true)
        } else {
            hasDateInput.set(true)
            // A digit string that overflows Int, such as ten digits, counts as non-numeric and is
            // tried as yyyy.MM.dd instead; a numeric string shorter than eight characters matches
            // neither branch and leaves dateInvalid as it was.
            val isNumeric = date.toIntOrNull() != null
            val isEighteen = date.length >= 8
            if(isNumeric && isEighteen) {
                try {
                    // With SimpleDateFormat's default lenient parsing, out-of-range fields roll
                    // over instead of failing, e.g. 20241301 becomes 2025.01.01; the result is
                    // formatted and parsed again as yyyy.MM.dd before DateFormatter.isValidDate
                    // checks its millisecond time.
                    val incomeDate = SimpleDateFormat("yyyyMMdd", Locale.KOREA).parse(date)
                    val dateStr = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(incomeDate)
                    val parseDate = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).parse(dateStr)
                    ret = if(DateFormatter.isValidDate(parseDate.time)) {
                        dateInvalid.set(false)
                        false
                    } else {
                        dateInvalid.set(true)
                        true
                    }
                } catch (e: ParseException) {
                    ret = false
                    dateInvalid.set(true)
                }
            }

            // Non-numeric text such as 2024.01.15 is parsed directly; parse(String) may stop
            // before the end of the text, so trailing characters after a valid date do not raise
            // ParseException.
            if(!isNumeric) {
                try {
                    val parseDate = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).parse(date)

                    if(DateFormatter.isValidDate(parseDate.time))
                        dateInvalid.set(false)
                    else {
                        ret = true
                        dateInvalid.set(true)
                    }
                } catch (e: ParseException) {
                    dateInvalid.set(true)
                }
            }
        }
        return ret
    }
}
