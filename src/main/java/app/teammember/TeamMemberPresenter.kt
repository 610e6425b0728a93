/*
 * Drives the team member screen for the team in teamId, sending each request through DataManager
 * and handing the outcome back to the TeamMemberView. Every request runs on the io scheduler,
 * delivers on the main thread, and is added to disposables. Removing a member or changing an admin
 * role reloads the list on success. Saving the order finishes the view. A server-side failure
 * shows its returnMsg, while a thrown error is logged and shown as the generic error toast. teamId
 * must be set before any call, because every request sends it as it stands.
 */
package app.teammember

import timber.log.Timber
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.TeamMemberModel
import com.lornera.wadiz.network.dto.BaseResponse
import com.lornera.wadiz.network.dto.startup.ResponseCheckWadizUserDTO
import com.lornera.wadiz.network.dto.startup.ResponseTeamMemberDTO
import com.lornera.wadiz.view.base.BaseRxViewModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.schedulers.Schedulers

class TeamMemberPresenter(
        var teamMemberInterface: TeamMemberView,
        private val dataManager: DataManager
): BaseRxViewModel() {

    /**
     * Stays -1 until the caller assigns it, and that value would then go into every request.
     */
    var teamId: Long = -1
    /**
     * Holds only the last successful load, replaced whole each time and empty until then.
     */
    private var members: List<TeamMemberModel> = ArrayList()

    /**
     * Turns the loading indicator on; both the response and the error callback turn it off again.
     */
    fun checkWadizUser(email: String) {
        teamMemberInterface.setLoading(true)
        // The email goes in as the userName field of the request body.
        val model = WadizTeamMemberCheckModel(email)
        disposables += dataManager.checkTeamMemberByWadizName(teamId, model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onCheckUserResponse(it) },
                        { onCheckUserError(it) })
    }

    private fun onCheckUserResponse(response: ResponseCheckWadizUserDTO) {
        teamMemberInterface.setLoading(false)
        // A null isSuccess counts as failure, the same as false.
        if(response.isSuccess == true) {
            teamMemberInterface.showAddedMember(response.data)
        } else {
            teamMemberInterface.showMessage(response.returnMsg)
        }
    }

    private fun onCheckUserError(e: Throwable) {
        teamMemberInterface.setLoading(false)
        Timber.e(e)
        teamMemberInterface.showToast(R.string.error_title)
    }

    /**
     * Shows no loading indicator, unlike checkWadizUser.
     */
    fun loadTeamMembers() {
        disposables += dataManager.getTeamMembers(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onTeamMembersResponse(it) },
                        { onTeamMembersError(it) })
    }

    fun getMembers() = members

    private fun onTeamMembersResponse(response: ResponseTeamMemberDTO) {
        if(response.isSuccess == true) {
            members = response.data.toList()
            // The list is one title row followed by one row per member, so three members give four
            // items.
            val items = arrayListOf<EarlyBirdItem>()
            items.add(InquiryTeamMember(0, null)) // 멤버리스트 타이틀로 사용
            for(member in response.data) {
                items.add(InquiryTeamMember(1, member))
            }
            teamMemberInterface.showMembers(items)
        } else {
            teamMemberInterface.showMessage(response.returnMsg)
        }
    }

    private fun onTeamMembersError(e: Throwable) {
        Timber.e(e)
        teamMemberInterface.showToast(R.string.error_title)
    }

    /**
     * With a null or empty email, the given member goes straight to the view without any server
     * check. Otherwise member is ignored and the email is checked by the server first.
     */
    fun addMember(email: String?, member: TeamMemberModel?) {
        if(email.isNullOrEmpty()) {
            teamMemberInterface.showAddedMember(member)
        } else {
            checkWadizUser(email!!)
        }
    }

    /**
     * Goes directly to the delete confirmation, with no detail request.
     */
    fun showMemberDetail(member: TeamMemberModel) {
        teamMemberInterface.confirmDelete(member)
    }

    fun showMemberEdit(member: TeamMemberModel) {
        teamMemberInterface.showMemberOptions(member)
    }

    fun removeMember(model: TeamMemberModel) {
        // A model without memberNo makes no request and shows no message.
        val memberNo = model.memberNo ?: return
        disposables += dataManager.removeTeamMember(teamId, memberNo.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onRemoveMemberResponse(it) },
                        { onRemoveMemberError(it) })
    }

    private fun onRemoveMemberResponse(response: BaseResponse) {
        if(response.isSuccess == true) {
            loadTeamMembers()
        } else {
            teamMemberInterface.showMessage(response.returnMsg)
        }
    }

    private fun onRemoveMemberError(e: Throwable) {
        Timber.e(e)
        teamMemberInterface.showToast(R.string.error_title)
    }

    fun changeAdminRole(memberNo: Int, isAdmin: Boolean) {
        // Both Boolean cases are covered, so the when needs no else branch.
        val adminObservable = when(isAdmin) {
            true -> dataManager.setTeamMemberAdmin(teamId, memberNo)
            false -> dataManager.removeTeamMemberAdmin(teamId, memberNo)
        }

        disposables += adminObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onAdminChangeResponse(it) },
                        { onAdminChangeError(it) })
    }

    private fun onAdminChangeResponse(response: BaseResponse) {
        if(response.isSuccess == true) {
            loadTeamMembers()
        } else {
            teamMemberInterface.showMessage(response.returnMsg)
        }
    }

    private fun onAdminChangeError(e: Throwable) {
        Timber.e(e)
        teamMemberInterface.showToast(R.string.error_title)
    }

    /**
     * Sends the list as given, and on success the view is finished rather than the list reloaded.
     */
    fun saveMemberOrder(seqModelList: List<MemberPosition>) {
        disposables += dataManager.saveTeamMemberSeq(teamId, seqModelList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { onSeqSaveResponse(it) },
                        { onSeqSaveError(it) })
    }

    private fun onSeqSaveResponse(response: BaseResponse) {
        if(response.isSuccess == true) {
            teamMemberInterface.finishWithSuccess()
        } else {
            teamMemberInterface.showMessage(response.returnMsg)
        }
    }

    private fun onSeqSaveError(e: Throwable) {
        Timber.e(e)
        teamMemberInterface.showToast(R.string.error_title)
    }
}
