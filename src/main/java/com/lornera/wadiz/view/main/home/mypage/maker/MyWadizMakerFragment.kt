/*
 * Shows the maker tab of a user's my-page as a vertical RecyclerView of cards, then routes the
 * events those cards raise to view models, dialogs, scrolls and analytics. onViewCreated runs
 * initMakerData, bindLiveEvent and setupAdapter in that order. initMakerData sets the binding
 * variables, consumes any pending deep-link tab tag and starts loading. setupAdapter wires the
 * injected list adapter so that each bound card passes through bindItemView, which attaches nested
 * adapters only once per view. Impression traces are built per card by collectImpressionTraces,
 * and banner traces by makerBannerTraceModels, with makerViewModel as the shared data source.
 */
package com.lornera.wadiz.view.main.home.mypage.maker

import app.binding.MakerCardBaseBinding
import app.binding.CurationEncoreCardBinding
import app.binding.ErrorCardBinding
import app.binding.MakerCardDataBinding
import app.binding.MakerCurationEncoreBinding
import app.binding.MyPageBinding3
import app.binding.MyPageBinding9
import app.binding.MyWadizMakerBinding
import app.binding.MyWadizMakerBinding4
import app.binding.MyWadizMakerBinding8
import app.binding.StoreSummaryBindingBase
import app.decoration.ColumnSpacingDecoration
import app.ext.dpToPx
import app.ext.dpToPxInt
import app.ext.openPdf
import app.navigation.ContentActivityModel
import app.ui.base.BindingListAdapter
import ui.CheerIndicatorAdapter
import app.ui.base.UiEvents
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.TracerInterface
import com.lornera.wadiz.analytics.event.wadi.WadiTagInterface
import com.lornera.wadiz.analytics.toImpressionTraceModel
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.ext.collectVisibleItems
import com.lornera.wadiz.ext.getVisibleRange
import com.lornera.wadiz.ext.setOnScrollIdleListener
import com.lornera.wadiz.model.card.CurationEncoreCardModel
import com.lornera.wadiz.model.mypage.MakerBannerModel
import com.lornera.wadiz.model.mypage.MakerEventType
import com.lornera.wadiz.model.mypage.MakerPageState
import com.lornera.wadiz.model.mypage.MyWadizMakerLoginModel
import com.lornera.wadiz.model.mypage.MyWadizMakerViewType
import com.lornera.wadiz.model.mypage.MyWadizOpenDisclosureModel
import com.lornera.wadiz.model.mypage.MyWadizRecentEditModel
import com.lornera.wadiz.network.dto.home.ProductType
import com.lornera.wadiz.network.dto.mypage.BaseMakerCardType
import com.lornera.wadiz.network.dto.mypage.CheerIndicatorCardModel
import com.lornera.wadiz.network.dto.mypage.CheerIndicatorData
import com.lornera.wadiz.network.dto.mypage.MakerBannerCardModel
import com.lornera.wadiz.network.dto.mypage.MakerCurationEncoreCardModel
import com.lornera.wadiz.network.dto.mypage.MyWadizMakerCardModel
import com.lornera.wadiz.view.main.MainViewModel
import com.lornera.wadiz.view.main.home.mypage.MyPageRefreshListener
import com.lornera.wadiz.view.main.home.mypage.MyPageStrings
import com.lornera.wadiz.view.main.home.mypage.MyPageViewModel
import com.lornera.wadiz.view.main.home.mypage.MyPageImpressionGaTag
import androidx.window.layout.WindowMetricsCalculator
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import dagger.hilt.android.AndroidEntryPoint
import home.usecase.HomeRecentUseCase
import social.login.SocialLogin
import javax.inject.Inject

/**
 * Hilt-injected fragment that hosts the maker card list. It implements impression tracing,
 * screen-view reporting and the refresh callback from the parent my-page.
 */
