/*
 * Shows the user's recently viewed projects and videos in a main list, with a ranking row in the
 * toolbar and a filter row, all bound to RecentProjectDialogViewModel. onViewCreated binds the
 * view model, starts delayed impression tracking, passes the window width in dp to the view model,
 * sends page-view analytics and installs the three adapters. User actions come back as numeric
 * codes through handleEvent and as string keys through onLiveEvent, which open deep links or
 * content pages, show toasts or dialogs, or scroll the list. The width is recomputed on each
 * configuration change, and the impression disposables live until onDestroy.
 */
package app.recent

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.Subject
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import app.binding.RecentProjectDialogBinding2 as RecentProjectDialogBinding
import app.binding.RecentVideoDialogBinding
import app.deeplink.DeepLinkRouter
import app.personal.GetPersonalItemUseCase
import app.ui.base.BindingListAdapter
import app.ui.base.ViewType
import com.google.android.flexbox.FlexboxLayoutManager
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.BrazeInterface
import com.lornera.wadiz.analytics.GaTag
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.ga.GATagImpression
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import com.lornera.wadiz.model.consent.ConsentDialogModel
import com.lornera.wadiz.model.recent.BaseRecentProjectModel
import com.lornera.wadiz.model.recent.RecentProjectEnum
import com.lornera.wadiz.model.recent.RecentProjectModel
import com.lornera.wadiz.network.dto.ShortFormDataResponse
import com.lornera.wadiz.view.contents.ContentsActivity
import com.lornera.wadiz.view.recent.RecentProjectDialogViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import javax.inject.Inject
import app.hilt.fragment.HiltLiveEventFragment
import javax.inject.Provider

