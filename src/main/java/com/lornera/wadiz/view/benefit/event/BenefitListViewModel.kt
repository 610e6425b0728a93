/*
 * Loads a benefit page for a URL and publishes its cards through LiveData, plus a status-bar
 * event. initData stores the URL in saved state and picks one of three use cases by URL text. On a
 * background coroutine it loads the list, publishes it or shows an error, sends an impression and
 * resets the swipe-refresh state. activate replays this from the saved URL. refreshData and
 * clickEvent reuse the use case that initData chose, so they do nothing until initData has run.
 */
package com.lornera.wadiz.view.benefit.event

import timber.log.Timber

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.lornera.wadiz.network.dto.benefit.BenefitListModel
import com.squareup.moshi.JsonDataException
import app.ui.base.UiEvents as LiveEventInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.platform.ServerErrorState
import app.platform.UpdateChecker
import home.refresh.FlagPresenter as SwipeRefreshInterface
import app.benefit.promotion.BaseBenefitListUseCase as BenefitListUseCase
import app.benefit.promotion.BenefitPromotionEventUseCase
import app.benefit.promotion.BenefitTypeListUseCase
import com.lornera.wadiz.view.benefit.event.usecase.BenefitLimitedCouponUseCase as LimitedCouponUseCase
import util.TimeUtil

class BenefitListViewModel(
    swipeRefreshInterface: SwipeRefreshInterface,
    liveEventInterface: LiveEventInterface,
    benefitPromotionEventUseCase: Lazy<BenefitPromotionEventUseCase>,
    benefitTypeListUseCase: Lazy<BenefitTypeListUseCase>,
    benefitLimitedCouponUseCase: Lazy<LimitedCouponUseCase>,
    serverError: ServerErrorState,
    updateCheck: UpdateChecker,
    stateHandle: SavedStateHandle,
) : ViewModel(),
    SwipeRefreshInterface by swipeRefreshInterface,
    LiveEventInterface by liveEventInterface,
    ServerErrorState by serverError {

    /**
     * These fields keep the constructor arguments so that overrides such as activate and
     * trackEvent can call the wrapped delegate directly.
     */
    private val swipeRefresh = swipeRefreshInterface
    private val liveEvent = liveEventInterface
    private val promotionEventUseCase = benefitPromotionEventUseCase
    private val typeListUseCase = benefitTypeListUseCase
    private val limitedCouponUseCase = benefitLimitedCouponUseCase
    private val updateCheck = updateCheck
    private val stateHandle = stateHandle
    private val benefitListLiveData: MutableLiveData<List<BenefitListModel>> = MutableLiveData()
    private val thumbnailUrlLiveData = MutableLiveData<String>()
    /**
     * Backed by SavedStateHandle, so the URL that initData sets is still there for activate after
     * the state is restored.
     */
    private var pageUrl = stateHandle.getLiveData<String>("KEY_PAGE_URL")
    /**
     * Stays null until the coroutine in initData assigns it.
     */
    private var repository: BenefitListUseCase? = null
    /**
     * Taken once when the ViewModel is built, so later reloads measure the delay from this moment,
     * not from the reload.
     */
    private var startTimeMillis = java.lang.System.currentTimeMillis()

    // Waits out the minimum display time, then publishes the list or reports the failure.
    private suspend fun Result<List<BenefitListModel>>.setDataOrError() {
        delay(TimeUtil.getRemainingDelay(startTimeMillis, 300))
        if (!isSuccess) {
            val error = exceptionOrNull()
            // Gson and Moshi parse failures also trigger an update check. The showError call below
            // runs in either case.
            if (error is JsonParseException || error is JsonDataException) {
                updateCheck.checkForUpdate { isUpdateInduce ->
                    if (isUpdateInduce) {
                        postEmptyStringEvent("EVENT_MOVE_TO_UPDATE_INDUCE_PAGE_POP_BACKSTACK")
                    }
                }
            }
            Timber.e(exceptionOrNull())
            showError("502")
            return
        }
        withContext(Dispatchers.Main) {
            // getOrNull can still be null on success, and then the status-bar event carries null.
            val list = getOrNull()
            benefitListLiveData.postValue(list)
            trackEvent("EVENT_SET_STATUS_BAR_TRANSPARENT_COLOR", list?.isHeaderTransparent())
        }
    }

    /**
     * Only the first Header is checked, and posting its thumbnail is a side effect. For example, a
     * thumbnail of "" with the flag set to true gives false. With no Header, it returns false and
     * posts nothing.
     */
    private fun List<BenefitListModel>.isHeaderTransparent(): Boolean {
        return this.firstOrNull { it is BenefitListModel.Header }?.takeIf { item ->
            (item as? BenefitListModel.Header)?.let { header ->
                thumbnailUrlLiveData.postValue(header.thumbnailUrl)
                !header.thumbnailUrl.isNullOrEmpty() && header.transparentStatusBar == true
            } ?: false
        } != null
    }

    /**
     * Posts the header thumbnail again as a side effect. Returns false while no list is loaded.
     */
    fun isHeaderTransparentNow(): Boolean {
        return benefitListLiveData.value?.isHeaderTransparent() ?: false
    }

    override fun trackEvent(event: String, data: Any?) {
        liveEvent.trackEvent(
            event,
            data
        )
    }

    /**
     * With no saved URL, this only activates swipe refresh.
     */
    override fun activate() {
        swipeRefresh.activate()
        pageUrl.value?.let { url ->
            reset()
            initData(url)
        }
    }

    fun refreshData() {
        // Clears the list first so observers see it empty while the reload runs.
        benefitListLiveData.postValue(null)

        viewModelScope.launch(Dispatchers.IO) {
            repository?.initData()?.setDataOrError()
        }
    }

    /**
     * Dropped silently while no use case has been chosen.
     */
    fun clickEvent(eventKey: String, data: Any?) {
        viewModelScope.launch(Dispatchers.Main) {
            repository?.trackEvent(eventKey, data)
        }
    }

    fun getBenefitList(): MutableLiveData<List<BenefitListModel>> = benefitListLiveData
    fun getThumbnailUrlLiveData(): MutableLiveData<String> = thumbnailUrlLiveData

    fun initData(url: String) {
        stateHandle.set("KEY_PAGE_URL", url)
        viewModelScope.launch(context = Dispatchers.IO) {
            repository = when {
                // Checked in order, so a URL that contains both markers goes to the limited-coupon
                // case. Lazy means only the chosen use case is created.
                url.contains("/web/benefit/coupons/limited") -> limitedCouponUseCase.value
                url.contains("viewType=typeList") -> typeListUseCase.value
                else -> promotionEventUseCase.value
            }.also { repository ->
                repository.bindLiveEventInterface(liveEvent)
                repository.initData(url).setDataOrError()
                // setDataOrError returns normally after an error, so the impression is still sent
                // when loading fails.
                repository.sendImpression()
            }
            // Runs after every load, whether it succeeded or failed.
            swipeRefresh.reset2()
        }
    }

    companion object
}
