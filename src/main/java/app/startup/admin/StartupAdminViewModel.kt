/*
 * Backs a form where a user asks to become administrator of a startup, keeping its values in
 * data-binding observables and sending them as one request. submitRequest builds a
 * RequestAdminModel from those fields and runs the DataManager call on an IO thread. The result
 * reaches onSubmitSuccess or onSubmitError on the main thread. loading2 is the shared in-flight
 * flag: it blocks a second submission until one of those handlers clears it. Every lateinit field
 * must be assigned before a method reads it, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.startup.admin

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import app.browser.LinkContract
import com.lornera.wadiz.analytics.WadizAnalytics
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.InvestmentHopeAnswerModel
import com.lornera.wadiz.model.startup.RequestAdminInvestmentTypeModel
import com.lornera.wadiz.model.startup.RequestAdminModel
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.view.base.BaseRxViewModel
import app.ui.header.HeaderViewModelContract
import app.tooltip.TooltipOwner

/**
 * Kotlin delegation forwards header, link and tooltip interface calls to the three constructor
 * objects.
 */
class StartupAdminViewModel(
    private val host: HeaderViewModelContract,
    private val navigator: LinkContract,
    private val bridge: TooltipOwner,
) : BaseRxViewModel(), HeaderViewModelContract by host, LinkContract by navigator,
    TooltipOwner by bridge {

    /**
     * Set to true only when the server reports success; a failed response or an error leaves it
     * unchanged.
     */
    lateinit var submitted: MutableLiveData<Boolean>
    lateinit var investmentTypes: ObservableField<List<RequestAdminInvestmentTypeModel>>

    private lateinit var dataManager: DataManager

    private var startupId: Long = 0L

    /**
     * True while a request is in flight; submitRequest does nothing while it is set, and both
     * result handlers clear it.
     */
    lateinit var loading2: ObservableBoolean
    @get:JvmName("getIsReadOnly") lateinit var isReadOnly: ObservableBoolean

    lateinit var adminName: ObservableField<String>
    lateinit var emailAddress: ObservableField<String>
    lateinit var agreeTerms: ObservableBoolean
    lateinit var canSubmit: ObservableBoolean

    lateinit var hopeAnswered: ObservableBoolean
    private lateinit var companyName: String
    private lateinit var businessNo: String
    private lateinit var address: String
    private lateinit var ceoName: String
    lateinit var nameInput: ObservableField<String>
    lateinit var phoneInput: ObservableField<String>
    /**
     * Starts at 0 and becomes -1 after resetHopeInputs; it reaches the server as its string form,
     * such as "-1".
     */
    private var investmentHopeId: Long = 0L
    lateinit var emailInput: ObservableField<String>
    lateinit var memoInput: ObservableField<String>
    lateinit var isHopeChecked: ObservableBoolean
    lateinit var isVisible: ObservableBoolean
    lateinit var hasHope: ObservableBoolean

    fun resetInputs() {
        address = ""
        canSubmit.set(false)
        nameInput.set("")
        phoneInput.set("")
        updateButtonState()
    }

    fun showTermsDialog() {}
    fun showAddressPicker() {}
    fun showHelp() {}
    fun updateButtonState() {}

    fun resetHopeInputs() {
        investmentHopeId = -1L
        hopeAnswered.set(false)
        emailInput.set("")
        memoInput.set("")
        updateButtonState()
    }

    fun setHopeChecked(isChecked: Boolean) {
        isHopeChecked.set(isChecked)
        updateButtonState()
    }

    fun submitRequest() {
        // The model is built before the loading check, so even a call made while busy reads every
        // field; a null admin name becomes an empty string.
        val model = RequestAdminModel(
            adminName.get() ?: "", companyName, businessNo, address, ceoName, investmentHopeId.toString(),
            InvestmentHopeAnswerModel(hasHope.get(), collectCheckedInvestmentTypeIds())
        )
        if (!loading2.get()) {
            loading2.set(true)
            val disposables = compositeDisposable
            // The call runs on the IO scheduler and reports back on the main thread; the
            // subscription is kept in the base class's compositeDisposable.
            val disposable = dataManager.requestStartupAdmin(startupId, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> onSubmitSuccess(response) }, { e -> onSubmitError(e) })
            disposables.add(disposable)
            // Logged when the request is sent, before its outcome is known.
            WadizAnalytics.Startup.detailAdministrator(WadizAnalytics.label.requestAdmin().build(), startupId)
        }
    }

    // Ids of the checked investment types, only when an investment is hoped for
    private fun collectCheckedInvestmentTypeIds(): List<Int> {
        val ids = ArrayList<Int>()
        if (hasHope.get()) {
            investmentTypes.get()?.forEach { model ->
                val checked = model.checked
                // A type whose checked field is null counts as unchecked.
                if (checked != null && checked.get()) {
                    ids.add(model.id)
                }
            }
        }
        return ids
    }

    private fun onSubmitSuccess(response: BaseResponse) {
        loading2.set(false)
        // On a non-success response, the server's returnMsg is shown as a toast instead.
        if (response.isSuccess) {
            submitted.value = true
        } else {
            showToast(response.returnMsg)
        }
    }

    private fun showToast(message: String?) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    private fun onSubmitError(e: Throwable) {
        loading2.set(false)
        Timber.e(e)
        showToast(e.localizedMessage)
    }
}
