/*
 * A thin coupon layer over the data manager: it lists limited-date coupons, checks whether the
 * store random and welcome coupons can be downloaded, and requests those downloads with fixed name
 * and type pairs. The check methods never throw ordinary errors; any failure becomes false, while
 * coroutine cancellation is rethrown so cancelled scopes still stop. The welcome check also caches
 * its result in the data manager, so once it stores false the server is not asked again.
 */
package com.lornera.wadiz.data.repository

import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.network.dto.benefit.RequestDownloadLimitedDateCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseDownloadCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseDownloadLimitedDateCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseLimitedDateCoupon
import kotlin.coroutines.cancellation.CancellationException

/**
 * 혜택 - 쿠폰 레포지터리
 */
class BenefitCouponRepository(private val dataManager: DataManager) {
    suspend fun getLimitedDateCouponList(): List<ResponseLimitedDateCoupon> {
        return dataManager.getLimitedDateCouponList()
    }

    suspend fun requestDownloadLimitedCoupon(issueKey: String): ResponseDownloadLimitedDateCoupon {
        // Wraps the issue key in the request body that the data manager expects.
        return dataManager.requestDownloadLimitedDateCoupon(
            body = RequestDownloadLimitedDateCoupon(
                issueKey = issueKey
            )
        )
    }

    companion object {
        // 포인트 스토어 랜덤 쿠폰
        private const val COUPON_TYPE_STORE_RANDOM_COUPON = "random-benefit"
        private const val COUPON_NAME_STORE_RANDOM_COUPON = "RANDOM_COUPON_202204"

        // 웰컴 쿠폰
        private const val COUPON_TYPE_WELCOME_COUPON = "benefit"
        private const val COUPON_NAME_WELCOME_COUPON = "WELCOME_COUPON"
    }

    /**
     * 스토어 랜덤쿠폰 다운로드 가능한지 유무 체크
     */
    suspend fun isPossibleDownloadStoreRandomCoupon(): Boolean {
        // Any failure other than cancellation, including network errors, and missing data both count as not downloadable.
        return try {
            dataManager.getIsDownloadCoupon(
                couponName = COUPON_NAME_STORE_RANDOM_COUPON
            ).data?.isPossibleParticipation == true
        } catch (e: CancellationException) {
            throw e
        } catch (ignore: Throwable) {
            false
        }
    }

    suspend fun requestDownloadStoreRandomCoupon(): ResponseDownloadCoupon {
        return dataManager.requestDownloadCoupon(
            couponName = COUPON_NAME_STORE_RANDOM_COUPON,
            couponType = COUPON_TYPE_STORE_RANDOM_COUPON
        )
    }

    /**
     * 웰컴쿠폰 다운로드 가능한지 유무 체크 (저장된 결과가 false 면 조회하지 않음)
     */
    suspend fun isPossibleDownloadWelcomeCoupon(): Boolean {
        return try {
            if (!dataManager.getAvailableDownloadWelcomeCoupon()) {
                false
            } else (dataManager.getIsDownloadCoupon(
                couponName = COUPON_NAME_WELCOME_COUPON
            ).data?.let { isNotCouponDownload ->
                isNotCouponDownload.eventParticipation == false
            } ?: false).also {
                // Both true and false are saved; on failure the save is skipped, because the
                // exception leaves before also runs.
                dataManager.setAvailableDownloadWelcomeCoupon(it)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ignore: Throwable) {
            false
        }
    }

    suspend fun requestDownloadWelcomeCoupon(): ResponseDownloadCoupon {
        return dataManager.requestDownloadCoupon(
            couponName = COUPON_NAME_WELCOME_COUPON,
            couponType = COUPON_TYPE_WELCOME_COUPON
        )
    }


}
