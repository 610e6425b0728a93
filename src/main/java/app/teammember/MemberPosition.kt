package app.teammember

/**
 * One team member's place in the saved member order (saveTeamMemberSeq body item).
 */
data class MemberPosition(
    val memberNo: Int,
    val seq: Int
)
