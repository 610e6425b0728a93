/*
 * Hosts the my-page screen: a supporter/creator header sits above a bottom navigation bar that
 * drives a nested NavHostFragment, and the view model is shared at activity scope. onViewCreated
 * binds the views before it starts observing. Each isSupporterTab value then slides the header
 * indicator and clicks the matching bottom tab. URLs and custom events from the base class go
 * through navigateToUrl, which sends a few paths to native screens and gives the rest to the view
 * model. Terms confirmation and settings run through activity-result launchers whose results lead
 * back to navigation.
 */
package com.lornera.wadiz.view.main.home.mypage

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.get
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.receiver.StoreMakerWidgetReceiver
import com.lornera.wadiz.view.common.CommonActivity
import com.lornera.wadiz.view.recent.MyActivitiesActivity
import app.navigation.ContentActivityContract
import dagger.hilt.android.AndroidEntryPoint
import app.binding.MyPageBinding7
import app.deeplink.DeepLinkRouter
import app.ui.base.UiEvents
import app.ext.collectLastWithLifecycle
import app.ext.showToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.plusAssign
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Provider
import app.codes.Screen
import social.login.SocialLogin
import timber.log.Timber

@AndroidEntryPoint
class MyPageFragment : MyPageFragmentBase<MyPageBinding7>(R.layout.fragment_my_page) {
    companion object

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var tracker: UiEvents

    @Inject
    lateinit var snsHelper: Provider<SocialLogin>

    @Inject
    lateinit var brazeInterface: BrazeInterface

    @Inject
    lateinit var myPageStrings: MyPageStrings

    /**
     * Scoped to the activity, so this fragment shares one MyPageViewModel instance with anything
     * else in the same activity that requests it.
     */
    private val viewModel: MyPageViewModel by activityViewModels()

