package com.lornera.wadiz.network.dto

import com.squareup.moshi.Json

/**
 * Property names differ from the JSON keys. @Json maps each one, for example myPoint reads
 * possessionPoint.
 */
data class ResponseMyPointCoupon(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,

    @Json(name = "possessionPoint")
    val myPoint: Int,
    @Json(name = "providePoint")
    val provierPoint: Int,
    @Json(name = "usePoint")
    val usePoint: Int,

    @Json(name = "lastProvideDate")
    val lastProviderDate: String? = null,
    @Json(name = "lastUseDate")
    val lastUseDate: String? = null,

    @Json(name = "possessionCouponCnt")
    val myCoupon: Int,
) : BaseResponse()
