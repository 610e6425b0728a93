/*
 * Hosts one content screen that shows a web page, the notification list, a reward collection or a
 * coming-soon banner in R.id.container, chosen from the launch extras. The Launcher companion
 * packs those extras into a bundle and starts this activity for result. onCreate binds the view
 * model's LiveData to the toolbar, empty-state and FAB views, then reads "url" to pick a fragment;
 * with no url it falls back to the banner extras or finishes. Results from child screens are
 * dispatched by result code in onActivityResult. The view model factory reads the lateinit fields,
 * so they must be assigned before onCreate first touches viewModel.
 */
package com.lornera.wadiz.view.contents

import app.ext.isDetailPage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.browser.LinkContract
import app.codes.Screen
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.WadiModel
import com.lornera.wadiz.analytics.event.TraceModelClick
import com.lornera.wadiz.dialog.setVisibleOrGone
import com.lornera.wadiz.model.SydaTraBanner
import com.lornera.wadiz.network.dto.inbox.AlarmTraceModelType
import com.lornera.wadiz.network.dto.vo.CommonCode
import com.lornera.wadiz.view.common.CommonActivity
import com.lornera.wadiz.view.main.BaseWebTab
import com.lornera.wadiz.view.main.MainViewItem
import com.lornera.wadiz.view.main.web.LinkPageWebFragment
import com.lornera.wadiz.view.main.web.WebPageFragment
import com.lornera.wadiz.view.main.web.WebViewCommands
import com.lornera.wadiz.view.recent.MyActivitiesActivity
import app.binding.loadRecentlyViewed
import app.binding.ScreenBinding2
import app.deeplink.DeepLinkRouter
import app.ui.base.UiEvents
import app.ext.isActivityUnavailable
import fab.FabHost
import app.fab.FabInterface
import app.fab.FabProvider
import app.main.BottomMarginScreen as FabFeature
import app.ui.header.HeaderViewModel
import app.ui.header.HeaderViewModelContract
import app.helpdesk.Helpdesk
import sydatra.SydaTraBannerFragment
import timber.log.Timber
import app.notification.MyNewsFragment
import app.notification.Reloadable
import app.platform.ResourceProvider
import reward.collection.RewardCollectionFragment
import home.usecase.HomeRecentUseCase
import viewmodel.contents.ContentsViewModel

