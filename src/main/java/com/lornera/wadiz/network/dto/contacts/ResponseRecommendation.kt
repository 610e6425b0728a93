/*
 * Carries a single Boolean as data, next to BaseResponse's return code, type and message.
 */
package com.lornera.wadiz.network.dto.contacts

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseRecommendation(
	override val returnCode: String,
	override val returnType: String,
	override val returnMsg: String,
	val data: Boolean
) : BaseResponse()
