/*
 * Shows the supporter tab of the my-page screen as a RecyclerView of my-page models, with rows
 * bound to two view models: the activity-scoped MyPageViewModel and the fragment-scoped
 * MyWadizSupporterViewModel. onViewCreated first runs setupPageState, which seeds the screen width
 * and login state and starts loading. It then binds the view model and wires the list adapter. The
 * adapter's impressionFactory turns each visible row, including the nested recent, followed-maker
 * and repeat-purchase carousels, into trace models for impression tracking. Events from row
 * bindings reach handleEvent and the other handle methods. Two event ids are handled here; every
 * other event is forwarded to MyPageViewModel.
 */
package com.lornera.wadiz.view.main.home.mypage

import action.ModelAction
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.ScreenViewInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.TraceModelImpression
import com.lornera.wadiz.analytics.event.wadi.WadiTagInterface
import com.lornera.wadiz.analytics.toImpressionTraceModel
import com.lornera.wadiz.common.arch.ItemAdapter
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.data.local.WadizPreference
import com.lornera.wadiz.data.repository.RemoteConfigRepository
import com.lornera.wadiz.ext.collectImpressions
import com.lornera.wadiz.ext.onRetry
import com.lornera.wadiz.model.mypage.MyPageAdBannerModel
import com.lornera.wadiz.model.mypage.MyPageBannerModel
import com.lornera.wadiz.model.mypage.MyPageModel
import com.lornera.wadiz.model.mypage.MyPageProjectModel
import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.home.ProductType
import databinding.FragmentMyWadizSupporterBinding
import databinding.LayoutCurationItemBinding
import databinding.LayoutMyPageAdBannerBinding
import databinding.LayoutMyPageBannerBinding
import databinding.LayoutMyWadizProjectsBinding
import databinding.bindTooltip
import event.LiveEventInterface
import javax.inject.Inject
import timber.log.Timber
import usecase.RecentUseCase

