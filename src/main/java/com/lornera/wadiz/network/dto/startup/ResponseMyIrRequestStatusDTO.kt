/*
 * Data class reply listing MyIrRequestStatusModel entries; the status strings default to empty,
 * but the nullable data has no default and must be passed even when null.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.MyIrRequestStatusModel
import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseMyIrRequestStatusDTO(
    override val returnCode: String = "",
    override val returnMsg: String = "",
    override val returnType: String = "",
    val data: List<MyIrRequestStatusModel>?
) : BaseResponse()