class RecentProjectFragment :
    HiltLiveEventFragment<RecentProjectDialogBinding>(R.layout.fragment_recent_project), TraceImpressionInterface {


    @Inject
    lateinit var brazeInterface: BrazeInterface

    private val viewModel: RecentProjectDialogViewModel by viewModels()

    /**
     * Handed to delayImpression in onViewCreated and disposed once in onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Invoked by close event 0 before the activity finishes; while null, closing only tracks the
     * click and finishes.
     */
    private var onCloseCallback: (() -> Unit)? = null

    @Inject
    lateinit var getPersonalItemUseCase: Provider<GetPersonalItemUseCase>

    override var impressionEventSubject: BehaviorSubject<Long> = BehaviorSubject.create()
    override lateinit var impressionSubject: Subject<Pair<Int, Int>>

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Width in density-independent pixels, e.g. 1080 px at density 2.75 gives about 392.7; it
        // is null when the fragment has no activity, and setScale then receives null.
        val scale = activity?.let { fragmentActivity ->
            val metrics =
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(fragmentActivity)
            val currentWidth = metrics.bounds.width()
            currentWidth.toFloat() / fragmentActivity.resources.displayMetrics.density
        }
        viewModel.setScale(scale)
    }

    /**
     * The main recent list is the RecyclerView whose visible items are reported as impressions.
     */
    override fun impressionView(): RecyclerView {
        return binding.rvRecent
    }

    override fun onResume() {
        super.onResume()
        // Fires impressions again for the items on screen each time the fragment returns to the
        // foreground.
        retryImpression()

    }


    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needed so that observable values bound in the layout update only while the view
        // lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)

        bindViewModel(viewModel)
        delayImpression(disposables)

        // Same width calculation as onConfigurationChanged, so the view model has a scale before
        // any rotation happens.
        val scale = activity?.let { fragmentActivity ->
            val metrics =
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(fragmentActivity)
            val currentWidth = metrics.bounds.width()
            currentWidth.toFloat() / fragmentActivity.resources.displayMetrics.density
        }
        viewModel.setScale(scale)

        brazeInterface.customEvent("wadiz_recent_pv_app")
        getTracerProvider().get().tracking(
            TraceModel(
                GaTag().apply {
                    title("나의활동")
                    ec("나의활동")
                    action("노출")
                    el("최근본")
                }
            )
        )

        // The delegates map each view-type number to an item layout; three card view types map to
        // null, so no layout resource is given for them.
        binding.rvRecent.adapter = BindingListAdapter(
            delegates = mapOf(
                RecentProjectEnum.TYPE_RECENT_PROJECT.ordinal to R.layout.item_recent_project,
                ViewType.FUNDING_COMMON_CARD_COMPOSE_VIEW_TYPE.num to null,
                ViewType.FUNDING_SOON_COMMON_CARD_COMPOSE_VIEW_TYPE.num to null,
                ViewType.STORE_COMMON_CARD_COMPOSE_VIEW_TYPE.num to null,
                RecentProjectEnum.TYPE_RECENT_VIDEO.ordinal to R.layout.item_recent_video_list,
            ),
            defaultViewModel = viewModel,
            indexOfAdapter = { index ->
                val data = viewModel.recentProjects.value[index] as? BaseRecentProjectModel
                listOf(
                    data?.let {
                        // Builds one impression per row: a RecentProjectModel at index 3 yields a
                        // TraceModel with position 3, and any other row type or a
                        // non-BaseRecentProjectModel item yields a list holding only null.
                        when (it) {
                            is RecentProjectModel -> {
                                TraceModel(
                                    GATagImpression.impressionHomeRecentCard(
                                        model = it.model,
                                        position = index,
                                        categoryOfHome = "나의활동_최근본_상품카드"
                                    )
                                )
                            }

                            else -> {
                                null
                            }
                        }
                    },
                )
            },
            ownerBinding = viewLifecycleOwner,
            getItemHandler = { data: BaseRecentProjectModel ->
                getPersonalItemUseCase.get()
            },
            retainedHandler = { binding, type, _ ->
                (binding as? RecentVideoDialogBinding)?.let {
                    // Rows bound with RecentVideoDialogBinding get their own nested adapter of
                    // shorts items, and every shorts item reports index 0.
                    it.recyclerView.adapter = BindingListAdapter(
                        layoutResId = R.layout.item_recent_shorts,
                        defaultViewModel = viewModel,
                        ownerBinding = viewLifecycleOwner,
                        indexOfAdapter = { _: ShortFormDataResponse ->
                            0
                        }
                    )
                }
            }
        )

        binding.toolbar.recyclerView.adapter = BindingListAdapter(
            layoutResId = R.layout.item_recent_ranking,
            defaultViewModel = viewModel,
            ownerBinding = viewLifecycleOwner
        )
        // The justification change applies only when the toolbar row uses a FlexboxLayoutManager;
        // any other layout manager is left unchanged.
        binding.toolbar.recyclerView.layoutManager?.let {
            if (it is FlexboxLayoutManager) {
                it.justifyContent = 2
            }
        }

        binding.recyclerView.adapter = BindingListAdapter(
            layoutResId = R.layout.item_recent_filter,
            defaultViewModel = viewModel,
            ownerBinding = viewLifecycleOwner
        )

        // Blank filter values are skipped. Each new filter reruns impressions and smoothly scrolls
        // the filter row to that filter's index, and collectLatest drops unfinished handling of an
        // older value.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedFilter
                .filter { it.isNotBlank() }
                .collectLatest {
                    retryImpression()
                    binding.recyclerView.smoothScrollToPosition(viewModel.indexOfFilter(it))
                }
        }

    }

    /**
     * Events 0, 1, 5 and 146 are handled here; every other code goes to the base class.
     */
    override fun handleEvent(event: Int, largeData: Any?) {
        when (event) {
            // close
            0 -> {
                // The click is tracked before the callback runs and the activity finishes, so the
                // event is sent while the activity is still alive.
                viewModel.trackClick("나의활동", "닫기")
                onCloseCallback?.invoke()
                activity?.finish()
            }

            // projects deleted, largeData holds the count
            1 -> {
                // largeData is inserted as is, so a count of 3 shows as "3개의 프로젝트를 삭제했어요."
                Toast.makeText(
                    activity, "${largeData}개의 프로젝트를 삭제했어요.", Toast.LENGTH_SHORT
                ).show()
            }

            // project entry by url
            5 -> {
                // Non-string data is ignored. Search and login URLs are routed to native pages,
                // and any other URL opens in ContentsActivity with an empty third argument.
                val data = largeData as? String
                if (data != null) {
                    if (data.contains("/web/wcampaign/search") || data.contains("/web/waccount/wAccountLogin")) {
                        activity?.apply {
                            DeepLinkRouter.moveToNativePage(
                                activity = this,
                                url = data
                            )
                        }
                    } else {
                        ContentsActivity.openContents(
                            context = this@RecentProjectFragment,
                            contentsUrl = largeData as String,
                            ""
                        )
                    }
                }
            }

            // deep link with optional extras
            146 -> {
                // Expects a Pair of a URL string and an optional Bundle; extras become null when
                // the second value is not a Bundle, and nothing happens when the first is not a
                // String.
                val data = largeData as? Pair<*, *>
                val event = data?.first as? String
                val extras = data?.second as? Bundle
                if (event != null) {
                    activity?.apply {
                        DeepLinkRouter.moveToNativePage(
                            activity = this,
                            url = event,
                            extras = extras
                        )
                    }
                }
            }

            else -> {
                // Codes not handled here keep the base fragment's behaviour.
                super.handleEvent(event, largeData)
            }
        }
    }

    override fun onLiveEvent(event: String, data: Any?) {
        when (event) {
            "SHOW_CONSENT_CANCEL_DIALOG" -> {
                (data as? ConsentDialogModel)?.let {

                    val title = getString(R.string.consent_cancel_title)
                    // The consent items are joined with ", ", e.g. ["A", "B"] becomes "A, B"
                    // inside the message.
                    val msg = getString(R.string.consent_cancel_msg, it.consentList.joinToString(", "))
                    val leftBtnTxt = getString(R.string.close)

                    DialogDataModel(
                        DialogStyle(ModalType.INFO, false),
                        title,
                        msg,
                        {
                            // The confirm action cancels the funding-soon notification for the
                            // project id in the consent model and passes isConsent = true.
                            viewModel.cancelFundingSoonNotification(
                                projectId = it.projectId,
                                isConsent = true
                            )
                        },
                        negativeButtonText = leftBtnTxt
                    ).also {
                        // The dialog is shown through the view model rather than directly by the
                        // fragment.
                        viewModel.showDesignSystemDialog(it)
                    }
                }
            }

            "KEY_SELECTED_FILTER", "EVENT_SCROLL_TOP" -> {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Both the filter change and the scroll-top event wait 500 ms before jumping
                    // the main list to the first position, and the coroutine is cancelled if the
                    // view is destroyed first.
                    delay(500L)
                    binding.rvRecent.scrollToPosition(0)
                }
            }

            else -> {
                // Unknown event keys fall back to the base fragment.
                super.onLiveEvent(event, data)
            }
        }
    }


}
