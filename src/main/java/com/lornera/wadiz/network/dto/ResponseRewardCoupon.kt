/*
 * Coupon response with inherited status fields; qty defaults to 0 and linkUrl to null.
 */
package com.lornera.wadiz.network.dto

data class ResponseRewardCoupon(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val qty: Int = 0,
    val linkUrl: String? = null
) : BaseResponse()
