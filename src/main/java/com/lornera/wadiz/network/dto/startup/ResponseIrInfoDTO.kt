/*
 * Reply holding IR info; the status strings default to empty, but the non-null data model has no
 * default and must always be given.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.IrInfoModel
import com.lornera.wadiz.network.dto.BaseResponse

class ResponseIrInfoDTO(
    override val returnCode: String = "",
    override val returnMsg: String = "",
    override val returnType: String = "",
    val data: IrInfoModel
) : BaseResponse()
