/*
 * Holds a response with return code, type and message, plus FollowingUsers as its data.
 */
package com.lornera.wadiz.network.dto.contacts

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseLinkMultiFollow(
	override val returnCode: String,
	override val returnType: String,
	override val returnMsg: String,
	val data: FollowingUsers
) : BaseResponse()
