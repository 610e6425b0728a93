/*
 * Drives the home feed screen: it binds a view model to a layout that holds a compose top bar, a
 * skeleton list and the main card list, and it wires each card's nested list, impression tracking
 * and string-keyed custom events. onViewCreated runs the setup in a fixed order, and onResume asks
 * the view model to reload home, search, similar and state data every time the screen comes back.
 * View-model state reaches the views through LiveData, data-binding property callbacks, an Rx
 * login stream and Kotlin flows. User actions arrive as named events in onNewCustomEvent, which
 * opens dialogs, URLs or tracking. The two property callbacks it registers are kept in fields so
 * onDestroyView can unregister them.
 */
package com.lornera.wadiz.view.main.home

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.wadi.WadiTagEvent
import com.lornera.wadiz.analytics.event.wadi.WadiTagInterface
import com.lornera.wadiz.data.local.WadizPreference
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.ext.collectVisibleItems
import com.lornera.wadiz.ext.observeScrolledToTop
import com.lornera.wadiz.ext.scrollToTop
import com.lornera.wadiz.ext.setOnScrollIdleListener
import com.lornera.wadiz.model.consent.ConsentDialogModel
import com.lornera.wadiz.model.home.search.QuickMenu
import com.lornera.wadiz.model.home.search.QuickMenuItem
import com.lornera.wadiz.network.dto.home.BaseCardType
import com.lornera.wadiz.network.dto.home.HomeSkeletonCardType
import com.lornera.wadiz.network.dto.home.ProductType
import com.lornera.wadiz.network.dto.vo.SearchCardInfo
import com.lornera.wadiz.view.main.MainActivity
import com.lornera.wadiz.view.main.MainPage
import com.lornera.wadiz.view.main.MainViewItem
import com.lornera.wadiz.view.main.main.MainHomeViewModel
import com.lornera.wadiz.view.personal.UiEvent
import app.search2.SearchHistory as SearchClickInterface
import app.ui.base.BindingListAdapter
import app.ui.base.WadizListAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.HomeBinding4 as FragmentHomeBinding
import app.binding.CurationFundingCardBinding as ItemCurationFundingBinding
import app.binding.CurationCardBindingBase as ItemCurationProductBinding
import app.binding.CurationCardBinding as ItemCurationProjectBinding
import app.binding.CurationSimilarCardBinding as ItemCurationSimilarBinding
import app.binding.QuickMenuPageBinding as ItemHomeQuickMenuBinding
import app.binding.HomeBinding2 as ItemHomeSearchBinding
import app.binding.SearchKeywordBinding as ItemRecentKeywordBinding
import app.decoration.SpaceItemDecoration
import app.ext.collectLastWithLifecycle
import app.ext.viewLifecycleScopeOrNull
import app.ext.showToast
import app.ui3.FundingSoonFragment2 as FundingSoonFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber
import app.platform.DeviceEnvironment
import app.platform.PlayStoreLauncher
import tracking.SearchTracker

/**
 * Takes part in impression tracing through impressionView, which names the list to watch, and
 * canSend, which gates sending; it reports screen views through screenViewData.
 */
