/*
 * Wraps the coupon, promotion, project-history and funding-experience calls of the service taken
 * from WadizDomainAPIProvider. Each argument is forwarded unchanged, and the service's result
 * comes back with no mapping or error handling. Every method suspends, so it must be called from a
 * coroutine, and any exception the service throws reaches the caller.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource

import com.lornera.wadiz.data.remote.WadizDomainAPIProvider
import com.lornera.wadiz.network.dto.ResponseProjectCreationHistory
import com.lornera.wadiz.network.dto.ResponseUserCouponList
import com.lornera.wadiz.network.dto.benefit.RequestDownloadLimitedDateCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseDownloadCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseDownloadLimitedDateCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseDownloadPossibleCoupon
import com.lornera.wadiz.network.dto.benefit.ResponseFundingExperience
import com.lornera.wadiz.network.dto.benefit.ResponseLimitedDateCoupon
import com.lornera.wadiz.network.dto.benefit.ResponsePromotionEvent

class WadizDomainDataSource(provider: WadizDomainAPIProvider) {
    /**
     * Read once when the data source is built, so later changes to the provider's property are not
     * seen by this instance.
     */
    private val service = provider.wadizDomainApiProvider
    suspend fun getLimitedDateCouponList(): List<ResponseLimitedDateCoupon> = service.getLimitedDateCouponList()
    /**
     * couponName, and couponType below, stay nullable here, so a null passes straight to the
     * service; nothing in this class checks them.
     */
    suspend fun getIsDownloadCoupon(couponName: String?): ResponseDownloadPossibleCoupon = service.getIsDownloadCoupon(couponName)
    suspend fun requestDownloadCoupon(couponName: String?, couponType: String?): ResponseDownloadCoupon = service.requestDownloadCoupon(couponName, couponType)
    suspend fun requestDownloadLimitedDateCoupon(body: RequestDownloadLimitedDateCoupon?): ResponseDownloadLimitedDateCoupon = service.requestDownloadLimitedDateCoupon(body)
    suspend fun getUserCouponList(usable: Boolean, checkDeviceCondition: Boolean): List<ResponseUserCouponList> = service.getUserCouponList(usable, checkDeviceCondition)
    suspend fun getProjectCreationHistory(): ResponseProjectCreationHistory = service.getProjectCreationHistory()
    suspend fun getBenefitPromotionListJson(url: String?): ResponsePromotionEvent = service.getBenefitPromotionListJson(url)
    suspend fun getFundingExperienceList(): ResponseFundingExperience = service.getFundingExperienceList()
}
