/*
 * Row item for the member list; the presenter uses viewType 0 with no member as the title row and
 * 1 for each member.
 */
package app.teammember

import com.lornera.wadiz.model.startup.TeamMemberModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

data class InquiryTeamMember(
        override val viewType: Int,
        val member: TeamMemberModel?
): EarlyBirdItem
