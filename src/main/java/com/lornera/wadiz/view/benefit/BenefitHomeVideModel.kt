/*
 * Backs the benefit home screen by exposing LiveData for the benefit list, point balance and
 * coupon count, and by turning item, coupon, point and supporter taps into page opens, most of
 * them tracked. The list starts as placeholder rows. reload then fetches the list and the
 * coupon/point summary in two separate coroutines, while pull-to-refresh clears the error and
 * refetches only the list. Event, refresh, update-prompt and server-error behaviour comes from the
 * injected delegates.
 */
package com.lornera.wadiz.view.benefit

import app.ext.substLoginUrl

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import util.NumberUtils
import util.UrlUtils
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.BenefitHomeRepository
import com.lornera.wadiz.network.dto.benefit.BenefitHomeModel
import com.lornera.wadiz.view.update.UpdateInduce
import event.ViewEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import refresh.SwipeRefresh
import cache.CacheUtils
import error.ServerError
import timber.log.Timber

class BenefitHomeVideModel (
    private val dataManager: DataManager,
    private val benefitHomeRepository: BenefitHomeRepository,
    private val liveEventDelegate: ViewEvents,
    private val swipeRefreshDelegate: SwipeRefresh,
    private val updateInduceDelegate: UpdateInduce,
    private val serverErrorDelegate: ServerError,
    val stateHandle: SavedStateHandle,
    val cacheUtils: CacheUtils,
): ViewModel(), ViewEvents by liveEventDelegate,
    SwipeRefresh by swipeRefreshDelegate,
    UpdateInduce by updateInduceDelegate,
    ServerError by serverErrorDelegate {

    companion object {
        private const val COUPON_URL_PATH = "/web/wmypage/mybenefit/coupon/my"
        private const val POINT_URL_PATH = "/web/wmypage/mybenefit/pointlist"
    }

    /**
     * Read once at construction, so couponUrl and pointUrl always use this snapshot, while
     * onBenefitItemClick reads dataManager.isLogin again on each click.
     */
    val loginState = dataManager.isLogin

    private val couponUrl
        get() = COUPON_URL_PATH.substLoginUrl(loginState)

    private val pointUrl
        get() = POINT_URL_PATH.substLoginUrl(loginState)

    val pointBalanceText = MutableLiveData<String>()
    val couponCount = MutableLiveData<Int>()
    val notificationCount = MutableLiveData<Int>()

    /**
     * Seeded with placeholder items so the view has rows to draw before the first fetch completes.
     */
    val benefitList = MutableLiveData<List<BenefitHomeModel>>(createSkeletonList())

    // Placeholder items shown until the real list is loaded
    private fun createSkeletonList(): List<BenefitHomeModel> = listOf(
        BenefitHomeModel.SydaTra("benefit_sydatra", 1, null, null, null, null),
        BenefitHomeModel.Point("benefit_userInfo", 2, null, null),
        BenefitHomeModel.Skeleton(viewType = 0),
        BenefitHomeModel.Skeleton(viewType = 1),
        BenefitHomeModel.Skeleton(viewType = 2),
        BenefitHomeModel.Skeleton(viewType = 3),
        BenefitHomeModel.Skeleton(viewType = 4),
        BenefitHomeModel.Skeleton(viewType = 5),
        BenefitHomeModel.Skeleton(viewType = 6),
        BenefitHomeModel.Skeleton(viewType = 7),
    )

    fun onBenefitItemClick(item: BenefitHomeModel.BenefitList.BenefitItem) {
        // Items without a link are ignored entirely, and no tracking event is sent for them.
        val url = item.linkUrl ?: return
        // When mainTitle is null, trackEvent receives null instead of a click event.
        trackEvent(item.mainTitle?.let { TraceModelClick.clickBenefitHomeItem(it) })
        openLandingUrl(
            if (item.loginRequired == true) {
                url.substLoginUrl(dataManager.isLogin)
            } else {
                url
            },
            item.requiredMinVersion
        )
    }

    fun onCouponClick() {
        trackEvent(
            TraceModelClick.clickBenefitHomeItem("쿠폰")
        )
        openPage(couponUrl)
    }

    fun onPointClick() {
        trackEvent(
            TraceModelClick.clickBenefitHomeItem("포인트")
        )
        openPage(pointUrl)
    }

    /**
     * A null subscription state is treated the same as not subscribed.
     */
    fun onSupporterClick(isSubscribed: Boolean?) {
        openPage(
            if (isSubscribed == true) {
                "/web/mywadiz/supporter-club"
            } else {
                "/web/supporter-club/intro"
            }
        )
    }

    /**
     * The two fetches run independently, so either may finish first. Unlike onRefresh, this does
     * not clear a previous error.
     */
    fun reload() {

        fetchBenefitList()
        fetchCouponPoint()
    }

    fun openLandingUrl(landingUrl: String, requiredMinVersion: String?) {
        openPage(buildLandingUrl("3", requiredMinVersion, landingUrl))
    }

    /**
     * The error is cleared before refetching. The coupon and point values keep their last state.
     */
    override fun onRefresh() {
        clearError()
        fetchBenefitList()
    }

    private fun fetchCouponPoint() {
        // Any failure or a null couponPoint ends the coroutine silently, leaving the previous
        // balance and count on screen.
        viewModelScope.launch(Dispatchers.IO) {
            val couponPointInfo = runCatching {
                dataManager.getMyWadizSupporter().data.couponPoint
            }.getOrNull() ?: return@launch
            // LiveData.value may only be set on the main thread, so the results are posted back
            // from IO here.
            withContext(Dispatchers.Main) {
                pointBalanceText.value = NumberUtils.format(couponPointInfo.pointBalance)
                couponCount.value = couponPointInfo.availableCouponCount
            }
        }
    }

    private fun fetchBenefitList() {
        viewModelScope.launch(Dispatchers.Main) {
            val result = runCatching {
                benefitHomeRepository.loadData()
            }
                .onFailure { throwable ->
                    Timber.e(throwable)
                    // Each failed load is logged and then reported with the code "502".
                    reportError("502")
                }
                .getOrNull()
            // On failure, result is null, so the list becomes null and replaces the placeholders
            // or the previous list.
            benefitList.value = result
        }
    }
}
