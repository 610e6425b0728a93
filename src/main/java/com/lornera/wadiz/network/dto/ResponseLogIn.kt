package com.lornera.wadiz.network.dto

import json.JsonFieldName
import app.deeplink.InputFormatter
import ext.formatCount

/**
 * Wire keys come from the JsonFieldName arguments, not the property names; several differ
 * (accntType, corpYn, possessionPoint), so edit the annotation, not the property, to change the
 * mapping.
 */
data class ResponseLogIn(
        override val returnCode: String,
        override val returnType: String,
        override val returnMsg: String,
        @JsonFieldName(name = "userId") val userId: String? = null,
        @JsonFieldName(name = "authKey") val authKey: String? = null,
        @JsonFieldName(name = "userName") val userName: String? = null,
        @JsonFieldName(name = "nickName") val nickName: String? = null,
        @JsonFieldName(name = "birth") val birth: String? = null,
        @JsonFieldName(name = "photoThumbnailUrl") val userPhotoUrl: String? = null,
        @JsonFieldName(name = "linkageFacebook") val linkedFacebook: Int? = 0,
        @JsonFieldName(name = "linkageNaver") val linkedNaver: Int? = 0,
        @JsonFieldName(name = "linkageTwitter") val linkedTwitter: Int? = 0,
        @JsonFieldName(name = "linkageKakao") val linkageKakao: Int? = 0,
        @JsonFieldName(name = "linkageGoogle") val linkageGoogle: Int? = 0,
        @JsonFieldName(name = "facebookTokenExist") val facebookTokenExist: Int? = 0,
        @JsonFieldName(name = "twitterTokenExist") val twitterTokenExist: Int? = 0,
        @JsonFieldName(name = "passwordExist") val passwordExist: Int? = 0,
        @JsonFieldName(name = "accntType") val accountType: String? = null,
        @JsonFieldName(name = "accntTypeName") val accountTypeName: String? = null,
        @JsonFieldName(name = "validMobileNumber") val validMobileNumber: String? = null,
        @JsonFieldName(name = "mobileNumber") val _mobileNumber: String? = null,
        @JsonFieldName(name = "corpYn") val corporationYn: String? = null,
        @JsonFieldName(name = "makerYn") val makerYn: String? = null,
        @JsonFieldName(name = "jurorYn") val jurorYn: String? = null,
        @JsonFieldName(name = "allowDmYn") val allowDmYn: Int? = 0,
        @JsonFieldName(name = "authYn") val emailAuth: String? = "N",
        @JsonFieldName(name = "possessionPoint") val point: Int? = 0,
        @JsonFieldName(name = "possessionCouponCnt") val coupon: Int? = null,
        @JsonFieldName(name = "belongsTo") val belongsTo: String? = "",
        @JsonFieldName(name = "position") val position: String? = "",
        @JsonFieldName(name = "school") val school: String? = "",
        @JsonFieldName(name = "major") val major: String? = "",
        @JsonFieldName(name = "loginByPassword") val loginByPassword: Int? = 1,
        @JsonFieldName(name = "inactiveSecureKey") val inactiveSecureKey: String? = null,
        @JsonFieldName(name = "accessUrl") val accessUrl: String? = null,
        @JsonFieldName(name = "realName") val realName: String? = null,
        val loginMode: String? = null,
        val encUserId: Long? = null,
) : BaseResponse() {
    // Int flags count only when exactly 1; null or any other value reads as false.
    fun isLoginByPassword() = loginByPassword == 1
    fun isFacebookTokenExist() = facebookTokenExist == 1
    fun isTwitterTokenExist() = twitterTokenExist == 1
    fun isLinkedFacebook() = linkedFacebook == 1
    fun isLinkedNaver() = linkedNaver == 1
    fun isLinkedTwitter() = linkedTwitter == 1
    fun isLinkedKakao() = linkageKakao == 1
    fun isLinkedGoogle() = linkageGoogle == 1
    fun isAllowDM() = allowDmYn == 1
    // Yes/no strings match only an exact uppercase "Y"; null, "N" or "y" give false.
    fun isValidMobileNumber() = validMobileNumber == "Y"
    fun isMaker() = makerYn == "Y"
    // Returns the flag as text, e.g. "true", for callers that need a string.
    fun isMakerText(): String {
        return if(isMaker()) "true" else "false"
    }
    fun isJuror() = jurorYn == "Y"
    fun isCorporation() = corporationYn == "Y"
    fun isPasswordExist() = passwordExist == 1
    // A missing number becomes "" so the formatter never gets null.
    fun getMobileNumber() = when(_mobileNumber) {
        null -> ""
        else -> InputFormatter.formatPhoneNumber(_mobileNumber)
    }

    // Mixes types in one string: the formatted count, or "false" when the count is null or
    // formatCount returns null.
    fun hasCoupon(): String = when(coupon) {
        null -> "false"
        else -> coupon.formatCount(0) ?: "false"
    }

    // Same contract as hasCoupon, applied to point.
    fun hasPoint(): String = when(point) {
        null -> "false"
        else -> point.formatCount(0) ?: "false"
    }
}