@AndroidEntryPoint
class MyWadizMakerFragment : MakerHiltFragmentBase<MyPageBinding9>(R.layout.fragment_my_wadiz_maker),
    TraceImpressionInterface, ScreenViewInterface, MyPageRefreshListener {

    @Inject
    @JvmField
    var recentProductsUseCaseBuilder: HomeRecentUseCase.RecentProductsUseCaseBuilder? = null

    /**
     * Top-level card adapter. setupAdapter gives it the lifecycle owner, the view model and the
     * bind and impression callbacks before it is attached to binding.recyclerView.
     */
    @Inject
    lateinit var myWadizAdater: BindingListAdapter<BaseMakerCardType>

    /**
     * Root view of the first MakerCardBaseBinding bound. Its y is passed to
     * updateCheerIndicatorVisibility on every scroll. It is cleared in onDestroyView so the
     * destroyed view hierarchy is not held.
     */
    private var rootView: View? = null

    /**
     * Added to a StoreSummaryBindingBase nested list only when that list first gets its adapter,
     * so recycled views don't stack duplicate decorations.
     */
    @Inject
    lateinit var cheerIndicatorItemDecoration: MakerPageDivider

    /**
     * Created on the first MakerCardBaseBinding whose pager has no adapter. It is then reused for
     * any later such pager through attachPager and bindPager.
     */
    private var cheerIndicatorAdapter: CheerIndicatorAdapter<CheerIndicatorData>? = null

    override lateinit var impressionSubject: Subject<Pair<Int, Int>>

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var tracker: UiEvents

    @Inject
    lateinit var snsHelper: dagger.Lazy<SocialLogin>

    @Inject
    lateinit var brazeTracker: BrazeInterface

    @Inject
    lateinit var myPageStrings: MyPageStrings

    /**
     * Path and title used when this screen reports a screen view through ScreenViewInterface.
     */
    override val screenViewData = ScreenViewData("/web/mywadiz/maker", "마이와디즈")

    /**
     * Activity-scoped view models are shared with other fragments of the same activity.
     * makerViewModel below is scoped to this fragment.
     */
    private val myPageViewModel: MyPageViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val makerViewModel: MyWadizMakerViewModel by viewModels()

    /**
     * Set false in onPause, and set true only in initMakerData. The first resume after the view is
     * created therefore skips the reload, because initMakerData already loaded. Every resume after
     * a pause reloads.
     */
    private var isInForeground = true
    /**
     * Built once on first use and reused for every EVENT_SCROLL_MAKE_PROJECT request.
     */
    private val topSmoothScroller: RecyclerView.SmoothScroller by lazy {
        createSmoothScroller()
    }

    override var impressionEventSubject: BehaviorSubject<Long> = BehaviorSubject.create<Long>()

    /**
     * Runs for each card bound by the top-level adapter and branches on the binding's class. Most
     * branches check for an existing adapter first, so rebinding a recycled view keeps its nested
     * adapter and its state instead of replacing it.
     */
    private fun bindItemView(
        adapter: BindingListAdapter<BaseMakerCardType>,
        binding: ViewDataBinding?,
        type: BaseMakerCardType,
    ) {
        when (binding) {
            is MyPageBinding3 -> {
                binding.viewModel = myPageViewModel
            }

            is MakerCardBaseBinding -> {
                // Only the first card root is kept, so later binds of the same binding type don't
                // move the scroll reference point.
                if (rootView == null) {
                    rootView = binding.root
                }

                val pager = binding.indicatorPager

                if (pager.adapter == null) {
                    // User swiping is disabled on the indicator pager.
                    pager.isUserInputEnabled = false
                    val indicatorAdapter = cheerIndicatorAdapter
                    // Reusing the shared adapter: it is attached to and bound to this new pager so
                    // it tracks the pager it is now shown in.
                    if (indicatorAdapter != null) {
                        pager.adapter = indicatorAdapter
                        indicatorAdapter.attachPager(pager)
                        indicatorAdapter.bindPager(pager)
                    } else {
                        // First creation uses the outer adapter's view model and the view
                        // lifecycle. The adapter is stored in cheerIndicatorAdapter so later
                        // pagers reuse it.
                        pager.adapter = CheerIndicatorAdapter<CheerIndicatorData>(
                            R.layout.item_new_cheer_indicator,
                            adapter.viewModel,
                            viewLifecycleOwner.lifecycle,
                            viewLifecycleOwner,
                            pager,
                        ).apply { cheerIndicatorAdapter = this }
                    }
                }
            }

            is MakerCardDataBinding -> {
                setupBadgeAdapter(binding.rv)
            }

            is StoreSummaryBindingBase -> {
                val recyclerView = binding.recyclerView
                if (recyclerView.adapter == null) {
                    recyclerView.adapter =
                        BindingListAdapter<BaseMakerCardType.BadgeData>(mapOf(1 to R.layout.item_cheer_indicator))
                    recyclerView.addItemDecoration(cheerIndicatorItemDecoration)
                }
            }

            is MyWadizMakerBinding8 -> {
                // These run on every bind, outside the adapter check. offscreenPageLimit 3 keeps
                // up to three pages on each side of the current one laid out. The transformer puts
                // a 16 dp gap between pages.
                binding.productPager.offscreenPageLimit = 3
                binding.productPager.setPageTransformer(
                    MarginPageTransformer(dpToPx(16))
                )

                // The project pager maps only the in-progress project view type, and it sends each
                // item binding to bindProjectCardBadge.
                if (binding.productPager.adapter == null) {
                    binding.productPager.adapter =
                        BindingListAdapter<MyWadizMakerCardModel>(
                            mapOf(MyWadizMakerViewType.T_MAKER_PROJECT_CARD.viewType to R.layout.layout_mywadiz_maker_in_progress_project),
                            makerViewModel
                        ).apply {
                            lifecycleOwner = this@MyWadizMakerFragment.viewLifecycleOwner
                            viewDataBindingItemCallback = ::bindProjectCardBadge
                        }
                }
            }

            is ErrorCardBinding -> {
                binding.viewModel = makerViewModel
            }

            is MyWadizMakerBinding -> {
                val tabs = binding.tabs
                // Brings a recycled TabLayout in line with the tab index held by the view model.
                // If the two already match, no tab is reselected.
                if (tabs.selectedTabPosition != makerViewModel.getSelectedTabPosition().get()) {
                    val tab = tabs.getTabAt(makerViewModel.getSelectedTabPosition().get());
                    tabs.selectTab(tab)
                }

                val list = binding.list
                if (list.adapter == null) {
                    // Item change animations are turned off for this nested list.
                    list.itemAnimator = null
                    list.adapter = BindingListAdapter<BaseMakerCardType>(
                        mapOf(
                            0 to R.layout.item_mypage_maker_type_default,
                            1 to R.layout.item_mypage_maker_type_store
                        ), makerViewModel,
                        viewDataBindingCallback = ::bindMakerDialog
                    )

                    // The spacing decoration is added only if the list has none, so rebinding
                    // doesn't add the spacing twice.
                    if (list.itemDecorationCount == 0) {
                        list.addItemDecoration(
                            ColumnSpacingDecoration(
                                list.dpToPxInt(16),
                                list.dpToPxInt(12),
                                list.dpToPxInt(16)
                            )
                        )
                    }
                }
            }

            is MakerCurationEncoreBinding -> {
                // The encore card list sends each inner item binding to bindReopenRequest.
                if (binding.cardList.adapter == null) {
                    binding.cardList.adapter = BindingListAdapter<MyWadizMakerCardModel>(
                        mapOf(
                            0 to R.layout.layout_curation_encore
                        ),
                        viewModel = makerViewModel,
                        viewDataBindingCallback = ::bindReopenRequest
                    )
                }
            }
        }
    }

    /**
     * Gives the badge list inside each project card in the pager its adapter, once per view.
     */
    private fun bindProjectCardBadge(binding: ViewDataBinding?, position: Int, type: MyWadizMakerCardModel) {
        when (binding) {
            is MakerCardDataBinding -> setupBadgeAdapter(binding.rv)
        }
    }

    /**
     * Sets a dialog model on MyWadizMakerBinding4 items, built from two string resources. The
     * dashboard dialog text goes in the first argument and the fail text in the second. Other
     * binding types are ignored.
     */
    private fun bindMakerDialog(makerBinding: ViewDataBinding?, position: Int) {
        when (makerBinding) {
            is MyWadizMakerBinding4 -> {
                val end = getString(R.string.my_wadiz_maker_content_fail)
                val start = getString(R.string.maker_dashboard_dialog_content)
                makerBinding.dialogModel = DialogModel(start, end, type = 2)
            }
        }
    }

    /**
     * Sets the fixed label on each encore card and makes sure its inner badge list has an adapter.
     */
    private fun bindReopenRequest(makerBinding: ViewDataBinding?, position: Int) {
        when (makerBinding) {
            is CurationEncoreCardBinding -> {
                makerBinding.label = "재오픈요청"
                setupBadgeAdapter(makerBinding.list)
            }
        }
    }

    /**
     * List-level impression callback. It returns null when the live data has no value, when the
     * position is out of range (getOrNull), or when the item isn't a MakerBannerModel. For
     * example, position 5 in a 3-item list gives null.
     */
    private fun makeBannerTraceModels(position: Int): List<TraceModel>? {
        val item = makerViewModel.getMakerPageLiveData().value?.getOrNull(position)
        return if (item != null && item is MakerBannerModel) {
            item.toImpressionTraceModel(
                MyPageImpressionGaTag().promotion("view").promotionAreaName("MY3")
            )
        } else {
            null
        }
    }

    /**
     * Nothing is shown when the fragment has no context. Each argument is null when data is null,
     * so the bottom sheet must cope with missing values.
     */
    private fun showCommentBottomSheet(
        data: Pair<BaseMakerCardType.ButtonActionDialog, Long>?,
    ) {
        if (context != null) {
            MyWadizCommentFragment().apply {
                arguments = bundleOf(
                    "BUTTON_ACTION_DIALOG_ITEM" to data?.first,
                    "PROJECT_ID_KEY" to data?.second
                )
            }.show(parentFragmentManager, "MyWadizCommentBottomSheetDialog")
        }
    }

    /**
     * Returning -1, which is LinearSmoothScroller.SNAP_TO_START, makes the smooth scroll stop with
     * the target item's top edge at the list's top.
     */
    private fun createSmoothScroller(): RecyclerView.SmoothScroller =
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return -1
            }
        }

    /**
     * Runs once per view from onViewCreated, before setupAdapter. It sets the binding variables,
     * consumes the tab deep link, reports device width and starts the first load.
     */
    private fun initMakerData() {
        isInForeground = true
        binding.makerViewModel = makerViewModel
        binding.viewModel = myPageViewModel

        // The tag is read and then cleared, so a deep link chooses the tab only once and a later
        // view creation doesn't reapply it.
        val tabTag = mainViewModel.getCurrentTabTag().value

        mainViewModel.getCurrentTabTag().value = null
        // Width in dp is window width in pixels divided by density. For example, 1080 px at
        // density 3.0 gives 360 dp. The value passed is null when the fragment has no activity.
        makerViewModel.checkNarrowDevice(
            activity?.let { act ->
            WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(act).bounds.width() / act.resources.displayMetrics.density
        })
        makerViewModel.loadData(deeplink = tabTag)
        setupScrollListener()
    }

    /**
     * Positive callback of the store dialog. It opens the URL carried by SHOW_STORE_DIALOG, which
     * may be null.
     */
    private fun onStoreDialogConfirm(url: String?) {
        makerViewModel.moveToContent(url)
    }

    private fun onStoreDialogCancel() {
        // Do nothing
    }

    /**
     * Shared by three bind paths. It attaches the badge adapter only when the list has none, so
     * rebinds keep the existing one.
     */
    private fun setupBadgeAdapter(rvBadge: RecyclerView) {
        if (rvBadge.adapter == null) {
            rvBadge.adapter = BindingListAdapter<MyWadizMakerCardModel>(
                mapOf(1 to R.layout.item_badge),
                viewModel = makerViewModel
            )
        }
    }

    private fun setupScrollListener() {
        binding.recyclerView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onMakerScrolled(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    /**
     * Passes the first visible position and the card root's y to the view model. When no visible
     * range is available, that update is skipped. The view model then gets the previous vertical
     * scroll value, not the new one.
     */
    private fun onMakerScrolled(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.getVisibleRange()?.first?.let { firstPosition ->
            makerViewModel.updateCheerIndicatorVisibility(firstPosition, rootView?.y)
        }

        makerViewModel.onScrollChanged(oldScrollY)
    }

    /**
     * All callbacks are set before the adapter is assigned, so the first bind pass already goes
     * through bindItemView and the impression callbacks.
     */
    private fun setupAdapter() {
        with(binding.recyclerView) {
            val makerAdapter = myWadizAdater
            makerAdapter.lifecycleOwner = viewLifecycleOwner
            makerAdapter.viewModel = makerViewModel
            makerAdapter.impressionListCallback = ::makeBannerTraceModels
            makerAdapter.impressionItemCallback = ::collectImpressionTraces
            makerAdapter.viewDataBindingItemCallback = { binding: ViewDataBinding?, _: Int, type: BaseMakerCardType ->
                bindItemView(makerAdapter, binding, type)
            }
            adapter = makerAdapter
        }

        // Item animations are disabled for the top-level list as well.
        binding.recyclerView.itemAnimator = null
    }

    /**
     * Per-item impression callback. It returns the trace models for each known card type and null
     * for any other type.
     */
    private fun collectImpressionTraces(
        position: Int,
        type: BaseMakerCardType,
        binding: ViewDataBinding?,
    ): List<TraceModel>? {
        return when (type) {
            is MyWadizMakerLoginModel -> {
                mutableListOf<TraceModel>().apply {
                    // Profile-change impression only when there is more than one maker page. A
                    // null list counts as 0, so sizes 0 and 1 both skip it.
                    if ((type.makerPages.value?.size ?: 0) > 1) {
                        add(type.getTraceModel(MakerEventType.CHANGE_PROFILE))
                    }

                    // The completion prompt is traced only when the page isn't in Completion, the
                    // user is logged in, and isError is exactly false. A null isError skips the
                    // trace.
                    if (type.makerPage.value?.state?.status != MakerPageState.Completion
                        && dataManager.loadIsLogIn()
                        && type.isError.value == false
                    ) {
                        add(type.getTraceModel(MakerEventType.MAKER_PAGE_COMPLETE))
                    }
                }
            }

            is MyWadizOpenDisclosureModel -> {
                listOf(type.getTraceModel())
            }

            is MyWadizRecentEditModel -> {
                mutableListOf<TraceModel>().apply {
                    add(type.getTraceModel(MakerEventType.CONTINUE_WRITING))
                    if (type.isShowBanner) {
                        add(type.getTraceModel(MakerEventType.CONTENTS_BANNER))
                    }
                }
            }

            is MyWadizMakerCardModel -> {
                // getTraceModel may return null here. The let calls drop those results instead of
                // adding nulls.
                mutableListOf<TraceModel>().apply {
                    if (type.newMessage != null) {
                        // isClick = false sends these as impression traces.
                        type.getTraceModel(MakerEventType.NEWS, isClick = false)?.let { add(it) }
                    }

                    type.getTraceModel(MakerEventType.DASHBOARD, isClick = false)?.let { add(it) }
                }
            }

            is MakerBannerCardModel -> {
                listOf(type.getTraceModel())
            }

            is MakerCurationEncoreCardModel -> {
                mutableListOf<TraceModel>().apply {
                    // Only this binding type can be inspected. Registering the idle listener lets
                    // horizontal scrolling in the encore list trigger a new impression pass. The
                    // currently visible inner items are traced straight away.
                    if (binding is MakerCurationEncoreBinding) {
                        binding.cardList.setOnScrollIdleListener(::onEncoreViewAttached)

                        binding.cardList.collectVisibleItems { pos ->
                            encoreItemTraceModels(type, pos)
                        }.also { addAll(it) }
                    }
                }
            }

            else -> null
        }
    }

    /**
     * The scrolled RecyclerView is ignored. Any idle state of the encore list re-runs impression
     * collection.
     */
    private fun onEncoreViewAttached(it: RecyclerView) {
        retryImpression()
    }

    /**
     * The cast throws if type is not a MakerCurationEncoreCardModel, so callers must pass only
     * that card. An out-of-range pos returns null.
     */
    private fun encoreItemTraceModels(type: BaseMakerCardType, pos: Int): List<TraceModel>? {
        val cardModel = (type as MakerCurationEncoreCardModel).items.getOrNull(pos)

        return cardModel?.let {
            cardModel.impressionIndexTraceModel(pos, "CURATION_FUNDING") { tag ->
                fillEncoreGaTag(cardModel, tag)
            }
        }
    }

    /**
     * Fills whichever tag object the impression builder hands over. GA-style tags get a purchase
     * list name, URL and title. The other tag interface gets a tag id, list name and URL. A tag of
     * any other type is left unchanged.
     */
    private fun fillEncoreGaTag(
        cardModel: CurationEncoreCardModel,
        tag: Any
    ) {
        // ga is taken from the ProductType resolved from the card's product type string, and it is
        // appended to every list name and tag id.
        val projectType = cardModel.productType.let { productType ->
            ProductType.from(productType)
        }?.ga

        when (tag) {
            is GaTagInterface -> {
                with(tag) {
                    purchaseListNameImpression(
                        "마이와디즈_몌이커탭_재오픈요청_$projectType"
                    )

                    url("/web/mywadiz/maker")
                    title("마이와디즈_몌이커탭")
                }
            }

            is WadiTagInterface -> {
                with(tag) {
                    tagId("마이와디즈_메이커탭_재오픈요청_$projectType")
                    listName("마이와디즈_메이커탭_재오픈요청_$projectType")
                    url("/web/mywadiz/maker")
                }
            }
        }
    }

    /**
     * The single numeric code shown starts a debounced impression pass on the fragment's
     * disposables. All other codes go to the my-page view model: posted as an empty event when
     * data is null, and tracked with data otherwise.
     */
    override fun onCustomEvent(event: Int, data: Any?) {
        when (event) {
            16711696 -> with(disposables) {
                delayImpression(this)
            }
            else -> {
                if (data == null) {
                    myPageViewModel.postEmptyIntEvent(event)
                } else {
                    myPageViewModel.trackCode(event, data)
                }
            }
        }
    }

    /**
     * Dispatches string events raised by the cards. Event names not listed here fall through to
     * the my-page view model, using the same null and non-null split as onCustomEvent.
     */
    override fun onNewCustomEvent(event: String, data: Any?) {
        when (event) {
            "MOVE_TO_PDF_ACTIVITY" -> {
                (data as? String)?.let { openPdf(it) }
            }

            "SHOW_STORE_DIALOG" -> {
                // url is null when data isn't a String. The dialog still shows, and confirming
                // passes null on to moveToContent.
                val url = data as? String
                dialog.get().let { ui ->
                    ui.show(
                        DialogModel(
                            message = getString(R.string.mywadiz_maker_url_noti_msg),
                            title = getString(R.string.mywadiz_maker_url_noti_title),
                            positiveCallback = { onStoreDialogConfirm(url) },
                            negativeCallback = { onStoreDialogCancel() },
                            type = 10,
                            cancelable = true,
                        )
                    )
                }
            }

            "EVENT_SCROLL_UP" -> binding.recyclerView.smoothScrollToPosition(0)

            "EVENT_RETRY_IMPRESSION" -> {
                retryImpression()
            }

            "EVENT_SCROLL_DASHBOARD" -> {
                // Scrolls to the first cheer indicator card. A missing list or no match
                // (indexOfFirst returns -1) falls back to position 0.
                val position = makerViewModel.getMakerPageLiveData().value
                    ?.indexOfFirst { card -> card is CheerIndicatorCardModel }
                    ?.takeIf { it >= 0 } ?: 0
                binding.recyclerView.smoothScrollToPosition(position)
            }

            "SHOW_COMMENT_BOTTOM_DIALOG" -> {
                // The as? check verifies only that data is a Pair, not its element types, so wrong
                // element types fail later when they are read.
                showCommentBottomSheet(data as? Pair<BaseMakerCardType.ButtonActionDialog, Long>)
            }

            "EVENT_SCROLL_MAKE_PROJECT" -> {
                // When the view model has no position, nothing scrolls. Otherwise the shared
                // scroller brings that card's top to the top of the list.
                makerViewModel.getMakerModelPosition()?.run {
                    topSmoothScroller.targetPosition = this
                    binding.recyclerView.layoutManager?.startSmoothScroll(topSmoothScroller)
                }
            }

            else -> {
                if (data == null) {
                    myPageViewModel.postEmptyStringEvent(event)
                } else {
                    myPageViewModel.trackEvent(event, data)
                }
            }
        }
    }

    /**
     * A missing title is passed as an empty string.
     */
    override fun openContentModel(model: ContentActivityModel) {
        myPageViewModel.openUrlWithTitle(model.url, model.title ?: "")
    }

    override fun openUrl(url: String) {
        myPageViewModel.openUrl(url)
    }

    /**
     * super<ScreenViewInterface> picks that interface's default implementation for canSend.
     */
    override fun canSend(): Boolean = super<ScreenViewInterface>.canSend()

    /**
     * Delegates to the TraceImpressionInterface default, and names it explicitly.
     */
    override fun delayImpression(disposable: CompositeDisposable, debounce: Long) {
        super<TraceImpressionInterface>.delayImpression(disposable, debounce)
    }

    override fun impressionView(): RecyclerView = binding.recyclerView

    override fun observeImpression(
        disposable: CompositeDisposable,
        tracer: TracerInterface,
        debounce: Long
    ) {
        super<TraceImpressionInterface>.observeImpression(disposable, tracer, debounce)
    }

    /**
     * Window width can change with the configuration, for example on rotation or resizing, so the
     * narrow-device check is repeated with the new width.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        makerViewModel.checkNarrowDevice(
            activity?.let { act ->
            WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(act).bounds.width() / act.resources.displayMetrics.density
        })
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
    }

    /**
     * Drops the card root so the scroll handler of a new view can't read a view from the destroyed
     * one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
    }

    /**
     * The daily-access check and the page-view trace run on every resume. Data reloads only after
     * a pause, per isInForeground.
     */
    override fun onResume() {
        super.onResume()
        makerViewModel.checkDailyFirstAccess()
        (tracer.get() as TracerInterface).wadizMyWadizMakerPv()

        if (!isInForeground) {
            makerViewModel.loadData()
        }
    }

    /**
     * initMakerData must run before setupAdapter, because it sets the binding variables and the
     * scroll listener that the list relies on. bindLiveEvent connects makerViewModel's events in
     * between.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMakerData()
        bindLiveEvent(makerViewModel)
        setupAdapter()
    }

    /**
     * Refresh from the parent page only scrolls the list back to the top. It does not reload data.
     */
    override fun onRefresh() {
       binding.recyclerView.smoothScrollToPosition(0)
    }
}