@AndroidEntryPoint
class HomeFragment : HomeFragmentBase<FragmentHomeBinding>(R.layout.fragment_home_search), TraceImpressionInterface,
    ScreenViewInterface {

    /**
     * Injected stream of index pairs used by the impression-tracing contract; it is supplied by
     * injection rather than built here.
     */
    @Inject
    override lateinit var impressionSubject: io.reactivex.rxjava3.subjects.Subject<Pair<Int, Int>>

    @Inject
    internal lateinit var playStore: PlayStoreLauncher

    @Inject
    internal lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var tracker: SearchTracker

    @Inject
    lateinit var system: DeviceEnvironment

    /**
     * Adapter for the real feed; initView fills in its view model, lifecycle owner and per-binding
     * callbacks before the adapter is set on the list.
     */
    @Inject
    internal lateinit var adapter: WadizListAdapter<BaseCardType>

    /**
     * Feeds the placeholder list shown while loading; setupSkeletonList gives it its fixed items.
     */
    @Inject
    internal lateinit var skeletonAdapter: BindingListAdapter<BaseCardType>

    @Inject
    internal lateinit var quickMenuAdapter: BindingListAdapter<QuickMenuItem>

    /**
     * One decoration instance is added to both the feed list and the skeleton list, so the
     * placeholders are spaced like the real cards.
     */
    @Inject
    internal lateinit var marginItemDecoration: SpaceItemDecoration

    /**
     * Screen identity passed to the compose top bar in onViewCreated and used for screen-view
     * reporting.
     */
    override val screenViewData = ScreenViewData(screenUrl = "/web/main", screenTitle = "홈")

    val homeViewModel: HomeViewModel by viewModels()
    /**
     * Shared with the host activity, so the visibility flag set in onResume is seen by the
     * activity and its other screens.
     */
    private val mainHomeViewModel: MainHomeViewModel by activityViewModels()
    private var configurationChangeCallback: (() -> Unit)? = null
    /**
     * Held in a field only so that onDestroyView can remove the same instance that
     * observeViewModel added.
     */
    private var loginStateCallback: Observable.OnPropertyChangedCallback? = null
    private var isRefreshingCallback: Observable.OnPropertyChangedCallback? = null

    /**
     * Starts with no value; each subscriber gets the latest emitted value as soon as it
     * subscribes.
     */
    override var impressionEventSubject: io.reactivex.rxjava3.subjects.BehaviorSubject<Long> = io.reactivex.rxjava3.subjects.BehaviorSubject.create()

    override fun onRefresh() {

    }

    override fun onDestroyView() {
        // Both callbacks are registered on view-model observables, and the view model outlives the
        // view. Without these removals, every re-creation of the view would add another callback
        // that still points at an old view and mainViewModel.
        loginStateCallback?.let { homeViewModel.loginState.removeOnPropertyChangedCallback(it) }
        isRefreshingCallback?.let { homeViewModel.isRefreshing.removeOnPropertyChangedCallback(it) }
        super.onDestroyView()
    }

    override val refreshFilter: MainViewItem get() = MainPage.RecommendTab

    /**
     * Scrolls the main feed list to its first item; it is used both by the EVENT_SCROLL_TOP event
     * and by onLoad.
     */
    fun scrollTop() {
        val recyclerView = requireBinding().rvHome
        recyclerView.scrollToTop()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Stays a no-op until something assigns configurationChangeCallback; the null-safe call
        // makes an unset callback harmless.
        configurationChangeCallback?.invoke()
    }

    override fun onResume() {
        super.onResume()
        // Marks home as visible before the refreshes start, so state on the activity side is
        // current while the data reloads.
        mainHomeViewModel.updateHomeVisible(true)
        // All four refreshes run on every resume, including the first one after onViewCreated, so
        // returning from another screen reloads the feed, search, similar-products and state data.
        homeViewModel.refreshHome()
        homeViewModel.refreshSearch()
        homeViewModel.refreshSimilar()
        homeViewModel.refreshState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().apply {
            // Ties the layout's data-binding expressions to the view lifecycle, so they stop
            // updating once the view is destroyed even though the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(homeViewModel)
            // The status bar colour is set only when both a context and a window exist; otherwise
            // it is left unchanged.
            context?.let {
                activity?.window?.apply {
                    statusBarColor = ContextCompat.getColor(
                        it,
                        R.color.home_background
                    )
                }
            }
            // The compose content is disposed when the view tree's lifecycle is destroyed, which
            // matches the fragment view rather than the fragment.
            baseComposable.bindContent(
                cv,
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
                screenViewData
            ) {
                HomeTopBarRoot()
            }
        }
        // The login subscription and the adapters are set up before bindLiveEvent and
        // observeViewModel, so the first loading and card emissions find the lists already
        // configured.
        observeLoginState()
        initView()
        bindLiveEvent(homeViewModel)
        bindLiveEvent(mainHomeViewModel)
        observeViewModel()
    }

    private fun observeLoginState() {
        // Does nothing when the fragment has no context. Otherwise it subscribes to the
        // repository's login stream on the main thread, and only a value that differs from the
        // view model's isLogin triggers a refresh. For example, if isLogin is false and the stream
        // emits true, the feed reloads and the stored login flag is saved under LAST_LOGIN; a
        // repeated false emission is ignored.
        context?.let { context ->
            val subscription = homeViewModel.loginRepository.isLoginOb
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe { isLogin ->
                    if (isLogin != homeViewModel.isLogin.value) {
                        homeViewModel.refresh()
                        homeViewModel.savedStateHandle.set(
                            "LAST_LOGIN",
                            WadizPreference.getInstance().loadIsLogIn(context)
                        )
                    }
                }
            // Adding the subscription to the shared disposables ties its disposal to whatever
            // clears that container.
            disposables.add(subscription)
        }
    }

    private fun observeViewModel() {
        // While loading, the skeleton list is shown over the feed; it is hidden when loading ends.
        homeViewModel.isLoading.observe(viewLifecycleOwner) {
            if (it) {
                showProgress()
            } else {
                hideProgress()
            }
        }

        // Shows a short toast each time isLastPage emits true; a false emission does nothing. The
        // toast is shown only while an activity is attached.
        homeViewModel.isLastPage.observe(viewLifecycleOwner) {
            if (it) {
                activity?.showToast("마지막 페이지 입니다.", Toast.LENGTH_SHORT, false, false)?.show()
            }
        }

        // Copies every change of the view model's login flag into the main view model's event
        // state. ObservableBoolean.set notifies only when the value changes, so notifyChange is
        // called as well, and listeners hear each change even when the main view model already
        // held that value.
        loginStateCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                val loginState = mainViewModel.eventLoginState
                loginState.set((observable as ObservableBoolean).get())
                loginState.notifyChange()
            }
        }.also { homeViewModel.loginState.addOnPropertyChangedCallback(it) }

        // Any commonEvent emission reloads the feed, but only while the fragment still has a
        // context; the event's value is not used.
        homeViewModel.commonEvent.observe(viewLifecycleOwner) {
            context?.let { context ->
                homeViewModel.refresh()
            }
        }

        // Every emission schedules one delayed impression pass on the shared disposables.
        homeViewModel.retryImpression.observe(viewLifecycleOwner) {
            Timber.d("[TRACE} call delay retry impression")
            delayImpression(disposables)
        }

        // When a refresh ends, it refreshes once more only if the cards have loaded, the list is
        // empty and retryImpression currently holds true. For example, cards null gives no retry,
        // and an empty list with retryImpression false gives no retry either. The work runs in the
        // view scope, so nothing happens once the view is gone.
        isRefreshingCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, propertyId: Int) {
                val refreshing = observable as ObservableBoolean
                getLifecycleScopeOrNull()?.launch {
                    if (refreshing.get().not()) {
                        val cards = homeViewModel.cards.value
                        if (cards != null && cards.isEmpty() && homeViewModel.retryImpression.value == true) {
                            homeViewModel.refresh()
                        }
                    }
                }
            }
        }.also { homeViewModel.isRefreshing.addOnPropertyChangedCallback(it) }

        // On each latest keyword list, it loads the result for the last keyword in the view's
        // coroutine scope; when no view scope exists, it skips the load.
        homeViewModel.searchDelegate.keywords2.collectLastWithLifecycle(viewLifecycleOwner) {
            getLifecycleScopeOrNull()?.let { scope ->
                homeViewModel.searchDelegate.getLastKeywordSearchResult(scope)
            }
        }

        // The main screen's scroll-to-top button shows while the feed is scrolled away from its top.
        homeViewModel.getIsAtTop.collectLastWithLifecycle(viewLifecycleOwner) { if (it) onHideFABs(false) else onShowFABs(false) }
    }

    /**
     * Prepares the placeholder list first, so it is ready before isLoading is observed, and then
     * configures the real feed list.
     */
    private fun initView() {
        setupSkeletonList()
        requireBinding().rvHome.addItemDecoration(marginItemDecoration)

        // Collects only while the fragment is at least STARTED and restarts when it starts again.
        // distinctUntilChanged passes only transitions, so the view model hears true or false once
        // per change rather than on every scroll frame.
        viewLifecycleOwner.lifecycleScope.launch {
            this@HomeFragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                requireBinding().rvHome
                    .observeScrolledToTop()
                    .distinctUntilChanged()
                    .collectLatest {
                        homeViewModel.updateScrolledToTop(it)
                    }
            }
        }

        requireBinding().rvHome.apply {
            // Passing true sets isEnabledLegacy, which the listener's onScrolled does not read;
            // floating visibility follows dy and the scroll offset alone.
            addOnScrollListener(CurationScrollStateListener(true))
            adapter = this@HomeFragment.adapter.apply {
                viewModel = this@HomeFragment.homeViewModel
                lifecycleOwner = viewLifecycleOwner
                this.baseComposable = this@HomeFragment.baseComposable
                // Runs per bound card to hook impression tracking onto that card's nested
                // horizontal list. Each branch retries impressions when the inner list goes idle
                // after scrolling and turns visible positions into trace models. Cards of any
                // other binding type get no tracking.
                impressionItemCallback = { _, _, bindingItem ->
                    val viewModel = this@HomeFragment.homeViewModel
                    when (bindingItem) {
                        is ItemHomeSearchBinding -> {
                            bindingItem.rvLastKeywordResult.setOnScrollIdleListener {
                                retryImpression()
                            }
                            // Maps a visible position to the search card at the same index; an
                            // index past the end or a missing card yields null, so that position
                            // is not traced. No card type or tag adjustment is passed.
                            bindingItem.rvLastKeywordResult.collectVisibleItems { firstIndex ->
                                viewModel.searchDelegate.searchCardsLive.value
                                    ?.getOrNull(firstIndex)
                                    ?.searchCard
                                    ?.let { SearchCardInfo.convertToSearchCardInfo(it) }
                                    ?.impressionIndexTraceModel(firstIndex, null, null)
                            }
                        }

                        is ItemCurationSimilarBinding -> {
                            bindingItem.rvSimilar.setOnScrollIdleListener {
                                retryImpression()
                            }
                            // The similar list is read from the view model, not from the card, so
                            // positions index into similarProducts.value.
                            bindingItem.rvSimilar.collectVisibleItems { firstIndex ->
                                viewModel.similarProducts.value.getOrNull(firstIndex)?.let {
                                    // The tag label joins the card title and the product type's ga
                                    // value. For example, title Best with ga value funding gives
                                    // 홈_Best_funding, and a null title or unknown product type is
                                    // written as the text null. A tag that is neither a GA nor a
                                    // wadi tag is left unchanged.
                                    it.impressionIndexTraceModel(firstIndex, "CURATION_FUNDING") { tag: Any ->
                                        val productType = ProductType.from(it.productType)?.ga

                                        when (tag) {
                                            is GaTagInterface -> {
                                                tag.purchaseListNameImpression("홈_${bindingItem.cardType?.title}_$productType")
                                            }

                                            is WadiTagInterface -> {
                                                // Wadi tags get the same label as both tag id and
                                                // list name, matching the GA list name above.
                                                tag.tagId("홈_${bindingItem.cardType?.title}_$productType")
                                                tag.listName("홈_${bindingItem.cardType?.title}_$productType")
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        is ItemCurationProjectBinding -> {
                            bindingItem.rvCuration.setOnScrollIdleListener {
                                retryImpression()
                            }
                            // Same labelling as the similar card, but positions index into this
                            // card's own projects list.
                            bindingItem.rvCuration.collectVisibleItems { firstIndex ->
                                bindingItem.cardType?.projects?.getOrNull(firstIndex)?.let {
                                    it.impressionIndexTraceModel(
                                        index = firstIndex,
                                        cardType = "CURATION_FUNDING"
                                    ) { tag: Any ->
                                        val productType = ProductType.from(it.productType)?.ga

                                        when (tag) {
                                            is GaTagInterface -> {
                                                tag.purchaseListNameImpression("홈_${bindingItem.cardType?.title}_$productType")
                                            }

                                            is WadiTagInterface -> {
                                                tag.tagId("홈_${bindingItem.cardType?.title}_$productType")
                                                tag.listName("홈_${bindingItem.cardType?.title}_$productType")
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        is ItemCurationFundingBinding -> {
                            bindingItem.rvCuration.setOnScrollIdleListener {
                                retryImpression()
                            }
                            // Same labelling again, with positions indexing into this card's
                            // fundings list.
                            bindingItem.rvCuration.collectVisibleItems { firstIndex ->
                                bindingItem.cardType?.fundings?.getOrNull(firstIndex)?.let {
                                    it.impressionIndexTraceModel(
                                        index = firstIndex,
                                        cardType = "CURATION_FUNDING"
                                    ) { tag: Any ->
                                        val productType = ProductType.from(it.productType)?.ga

                                        when (tag) {
                                            is GaTagInterface -> {
                                                tag.purchaseListNameImpression("홈_${bindingItem.cardType?.title}_$productType")
                                            }

                                            is WadiTagInterface -> {
                                                tag.tagId("홈_${bindingItem.cardType?.title}_$productType")
                                                tag.listName("홈_${bindingItem.cardType?.title}_$productType")
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        else -> null
                    }
                }
                // Runs on each bind to set up the nested list for the card type. Project, similar
                // and funding cards get a new inner adapter on every bind, whereas the search card
                // creates its two adapters only when none is set, so a recycled search card keeps
                // its adapters.
                viewDataBindingCallback = { binding, _ ->
                    val viewModel = this@HomeFragment.homeViewModel
                    when (binding) {
                        is ItemCurationProjectBinding -> {
                            // The tooltip is prepared only when the card has a cardType and that
                            // type has a tooltip.
                            binding.cardType?.tooltipImpl?.initTooltip()

                            binding.rvCuration.adapter = BindingListAdapter<app.ui.base.DiffableItem<*>>(
                                resid = R.layout.layout_curation_common,
                                viewModel = viewModel,
                                viewDataBindingCallback = { itemBinding, _ ->
                                    if (itemBinding is ItemCurationProductBinding) {
                                        // Inner product items take the outer card's title, which
                                        // is null when the card has no cardType.
                                        itemBinding.title = binding.cardType?.title
                                    }
                                }
                            )
                        }

                        is ItemCurationSimilarBinding -> {
                            // Wires the card's own actions to the view model's similar-card
                            // listener before its inner list is built.
                            binding.cardListener = viewModel.similarCardListener
                            binding.cardType?.tooltipImpl?.initTooltip()
                            binding.rvSimilar.adapter = BindingListAdapter<app.ui.base.DiffableItem<*>>(
                                resid = R.layout.layout_curation_common,
                                viewModel = viewModel,
                                viewDataBindingCallback = { itemBinding, _ ->
                                    if (itemBinding is ItemCurationProductBinding) {
                                        // Similar-product items always carry this fixed source
                                        // title rather than the card's title.
                                        itemBinding.title = "최근본유사추천"
                                    }
                                }
                            )
                        }

                        is ItemHomeSearchBinding -> {
                            // The search delegate handles the search card's own bindings.
                            binding.handler = viewModel.searchDelegate

                            if (binding.rvRecentKeyword.adapter == null) {
                                val keywordAdapter =
                                    BindingListAdapter<app.ui.base.DiffableItem<*>>(mapOf(0 to R.layout.item_search_history))
                                keywordAdapter.viewModel = viewModel
                                keywordAdapter.viewDataBindingCallback = { itemBinding, _ ->
                                    val recentBinding = itemBinding as ItemRecentKeywordBinding
                                    if (keywordAdapter.viewModel is SearchClickInterface) {
                                        recentBinding.listener = keywordAdapter.viewModel as SearchClickInterface
                                    }
                                    recentBinding.handler = this@HomeFragment.homeViewModel
                                    recentBinding.queryText = "최근"
                                    recentBinding.isVisible = true
                                    itemBinding?.executePendingBindings()
                                }
                                binding.rvRecentKeyword.adapter = keywordAdapter
                            }

                            // Created only once per view holder, sharing the view model, so a
                            // rebind keeps the existing result adapter.
                            if (binding.rvLastKeywordResult.adapter == null) {
                                binding.rvLastKeywordResult.adapter = BindingListAdapter<app.ui.base.DiffableItem<*>>(
                                    mapOf(0 to R.layout.layout_curation_common),
                                    viewModel
                                )
                            }
                        }

                        is ItemCurationFundingBinding -> {
                            binding.cardType?.tooltipImpl?.initTooltip()
                            binding.rvCuration.adapter = BindingListAdapter<app.ui.base.DiffableItem<*>>(
                                resid = R.layout.layout_curation_common,
                                viewModel = viewModel,
                                viewDataBindingCallback = { itemBinding, _ ->
                                    if (itemBinding is ItemCurationProductBinding) {
                                        // orEmpty means funding items always get a non-null title,
                                        // even without a cardType.
                                        itemBinding.title =
                                            binding.cardType?.title.orEmpty()
                                    }
                                }
                            )
                        }
                    }
                }
                // Each card gets its personal state (wish, opening alert) through the view model's use case.
                useCaseListCallback = {
                    this@HomeFragment.homeViewModel.getRepository
                }
            }
        }
    }

    /**
     * Fills the skeleton list with a fixed set of placeholders: one mock quick menu followed by
     * three skeleton cards. This list is what showProgress makes visible.
     */
    private fun setupSkeletonList() {
        requireBinding().rvSkeleton.addItemDecoration(marginItemDecoration)
        requireBinding().rvSkeleton.apply {
            adapter = skeletonAdapter.apply {
                lifecycleOwner = viewLifecycleOwner
                val list = arrayListOf<BaseCardType>(
                    QuickMenu.createMock(),
                    HomeSkeletonCardType(),
                    HomeSkeletonCardType(),
                    HomeSkeletonCardType()
                )
                submitList(list)
                // Only the quick menu placeholder needs extra setup; skeleton cards bind with no
                // callback work.
                viewDataBindingCallback = { binding, _ ->
                    when (binding) {
                        is ItemHomeQuickMenuBinding -> {
                            initRecentKeywordList(binding)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets a quick-menu adapter only when the row has none, so rebinding the placeholder keeps the
     * same adapter and its lifecycle owner.
     */
    private fun initRecentKeywordList(binding: ItemHomeQuickMenuBinding) {
        if (binding.rvQuickMenu.adapter == null) {
            binding.rvQuickMenu.adapter = BindingListAdapter<QuickMenuItem>(R.layout.item_quick_menu, homeViewModel).also {
                it.lifecycleOwner = viewLifecycleOwner
            }
        }
    }

    /**
     * Routes named events coming from the bound views and view models; each case reads data in its
     * own expected type. Unknown events fall through to generic tracking.
     */
    override fun onNewCustomEvent(event: String, data: Any?) {
        when (event) {
            "EVENT_FORCE_APP_UPDATE" -> {
                // The message is data.toString(), so a null payload becomes the text null; the
                // positive button opens the app's store listing through playStore.
                dialog.get().show(
                    DialogModel(
                        message = data.toString(),
                        title = getString(R.string.wadiz_application_alarm),
                        positiveCallback = { playStore.launch() },
                        positiveButtonText = getString(R.string.wadiz_application_ok),
                        cancelable = true
                    )
                )
            }

            "EVENT_CATEGORY_CLICK" -> {
                // Builds a click event for the store shortcut, sends it through the tracer as both
                // a GA and a wadi event, then opens the store page.
                val gaTag = GaTag()
                    .dt("홈")
                    .url("/web/main")
                    .category("홈_스토어버튼")
                    .action("클릭")
                    .label("바로가기")
                val trace = TraceModel(gaTag = gaTag, wadiModel = WadiTagEvent.clickCommon(gaTag))
                tracer.get().tracking(trace)
                mainViewModel.openUrlWithTitle("/web/store/main", "")
            }

            "SHOW_NOTI_CANCEL_DIALOG" -> {
                // A payload that is not a Long becomes null, and that null is still passed to
                // cancelNotification when the user confirms.
                val projectId = data as? Long
                val title = getString(R.string.home_cancel_dialog_title)
                val message = getString(R.string.home_noti_cancel_message)
                val style = DialogStyle(ModalType.INFO, false)
                val confirmText = getString(R.string.home_cancel_dialog_confirm)
                val dialogData = DialogDataModel(
                    style,
                    title,
                    message,
                    { homeViewModel.cancelNotification(projectId) },
                    positiveButtonText = confirmText
                )
                // The dialog is shown through the view model rather than directly, and the
                // cancellation runs only from the positive action.
                homeViewModel.showDesignSystemDialog(dialogData)
            }

            "EVENT_OPEN_URL" -> {
                if (data is String) {
                    mainViewModel.openUrlWithTitle(data, "")
                }
            }

            "SHOW_MOBILE_AUTH_DIALOG" -> {
                // A payload of another type still opens the sheet, with null project number and
                // event data in its arguments.
                val mobileAuth = data as? UiEvent.ShowMobileAuthDialog
                val bundle = bundleOf(
                    "PROJECT_NUMBER_KEY" to mobileAuth?.id,
                    "EVENT_DATA_KEY" to mobileAuth?.eventData
                )
                FundingSoonFragment().apply {
                    arguments = bundle
                }.show(parentFragmentManager, "알림신청")
            }

            "EVENT_CUSTOM_TRACE" -> {
                // Traces of any other type are ignored. A valid trace first gets the home page
                // name and location on its GA tag and the home URL on its wadi model, then it is
                // sent.
                val traceModel = data as? TraceModel
                if (traceModel != null) {
                    val gaTag = traceModel.gaTag
                    if (gaTag != null) {
                        gaTag.dt("홈")
                        gaTag.dl("/web/main")
                    }
                    traceModel.wadiModel?.pageUrl = "/web/main"
                    tracer.get().tracking(traceModel)
                }
            }

            "EVENT_RETRY_IMPRESSION" -> {
                retryImpression()
            }

            "SHOW_ACCUSE_PROJECT_DIALOG" -> {
                // Shows an informational dialog with only a positive button.
                val title = getString(R.string.home_accuse_project_dialog_title)
                val content = getString(R.string.home_accuse_project_dialog_content)
                val okText = getString(R.string.home_accuse_project_dialog_ok)
                val dialogModel = DialogModel(
                    message = content,
                    title = title,
                    type = 10,
                    positiveButtonText = okText
                )
                dialog.get().show(dialogModel)
            }

            "SHOW_CONSENT_CANCEL_DIALOG" -> {
                // The consent names are joined with a comma and space into the message; for
                // example, a list of A and B gives A, B. Confirming cancels the consent for that
                // project with true.
                val consentModel = data as? ConsentDialogModel
                if (consentModel != null) {
                    val title = getString(R.string.home_cancel_dialog_title)
                    val message = getString(R.string.home_consent_cancel_message, consentModel.consentList.joinToString(", "))
                    val style = DialogStyle(ModalType.INFO, false)
                    val confirmText = getString(R.string.home_cancel_dialog_confirm)
                    val dialogData = DialogDataModel(
                        style,
                        title,
                        message,
                        { homeViewModel.cancelConsent(consentModel.projectId, true) },
                        positiveButtonText = confirmText
                    )
                    homeViewModel.showDesignSystemDialog(dialogData)
                }
            }

            "EVENT_MOVE_TO_LOGIN" -> {
                // Passes the home path, so login opens with this screen as its origin.
                mainViewModel.openLogin("/web/main")
            }

            "EVENT_SCROLL_TOP" -> {
                scrollTop()
            }

            else -> {
                // Unknown events are forwarded to generic tracking only when they carry data;
                // events with a null payload are dropped.
                if (data != null) {
                    mainViewModel.trackEvent(event, data)
                }
            }
        }
    }

    /**
     * The main feed list is the view whose visible items are traced.
     */
    override fun impressionView(): RecyclerView = requireBinding().rvHome

    // Hides the floating UI on a fast downward scroll and shows it again on an upward scroll
    inner class CurationScrollStateListener(
        private val isEnabledLegacy: Boolean,
    ) : RecyclerView.OnScrollListener() {
        /**
         * The state starts as unknown, so the first downward scroll does not hide anything; an
         * upward scroll moves it to shown.
         */
        private val STATE_UNKNOWN = "STATE_UNKNOWN"
        private val STATE_HIDE = "STATE_HIDE"
        private val STATE_SHOW = "STATE_SHOW"
        private var currentState: String = STATE_UNKNOWN

        private val scrollThresholdPx = 300

        /**
         * The checks run in order and the last one wins. For example, in the shown state a dy of
         * 80 exceeds 70 and hides the floating UI, while a dy of 40 leaves it shown. Any upward dy
         * shows it again. When the offset reaches 0 at the very top, it is forced hidden even if
         * the same scroll just showed it.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val scrolledOffset = recyclerView.computeVerticalScrollOffset()
            if (dy > 70 && currentState == STATE_SHOW) {
                currentState = STATE_HIDE
                homeViewModel.setFloatingVisible(false)
            }
            if (dy < 0 && currentState != STATE_SHOW) {
                currentState = STATE_SHOW
                homeViewModel.setFloatingVisible(true)
            }
            if (scrolledOffset == 0) {
                homeViewModel.setFloatingVisible(false)
                currentState = STATE_HIDE
            }
        }
    }

    /**
     * Tracing is always allowed inside hosts other than MainActivity; inside MainActivity it is
     * blocked while that activity reports tracing as paused. requireActivity throws if the
     * fragment is detached.
     */
    override fun canSend(): Boolean {
        val activity = requireActivity()

        return if (activity !is MainActivity) {
            true
        } else {
            activity.isTracePaused().not()
        }
    }

    /**
     * Loading this tab scrolls the feed back to its first item.
     */
    override fun onLoad() = scrollTop()

    private fun requireBinding() = binding

    /**
     * Null when there is no view lifecycle, so callers skip their coroutine work instead of
     * launching into a destroyed view.
     */
    private fun getLifecycleScopeOrNull() = viewLifecycleScopeOrNull

    /** The skeleton list stands in for the cards while they load. */
    private fun showProgress() {
        binding.rvSkeleton.visibility = View.VISIBLE
    }

    /**
     * Hides the skeleton entirely (GONE), so it takes no layout space over the feed.
     */
    private fun hideProgress() {
        binding.rvSkeleton.visibility = View.GONE
    }

    // The views this screen reads, under the names of the layouts' ids.
    private val FragmentHomeBinding.rvHome get() = impressionList
    private val FragmentHomeBinding.rvSkeleton get() = recyclerView
    private val FragmentHomeBinding.cv get() = composeView
    private val ItemHomeSearchBinding.rvRecentKeyword get() = bannerList
    private val ItemHomeSearchBinding.rvLastKeywordResult get() = cardList
    private val ItemCurationSimilarBinding.rvSimilar get() = listView
    private val ItemCurationProjectBinding.rvCuration get() = recyclerView
    private val ItemCurationFundingBinding.rvCuration get() = cardList
    private val ItemHomeQuickMenuBinding.rvQuickMenu get() = recyclerView
    /**
     * Maps title onto the product binding's sourceName, so setting title writes sourceName and
     * reading it returns that value.
     */
    private var ItemCurationProductBinding.title: String?
        get() = sourceName
        set(value) { sourceName = value }
}
