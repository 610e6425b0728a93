package app.teammember

import androidx.annotation.StringRes
import com.lornera.wadiz.model.startup.TeamMemberModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

/**
 * Screen contract handed to TeamMemberPresenter. TeamMembersFragment implements it by turning
 * these calls into toasts, dialogs, shared toolbar state and list adapter updates.
 */
interface TeamMemberView {
    /**
     * 팀원 목록을 설정함
     */
    fun showMembers(list: List<EarlyBirdItem>)

    /**
     * 팀원 삭제전 확인 대화상자를 표시함.
     * @param member 팀원 정보
     */
    fun confirmDelete(member: TeamMemberModel)

    /**
     * 팀원에 대한 옵션들을 보여줌.
     * @param member 팀원 정보
     */
    fun showMemberOptions(member: TeamMemberModel)

    /**
     * 팀원 편집화면으로 이동함.
     * @param member 편집할 팀원 정보
     */
    fun navigateToMemberEdit(member: TeamMemberModel?)

    /**
     * A member taken into the list from the add row (typed, or found by the Wadiz user check):
     * opens the member's edit screen with it.
     */
    fun showAddedMember(member: TeamMemberModel?) = navigateToMemberEdit(member)

    /**
     * 로딩다이얼로그 설정함.
     * @param show 표시하거나 감출 여부
     */
    fun setLoading(show: Boolean)

    /**
     * 메시지를 Toast로 보여줌.
     * @param message 표시할 문자열 메시지
     */
    fun showMessage(message: String)

    /**
     * 메시지를 Toast로 보여줌.
     * @param messageId 표시할 메시지 Id
     */
    fun showToast(@StringRes messageId: Int)

    /**
     * 화면을 종료함.
     */
    fun finishWithSuccess()
}
