/*
 * Wraps the app's remote API service for the data layer and forwards each call to it. Most methods
 * are thin suspend wrappers. A few turn an unsuccessful response into an exception, or return one
 * field instead of the whole response. The contact methods also send the result to Braze as custom
 * attributes and events, after the service call returns.
 */
package com.lornera.wadiz.data.datasource.wadizDataSource

import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.data.remote.WadizAppAPIProvider
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.contacts.RequestSyncData
import com.lornera.wadiz.network.dto.makerpage.ResponseMakerPagesDto
import com.lornera.wadiz.network.dto.mypage.MakerTabBadgesDTO
import com.lornera.wadiz.network.dto.personal.SetPersonalDataBody
import com.lornera.wadiz.network.requestbody.ContactAllowRequestBody
import java.util.Date
import io.reactivex.rxjava3.core.Single

class WadizAppDataSource(
    provider: WadizAppAPIProvider,
    private val braze: BrazeInterface,
) {
    /**
     * The service is read once from the provider when the object is built, and every method goes
     * through this same instance.
     */
    private val service = provider.wadizAPIProvider

    suspend fun requestFundingSoonNoti(projectNo: Long, mobileNumber: String, hasConsentItems: Boolean) = service.requestFundingSoonNoti(projectNo, mobileNumber, hasConsentItems)
    suspend fun cancelFundingSoonNoti(projectNo: Long) = service.cancelFundingSoonNoti(projectNo)

    suspend fun setPushRead(trackingCode: String) = service.setPushReadCoroutine(trackingCode = trackingCode)
    suspend fun setPushReadUrl(readUrl: String) = service.setPushReadUrlCoroutine(url = readUrl)
    suspend fun emailAuthSendCoroutine(email: String) = service.emailAuthSendCoroutine(email)
    suspend fun emailAuthConfirmCoroutine(token: String) = service.emailAuthConfirmCoroutine(token)
    suspend fun getKakaoHasUser() = service.getKakaoHasUser()

    suspend fun getReservationInfo(projectNo: Long) = service.getReservationInfo(projectNo)

    suspend fun requestGetBannerInfo(sectionCode: String) = service.requestGetBannerInfo(sectionCode)

    suspend fun requestGetRewardCardList(
        startNum: String,
        limit: String,
        order: String,
        custValueCode: String,
        keyword: String,
        endYn: String,
        collection: String
    ) = service.requestGetRewardCardList(startNum, limit, order, custValueCode, keyword, endYn, collection)

    /**
     * Returns an RxJava Single instead of suspending, so the caller decides how and when to
     * subscribe.
     */
    fun trackSection(referrerCode: String, url: String): Single<BaseResponse> = service.trackSection(referrerCode, url)

    /**
     * An unsuccessful response is not returned to the caller. It throws a plain Exception that
     * includes the response text, so callers must catch it.
     */
    suspend fun makerPagesCoroutine() : ResponseMakerPagesDto = service.makerPagesCoroutine().let {
        if (it.isSuccess) it else throw Exception("ResponseMakerPagesDto is not valid $it")
    }

    /**
     * Uses the same rule as makerPagesCoroutine: a response with isSuccess false becomes an
     * Exception.
     */
    suspend fun getMakerTabBadges() : MakerTabBadgesDTO = service.getMakerTabBadges().let {
        if (it.isSuccess) it else throw Exception("MakerTabBadgesDTO is not valid $it")
    }

    suspend fun getSocialRecommendation() = service.getSocialRecommendation()

    suspend fun requestWish(body: SetPersonalDataBody) = service.requestWish(body)
    suspend fun getWishQty() = service.getWishQty()
    suspend fun deleteWish(projectType: String, projectNo: Long) = service.deleteWish(projectType, projectNo)

    suspend fun getContactsRecommendation(cursorId: String? = null) = service.getContactsRecommendation(cursorId)

    suspend fun updateSocialRecommendation(isAllow: Boolean) = service.updateSocialRecommendation(ContactAllowRequestBody(isAllow))

    /**
     * Unwraps the response and returns only its data field.
     */
    suspend fun getContactsLinkedUserCount() = service.getRecommendationUserContactsCount().data

    /**
     * Returns how many followingUsers came back, not the users themselves; a null ids list is
     * passed to the service as is.
     */
    suspend fun linkMultiFollow(ids: List<Long>?) = service.postMultiFollow(ids).data.followingUsers.size

    /**
     * If syncInfo or its isAllowed is null, contact_subscribe_custom is sent as false. The
     * response itself is returned unchanged.
     */
    suspend fun getResponseContactsUserInfo() = service.getContactInformation().also {
        braze.customAttribute("contact_subscribe_custom", it.data.syncInfo?.isAllowed?:false)
        braze.customAttribute("user_contact_count", it.data.contactCount)
    }

    suspend fun putContacts(list: List<RequestSyncData>) = service.putContacts(list)

    /**
     * The Braze updates run only after the request returns without throwing. The event name
     * depends on isAllow, and its date is the time of this call.
     */
    suspend fun putContactAllow(isAllow: Boolean) = service.putContactSyncAllow(ContactAllowRequestBody(isAllow)).also {
        braze.customAttribute("contact_subscribe_custom", isAllow)
        if (isAllow) {
            braze.customEvent("contact_subscribe_agree", mapOf("agree_date" to Date()))
        } else {
            braze.customEvent("contact_subscribe_disagree", mapOf("disagree_date" to Date()))
        }
    }

    /**
     * Returns deletedCount, but user_contact_count is set to 0 whatever that count is.
     */
    suspend fun deleteContacts() = service.deleteContacts().data.deletedCount.also {
        braze.customAttribute("user_contact_count", 0)
    }

    suspend fun getSignaturePoint() = service.getSignaturePoint()
}
