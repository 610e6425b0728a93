/*
 * Combines the shared BaseResponse fields with a list of TeamMemberModel entries.
 */
package com.lornera.wadiz.network.dto.startup

import com.lornera.wadiz.model.startup.TeamMemberModel
import com.lornera.wadiz.network.dto.BaseResponse

/**
 * data is non-null with no default, so a team member list must be passed even when it is empty.
 */
class ResponseTeamMemberDTO(
    override val returnCode: String,
    override val returnMsg: String,
    override val returnType: String,
    val data: List<TeamMemberModel>,
) : BaseResponse()
