/*
 * Holds the login reply, which Moshi fills from JSON under the @Json keys while the base class
 * supplies the return code, type and message. The helper methods turn its raw wire flags into
 * Booleans: the integer fields count as set only at 1 and the Yn strings only at "Y". Other
 * helpers turn the phone number, coupon count and points into display strings.
 */
package com.lornera.wadiz.network.dto

import com.squareup.moshi.Json
import app.deeplink.InputFormatter
import app.ui.ext.formatCount

/**
 * Wire keys come from the @Json arguments, not the property names; several differ
 * (accntType, corpYn, possessionPoint), so edit the annotation, not the property, to change the
 * mapping.
 */
data class ResponseLogIn(
        override val returnCode: String,
        override val returnType: String,
        override val returnMsg: String,
        @Json(name = "userId") val userId: String? = null,
        @Json(name = "authKey") val authKey: String? = null,
        @Json(name = "userName") val userName: String? = null,
        @Json(name = "nickName") val nickName: String? = null,
        @Json(name = "birth") val birth: String? = null,
        @Json(name = "photoThumbnailUrl") val userPhotoUrl: String? = null,
        @Json(name = "linkageFacebook") val linkedFacebook: Int? = 0,
        @Json(name = "linkageNaver") val linkedNaver: Int? = 0,
        @Json(name = "linkageTwitter") val linkedTwitter: Int? = 0,
        @Json(name = "linkageKakao") val linkageKakao: Int? = 0,
        @Json(name = "linkageGoogle") val linkageGoogle: Int? = 0,
        @Json(name = "facebookTokenExist") val facebookTokenExist: Int? = 0,
        @Json(name = "twitterTokenExist") val twitterTokenExist: Int? = 0,
        @Json(name = "passwordExist") val passwordExist: Int? = 0,
        @Json(name = "accntType") val accountType: String? = null,
        @Json(name = "accntTypeName") val accountTypeName: String? = null,
        @Json(name = "validMobileNumber") val validMobileNumber: String? = null,
        @Json(name = "mobileNumber") val _mobileNumber: String? = null,
        @Json(name = "corpYn") val corporationYn: String? = null,
        @Json(name = "makerYn") val makerYn: String? = null,
        @Json(name = "jurorYn") val jurorYn: String? = null,
        @Json(name = "allowDmYn") val allowDmYn: Int? = 0,
        @Json(name = "authYn") val emailAuth: String? = "N",
        @Json(name = "possessionPoint") val point: Int? = 0,
        @Json(name = "possessionCouponCnt") val coupon: Int? = null,
        @Json(name = "belongsTo") val belongsTo: String? = "",
        @Json(name = "position") val position: String? = "",
        @Json(name = "school") val school: String? = "",
        @Json(name = "major") val major: String? = "",
        @Json(name = "loginByPassword") val loginByPassword: Int? = 1,
        @Json(name = "inactiveSecureKey") val inactiveSecureKey: String? = null,
        @Json(name = "accessUrl") val accessUrl: String? = null,
        @Json(name = "realName") val realName: String? = null,
        val loginMode: String? = null,
        val encUserId: Long? = null,
) : BaseResponse() {
    // The default of 1 makes this true when the reply leaves the field out; an explicit null gives
    // false.
    fun isLoginByPassword() = loginByPassword == 1
    fun isFacebookTokenExist() = facebookTokenExist == 1
    fun isTwitterTokenExist() = twitterTokenExist == 1
    // Each linkage check compares to exactly 1, so 0, null or any other number reads as not
    // linked.
    fun isLinkedFacebook() = linkedFacebook == 1
    fun isLinkedNaver() = linkedNaver == 1
    fun isLinkedTwitter() = linkedTwitter == 1
    fun isLinkedKakao() = linkageKakao == 1
    fun isLinkedGoogle() = linkageGoogle == 1
    fun isAllowDM() = allowDmYn == 1
    // The Yn checks match the exact uppercase "Y"; "y", "N", null or anything else gives false.
    fun isValidMobileNumber() = validMobileNumber == "Y"
    fun isMaker() = makerYn == "Y"
    // Returns the flag as the text "true" or "false" rather than a Boolean, for callers that need
    // a string.
    fun isMakerText(): String {
        return if(isMaker()) "true" else "false"
    }
    fun isJuror() = jurorYn == "Y"
    fun isCorporation() = corporationYn == "Y"
    fun isPasswordExist() = passwordExist == 1
    // A null number becomes an empty string instead of being handed to the formatter; the null
    // branch lets the smart cast pass a non-null value.
    fun getMobileNumber() = when(_mobileNumber) {
        null -> ""
        else -> InputFormatter.formatPhoneNumber(_mobileNumber)
    }

    // coupon defaults to null, so a missing count gives "false"; otherwise the text from
    // formatCount(0) is used, with "false" when that returns null.
    fun hasCoupon(): String = when(coupon) {
        null -> "false"
        else -> coupon.formatCount(0) ?: "false"
    }

    // Unlike coupon, point defaults to 0, so a missing key still goes through formatCount, and
    // only an explicit null gives "false" directly.
    fun hasPoint(): String = when(point) {
        null -> "false"
        else -> point.formatCount(0) ?: "false"
    }
}
