/*
 * Shows a campaign's team members in a reorderable list and carries out the presenter's view
 * calls. onViewCreated makes itself the presenter's view, sets the team id, attaches an
 * EarlyBirdAdapter with drag support, shows one placeholder row and asks the presenter to load
 * members, which come back through showMembers. The delete and admin dialogs pass confirmations on
 * to the presenter. Loading state and navigation go through the activity-scoped ToolbarScreen. A
 * changed member order is sent for saving on back or when loadContent runs.
 */
package app.teammember

import com.lornera.wadiz.view.base.BaseBindingFragment
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerViewBinding2
import app.decoration.ItemTouchCallback
import app.ext.showToast
import app.reorder.DragStartListener
import app.setting.SettingCategory
import app.startup.element.EarlyBirdAdapter
import app.toolbar2.ToolbarScreen
import app.ui3.CommonDialog
import com.lornera.wadiz.R
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.startup.TeamMemberAdminType
import com.lornera.wadiz.model.startup.TeamMemberModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import javax.inject.Inject

/**
 * 팀원 관리 Fragment
 */
class TeamMembersFragment : BaseBindingFragment<RecyclerViewBinding2>(R.layout.fragment_inquiry_team_member), TeamMemberView, DragStartListener {

    /**
     * Read inside the presenter factory, so it must be injected before teamViewModel is first
     * accessed in onViewCreated.
     */
    @Inject
    lateinit var dataManager: DataManager

    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Shared with the host activity; loading state, modifyingState and openContentsEvent all pass
     * through it.
     */
    private val campaignViewModel: ToolbarScreen by activityViewModels()
    /**
     * Scoped to this fragment; the factory gives the presenter this fragment as its view plus the
     * injected dataManager, and its unchecked cast returns a TeamMemberPresenter whatever class is
     * asked for.
     */
    private val teamViewModel: TeamMemberPresenter by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(aClass: Class<T>): T =
                TeamMemberPresenter(this@TeamMembersFragment, dataManager) as T
        }
    }
    private var isLoaded = true

    /**
     * Uses -1 when there are no arguments or no campaign id; for campaign 42 it yields
     * /studio/startup/42/teamMember.
     */
    private val apiPath: String by lazy {
        "/studio/startup/${arguments?.getLong("BUNDLE_TYPE_CAMPAIGN", -1) ?: -1}/teamMember"
    }

    override val screenName: String get() = apiPath

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A presenter kept across a rotation still holds the fragment that created it, so the
        // current fragment takes over as its view.
        teamViewModel.teamMemberInterface = this
        binding().apply {
            // With arguments present but no id, Bundle.getLong returns 0 and the team id becomes
            // 0; with no arguments, as after newInstance, setTeamId is skipped.
            arguments?.getLong("BUNDLE_TYPE_CAMPAIGN")?.let {
                teamViewModel.setTeamId(it)
            }
            recyclerView.run {
                layoutManager = LinearLayoutManager(context)
                adapter = EarlyBirdAdapter(teamViewModel, this@TeamMembersFragment).also {
                    // Kept in a field so onStartDrag can start a drag on a given row; a drag
                    // requested before this runs would hit an uninitialized lateinit.
                    itemTouchHelper = ItemTouchHelper(ItemTouchCallback(it)).apply {
                        attachToRecyclerView(binding().recyclerView)
                    }
                    // Until members arrive, the list holds one InquiryTeamMember with no member, a
                    // row that commitMemberOrder skips.
                    val emptyList: List<EarlyBirdItem> = listOf(InquiryTeamMember(0, null))
                    it.submitDataList(emptyList.toMutableList())
                }
            }

            // Bound to the view lifecycle, so updates stop once the view is gone; a true value
            // reloads the members.
            campaignViewModel.modifyingState.observe(viewLifecycleOwner) { visible ->
                onLoadingChanged(visible)
            }

            teamViewModel.loadTeamMembers()
        }
    }

    /** The page's binding (the base holds it as a property). */
    private fun binding() = binding

    /**
     * Writes the shared modify state, which the observer above also receives.
     */
    override fun setLoading(show: Boolean) {
        campaignViewModel.setModifyVisibleState(show)
    }

    override fun showMessage(message: String) {
        activity?.showToast(message, Toast.LENGTH_SHORT, false, false)
    }

    override fun showMembers(list: List<EarlyBirdItem>) {
        (binding().recyclerView.adapter as EarlyBirdAdapter).submitDataList(list.toMutableList())
    }

    /**
     * Returns false when a changed order was just sent for saving, and true when the order is
     * unchanged.
     */
    override fun onTitleBackClick(forceBack: Boolean): Boolean {
        return !commitMemberOrder()
    }

    /**
     * 팀원 목록 변경 사항을 가져와서 저장함
     */
    override fun loadContent() {
        commitMemberOrder()
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        itemTouchHelper.startDrag(viewHolder)
    }

    /**
     * Cancel only dismisses the dialog; OK hands the member to the presenter for removal.
     */
    override fun confirmDelete(member: TeamMemberModel) {
        context?.let { context ->
            val message = getStringById(R.string.team_member_delete_message)!!
            val commonDialog = CommonDialog(context, message)
            commonDialog.setTitle(R.string.confirm_to_delete)
            commonDialog.setCancelCallback {
                dismissConfirmDialog(commonDialog)
            }
            commonDialog.setOkCallback {
                deleteMember(member)
            }
            commonDialog.show()
        }
    }

    override fun finishWithSuccess() {
        showToast(R.string.campaign_saved_success)
        activity?.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showToast(@StringRes message: Int) {
        val text = getString(message)
        activity?.showToast(text, Toast.LENGTH_SHORT, false, false)
    }

    override fun showMemberOptions(member: TeamMemberModel) {
        // Members without a memberNo get no dialog; admin type NONE is offered promotion, and
        // every other type is offered release of the admin role.
        context?.let { context ->
            member.memberNo?.let { no ->
                when (member.getTeamAdminType()) {
                    TeamMemberAdminType.NONE -> {
                        val commonDialog = CommonDialog(context, "")
                        val format = getStringById(R.string.team_member_appoint_admin_message)
                        commonDialog.setTitle(String.format(format, member.name))
                        commonDialog.setCancelCallback {
                            dismissMemberDialog(commonDialog)
                        }
                        commonDialog.setOkCallback {
                            promoteMember(no)
                        }
                        commonDialog.show()
                    }

                    else -> {
                        val commonDialog = CommonDialog(context, "")
                        val format = getStringById(R.string.team_member_release_admin_message)
                        commonDialog.setTitle(String.format(format, member.name))
                        commonDialog.setCancelCallback {
                            dismissAdminDialog(commonDialog)
                        }
                        commonDialog.setOkCallback {
                            demoteMember(no)
                        }
                        commonDialog.show()
                    }
                }
            }
        }
    }

    /**
     * The member is added only when non-null, so a null member yields a bundle carrying just the
     * team id; postValue delivers the event to the activity's observers on the main thread.
     */
    override fun navigateToMemberEdit(member: TeamMemberModel?) {
        Bundle().apply {
            putLong("BUNDLE_TYPE_CAMPAIGN", teamViewModel.teamId)
            member?.let { putParcelable("BUNDLE_DATA_CAMPAIGN", it) }
        }.also {
            campaignViewModel.openContentsEvent.postValue(Pair(SettingCategory.TEAM_MEMBERS_EDIT, it))
        }
    }

    /**
     * Gathers members from InquiryTeamMember rows that hold one, skipping placeholder rows and
     * other item types, and returns true only when a new order was sent to the presenter.
     */
    private fun commitMemberOrder(): Boolean {
        val newList = mutableListOf<TeamMemberModel>()
        val adapter = binding().recyclerView.adapter as EarlyBirdAdapter
        adapter.dataList.forEach { item ->
            if (item is InquiryTeamMember) {
                item.member?.let { member ->
                    newList.add(member)
                }
            }
        }
        // List equality is order-sensitive, so reordering alone counts as a change. Example:
        // stored A(no 5), B(no 9) dragged to B, A gives positions (9,0) and (5,1); a member with a
        // null memberNo throws when mapped.
        if (newList != teamViewModel.getMembers()) {
            // 순서가 바뀌었으므로 새 순서를 저장함
            val orderList = newList.mapIndexed { index, teamMemberData ->
                MemberPosition(teamMemberData.memberNo!!, index)
            }
            teamViewModel.saveMemberOrder(orderList)
            return true
        }
        return false
    }

    private fun deleteMember(member: TeamMemberModel) {
        teamViewModel.removeMember(member)
    }

    private fun promoteMember(teamMemberNo: Int) {
        teamViewModel.changeAdminRole(teamMemberNo, true)
    }

    private fun demoteMember(teamMemberNo: Int) {
        teamViewModel.changeAdminRole(teamMemberNo, false)
    }

    /**
     * Any true value triggers a full reload from the presenter.
     */
    private fun onLoadingChanged(loading: Boolean) {
        if (loading) {
            isLoaded = true
            teamViewModel.loadTeamMembers()
        } else {
            isLoaded = false
        }
    }

    private fun dismissConfirmDialog(commonDialog: CommonDialog) {
        commonDialog.dismiss()
    }

    private fun dismissMemberDialog(commonDialog: CommonDialog) {
        commonDialog.dismiss()
    }

    private fun dismissAdminDialog(commonDialog: CommonDialog) {
        commonDialog.dismiss()
    }

    /**
     * The fragment has no arguments here, so apiPath resolves with -1 and no team id is set.
     */
    companion object {
        fun newInstance(): TeamMembersFragment = TeamMembersFragment()
    }
}
