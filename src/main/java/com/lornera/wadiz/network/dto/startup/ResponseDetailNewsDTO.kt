/*
 * Models the news-detail response as BaseResponse status fields plus a DetailNewsListModel
 * payload.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.DetailNewsListModel
import com.lornera.wadiz.network.dto.BaseResponse

/**
 * The data field is non-null, so it must always be present.
 */
data class ResponseDetailNewsDTO(override val returnType: String,
                                 override val returnCode: String,
                                 override val returnMsg: String,
                                 val data: DetailNewsListModel)
    : BaseResponse()
