package com.lornera.wadiz.view.main

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.NavHostFragment
import app.binding.MainHomeBinding
import com.google.android.material.navigation.NavigationBarView
import app.browser.LinkContract
import app.browser.LinkRouter
import app.codes.Screen
import app.deeplink.DeepLinkRouter
import app.deeplink.MainPageResolver
import app.ext.getGnbIconRes
import app.ext.getGnbMenuId
import app.ext.toRouteArguments
import app.main.MainScreenView
import app.main.compose.MainScreen
import app.navigation.ContentActivityContract
import app.navigation.ContentActivityModel
import app.ui.base.UiEvents
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.AnalyticsContentsImpl
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.view.category.CategoryFragment
import com.lornera.wadiz.view.common.CommonActivity
import com.lornera.wadiz.view.contents.ContentsActivity
import com.lornera.wadiz.view.main.home.earlybird.HomeEarlyBirdFragment
import com.lornera.wadiz.view.main.home.exhibition.HomeExhibitionFragment
import com.lornera.wadiz.view.main.home.more.HomeMoreFragment
import com.lornera.wadiz.view.main.home.mypage.MyPageFragment
import com.lornera.wadiz.view.main.main.MainHomeFragment
import com.lornera.wadiz.view.main.main.MainHomeViewModel
import com.lornera.wadiz.view.main.rewards.funding.FundingFragment
import com.lornera.wadiz.view.main.rewards.preorder.PreOrderFragment
import com.lornera.wadiz.view.main.rewards.soon.FundingSoonFragment
import com.lornera.wadiz.view.main.store.StoreFragment
import com.lornera.wadiz.view.main.web.ChildContainerFragment
import com.lornera.wadiz.view.main.web.FeedGnbWebFragment
import com.lornera.wadiz.view.main.web.FeedWebViewFragment
import com.lornera.wadiz.view.main.web.LnbWebFragment
import com.lornera.wadiz.view.main.web.WishGnbWebFragment
import com.lornera.wadiz.view.main.web.WishWebFragment
import com.lornera.wadiz.view.recent.MyActivitiesActivity
import com.lornera.wadiz.view.video.main.VideoMainFragment
import com.lornera.wadiz.view.video.play.VideoPlayDetailFragment
import com.lornera.wadiz.view.video.shorts.VideoShortsPlayFragment

/**
 * The main screen: a bottom navigation over the TabMenuItem tabs, each tab a fragment in the
 * content container, driven by the activity-scoped MainViewModel that the tab fragments share.
 * Launch extras: BUNDLE_TYPE_CAMPAIGN (a Screen or a campaign code) with BUNDLE_DATA_CAMPAIGN,
 * WADIZ_OPEN_URL, EVENT_OPEN_NATIVE_PAGE with BUNDLE_OPEN_CONTENT, and trackingCode/readUrl from
 * a push.
 */
class MainActivity : MainActivityBase<MainHomeBinding>(R.layout.activity_main), MainScreenView, LinkContract.Usecase {

    private val mainViewModel: MainViewModel by viewModels()
    private val mainHomeViewModel: MainHomeViewModel by viewModels()
    private val noticePopupViewModel: NoticePopupViewModel by viewModels()

    private val contentLauncher = registerForActivityResult(ContentActivityContract()) {}

    private val tabs = listOf(TabMenuItem.HomeTab, TabMenuItem.FeedTab, TabMenuItem.PlusTab, TabMenuItem.LikeTab, TabMenuItem.MoreTab)
    private var currentTab: TabMenuItem = TabMenuItem.HomeTab

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A view model kept across a rotation still holds the activity that created it, so the current
        // activity takes over as its view and router.
        mainViewModel.mainInterface = this
        mainViewModel.openContents = LinkRouter(this)
        mainViewModel.analyticsContentsInterface = AnalyticsContentsImpl(LinkRouter(this), serverMode.get())
        binding.setViewModel(mainViewModel)
        binding.setMainHomeViewModel(mainHomeViewModel)
        binding.setNoticePopupViewModel(noticePopupViewModel)
        lifecycle.addObserver(mainViewModel)
        observeLiveEvent(mainViewModel)
        binding.composeView.setContent { MainScreen(mainViewModel) }