class MyWadizSupporterFragment () : BaseFragment<FragmentMyWadizSupporterBinding>(R.layout.fragment_my_wadiz_supporter),
    TraceImpressionInterface,
    ScreenViewInterface,
    MyPageListener {

    /**
     * The path given here is the same one passed to trackScreen and set as the url tag on curation
     * impressions, so all three stay in step.
     */
    override val screenViewData: ScreenViewData = ScreenViewData("/web/mywadiz/supporter", "마이와디즈")

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var liveEvent: LiveEventInterface

    @Inject
    lateinit var appNavigator: AppNavigatorInterface

    @Inject
    lateinit var recentUseCaseFactory: RecentUseCase.Factory

    @Inject
    lateinit var myWadizAdater: ItemAdapter<MyPageModel>

    @Inject
    lateinit var curationAdapter: ItemAdapter<BaseProductDto>

    /**
     * activityViewModels returns the instance owned by the host activity, so state set here is
     * shared with anything else in that activity that uses MyPageViewModel.
     */
    private val myPageViewModel: MyPageViewModel by activityViewModels()

    /**
     * Scoped to this fragment, so it is recreated if the fragment is destroyed.
     */
    private val myWadizSupporterViewModel by viewModels<MyWadizSupporterViewModel>()

    /**
     * Both tooltip views stay null until a LayoutMyWadizProjectsBinding row is bound, and
     * handleEvent skips whichever one is still null.
     */
    private var bounceTooltipView: View? = null
    private var secondBounceTooltipView: View? = null

    override var impressionEventSubject: ep.a_2<Long> = ep.a_2.t0()
    /**
     * Declared lateinit, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var impressionSubject: ep.d_2<Pair<Int, Int>>

    private fun setupPageState() {
        binding.myWadizSupporterViewModel = myWadizSupporterViewModel
        binding.myPageViewModel = myPageViewModel

        // Width in density-independent units is the pixel width divided by density; for example,
        // 1080 px at density 3.0 gives 360f. It falls back to 0f when the fragment has no
        // activity.
        myWadizSupporterViewModel.screenWidth.value = activity?.let { activity ->
            val displayMetrics = activity.resources.displayMetrics
            val size = h4.h_2.a_5.a().a(activity).a()

            size.width() / displayMetrics.density
        } ?: 0f

        // The stored login flag is written under the "LAST_LOGIN" key of the map from
        // loginState(), and the write is skipped when the fragment has no context.
        context?.let {
            myWadizSupporterViewModel.loginState()["LAST_LOGIN"] =
                WadizPreference.getInstance().loadIsLogIn(it)
        }
        // Tracking and loading run after the width and login state are set, so the view model
        // already has both when loadData starts.
        myWadizSupporterViewModel.trackScreen("/web/mywadiz/supporter")
        myWadizSupporterViewModel.loadData()
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.rvMyWadizSupporter

        // The injected adapter is configured fully before it is attached to the list near the end
        // of this method.
        val adapter = myWadizAdater
        adapter.lifecycleOwner = viewLifecycleOwner
        adapter.viewModel = myWadizSupporterViewModel
        // For each row, returns the trace models to record for its model type, or null for types
        // not listed here.
        adapter.impressionFactory = { _, model, binder ->
            when (model) {
                is MyPageBannerModel -> {
                    model.toImpressionTraceModel(
                        PromotionTraceBuilder()
                            .promotion("view")
                            .promotionAreaName("MY2")
                    )
                }
                is MyPageProjectModel -> {
                    // A project row reports the impressions of its three nested carousels as one
                    // combined list.
                    val impressions = mutableListOf<TraceModel>()

                    when(binder) {
                        is LayoutMyWadizProjectsBinding -> {
                            binder.includeRecent.let { binder ->
                                binder.rvRecent.onRetry {
                                    retryImpression()
                                }
                                impressions.addAll(
                                    binder.rvRecent.collectImpressions { i ->
                                        myWadizSupporterViewModel.curation().items.value.getOrNull(i)?.let { item ->
                                            listOf(TraceModelImpression.impressionMyWadizRecent(item,i, false))
                                        }
                                    }
                                )
                            }

                            // Local helper shared by both horizontal carousels. It builds an
                            // index-based trace model tagged "CURATION_FUNDING" and sets the list
                            // name and tag id to a fixed prefix, the carousel title and the
                            // product type's ga value, joined by underscores. It returns null when
                            // the index has no project.
                            fun view(projects: List<BaseProductDto>, title: String, i: Int): List<TraceModel>? {
                                val project = projects.getOrNull(i)
                                return project?.impressionIndexTraceModel(
                                    i,
                                    "CURATION_FUNDING",
                                ) {
                                    // ProductType.from may return null, in which case the ga value
                                    // interpolated below is null.
                                    val gaRetention = ProductType.from(project.productType)?.ga
                                    // Only GaTagInterface and WadiTagInterface builders get extra
                                    // fields; any other builder type is left as built.
                                    when (it) {
                                        is GaTagInterface -> {
                                            it.purchaseListNameImpression("마이와디즈_${title}_$gaRetention")
                                            it.url("/web/mywadiz/supporter")
                                            it.title("마이와디즈")
                                        }
                                        is WadiTagInterface -> {
                                            it.tagId("마이와디즈_${title}_$gaRetention")
                                            it.listName("마이와디즈_${title}_$gaRetention")
                                            it.url("/web/mywadiz/supporter")
                                        }
                                    }
                                }
                            }

                            // The followed-maker and repeat-purchase carousels both use an
                            // rvHorizontal, inside different include layouts. Each passes its own
                            // title and falls back to an empty project list, so the helper then
                            // returns null.
                            binder.includeHorizontal.let { binder ->
                                binder.rvHorizontal.onRetry {
                                    retryImpression()
                                }
                                impressions.addAll(
                                    binder.rvHorizontal.collectImpressions { i ->
                                        view(
                                            projects = binder.projects ?: emptyList(),
                                            title = "#팔로우한메이커 프로젝트",
                                            i = i
                                        )
                                    }
                                )
                            }

                            binder.includeRepeatedPurchaseHorizontal.let { binder ->
                                binder.rvHorizontal.onRetry {
                                    retryImpression()
                                }
                                impressions.addAll(
                                    binder.rvHorizontal.collectImpressions { i ->
                                        view(
                                            projects = binder.projects ?: emptyList(),
                                            title = "#자주구매한 프로젝트",
                                            i = i
                                        )
                                    }
                                )
                            }
                        }
                    }

                    impressions
                }
                is MyPageAdBannerModel -> {
                    // An ad banner carries its own prebuilt impression trace.
                    listOf(model.traceImpression)
                }
                else -> {
                    null
                }
            }
        }
        // Runs on each row bind and gives the row's binding the view model it needs. A project row
        // also gets fresh adapters for its three nested carousels on every bind.
        adapter.binder = { binding, _ ->
            when(binding) {
                is LayoutMyPageBannerBinding -> {
                    binding.myPageViewModel = myPageViewModel
                }
                is LayoutMyPageAdBannerBinding -> {
                    binding.myPageViewModel = myPageViewModel
                }
                is LayoutMyWadizProjectsBinding -> {
                    binding.curation = myWadizSupporterViewModel.curation()
                    // The recent carousel adapter gets no lifecycle owner or item binder, unlike
                    // the two horizontal ones below.
                    binding.includeRecent.let { binding ->
                        binding.rvRecent.adapter = ItemAdapter<Any>(
                            R.layout.layout_curation_common,
                            viewModel = myWadizSupporterViewModel
                        )
                    }
                    binding.includeHorizontal.let { binding ->
                        binding.rvHorizontal.adapter = ItemAdapter<BaseProductDto>(
                            R.layout.layout_curation_common,
                            viewModel = myWadizSupporterViewModel,
                            lifecycleOwner = viewLifecycleOwner,
                            binder = { itemBinding, _ ->
                                when (itemBinding) {
                                    is LayoutCurationItemBinding -> {
                                        itemBinding.title = "#팔로우한메이커 프로젝트"
                                    }
                                }
                            }
                        )
                    }
                    binding.includeRepeatedPurchaseHorizontal.let { binding ->
                        binding.rvHorizontal.adapter = ItemAdapter<BaseProductDto>(
                            R.layout.layout_curation_common,
                            viewModel = myWadizSupporterViewModel,
                            lifecycleOwner = viewLifecycleOwner,
                            binder = { itemBinding, _ ->
                                when (itemBinding) {
                                    is LayoutCurationItemBinding -> {
                                        itemBinding.title = "#자주구매한 프로젝트"
                                    }
                                }
                            }
                        )
                    }

                    // Keeps references to this row's tooltip views so handleEvent can rebind them
                    // later.
                    bounceTooltipView = binding.bounceTooltip
                    secondBounceTooltipView = binding.secondBounceTooltip
                }
            }
        }

        // With no item animator, item changes are shown without animation.
        binding.rvMyWadizSupporter.itemAnimator = null

        recyclerView.adapter = adapter
    }

    /**
     * Recomputes the width with the same formula as setupPageState, so layouts that depend on
     * screenWidth follow rotation or resizing.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        myWadizSupporterViewModel.screenWidth.value = activity?.let {
            val displayMetrics = it.resources.displayMetrics
            val size = h4.h_2.a_5.a().a(it).a()

            size.width() / displayMetrics.density
        } ?: 0f
    }

    /**
     * Notifies the view model on every resume and then sends a page-view event through
     * tracerProvider.
     */
    override fun onResume() {
        super.onResume()
        myWadizSupporterViewModel.onResumed()

        tracerProvider.get().wadizMyWadizSupporterPv()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Page state is set up before the view model is bound and the list is wired, so the first
        // bindings see the seeded width and login state.
        setupPageState()
        bindViewModel(myWadizSupporterViewModel)

        setupRecyclerView()
    }

    /**
     * Two event ids are handled here and return early. Every other event goes to MyPageViewModel,
     * using the data-taking variant only when data is non-null.
     */
    override fun handleEvent(eventId: Int, data: Any?) {
        when (eventId) {
            16711696 -> {
                // Passes the base class's disposable to delayImpression and stops, so this event
                // never reaches MyPageViewModel.
                delayImpression(disposable)
                return
            }

            // rebinds both bounce tooltips after a short delay
            16711701 -> {
                // The 500 ms delay runs after the event; the tooltip models are read from the view
                // model when the delayed block executes, not when the event arrives.
                binding.root.postDelayed({
                    Timber.d("[MYPAGE] BOUNCE TOOLTIP $bounceTooltipView, $secondBounceTooltipView")

                    bounceTooltipView?.let { tooltipView ->
                        tooltipView.bindTooltip(myWadizSupporterViewModel.bounceTooltip.get() as BounceTooltipModel)
                    }
                    secondBounceTooltipView?.let { tooltipView ->
                        tooltipView.bindTooltip(myWadizSupporterViewModel.secondBounceTooltip.get() as BounceTooltipModel)
                    }
                }, 500)
                return
            }
        }

        // A null payload selects the data-less handler, so MyPageViewModel never receives null as
        // data.
        if (data == null) {
            myPageViewModel.onEvent(eventId)
        } else {
            myPageViewModel.onEventWithData(eventId, data)
        }
    }

    override fun handleUrlClick(url: String) {
        myPageViewModel.onUrlClick(url)
    }

    /**
     * Same dispatch as handleEvent, for string-named events: a null payload selects onNamedEvent.
     */
    override fun handleNamedEvent(event: String, data: Any?) {
        if (data == null) {
            myPageViewModel.onNamedEvent(event)
        } else {
            myPageViewModel.onNamedEventWithData(event, data)
        }
    }

    override fun handleModelAction(model: ModelAction) {
        // A missing subtitle is passed on as an empty string.
        myPageViewModel.onModelAction(model.title, model.subtitle ?: "")
    }

    /**
     * The outer list is the view whose visible rows impression tracking inspects.
     */
    override fun impressionView(): RecyclerView {
        return binding.rvMyWadizSupporter
    }

    override fun scrollToTop() {
        // Animates the scroll back to the first row rather than jumping to it.
        binding.rvMyWadizSupporter.smoothScrollToPosition(0)
    }
}
