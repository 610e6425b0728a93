/*
 * Combines the shared BaseResponse fields with an optional list of StartupSuccessPackageApplicate
 * entries.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.StartupSuccessPackageApplicate
import com.lornera.wadiz.network.dto.BaseResponse

/**
 * data defaults to null, so callers must check for null as well as an empty list.
 */
class ResponseStartupSucessPackageApplicate(
    override val returnCode: String,
    override val returnMsg: String,
    override val returnType: String,
    val data: List<StartupSuccessPackageApplicate>? = null) : BaseResponse()