        binding.bottomNavigation.menu.apply { tabs.forEach { add(Menu.NONE, it.menuId, it.index, it.label) } }
        // The tabs have labels and no icons: every label shows, or only the selected tab would show anything.
        binding.bottomNavigation.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            tabs.firstOrNull { it.menuId == item.itemId }?.let { tab ->
                mainViewModel.checkGnbSelect(tab.index)
                showTab(tab, null)
            }
            true
        }
        mainViewModel.getFriendBadgeCountLive().observe(this) { showBadge(TabMenuItem.FeedTab, it) }
        mainViewModel.getWishBadgeCountLive().observe(this) { showBadge(TabMenuItem.LikeTab, it) }
        mainViewModel.checkGnbFriendBadge()
        mainViewModel.handleContactSyncPeriod()
        if (savedInstanceState == null) {
            showTab(TabMenuItem.HomeTab, null)
            handleLaunch(intent)
        } else {
            currentTab = tabs.firstOrNull { it.index == savedInstanceState.getInt("currentTab") } ?: currentTab
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("currentTab", currentTab.index)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleLaunch(intent)
    }

    private fun handleLaunch(intent: Intent) {
        val data = intent.getStringExtra("BUNDLE_DATA_CAMPAIGN")
        when (val type = intent.getSerializableExtra("BUNDLE_TYPE_CAMPAIGN")) {
            null -> Unit
            is Screen -> mainViewModel.openFragment(type, data)
            else -> mainViewModel.openCampaign(type, data)
        }
        intent.getStringExtra("WADIZ_OPEN_URL")?.let { openUrl(it, "") }
        intent.getStringExtra("EVENT_OPEN_NATIVE_PAGE")?.let { navigateToUrl(it, intent.getBundleExtra("BUNDLE_OPEN_CONTENT")) }
        val trackingCode = intent.getStringExtra("trackingCode")
        val readUrl = intent.getStringExtra("readUrl")
        if (trackingCode != null || readUrl != null) mainViewModel.setInboxBadgeCount(readUrl, trackingCode.orEmpty())
    }

    /** The log-in screen's result 5 (its notice of an e-mail not verified yet, confirmed) opens the e-mail check. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 20000 && resultCode == 5) CommonActivity.launch(this, bundleOf("BUNDLE_TYPE_CAMPAIGN" to Screen.CONFIRMATION_PASSWORD_EMAIL_AUTH))
    }

    private fun tabFragment(tab: TabMenuItem): Fragment = when (tab) {
        TabMenuItem.HomeTab -> MainHomeFragment()
        TabMenuItem.FeedTab -> FeedGnbWebFragment()
        TabMenuItem.PlusTab -> CategoryFragment()
        TabMenuItem.LikeTab -> WishGnbWebFragment()
        TabMenuItem.MoreTab -> HomeMoreFragment()
    }

    /** The web page of a tab whose fragment is a ChildContainerFragment, which looks it up here by its tag. */
    private fun tabWebPage(tab: TabMenuItem): LnbWebFragment? = when (tab) {
        TabMenuItem.FeedTab -> FeedWebViewFragment()
        TabMenuItem.LikeTab -> WishWebFragment()
        else -> null
    }

    /**
     * Shows the tab's fragment, with the arguments a native-page link carries. A web tab's page is added beside it, in
     * the same container and transaction, so a page shown over the tab, and Back from it, take both away and back.
     */
    private fun showTab(tab: TabMenuItem, arguments: Bundle?) {
        currentTab = tab
        binding.bottomNavigation.menu.findItem(tab.menuId)?.isChecked = true
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val fragment = tabFragment(tab).apply { this.arguments = arguments }
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment, tab.label)
            .apply {
                val page = tabWebPage(tab)
                if (fragment is ChildContainerFragment && page != null) add(binding.fragmentContainer.id, page, fragment.getChildFragmentTag())
            }
            .commit()
        mainViewModel.getCurrentTabTag().value = tab.label
        mainViewModel.selectedTab.onNext(tab)
        mainViewModel.updateBadgeForDestination(mainViewModel.getTabLabels().getOrNull(tab.index))
    }

    private fun showBadge(tab: TabMenuItem, count: Int?) {
        if ((count ?: 0) > 0) binding.bottomNavigation.getOrCreateBadge(tab.menuId).number = count!!
        else binding.bottomNavigation.removeBadge(tab.menuId)
    }

    /** Opens a main-screen link on its tab; any other link opens in the content screen. */
    fun navigateToUrl(url: String, bundle: Bundle?) {
        // The reward lists and the store open on the home tab with the link's route arguments (category, order);
        // the my-page links (supporter and maker) open the my page on the "마이" tab.
        when (nativePageOf(url) ?: url.getGnbMenuId(serverMode.get().baseUrl)) {
            R.id.ico_web_gnb_home_on_off -> return showPage(TabMenuItem.HomeTab, FundingFragment(), url.toRouteArguments() ?: bundle)
            R.id.ico_web_gnb_home_on -> return showPage(TabMenuItem.HomeTab, FundingSoonFragment(), url.toRouteArguments() ?: bundle)
            R.id.ico_web_submenu_preorder_off -> return showPage(TabMenuItem.HomeTab, PreOrderFragment(), url.toRouteArguments() ?: bundle)
            R.id.ico_web_gnb_shopping_off -> return showPage(TabMenuItem.HomeTab, StoreFragment(), url.toRouteArguments() ?: bundle)
            R.id.myrewards -> return showPage(TabMenuItem.MoreTab, MyPageFragment(), bundle)
            R.id.ico_web_submenu_video_on -> return showPage(TabMenuItem.HomeTab, VideoMainFragment(), url.toRouteArguments() ?: bundle)
            R.id.ico_web_submenu_short_on -> return showPage(TabMenuItem.HomeTab, VideoShortsPlayFragment(), url.toRouteArguments() ?: bundle)
            R.id.ico_web_button_shorts -> return showPage(TabMenuItem.HomeTab, VideoPlayDetailFragment(), url.toRouteArguments() ?: bundle)
            R.id.ico_web_submenu_early_discount_on -> return showPage(TabMenuItem.HomeTab, HomeEarlyBirdFragment(), bundle)
            R.id.ico_web_submenu_early_discount_off -> return showPage(TabMenuItem.HomeTab, HomeExhibitionFragment(), bundle)
            R.id.ico_web_submenu_best_on -> return showPage(TabMenuItem.HomeTab, StoreFragment(), url.toRouteArguments() ?: bundle)
            // the benefit home (with its redirect_url), the experience group, the event and coupon lists (with the link as
            // benefit_url), a server-driven benefit page (an isNative link) and the update page
            R.id.ico_web_submenu_benefit_on -> return showBenefitPage(R.id.benefit_host_fragment, url.toRouteArguments() ?: bundle)
            R.id.ico_web_submenu_benefit_member_off -> return showBenefitPage(R.id.jbenefit_benefit_experience, bundle)
            R.id.ico_web_submenu_benefit_event_off -> return showBenefitPage(R.id.jbenefit_benefit_list, url.toRouteArguments() ?: bundle)
            R.id.ico_web_submenu_benefit_native_off -> return showBenefitPage(R.id.jbenefit_benefit_server_driven_ui, url.toRouteArguments() ?: bundle)
            R.id.ico_web_coupon_on -> return showBenefitPage(R.id.jbenefit_update_induce, bundle)
        }
        val tab = MainPageResolver.findPageByUrl(url) as? TabMenuItem ?: when (url.getGnbMenuId(serverMode.get().baseUrl)) {
            R.id.home -> TabMenuItem.HomeTab
            R.id.feed -> TabMenuItem.FeedTab
            R.id.category -> TabMenuItem.PlusTab
            R.id.wish -> TabMenuItem.LikeTab
            else -> null
        }
        if (tab != null) showTab(tab, bundle) else openContent(ContentActivityModel(url, null))
    }

    /** Shows one of the main screen's own pages in the content container, with its tab checked; Back returns to the tab. */
    private fun showPage(tab: TabMenuItem, page: Fragment, arguments: Bundle?) {
        currentTab = tab
        binding.bottomNavigation.menu.findItem(tab.menuId)?.isChecked = true
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, page.apply { this.arguments = arguments })
            .addToBackStack(null)
            .commit()
    }

    /**
     * Shows a benefit page in the benefit pages' nav host on the home tab: the pages navigate and pop back to the benefit
     * home below them (benefit_host_fragment), and so does Back. A page opened from one of them opens in the same host.
     */
    private fun showBenefitPage(destination: Int, arguments: Bundle?) {
        val shown = supportFragmentManager.findFragmentById(binding.fragmentContainer.id) as? NavHostFragment
        if (shown != null && shown.navController.graph.id == R.id.jbenefit_nav_benefit) return shown.navController.navigate(destination, arguments)
        val host = NavHostFragment.create(R.xml.jbenefit_nav_benefit, arguments.takeIf { destination == R.id.benefit_host_fragment })
        showPage(TabMenuItem.HomeTab, host, host.arguments)
        // the primary navigation fragment gets Back first: it pops the page above the benefit home
        supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(host).commit()
        supportFragmentManager.executePendingTransactions()
        if (destination != R.id.benefit_host_fragment) host.navController.navigate(destination, arguments)
    }

    private fun openContent(model: ContentActivityModel) = open.get().openContentForResult(model, contentLauncher)

    override fun openWithTitle(url: String, title: String?) {
        if (!DeepLinkRouter.moveToNativePage(this, url)) openContent(ContentActivityModel(url, title))
    }

    override fun openWithTitleRes(url: String, titleRes: Int) = openWithTitle(url, if (titleRes != 0) getString(titleRes) else null)

    fun navigate(url: String, title: String) = openWithTitle(url, title)

    fun openContent(url: String, title: String) = openWithTitle(url, title)

    fun openUrl(url: String, title: String) = openWithTitle(url, title)

    fun openWebView(url: String, title: String) = openWithTitle(url, title)

    fun openBanner(banner: SydaTraBanner) {
        tracer.get().tracking(banner.clickTraceModel)
        openWithTitle(banner.linkUrl(), banner.flatTitle)
    }

    fun openContentsBanner(banner: SydaTraBanner, isComingSoon: Boolean) {
        startActivity(Intent(this, ContentsActivity::class.java).putExtra("SydaTraBanner", banner).putExtra("isComingSoon", isComingSoon))
    }

    override fun openNativeScreen(nativeScreen: MainViewItem) {
        tabs.firstOrNull { it == nativeScreen }?.let { showTab(it, null) }
    }

    override fun openJoin(url: String?) = openJoinWeb(url)

    override fun refreshScreen() = showTab(currentTab, null)

    /** Keeps the screen out of screenshots and the recent-apps preview. */
    override fun hideScreen() = window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

    /** hideAll hides the whole floating-button layer, otherwise only the scroll-to-top button. */
    fun hideFabs(hideAll: Boolean) {
        if (hideAll) binding.toolbarBinding.root.isVisible = false else binding.toolbarBinding.fabScrollTop.hide()
    }

    fun showFabs(showAll: Boolean) {
        if (showAll) binding.toolbarBinding.root.isVisible = true else binding.toolbarBinding.fabScrollTop.show()
    }

    fun setTabBarVisible(visible: Boolean) {
        binding.bottomNavigation.isVisible = visible
    }

    fun setNavigationVisible(visible: Boolean) = setTabBarVisible(visible)

    fun setBottomBarHidden(hidden: Boolean) = setTabBarVisible(!hidden)

    fun setStatusBarVisible(visible: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).run {
            if (visible) show(WindowInsetsCompat.Type.statusBars()) else hide(WindowInsetsCompat.Type.statusBars())
        }
    }

    /** Impression tracking waits while the screen is not in front. */
    fun isTracePaused(): Boolean = !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * A page the main screen's view model opens with its title (a reward list's card: key 5 with a ContentActivityModel)
     * opens here; the base handles key 5 only as a plain link. Registered first, so it takes that event before the base.
     */
    override fun observeLiveEvent(liveEvent: UiEvents) {
        liveEvent.getIntEvents().observe(this) { event ->
            val (key, data) = event.peekContent()
            if (key == 5 && data is ContentActivityModel) event.contentIfNotHandled?.let { openWithTitle(data.url, data.title) }
        }
        super.observeLiveEvent(liveEvent)
    }

    override fun onLiveEvent(cmd: Int, data: Any?) {
        when (cmd) {
            // the scroll-to-top button's tap (MainViewModel.hideFab): the shown tab scrolls to its top (BaseRefreshFragment.onLoad)
            8208 -> mainViewModel.release()
            // the recently-viewed button's tap (MainViewModel.reset): the recently viewed screen, as on every other screen
            8199 -> MyActivitiesActivity.launch(tracer.get(), this, tracer.get().getCurrentScreenViewData())
            else -> super.onLiveEvent(cmd, data)
        }
    }

    override fun onNamedEvent(event: String, data: Any?) {
        when (event) {
            "EVENT_OPEN_NATIVE_PAGE" -> navigateToUrl(data.toString(), null)
            "EVENT_LOGIN_CHANGED" -> refreshScreen()
            "EVENT_SYNC_CONTACTS" -> startContactsSync(isPeriod = true)
            else -> super.onNamedEvent(event, data)
        }
    }

    companion object {
        private val nativePages = setOf(
            R.id.ico_web_gnb_home_on_off, R.id.ico_web_gnb_home_on, R.id.ico_web_submenu_preorder_off, R.id.ico_web_gnb_shopping_off,
            // the video main, a short and a video's detail
            R.id.ico_web_submenu_video_on, R.id.ico_web_submenu_short_on, R.id.ico_web_button_shorts,
            // early bird, planned, the store's best
            R.id.ico_web_submenu_early_discount_on, R.id.ico_web_submenu_early_discount_off, R.id.ico_web_submenu_best_on,
            // the benefit pages and the update page
            R.id.ico_web_submenu_benefit_on, R.id.ico_web_submenu_benefit_member_off, R.id.ico_web_submenu_benefit_event_off,
            R.id.ico_web_submenu_benefit_native_off, R.id.ico_web_coupon_on
        )

        /**
         * The route id (as UrlUtils' getGnbIconRes gives it on the home tab) of a link to a page the main screen shows
         * natively (the reward and store lists, the video, early-bird, planned, benefit and update pages); null for any other link.
         */
        fun nativePageOf(url: String): Int? = url.getGnbIconRes(R.id.home)?.takeIf { it in nativePages }
    }
}
