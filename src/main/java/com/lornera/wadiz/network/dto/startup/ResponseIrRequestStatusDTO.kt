/*
 * Reply carrying IR request counts; its constructor lists returnType before returnMsg, so
 * positional arguments use a different order from the sibling replies.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.IrRequestCountModel
import com.lornera.wadiz.network.dto.BaseResponse

class ResponseIrRequestStatusDTO(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val data: IrRequestCountModel
) : BaseResponse()
