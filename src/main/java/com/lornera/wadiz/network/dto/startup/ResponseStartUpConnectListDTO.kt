/*
 * Holds a list of StartUpMainListModel entries as its payload, alongside the overridden
 * BaseResponse status strings.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.StartUpMainListModel
import com.lornera.wadiz.network.dto.BaseResponse

data class ResponseStartUpConnectListDTO(
    override val returnCode: String,
    override val returnType: String,
    override val returnMsg: String,
    val data: List<StartUpMainListModel>
) : BaseResponse()
