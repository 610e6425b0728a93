/*
 * Shows the supporter section of My Wadiz by inflating a data-binding layout and hosting a Compose
 * route inside it, driven by a fragment-scoped supporter view model. Clicks, tracking events and
 * URL opens are forwarded to an activity-scoped MyPageViewModel shared with the host. Data is
 * loaded once in onCreate and reloaded on any resume that follows a pause. Refresh requests emit
 * an increasing page index into the supporter view model's event flow.
 */
package com.lornera.wadiz.view.main.home.mypage.supporter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.MyPageSupporterBinding
import app.filter.LoadingPerformanceTracker
import app.filter.TraceResumable
import app.navigation.ContentActivityModel
import app.ui.base.ScreenStateHolder
import app.ui.base.UiEvents
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.local.WadizPreference
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.view.main.home.mypage.MyPageRefreshListener
import com.lornera.wadiz.view.main.home.mypage.MyPageStrings
import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import home.usecase.HomeRecentUseCase
import kotlinx.coroutines.launch

/**
 * 나의 와디즈 후원자 페이지
 */
@AndroidEntryPoint
class MyWadizSupporterFragment : SupporterHiltFragmentBase<MyPageSupporterBinding>(
    R.layout.fragment_my_wadiz_supporter
), ScreenViewInterface, MyPageRefreshListener, TraceResumable {

    override val screenViewData = ScreenViewData("/web/mywadiz/supporter", "마이와디즈")
    private val screenKey = "mywadiz_supporter"

    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance.
     */
    private val myPageViewModel by activityViewModels<MyPageViewModel>()
    private val supporterViewModel by viewModels<MyWadizSupporterViewModel>()

    @Inject lateinit var recentProductsUseCaseBuilder: HomeRecentUseCase.RecentProductsUseCaseBuilder
    @Inject lateinit var performanceUseCase: LoadingPerformanceTracker
    @Inject lateinit var dataManager: DataManager
    @Inject lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject lateinit var tracker: UiEvents
    @Inject lateinit var myPageStrings: MyPageStrings

    /**
     * Reuses screenKey, so the loading-performance trace is keyed by the same string.
     */
    override val traceKey: String get() = screenKey
    override val performanceTrace: LoadingPerformanceTracker get() = performanceUseCase

    /**
     * Set true in onCreate and false in onPause. Example: create loads data, the first resume
     * skips, a pause clears the flag, and the next resume reloads.
     */
    private var needsRefresh = true
    /**
     * Post-incremented on each refresh, so the first emitted value is 1, then 2, 3 and so on.
     */
    private var pageIndex = 1

    private fun bindViewModels() {
        binding.supporterViewModel = supporterViewModel
        binding.myPageViewModel = myPageViewModel

        // With no attached context the LAST_LOGIN entry is left unwritten.
        context?.let {
            supporterViewModel.getSavedStateHandle()["LAST_LOGIN"] =
                WadizPreference.getInstance().loadIsLogIn(it)
        }

        supporterViewModel.screenName = "/web/mywadiz/supporter"
        supporterViewModel.refreshTooltipState()
    }

    override fun onCustomEvent(event: Int, data: Any?) {
        if (data == null) myPageViewModel.postEmptyIntEvent(event)
        else myPageViewModel.trackCode(event, data)
    }

    override fun onNewCustomEvent(event: String, data: Any?) {
        // Branches are checked in order, so EVENT_CLICK_LOGOUT goes to onMyPageClick whether or
        // not data is null.
        when {
            event == "EVENT_CLICK_LOGOUT" -> myPageViewModel.onMyPageClick()
            data == null -> myPageViewModel.postEmptyStringEvent(event)
            else -> myPageViewModel.trackEvent(event, data)
        }
    }

    override fun openContentModel(model: ContentActivityModel) {
        // A null title becomes an empty string.
        myPageViewModel.openUrlWithTitle(model.url, model.title.orEmpty())
    }

    override fun openUrl(url: String) {
        myPageViewModel.openUrl(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supporterViewModel.loadMyWadizData()
        needsRefresh = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // super is called first so that binding exists before composeView is read.
        val root = super.onCreateView(inflater, container, savedInstanceState)
        binding.composeView.run {
            // The composition is disposed when the view detaches from the window or is released
            // from a pool.
            baseComposable.bindContent(
                this,
                ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool,
            ) {
                // Exposes the personal-item use case to the route through
                // ScreenStateHolder.extraState.
                CompositionLocalProvider(
                    ScreenStateHolder.extraState provides supporterViewModel.getPersonalItemUseCase(),
                ) {
                    MyWadizSupporterRoute(supporterViewModel)
                }
            }
        }
        return root
    }

    override fun onPause() {
        super.onPause()
        needsRefresh = false
    }

    override fun onResume() {
        super.onResume()
        // Skips the first resume after onCreate, which has already started a load.
        if (!needsRefresh) supporterViewModel.loadMyWadizData()
        (tracer.get() as TracerInterface).wadizMyWadizSupporterPv()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists, because it writes into binding.
        bindViewModels()
        bindLiveEvent(supporterViewModel)
    }

    override fun onRefresh() {
        // The emission runs in a coroutine tied to this fragment's lifecycle.
        lifecycleScope.launch { supporterViewModel.getEventFlow().emit(pageIndex++) }
    }
}