class ContentsActivity : ContentsActivityBase<ScreenBinding2>(R.layout.activity_contents), LinkContract.Usecase, FabProvider, FabHost,
    HeaderViewModelContract.HeaderViewModelFactory, HeaderViewModelContract.HeaderUseCase {

    companion object Launcher {

        /** Opens the url from a fragment: RecentProjectFragment's name for [start]. */
        fun openContents(context: Fragment, contentsUrl: String, title: String) =
            start(context, contentsUrl, title)

        /**
         * Only non-null values are written, so an omitted argument leaves its key absent and the
         * reader's default applies. The keys must match the reads in onCreate, handleLaunchExtras
         * and openWebPage. For example, startWithSydaTra passes a null url, so "url" is missing
         * and onCreate takes the banner path.
         */
        private fun buildArguments(
            url: String?,
            title: String?,
            autoClose: Boolean?,
            showMoveToHome: Boolean?,
            sydaTraBanner: SydaTraBanner?,
            isComingSoon: Boolean?,
            isReward: Boolean?,
            commonCode: CommonCode?,
            commonCodes: ArrayList<CommonCode>?

        ) = Bundle()
            .apply {
                url?.let { putString("url", it) }
                title?.let { putString("exhibitionTitle", it) }
                autoClose?.let { putBoolean("autoClose", it) }
                showMoveToHome?.let { putBoolean("showHome", it) }
                sydaTraBanner?.let { putParcelable("SydaTraBanner", it) }
                isComingSoon?.let { putBoolean("isComingSoon", it) }
                isReward?.let { putBoolean("isReward", it) }
                commonCode?.let { putParcelable("CommonCode", it) }
                commonCodes?.let { putParcelableArrayList("CommonCodes", it) }
            }

        /**
         * Despite its name this returns nothing; it builds the intent and starts the activity
         * right away from the given activity.
         */
        private fun newIntent(
            activity: Activity,
            arguments: Bundle,
            requestCode: Int?,
            flag: Int?,
        ) {
            val intent = Intent(activity, ContentsActivity::class.java).apply {
                putExtras(arguments)
                // setFlags replaces every flag already on the intent rather than adding to them.
                flag?.let(::setFlags)
            }

            // A missing request code falls back to 1000, the same default the fragment start uses.
            activity.startActivityForResult(intent, requestCode ?: 1000)
        }

        /**
         * No url or title goes into the bundle, so onCreate routes this launch through
         * handleLaunchExtras. With isComingSoon false and isReward false, no fragment is placed in
         * the container.
         */
        fun startWithSydaTra(
            activity: Activity,
            banner: SydaTraBanner,
            isComingSoon: Boolean,
            isReward: Boolean = true,
        ) {
            newIntent(
                activity,
                buildArguments(
                    null,
                    null,
                    null,
                    null,
                    banner,
                    isComingSoon,
                    isReward,
                    null,
                    null
                ),
                null,
                null
            )
        }

        /**
         * Starts for result with request code 1000 by default. The result codes this activity
         * sets, 1001 from onClose and 1002 from openNativeScreen, go back to the caller.
         */
        fun start(
            activity: Activity,
            url: String,
            title: String,
            autoClose: Boolean = false,
            showMoveToHome: Boolean = true,
            requestCode: Int? = null,
            flag: Int? = null,
        ) {
            newIntent(
                activity,
                buildArguments(url, title, autoClose, showMoveToHome, null, null, null, null, null),
                requestCode,
                flag
            )
        }

        /**
         * Same extras as the activity overload, but the result is delivered to the fragment's
         * onActivityResult instead of the activity's.
         */
        fun start(
            fragment: Fragment,
            url: String,
            title: String,
            autoClose: Boolean = false,
            showMoveToHome: Boolean = true,
            requestCode: Int? = null,
            flag: Int? = null,
        ) {
            Intent(fragment.activity, ContentsActivity::class.java).apply {
                putExtras(
                    buildArguments(
                        url,
                        title,
                        autoClose,
                        showMoveToHome,
                        null,
                        null,
                        null,
                        null,
                        null
                    )
                )
                flag?.let(::setFlags)
                fragment.startActivityForResult(this, requestCode ?: 1000)
            }
        }
    }

    /**
     * All four are read by the view model factory when the viewModel delegate first resolves. If
     * that happens before they are assigned, the lateinit access throws.
     */
    lateinit var liveEvent: UiEvents
    lateinit var hepldesk: Helpdesk
    lateinit var resource: ResourceProvider
    lateinit var recentUseCase: HomeRecentUseCase.RecentProductsUseCaseBuilder

    /**
     * Created on first use, inside the factory, and passed into ContentsViewModel.
     */
    private val headerViewModel: HeaderViewModelContract by lazy { HeaderViewModel(this) }

    /**
     * viewModels keeps the instance in this activity's ViewModelStore, so the factory runs only
     * when no stored instance exists.
     */
    private val viewModel by viewModels<ContentsViewModel> { createViewModelFactory() }

    private fun onContentsReady() {

    }

    /**
     * aClass is ignored and a ContentsViewModel is always built. The unchecked cast holds only
     * because the delegate above requests that exact type.
     */
    private fun createViewModelFactory(): (ViewModelProvider.Factory) = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(aClass: Class<T>): T = ContentsViewModel(headerViewModel, liveEvent, hepldesk, resource, recentUseCase) as T
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.hideLoading()
        viewModel.skeletonVisible.set(true)
        binding.setViewModel(viewModel)

        binding.lifecycleOwner = this
        // These two observers drive the notice and write FABs directly from the view model's hint
        // flags.
        viewModel.searchHintVisible.observe(this) { visible ->
            if (visible) {
                binding.itemLayout.counterFabNotice.show()
            } else {
                binding.itemLayout.counterFabNotice.hide()
            }
        }
        viewModel.bannerHintVisible.observe(this) { visible ->
            if (visible) {
                binding.itemLayout.fabWrite.show()
            } else {
                binding.itemLayout.fabWrite.hide()
            }
        }

        // The toolbar and the empty-state root are hidden or shown together.
        viewModel.hidden.observe(this) { isHidden ->
            if (isHidden) {
                binding.toolbar.isGone = true
                binding.emptyState.root.isGone = true
            } else {
                binding.toolbar.isVisible = true
                binding.emptyState.root.isVisible = true
            }
        }

        // A missing extras bundle or key both mean the home button is shown. This matches the
        // default in start.
        val showHome = intent.extras?.getBoolean("showHome", true) ?: true
        binding.emptyState.ivContentsHome.setVisibleOrGone(showHome)
        binding.lifecycleOwner = this
        observeSearchRequest()
        observeNotificationSetting()
        val openUrl = intent.extras?.getString("url")
        val title = intent.extras?.getString("exhibitionTitle")
        // The title is set here only when it is non-empty, a url is present and isDetailPage is
        // false for that url. In every other case this line does not set the title.
        title?.let { stringTitle -> if (stringTitle.isNotEmpty() && openUrl != null && !openUrl.isDetailPage()) viewModel.setTitle(title) }
        if (!openUrl.isNullOrEmpty()) {
            // This is a substring match, so any url containing this path, whatever its host or
            // query, opens the native notification list instead of a web page.
            if (openUrl.contains("/web/wmypage/notification")) {
                showNotificationFragment()
            } else {
                openWebPage(openUrl)
            }
        } else {
            // A missing or empty url hands control to the banner extras, and that method finishes
            // the activity if no banner was passed.
            handleLaunchExtras()
        }

        updateFabs()

        onContentsReady()

        observeLiveEvent(viewModel)
    }

    private fun observeNotificationSetting() {
        // A closeEvent is tracked as a click on the alarm settings, and then the marketing
        // notification settings page is opened.
        viewModel.closeEvent.observe(this) {
            tracer.get().tracking(TraceModelClick.clickAlarm(AlarmTraceModelType.CLICK_ALARM_SETTING))
            DeepLinkRouter.moveToNativePage(this, "/web/waccount/notificationSetting/marketing")
        }
    }

    private fun observeSearchRequest() {
        viewModel.showOverlay()
        // The header fires the event with a null value (SingleLiveEvent.clear).
        viewModel.sydaTraEvent.observe(this, Observer<Unit?> {
            (supportFragmentManager.fragments.firstOrNull() as? LinkPageWebFragment)?.let {
                val tag = GaTag()
                tag.dt(binding.emptyState.titleText.text.toString())
                tag.dl(it.currentPageUrl)
                tag.ec("상단툴바_검색")
                tag.ea("클릭")
                tracer.get().tracking(TraceModel(tag, wadiModel = WadiModel(it.currentPageUrl, "클릭", "상단툴바_검색")))
            }
            DeepLinkRouter.moveToNativePage(this, "/web/wcampaign/search")
        })
    }

    private fun handleLaunchExtras() {
        viewModel.setTitle(intent.extras?.getString("exhibitionTitle"))
        val bannerInfo = intent.extras?.getParcelable<SydaTraBanner>("SydaTraBanner")
        if (bannerInfo == null) {
            finish()
        } else {
            // getBoolean without a default returns false for a missing key. A banner bundle
            // without "isComingSoon" therefore takes the false branch, not the null one.
            val isComingSoon = intent.extras?.getBoolean("isComingSoon")
            viewModel.setTitle(bannerInfo.flatTitle)

            when (isComingSoon) {
                null -> finish()
                false -> {
                    // A missing key means true. When the value is false, no fragment is added and
                    // the container stays empty.
                    val isReward = intent.extras?.getBoolean("isReward", true) ?: true
                    if (isReward) showBannerFragment(bannerInfo)
                }
                true -> showComingSoonFragment(bannerInfo)
            }
        }
    }

    private fun showBannerFragment(bannerInfo: SydaTraBanner) {
        viewModel.setFabFeature(BaseWebTab.PreorderTab)
        viewModel.hideLoading2()
        replaceFragment(RewardCollectionFragment.newInstance(bannerInfo))
    }

    private fun showComingSoonFragment(bannerInfo: SydaTraBanner) {
        viewModel.setFabFeature(FabFeature.FabsHiddenScreen)
        viewModel.hideLoading2()
        replaceFragment(SydaTraBannerFragment.newInstance(bannerInfo))
    }

    private fun showNotificationFragment() {
        viewModel.showLoading()
        viewModel.setTitle("알림")
        viewModel.setFabFeature(FabFeature.FabsShownScreen)
        viewModel.showLoading2()
        replaceFragment(MyNewsFragment.create())
    }

    private fun openWebPage(openUrl: String) {
        // A 0, 0 transition turns off the window animation for terms-confirmation pages.
        if (openUrl.contains("/web/wterms/confirm")) overridePendingTransition(0, 0)
        // A missing extra falls back to false, the same default that start uses.
        val autoClose = intent.extras?.getBoolean("autoClose") ?: false
        val feature = FabFeature.FabsShownScreen
        viewModel.setFabFeature(feature)
        viewModel.showLoading2()
        replaceFragment(WebPageFragment.newInstance(openUrl, feature, autoClose))
    }

    /**
     * replace removes whatever fragment the container holds and tags the new one with its class
     * name. commit is asynchronous, so supportFragmentManager.fragments does not list the new
     * fragment until the transaction runs.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment, fragment.javaClass.name)
            .commit()
    }

    override fun openWithTitleRes(url: String, titleRes: Int) {
        // A titleRes of zero or less gives an empty title instead of a resource lookup.
        val title = if (titleRes > 0) getString(titleRes) else ""
        openWithTitle(url, title)
    }

    override fun openWithTitle(url: String, title: String?) {
        // Each call stacks a new ContentsActivity on top of this one and starts it for result.
        Launcher.start(this, url, title.orEmpty())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // The switch is on resultCode, not requestCode, so any child that returns one of these
        // codes triggers its branch.
        when (resultCode) {
            1 -> {
                data?.let {
                    val uri = it.getStringExtra("WADIZ_OPEN_URL")
                    if (!uri.isNullOrEmpty()) {
                        // lastOrNull over visible fragments picks the most recently added one that
                        // is showing. If no fragment is visible, the url opens as a new web page
                        // in this activity.
                        val fragment = (supportFragmentManager.fragments.lastOrNull(Fragment::isVisible))
                        if (fragment != null) {
                            if (fragment is WebViewCommands) {
                                // A WebViewCommands fragment loads the returned url itself, while
                                // a Reloadable fragment only refreshes and does not use the url.
                                fragment.loadUrlNewSessionToken(uri, true)
                            } else if (fragment is Reloadable) {
                                fragment.refresh()
                            }
                        } else {
                            openWebPage(uri)
                        }
                    }
                }
            }

            6 -> {
                val fragment = supportFragmentManager.fragments.lastOrNull(Fragment::isVisible)
                if (fragment is Reloadable) {
                    fragment.retry()
                }
            }
            5 -> {
                CommonActivity.launch(this, bundleOf(
                    "BUNDLE_TYPE_CAMPAIGN" to Screen.CONFIRMATION_PASSWORD_EMAIL_AUTH))
            }
            // onClose sets 1001 and finishes, so when a chain of ContentsActivity instances is
            // open, each parent receiving 1001 also closes, one after another back to the first
            // caller.
            1001 -> onClose()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun openNativeScreen(nativeScreen: MainViewItem) {
        // The chosen screen is returned under result code 1002. finish is posted on the container
        // view 300 ms later instead of running at once.
        setResult(
            1002,
            Intent().putExtra("nativeScreen", nativeScreen))

        binding.contentsContainer.postDelayed(::finish, 300L)
    }

    override fun onClose() {
        setResult(1001)
        finish()
    }

    /**
     * Only the search hint depends on hideAll. The banner and the recent FAB are hidden on every
     * call.
     */
    override fun hideFabs(hideAll: Boolean) {
        with (binding.itemLayout) {
            if (hideAll) viewModel.hideSearchHint()
            viewModel.hideBanner()
            fabRecent.hide()
        }
    }

    override fun updateFabs(showAll: Boolean) {
        with(binding.itemLayout) {
            if (showAll) viewModel.showSearchHint()
            viewModel.showBanner()
            // The recent FAB is filled only while fabVisibleFlow is true, and it uses the recent
            // list's value at the moment of the call.
            if (viewModel.fabVisibleFlow.value) {
                fabRecent.loadRecentlyViewed(viewModel.recentUseCase.recentList.value, true, 1)
            }
        }
    }

    override fun getFabInterface(): FabInterface = viewModel

    override fun onLiveEvent(eventId: Int, data: Any?) {
        // Event ids other than these two are ignored.
        when (eventId) {
            8199 -> MyActivitiesActivity.launch(tracer.get(), this, tracer.get().getCurrentScreenViewData())
            65283 -> hepldesk.show(this)
        }
    }

    override fun onDestroy() {
        Timber.d("[CONTENT] DESTROY")
        super.onDestroy()
    }

    override fun onBack() {

        // When isActivityUnavailable is true, the back press is dropped and no back handling runs.
        if (isActivityUnavailable) return
        super.onBackPressed()

    }

    /**
     * The header contract is answered with the ContentsViewModel itself, not with the lazily built
     * headerViewModel.
     */
    override fun createViewModel(): HeaderViewModelContract = viewModel

}
