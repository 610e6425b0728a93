/*
 * Builds a list of limited-date coupons for the benefit screen and handles two actions from its
 * items: downloading a coupon and opening its use page. initData loads the coupons on IO into a
 * header plus indexed coupon rows. The list's click events arrive through trackEvent, which hands
 * each one to the download or use handler. Downloading checks login and the coupon flags first,
 * then requests the coupon on IO while updating the coupon's download state and counters in place.
 * Messages, snackbars and navigation go to the screen's event sink.
 */
package com.lornera.wadiz.view.benefit.event.usecase

import app.benefit.promotion.BaseBenefitListUseCase
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.BenefitCouponRepository
import com.lornera.wadiz.network.dto.benefit.BenefitListModel
import com.lornera.wadiz.network.dto.benefit.ResponseLimitedDateCoupon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.ui.base.UiEvents

class BenefitLimitedCouponUseCase(
    private val dataManager: DataManager,
    private val benefitCouponRepository: BenefitCouponRepository,
) : BaseBenefitListUseCase() {
    // Coupons the user can still download come first
    class CouponDownloadComparator : Comparator<ResponseLimitedDateCoupon> {
        /**
         * Returning 0 for equal flags keeps the repository order within each group, because
         * sortedWith is stable. For example, flags [false, true, false] sort to [true, false,
         * false].
         */
        override fun compare(o1: ResponseLimitedDateCoupon, o2: ResponseLimitedDateCoupon): Int {
            return when {
                o1.userDownloadable && !o2.userDownloadable -> -1
                o1.userDownloadable == o2.userDownloadable -> 0
                else -> 1
            }
        }
    }

    override val title = "기간 한정 쿠폰 받기"
    override val url = "/web/benefit/coupons/limited"

    /**
     * Any exception from the repository becomes a failed Result instead of being thrown to the
     * caller.
     */
    override suspend fun initData(url: String?) = runCatching {
        withContext(Dispatchers.IO) {
            mutableListOf<BenefitListModel>().apply {
                // The header always takes index 0, so coupon rows are numbered from 1.
                add(BenefitListModel.Header(index = 0, mainTitle = BenefitListModel.Text("놓치면 후회할\n기간 한정 쿠폰을 모아봤어요!")))
                // Coupons that are not downloadable at all are dropped, so only the user flag can
                // differ in the sort. With three coupons left, the rows get indices 1, 2 and 3.
                benefitCouponRepository
                    .getLimitedDateCouponList()
                    .filter { it.totalDownloadable }
                    .sortedWith(CouponDownloadComparator())
                    .mapIndexed { index, coupon -> BenefitListModel.LimitedCoupon(index = index + 1, coupon = coupon) }
                    .also { addAll(it) }
            }
        }
    }

    /** The screen's event sink (bound by the list view model). */
    private fun getView() = liveEventInterface

    /** The list fragment shows the top snackbar for this key, with [url] behind its button. */
    private fun UiEvents.showSnackBar(key: String, url: String?) = trackEvent(key, url)

    /**
     * Sends the view a message for the first check that fails and returns false. It returns true
     * only when both flags are set.
     */
    private fun ResponseLimitedDateCoupon.canDownload() = when {
        !totalDownloadable -> {
            getView()?.setMessage("발급 불가한 쿠폰입니다.")
            false
        }
        !userDownloadable -> {
            getView()?.setMessage("이미 다운로드 받은 쿠폰입니다.")
            false
        }
        else -> true
    }

    private suspend fun clickLimitedCouponUseAction(landingUrl: String) {
        // The click is tracked first, then the payload URL is opened.
        sendClickGaEvent("사용하기")
        getView()?.openUrl(landingUrl)
    }

    private suspend fun downloadLimitedCoupon(coupon: ResponseLimitedDateCoupon) {
        sendClickGaEvent("쿠폰받기")
        // A user who is not logged in gets only the login event, and no request is made.
        if (!dataManager.isLogin.get()) {
            getView()?.postEmptyStringEvent("limitedCouponLogin")
        } else {
            // An exhausted coupon gets the "cannot be issued" message even when the user could
            // still download it, because totalDownloadable is checked first. The messages are set
            // on the main thread (the click's), before the request moves to IO.
            if (!coupon.canDownload()) {
                return
            }
            withContext(Dispatchers.IO) {
                // The state is set to LOADING before the request starts. On failure it goes back
                // to DOWNLOADABLE.
                coupon.downloadState.value = ResponseLimitedDateCoupon.CouponDownloadState.LOADING
                runCatching {
                    // A missing issue key yields null here, just as a failed request does. In both
                    // cases the error message is shown.
                    coupon.issues?.firstOrNull()?.issueKey?.let {
                        benefitCouponRepository.requestDownloadLimitedCoupon(it)
                    }
                }.onFailure {
                    Timber.e(it)
                }.getOrNull().also {
                    if (it == null) {
                        withContext(Dispatchers.Main) { getView()?.setResourceId(R.string.coupon_download_error) }
                        coupon.downloadState.value = ResponseLimitedDateCoupon.CouponDownloadState.DOWNLOADABLE
                    } else {
                        coupon.apply {
                            // The counts are raised locally instead of being reloaded, and a null
                            // count stays null. For example, 4 becomes 5.
                            totalRedeemQty = totalRedeemQty?.plus(1)
                            redeemQtyByUser = redeemQtyByUser?.plus(1)
                            downloadState.value = downloadable
                        }

                        withContext(Dispatchers.Main) {
                            getView()?.showSnackBar(
                                "TOAST_SNACK_BAR_TOP_CLICK_COUPON_ACTION",
                                coupon.landingUrl,
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Unknown keys and payloads of the wrong type are ignored.
     */
    override suspend fun trackEvent(eventKey: String?, eventData: Any?) {
        when (eventKey) {
            "ACTION_CLICK_LIMITED_COUPON_USE" -> (eventData as? String)?.let { clickLimitedCouponUseAction(it) }
            "ACTION_CLICK_DOWNLOAD_LIMITED_COUPON" -> (eventData as? ResponseLimitedDateCoupon)?.let { downloadLimitedCoupon(it) }
        }
    }
}
