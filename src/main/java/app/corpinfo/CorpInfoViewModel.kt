/*
 * Backs a corporation info form whose checks set ObservableBoolean flags a bound layout can read.
 * Label lookups read the common-code lists held in dataManager.startupCommonCode. The select
 * methods build label lists from those codes and pass them, with a subject, to the
 * WebViewInterface chooser. isFormValid joins eleven field streams and re-runs every check
 * whenever any field emits, producing one Boolean. saveCorpInfo sends the model through
 * dataManager on the io scheduler. Lookups return empty or false, and choosers are not shown,
 * while the common codes are null.
 */
package app.corpinfo

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import timber.log.Timber
import androidx.databinding.ObservableBoolean
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.deeplink.DateFormatter
import app.deeplink.InputFormatter
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.CorpBaseInfoModel
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.startup.ResponseCorpDTO
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Takes the web-view bridge, used to close, load URLs, open pages and show choosers, and the data
 * manager that holds common codes and does the save.
 */
class CorpInfoViewModel(
    private val modifyCommonInfoInterface: WebViewInterface,
    private val dataManager: DataManager
) : BaseRxViewModel() {

    /**
     * Error flags start false, while addressValid and telephoneValid start true; within this class
     * only dateFilled and dateInvalid are ever changed, and only by isValidDate.
     */
    val nameError = ObservableBoolean(false)
    val ceoError = ObservableBoolean(false)
    val dateFilled = ObservableBoolean(false)
    val corpShapeError = ObservableBoolean(false)
    val workforceError = ObservableBoolean(false)
    val corpScaleError = ObservableBoolean(false)
    val addressValid = ObservableBoolean(true)
    val addressError = ObservableBoolean(false)
    val dateInvalid = ObservableBoolean(false)

    val telephoneValid = ObservableBoolean(true)

    val emailError = ObservableBoolean(false)

    val addressDetailError = ObservableBoolean(false)

    private val corpInfoSubject: PublishSubject<ResponseCorpDTO> = PublishSubject.create()

    /**
     * Passed to showTitleChooser by selectCorpScale, so whatever the chooser pushes into it
     * reaches this subject's subscribers; shapeSubject and industrySubject work the same way for
     * their choosers.
     */
    val scaleSubject: PublishSubject<String> = PublishSubject.create()

    val shapeSubject: PublishSubject<String> = PublishSubject.create()

    val industrySubject: PublishSubject<String> = PublishSubject.create()

    /**
     * Stays -1 until setCorpIdValue is called; the private setter means only this class writes it.
     */
    var corpId = -1L
        private set

    // Returns true only for a date the form accepts: DateFormatter.isValidDate is true for one it
    // turns down (after today)
    private fun isValidDate(input: String): Boolean {
        var valid: Boolean
        if (input.isEmpty()) {
            valid = false
            dateFilled.set(false)
            dateInvalid.set(true)
        } else {
            dateFilled.set(true)
            val date = input
            val dateLen = input.length
            // toIntOrNull gives null for any non-digit text, including dotted dates like
            // "2024.01.15", while eight digits such as "20240115" fit in an Int.
            val unformatted = date.toIntOrNull()
            // A digit string shorter than eight characters, such as "2024011", is turned down
            // without parsing.
            if (unformatted == null || dateLen < 8) {
                valid = false
            } else {
                try {
                    //yyyy.MM.dd format
                    val exist =
                        SimpleDateFormat("yyyyMMdd", Locale.KOREA).parse(input)
                    val formatTime = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).format(exist)

                    // Formatting to dotted text and parsing it again yields that day's midnight in
                    // the default time zone, which is the time DateFormatter.isValidDate receives.
                    val inputTime = SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).parse(formatTime).time
                    if (!DateFormatter.isValidDate(inputTime)) {
                        valid = true
                        dateInvalid.set(true)
                    } else {
                        valid = false
                        dateInvalid.set(false)
                    }
                } catch (exception: ParseException) {
                    valid = false
                    dateInvalid.set(true)
                }
            }

            // Handles dotted input such as "2024.01.15". valid was already set to false above, so
            // only a time DateFormatter does not turn down (today or earlier) turns the result true.
            if (unformatted == null) {
                try {
                    val currentTime =
                        SimpleDateFormat("yyyy.MM.dd", Locale.KOREA).parse(input).time
                    if (!DateFormatter.isValidDate(currentTime)) {
                        valid = true
                        dateInvalid.set(true)
                    } else {
                        dateInvalid.set(false)
                    }
                } catch (exception: ParseException) {
                    dateInvalid.set(true)
                }
            }
        }
        return valid
    }

    /**
     * Empty input returns false without calling InputFormatter.
     */
    private fun isValidEmail(input: String): Boolean {
        return if (input.isNotEmpty()) {
            try {
                InputFormatter.isValidEmail(input)
            } catch (e: Exception) {
                // Any exception from the email check is passed to Timber.e and the address
                // counts as invalid.
                Timber.e(e)
                false
            }
        } else {
            false
        }
    }

    /**
     * Exact, case-sensitive match against the loaded corporationScale labels; returns false while
     * the common codes are null.
     */
    private fun hasCorpScaleLabel(input: String): Boolean {
        val model = dataManager.startupCommonCode.value
        return if (model != null) {
            model.corporationScale.filter { it.label == input }.isNotEmpty()
        } else {
            false
        }
    }

    private fun hasCorpShapeLabel(input: String): Boolean {
        val model = dataManager.startupCommonCode.value
        return if (model != null) {
            model.corporationShape.filter { it.label == input }.isNotEmpty()
        } else {
            false
        }
    }

    /**
     * Returns the value of the first code whose label matches, or an empty string when none match
     * or the codes are null; if two codes share a label, the first one's value wins.
     */
    fun getCorpScaleValue(input: String): String {
        val model = dataManager.startupCommonCode.value
        model?.corporationScale?.forEach {
            if (it.label == input) return it.value
        }
        return ""
    }

    fun getCorpShapeValue(input: String): String {
        val model = dataManager.startupCommonCode.value
        model?.corporationShape?.forEach {
            if (it.label == input) return it.value
        }
        return ""
    }

    fun getIndustryCategoryValue(input: String): String {
        val model = dataManager.startupCommonCode.value
        model?.industryCategoryIndex?.forEach {
            if (it.label == input) return it.value
        }
        return ""
    }

    /**
     * Same label test as hasCorpScaleLabel, open to callers outside the class.
     */
    fun hasCorpScale(input: String): Boolean {
        val model = dataManager.startupCommonCode.value
        return if (model != null) {
            model.corporationScale.filter { it.label == input }.isNotEmpty()
        } else {
            false
        }
    }

    fun hasCorpShape(input: String): Boolean {
        val model = dataManager.startupCommonCode.value
        return if (model != null) {
            model.corporationShape.filter { it.label == input }.isNotEmpty()
        } else {
            false
        }
    }

    /**
     * isFormValid takes no industry stream, so within this class nothing else checks the industry
     * label.
     */
    fun hasIndustryCategory(input: String): Boolean {
        val model = dataManager.startupCommonCode.value
        return if (model != null) {
            model.industryCategoryIndex.filter { it.label == input }.isNotEmpty()
        } else {
            false
        }
    }

    fun dismiss() {
        modifyCommonInfoInterface.close()
    }

    /**
     * Labels keep code order, and selectIndex ends at the last code whose label equals selected,
     * or -1 if none does. For example, labels [A, B, C] with selected "B" give index 1. Nothing is
     * shown while the codes are null.
     */
    fun selectCorpScale(selected: String) {
        val model = dataManager.startupCommonCode.value
        if (model != null) {
            val labels: MutableList<String> = mutableListOf()
            var selectIndex = -1
            model.corporationScale.forEachIndexed { index, startupBaseCommonCodeModel ->
                if ((startupBaseCommonCodeModel.label) == selected) selectIndex =
                    index
                labels.add(startupBaseCommonCodeModel.label)
            }
            modifyCommonInfoInterface.showTitleChooser(
                labels,
                selectIndex, scaleSubject
            )
        }
    }

    /**
     * Same list and index building as selectCorpScale, but over corporationShape, with the result
     * going to shapeSubject.
     */
    fun selectCorpShape(selected: String) {
        val model = dataManager.startupCommonCode.value
        if (model != null) {
            val labels: MutableList<String> = mutableListOf()
            var selectIndex = -1
            model.corporationShape.forEachIndexed { index, startupBaseCommonCodeModel ->
                if (startupBaseCommonCodeModel.label == selected) selectIndex = index
                labels.add(startupBaseCommonCodeModel.label)
            }
            modifyCommonInfoInterface.showTitleChooser(
                labels,
                selectIndex, shapeSubject
            )
        }
    }

    /**
     * A null or empty url is dropped before reaching the interface.
     */
    fun openLink(url: String?) {
        if (url.isNullOrEmpty()) return
        modifyCommonInfoInterface.loadUrl(url)
    }

    /**
     * Same list and index building as selectCorpScale, but over industryCategoryIndex, with the
     * result going to industrySubject.
     */
    fun selectIndustryCategory(selected: String) {
        val model = dataManager.startupCommonCode.value
        if (model != null) {
            val labels: MutableList<String> = mutableListOf()
            var selectIndex = -1
            model.industryCategoryIndex.forEachIndexed { index, startupBaseCommonCodeModel ->
                if (startupBaseCommonCodeModel.label == selected) selectIndex = index
                labels.add(startupBaseCommonCodeModel.label)
            }
            modifyCommonInfoInterface.showTitleChooser(
                labels,
                selectIndex, industrySubject
            )
        }
    }

    fun openWebPage(url: String, title: String) {
        modifyCommonInfoInterface.openPage(url, title)
    }

    /**
     * Saves under corpInfo.corpNo. subscribeOn moves the request onto the io scheduler, and this
     * method adds no observeOn, so callers choose the thread they handle results on.
     */
    fun saveCorpInfo(corpInfo: CorpBaseInfoModel): Single<BaseResponse> {
        return dataManager.saveCorpBaseInfo(corpInfo.corpNo, corpInfo).subscribeOn(Schedulers.io())
            .map {
                it
            }
    }

    /**
     * combineLatest emits nothing until all eleven subjects have emitted at least once. After
     * that, each new value re-runs every check against the latest values.
     */
    fun isFormValid(
        name: PublishSubject<String>,
        date: PublishSubject<String>,
        corpScale: PublishSubject<String>,
        corpShape: PublishSubject<String>,
        ceo: PublishSubject<String>,
        workforce: PublishSubject<String>,
        address: PublishSubject<String>,
        addressDetail: PublishSubject<String>,
        homepage: PublishSubject<String>,
        telephone: PublishSubject<String>,
        email: PublishSubject<String>
    ): Observable<Boolean> {
        // The order of additions fixes the index each check uses in the when below, so adding or
        // moving a parameter means moving its branch too.
        val listOfSubject = mutableListOf<Observable<String>>()

        listOfSubject.add(name)
        listOfSubject.add(date)
        listOfSubject.add(corpScale)
        listOfSubject.add(corpShape)
        listOfSubject.add(ceo)
        listOfSubject.add(workforce)
        listOfSubject.add(address)
        listOfSubject.add(addressDetail)
        listOfSubject.add(homepage)
        listOfSubject.add(telephone)
        listOfSubject.add(email)

        return Observable.combineLatest(
            listOfSubject
        ) { items ->
            var isValid = true
            // combineLatest hands the values over as an array of Any, so each is cast back to
            // String; every source here is an Observable<String>.
            items.map {
                it as String
            }.forEachIndexed { index, s ->
                when (index) {
                    // Checks never stop early, so isValidDate still updates dateFilled and
                    // dateInvalid even when an earlier field has already failed.
                    0 -> isValid = isValid and s.isNotEmpty()
                    1 -> isValid = isValid and isValidDate(s)
                    2 -> isValid = isValid and hasCorpScaleLabel(s)
                    3 -> isValid = isValid and hasCorpShapeLabel(s)
                    4 -> isValid = isValid and s.isNotEmpty()
                    5 -> isValid = isValid and s.isNotEmpty()
                    6 -> isValid = isValid and s.isNotEmpty()
                    7 -> isValid = isValid and s.isNotEmpty()
                    8 -> isValid = isValid and isValidUrl(s)
                    9 -> isValid = isValid and s.isNotEmpty()
                    10 -> isValid = isValid and isValidEmail(s)
                }
            }
            isValid
        }
    }

    /**
     * Only writer of corpId outside its private setter.
     */
    fun setCorpIdValue(value: Long) {
        corpId = value
    }
}
