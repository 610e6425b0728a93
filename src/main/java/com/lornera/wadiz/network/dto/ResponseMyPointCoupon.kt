package com.lornera.wadiz.network.dto

import json.JsonFieldName

/**
 * Property names differ from the JSON keys. JsonFieldName maps each one, for example myPoint reads
 * possessionPoint.
 */
data class ResponseMyPointCoupon(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,

    @JsonFieldName(name = "possessionPoint")
    val myPoint: Int,
    @JsonFieldName(name = "providePoint")
    val provierPoint: Int,
    @JsonFieldName(name = "usePoint")
    val usePoint: Int,

    @JsonFieldName(name = "lastProvideDate")
    val lastProviderDate: String? = null,
    @JsonFieldName(name = "lastUseDate")
    val lastUseDate: String? = null,

    @JsonFieldName(name = "possessionCouponCnt")
    val myCoupon: Int,
) : BaseResponse()