    /**
     * Handles the return from the settings screen started by openSettings: codes 2 and 1001 load
     * /web/main in the view model, 303 moves the host activity to the native page for the same
     * path, and any other code does nothing.
     */
    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            2, 1001 -> viewModel.openUrl("/web/main")
            303 -> activity?.let {
                DeepLinkRouter.moveToNativePage(it, "/web/main")
            }
        }
    }

    private var pendingTermsType: String = ""

    // 약관 동의 후 잠시 기다렸다가 대기 중인 URL로 이동
    private val equityTermsLauncher = registerForActivityResult(ContentActivityContract()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            Timber.d("[TERMS] RESULT OK")
            // The 500 ms wait runs before moving to viewModel.url, and nothing happens if url is
            // null when the timer fires.
            disposables += Single.timer(500L, TimeUnit.MILLISECONDS)
                .map { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewModel.url?.let { navigateToUrl(it) } }, Timber.Forest::e)
        }
    }
    /**
     * Same handling as equityTermsLauncher, but for the startup terms page. The timer is added to
     * disposables, so clearing that container drops a navigation still waiting. Any result other
     * than RESULT_OK leaves the user where they are.
     */
    private val startupTermsLauncher = registerForActivityResult(ContentActivityContract()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            Timber.d("[TERMS] RESULT OK")
            disposables += Single.timer(500L, TimeUnit.MILLISECONDS)
                .map { }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewModel.url?.let { navigateToUrl(it) } }, Timber.Forest::e)
        }
    }

    /**
     * bindViews must run first, because it sets the binding's view model and wires the bottom
     * navigation that observeEvents later clicks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
        observeEvents() // ⭐ observer만 설정
    }

    private fun bindViews() {
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // The cast requires nav_host_container to hold a NavHostFragment; any other fragment, or
        // none, throws here.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val navController = navHostFragment.navController

        val bottomNavigationView = binding.bottomNavigation
        bottomNavigationView.setupWithNavController(navController)

        // Provider.get runs once per view creation, so the view model receives the instance
        // available at that moment.
        viewModel.snsHelper = snsHelper.get()

        // If the header already has a valid layout, the indicator's x is copied from the selected
        // tab at once; otherwise a one-shot layout listener copies it after the next layout, when
        // the tab positions are known.
        val profileHeader = binding.profileHeader.clMypageNoticeContainer

        // 레이아웃이 끝난 뒤 인디케이터를 현재 탭 위치에 맞춤
        if (profileHeader.isLaidOut && !profileHeader.isLayoutRequested) {
            val noticeBinding = binding.profileHeader
            noticeBinding.indicatorSlider.x =
                if (viewModel.isSupporterTab.value) noticeBinding.tabSupporter.x else noticeBinding.tabCreator.x
        } else {
            profileHeader.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself first, so only the first layout after binding positions the
                    // indicator and later relayouts leave it to animateSupporterTab.
                    view.removeOnLayoutChangeListener(this)
                    val noticeBinding = binding.profileHeader
                    noticeBinding.indicatorSlider.x =
                        if (viewModel.isSupporterTab.value) noticeBinding.tabSupporter.x else noticeBinding.tabCreator.x
                }
            })
        }
    }

    /**
     * addObserver requires the view model to be a LifecycleObserver, and it then follows the
     * fragment's lifecycle rather than the view's.
     */
    private fun observeEvents() {
        // LiveEvent 관찰
        lifecycle.addObserver(viewModel)
        bindLiveEvent(viewModel)

        // Clicks the item at index inside the bottom bar's first child; if that child is not a
        // ViewGroup, nothing happens. Index 0 belongs to the supporter state and 1 to the creator
        // state, as chosen below.
        val selectBottomTab: (Int) -> Unit = { index ->
            val bottomNav = binding.bottomNavigation
            val menuView = bottomNav[0]
            if (menuView is ViewGroup) {
                menuView[index].performClick()
            }
        }

        // StateFlow 관찰 (탭 변경)
        viewModel.isSupporterTab.collectLastWithLifecycle(viewLifecycleOwner) { isSupporter ->
            viewModel.onSupporterStateChanged(isSupporter)

            // 슬라이딩 애니메이션
            animateSupporterTab(isSupporter)

            // Clicking the menu item lets setupWithNavController move the nested NavController, so
            // the child destination follows the tab.
            if (isSupporter) {
                selectBottomTab(0)
            } else {
                selectBottomTab(1)
            }
        }
    }

    /**
     * 중첩된 Fragment 새로고침
     */
    fun refreshNestedFragment() {
        // NavHostFragment에서 현재 활성 Fragment 가져오기
        val navHostFragment = childFragmentManager
            .findFragmentById(R.id.nav_host_container) as NavHostFragment

        // Only the first child fragment is checked; if it does not implement MyPageRefreshListener,
        // the refresh does nothing.
        val currentFragment = navHostFragment.childFragmentManager.fragments.firstOrNull()

        if (currentFragment is MyPageRefreshListener) {
            currentFragment.onRefresh()
        }
    }

    /**
     * Only "invest" opens the equity terms page and records pendingTermsType; every other type
     * opens the startup page. Each page reports back to its own launcher.
     */
    private fun openTermsConfirm(type: String) {
        if (type == "invest") {
            pendingTermsType = type
            open.get().openUrlForResult(
                "/web/wterms/confirm?type=equity&hasAccount=true",
                equityTermsLauncher
            )
        } else {
            open.get().openUrlForResult(
                "/web/wterms/confirm?type=startup&hasAccount=true",
                startupTermsLauncher
            )
        }
    }


    /**
     * Two paths are handled natively: the contact path shows the helpdesk when an activity is
     * attached, and the basic-info intro opens settings for a result. Every other URL, /web/main
     * included, goes to viewModel.openUrl.
     */
    private fun navigateToUrl(url: String) {
        when (url) {
            "/web/chat/contact" -> activity?.let { helpdesk.show(it) }
            "/web/waccount/wAccountUpdateBasicInfoIntro" -> openSettings()
            else -> viewModel.openUrl(url)
        }
    }

    /**
     * The result comes back to settingsLauncher, not to onActivityResult.
     */
    private fun openSettings() {
        settingsLauncher.launch(Intent(requireContext(), CommonActivity::class.java).apply {
            putExtra("BUNDLE_TYPE_CAMPAIGN", Screen.SETTINGS)
        })
    }

    private fun showCompleteDialog() {
        dialog.get().show(
            DialogModel(getString(R.string.complete_update_notification_setting))
        )
    }
    /**
     * Order is toast, then the widget update broadcast, then navigation; /web/main falls to the
     * else branch of navigateToUrl, so it loads in the view model.
     */
    private fun onSaveCompleted() {
        val message = getString(R.string.save)
        activity?.showToast(message, Toast.LENGTH_SHORT, false, false)
        StoreMakerWidgetReceiver.sendUpdateBroadcast(context)
        navigateToUrl("/web/main")
    }


    /**
     * Unlike settingsLauncher, code 303 is not handled on this path and is ignored.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (result.resultCode) {
            2, 1001 -> {
                viewModel.openUrl("/web/main")
            }
        }
    }

    /**
     * Ids are matched as raw numbers, and unknown ids are ignored.
     */
    override fun onCustomEvent(id: Int, bundle: Any?) {
        when (id) {
            16711686 -> onSaveCompleted()
            16711688 -> showCompleteDialog()
            16711689 -> {
                // toString on a null bundle gives "null", which matches neither type, so a missing
                // bundle opens nothing.
                val type = bundle.toString()
                if (type == "invest" || type == "startup") {
                    openTermsConfirm(type)
                }
            }
            else -> Unit
        }
    }

    override fun onNewCustomEvent(event: String, bundle: Any?) {
        // The base handler sees every event first; this fragment then adds its own routing.
        super.onNewCustomEvent(event, bundle)

        when (event) {
            "EVENT_CHECK_TERMS" -> {
                // A bundle that is not a String reaches the view model as null.
                viewModel.openAfterTermsCheck(bundle as? String)
            }
            "MOVE_TO_CONTENT" -> (bundle as? String)?.let(this::navigateToUrl)
            "MOVE_TO_WISH_LIST",
            "MOVE_TO_RECENT_LIST" -> {
                // A missing or wrongly typed bundle falls back to RECENT, so MOVE_TO_WISH_LIST
                // without an InitPage bundle also opens the recent page.
                val page = (bundle as? MyActivitiesActivity.InitPage)
                    ?: MyActivitiesActivity.InitPage.RECENT
                activity?.let {
                    MyActivitiesActivity.launch(tracer.get(), it, tracer.get().getCurrentScreenViewData(), page)
                }
            }
            else -> Unit
        }
    }

    private fun animateSupporterTab(isSupporterTab: Boolean) {
        binding.profileHeader.apply {
            val tabWidth = tabSupporter.width.toFloat()
            if (tabWidth == 0f) return // 측정되지 않으면 리턴
            // Slides by one tab width. With a 180 px tab, supporter animates translationX from 180
            // to 0 and creator animates it from 0 to 180, over 200 ms. The start value is fixed
            // rather than read from the view, so a new animation starts from that value even if
            // the last one was interrupted.
            ObjectAnimator.ofFloat(
                indicatorSlider,
                "translationX",
                if (isSupporterTab) tabWidth else 0f,
                if (isSupporterTab) 0f else tabWidth
            ).apply {
                duration = 200L
                start()
            }
        }
    }


}
