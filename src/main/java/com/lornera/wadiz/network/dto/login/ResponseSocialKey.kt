/*
 * A social key response whose payload is in datas, extending BaseResponse.
 */
package com.lornera.wadiz.network.dto.login

import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseSocialKey(val datas: SocialKeyData) : BaseResponse()
