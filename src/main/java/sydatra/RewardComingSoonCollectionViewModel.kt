/*
 * Backs a reward "coming soon" collection screen: on creation it loads the collection's header
 * (photo, title, description) from the data manager and falls back to the banner's own fields if
 * that request fails. Funding-reminder clicks and cancels, and the post-login reminder request,
 * run in viewModelScope and send their UiEvent results through handlePersonalResult. That method
 * turns each result into calls on the delegated contract, presenter and event interfaces.
 * Personal-data requests run in a separate scope whose children are cancelled when the login flag
 * turns false.
 */
package sydatra

import url.lastPathSegment

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.network.dto.personal.PersonalEventData
import com.lornera.wadiz.network.dto.vo.ComingSoonInfo
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.personal.FundingSoonNotiUseCase
import com.lornera.wadiz.view.personal.UiEvent
import app.comingsoon.ComingSoonContract
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import timber.log.Timber
import app.personal.GetPersonalItemUseCase
import app.personal.RequestPersonalDataListUseCase
import home.refresh.FlagPresenter
import app.ui.base.UiEvents

class RewardComingSoonCollectionViewModel(
    private val banner: SydaTraBanner?,
    private val comingSoonComp: ComingSoonContract,
    private val swipeRefreshInterface: FlagPresenter,
    private val liveEventInterface: UiEvents,
    private val dataManager: DataManager,
    val fundingSoonNotiUseCase: FundingSoonNotiUseCase,
    private val requestPersonalDataListUseCase: RequestPersonalDataListUseCase,
    val personalItemUseCase: GetPersonalItemUseCase,
) : BaseRxViewModel(), ComingSoonContract by comingSoonComp, FlagPresenter by swipeRefreshInterface, UiEvents by liveEventInterface {

    /**
     * Bound directly by the layout; set from the collection response or, on failure, from the
     * banner.
     */
    val photoUrl = ObservableField<String>()
    val description = ObservableField<String>()

    /**
     * Mutable backing kept private so observers only get the read-only title.
     */
    private val titleData = MutableLiveData<String>()
    val title: LiveData<String> = titleData

    /**
     * Separate from viewModelScope so logout can cancel the personal-data request without touching
     * the notification calls. Logout cancels only the job's children, so later launches in this
     * scope still run.
     */
    private val job = SupervisorJob()
    /**
     * No dispatcher is given, so coroutines launched here run on Dispatchers.Default.
     */
    private val scope = CoroutineScope(job)

    /**
     * Page URL sent with reminder calls; the fixed path is used only when there is no banner or it
     * has no URL.
     */
    private val url = banner?.url ?: "/web/wreward/comingsoon/collection"
    /**
     * Unlike url, this takes no fallback path: with no banner URL it is an empty string.
     */
    val urlLazy by lazy {
        banner?.url?.lastPathSegment() ?: ""
    }

    companion object {}

    init {
        // Subscribed first so a logout during the collection request can still cancel
        // personal-data work.
        disposables.add(
            dataManager.changedLogin.subscribe(::cancelOnLogout)
        )

        disposables.add(
            dataManager.requestGetRewardCollectionInfo(urlLazy)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Success path: every header field comes from the response's collectionList.
                    photoUrl.set(it.collectionList.photoUrl)
                    titleData.postValue(it.collectionList.title)
                    description.set(it.collectionList.description)
                }, { e ->
                    Timber.e(e)
                    // Error path: the same three fields come from the banner instead, with an
                    // empty title when there is none.
                    photoUrl.set(banner?.image)
                    titleData.postValue(banner?.flatTitle ?: "")
                    description.set(banner?.subCopy)
                })
        )
    }

    private fun cancelOnLogout(isLogin: Boolean) {
        if (!isLogin) {
            // Cancels running personal-data requests but leaves the job active, so later
            // requestPersonalDataList calls still launch.
            job.cancelChildren()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the job itself, not just its children, so nothing can launch in scope after the
        // model is cleared.
        scope.coroutineContext.cancel()
    }

    //    펀딩 리마인드 신청/취소
    fun cancelFundingSoonNotification(id: Long?, isAfterLogin: Boolean = false) {
        // A null id does nothing.
        id?.let {
            viewModelScope.launch {
                // After login the title is sent empty; otherwise the fixed page title is used.
                val title = if (isAfterLogin) "" else "기획전"
                val result = fundingSoonNotiUseCase.cancelFundingSoonNotification(
                    id, url, title
                )
                handlePersonalResult(result)
            }
        }
    }

    fun clickFundingSoonNotification(project: ComingSoonInfo?) {
        project?.let { data ->
            data.id
            if (!dataManager.loadIsLogIn()) {
                // Posts the login event and then still sends the reminder request below.
                postEmptyStringEvent("EVENT_MOVE_TO_LOGIN")
            }

            viewModelScope.launch {
                val eventData = PersonalEventData(
                    pageUrl = url, pageTitle = "기획전", projectTitle = data.title ?: ""
                )
                val result =
                    fundingSoonNotiUseCase.clickFundingSoonNotification(data.id, eventData)
                handlePersonalResult(result)
            }
        }
    }

    fun requestPersonalDataList(list: List<ComingSoonInfo>?) {
        scope.launch {
            // The list, which may be null, is passed as is to build the body before the request
            // runs.
            val publicKey = requestPersonalDataListUseCase.createBody(list)
            requestPersonalDataListUseCase.execute(publicKey)
        }
    }

    fun requestBeforeLoginNotification() {
        // Only logged-in users get the reminder request.
        if (!dataManager.loadIsLogIn()) {
            return
        } else {
            viewModelScope.launch {
                val result = fundingSoonNotiUseCase.requestBeforeLoginData()
                // A null result or a failed one both become null, which handlePersonalResult
                // ignores.
                handlePersonalResult(result?.getOrNull())
            }
        }
    }

    /**
     * Each UiEvent type maps to exactly one tracking or toast call on the delegated interfaces.
     */
    private fun handlePersonalResult(result: UiEvent?) {
        when (result) {
            is UiEvent.ShowDialog -> {
                trackEvent(result.event, result.id)
            }
            is UiEvent.ShowToast -> {
                showToastResource(result.resId, true)
            }
            is UiEvent.ShowDialogModel -> {
                trackCode(2, result.dialogModel)
            }
            is UiEvent.ShowMobileAuthDialog -> {
                trackEvent("SHOW_MOBILE_AUTH_DIALOG", result)
            }
            is UiEvent.ShowCancelDialog -> {
                trackEvent("SHOW_CONSENT_CANCEL_DIALOG", result.consentDialogModel)
            }
            is UiEvent.ShowConsentDialog -> {
                trackEvent("SHOW_CONSENT_DIALOG", result)
            }
            // Covers null and failed results from the reminder calls; nothing is shown.
            null -> {
            }
        }
    }

}
