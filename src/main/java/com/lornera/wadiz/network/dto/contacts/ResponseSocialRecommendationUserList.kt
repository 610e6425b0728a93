/*
 * Carries a list of SocialRecommendationUser entries as data, with BaseResponse's return code,
 * type and message.
 */
package com.lornera.wadiz.network.dto.contacts

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseSocialRecommendationUserList(
	override val returnCode: String,
	override val returnType: String,
	override val returnMsg: String,
	val data: List<SocialRecommendationUser>
) : BaseResponse()
