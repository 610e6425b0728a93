/*
 * Wraps a non-null TeamMemberModel in data, next to BaseResponse's three return fields; as a plain
 * class, it has no generated copy or equals.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.TeamMemberModel
import com.lornera.wadiz.network.dto.BaseResponse

class ResponseCheckWadizUserDTO(
    override val returnCode: String,
    override val returnMsg: String,
    override val returnType: String,
    val data: TeamMemberModel
) : BaseResponse()
