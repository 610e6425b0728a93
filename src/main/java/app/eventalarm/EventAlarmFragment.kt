/*
 * Hosts the event alarm settings list, wiring EventAlarmViewModel to a RecyclerView and turning
 * the view model's numbered live events into dialogs, toasts, screen requests and activity
 * launches. On creation a logged-out user is sent to login first. The login result then finishes
 * the host, forwards its code or reloads the menus. Each view registers a settings result
 * launcher, attaches the adapter and adds the view model as a lifecycle observer, and
 * onDestroyView undoes all three.
 */
package app.eventalarm

import app.ui3.BaseBindingFragment
import timber.log.Timber
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.binding.EventAlarmBinding2
import app.codes.Screen
import app.ext.showToast
import app.navigation.LogInActivityContract
import app.navigation.LoginActivityModel
import app.ui.base.BindingListAdapter
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmModel
import com.lornera.wadiz.model.settings.eventalarm.EventAlarmSwitchModel
import com.lornera.wadiz.view.common.CommonActivity
import com.lornera.wadiz.view.common.CommonViewModel
import com.lornera.wadiz.view.common.eventalarm.EventAlarmViewModel

class EventAlarmFragment : BaseBindingFragment<EventAlarmBinding2>(R.layout.fragment_event_alarm), ScreenViewInterface {

    /**
     * 토스트 객체
     */
    private var toast: Toast? = null

    /**
     * 알람설정 리스트
     */
    lateinit var adapter: BindingListAdapter<EventAlarmModel>

    /**
     * Created in onViewCreated and unregistered in onDestroyView, so it is usable only while a
     * view exists. Event 65281 hands it to the settings opener, so the result comes back to
     * handleSettingsResult.
     */
    lateinit var activityResult: ActivityResultLauncher<Intent>

    /**
     * EventAlarmViewModel
     */
    private val eventAlarmViewModel: EventAlarmViewModel by viewModels()

    private val commonViewModel: CommonViewModel by activityViewModels()

    /**
     * Registered as a property initializer, so the launcher already exists when onCreate may
     * launch login with it.
     */
    private val loginLauncher = registerForActivityResult(LogInActivityContract()) { result ->
        handleLoginResult(result)
    }

    /**
     * 로그인 결과를 처리하는 메서드
     */
    private fun handleLoginResult(result: ActivityResult) {
        val resultCode = result.resultCode
        // Code 6 finishes the host only while the user is still logged out; code 6 after a
        // successful login falls through to the URL check below.
        if (resultCode == 6 && eventAlarmViewModel.dataManager.loadIsLogIn().not()) {
            activity?.finish()
        } else if (resultCode == 1001) {
            // Code 1001 is passed up as the host activity's own result before the host closes.
            activity?.setResult(resultCode)
            activity?.finish()
        } else {
            val url = result.data?.getStringExtra("WADIZ_OPEN_URL")
            // Any other code reloads the menus only when the returned intent carries a non-empty
            // WADIZ_OPEN_URL extra; a null intent or a missing extra does nothing.
            if (url.isNullOrEmpty().not()) {
                eventAlarmViewModel.loadMenus()
            }
        }
    }

    /**
     * 프래그먼트 요청 메서드
     */
    private fun requestFragment(fragmentType: Screen) {
        commonViewModel.fragmentRequest.setValue(Pair(true, fragmentType))
    }

    /**
     * 이벤트 옵저빙
     */
    private fun observeEvents() {
        // Bound to viewLifecycleOwner, so the observer ends with the view and each new view adds
        // exactly one.
        eventAlarmViewModel.refreshEvent.observe(viewLifecycleOwner, Observer {
            refreshCommonViewModel()
        })
    }

    /**
     * [refreshCommonViewModel]
     *
     * [CommonViewModel]을 새로고침합니다.
     */
    private fun refreshCommonViewModel() {
        commonViewModel.refresh()
    }

