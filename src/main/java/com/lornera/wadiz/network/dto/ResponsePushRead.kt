package com.lornera.wadiz.network.dto

/**
 * 푸시 읽음 처리 API response dto
 */

data class ResponsePushRead(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val datas: Int
): BaseResponse()