    /**
     * [handleSettingsResult]
     *
     * 환경설정 결과를 처리합니다. 결과 코드가 RESULT_OK 또는 RESULT_CANCELED이면 메뉴를 새로고침합니다.
     */
    private fun handleSettingsResult(result: ActivityResult) {
        val resultCode = result.resultCode
        if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
            eventAlarmViewModel.refreshMenusIfChanged()
        }
    }

    /**
     * [showConfirmDialog]
     *
     * 확인 다이얼로그를 표시합니다. 취소하면 스위치 상태를 되돌립니다.
     */
    private fun showConfirmDialog(data: Any?) {
        val wad = dialog.get()
        // Confirming leaves for the profile screen; cancelling passes the event data on to
        // toggleSwitch.
        val dialogModel = DialogModel(
            getString(R.string.event_alarm_dialog_title),
            null,
            { navigateToMyProfile() },
            { toggleSwitch(data) },
            positiveButtonText = getString(R.string.event_alarm_dialog_confirm),
            negativeButtonText = getString(R.string.cancel)
        )

        wad.show(dialogModel)
    }

    /**
     * [navigateToMyProfile]
     *
     * 프로필 화면으로 이동하는 로직을 처리합니다.
     */
    private fun navigateToMyProfile() {
        activity?.finish()
        commonViewModel.fragmentRequest.setValue(Pair(true, Screen.MY_PROFILE))
    }

    /**
     * [toggleSwitch]
     *
     * 스위치 상태를 토글합니다.
     */
    private fun toggleSwitch(data: Any?) {
        (data as? EventAlarmSwitchModel)?.run {
            // Any data that is not an EventAlarmSwitchModel, including null, is ignored.
            switch.set(!switch.get())
        }
    }

    /**
     * [showToastMessage]
     *
     * 주어진 메시지로 토스트를 표시합니다.
     */
    private fun showToastMessage(message: String?) {
        message?.let {
            // Cancelling the previous toast makes a new message replace it instead of queueing
            // behind it; a null message leaves the current toast alone.
            toast?.cancel()
            toast = activity?.showToast(it, Toast.LENGTH_SHORT, true, true)
        }
    }

    override fun onLiveEvent(cmd: Int, data: Any?) {
        when (cmd) {
            // 설정 화면 열기
            65281 -> {
                eventAlarmViewModel.system.openNotificationSettings(activityResult)
            }

            65282 -> showConfirmDialog(data)
            // Null data shows nothing, because toString is skipped and showToastMessage ignores
            // null.
            65283 -> showToastMessage(data?.toString())
            65284 -> {
                if (data is Screen) {
                    requestFragment(data)
                }
            }

            // 비밀번호 확인 화면 열기
            65285 -> {
                activity?.let {
                    // Launches CommonActivity with a BUNDLE_TYPE_CAMPAIGN entry naming the screen
                    // to show; nothing happens once the fragment has no activity.
                    val bundle = bundleOf(Pair("BUNDLE_TYPE_CAMPAIGN", Screen.CONFIRMATION_PASSWORD_EMAIL_AUTH))
                    CommonActivity.launch(it, bundle)
                }
            }

            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment keeps creating its view while login runs, so onViewCreated still calls
        // loadMenus for the logged-out state before handleLoginResult decides what follows.
        if (eventAlarmViewModel.dataManager.loadIsLogIn().not()) {
            Timber.d("MOVE TO LOGIN")
            loginLauncher.launch(
                LoginActivityModel(
                    returnURL = "/web/waccount/notificationSetting"
                )
            )
        }
    }

    override val screenViewData: ScreenViewData get() = eventAlarmViewModel.screenViewData

    override fun onDestroyView() {
        // Pairs with lifecycle.addObserver in onViewCreated, so each view registers and unregisters
        // the view model once.
        lifecycle.removeObserver(eventAlarmViewModel)
        activityResult.unregister()
        // The adapter field outlives the view, so detaching it lets the destroyed list be
        // released.
        binding.alarmList.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleSettingsResult(result)
        }

        binding.setViewModel(eventAlarmViewModel)
        adapter.viewModel = eventAlarmViewModel
        eventAlarmViewModel.loadMenus()
        binding.alarmList.adapter = adapter
        // With no item animator, row updates such as a switch flip redraw without change
        // animations.
        binding.alarmList.itemAnimator = null
        lifecycle.addObserver(eventAlarmViewModel)
        observeLiveEvent(eventAlarmViewModel)
        observeEvents()
    }
}
