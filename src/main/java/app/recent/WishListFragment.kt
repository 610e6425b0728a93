/*
 * Hosts the wish-list screen: a RecyclerView of funding, funding-soon and store cards backed by
 * WishListViewModel, with Compose header and footer screens sharing that same view model. The view
 * model is attached in onViewCreated and is given the window width in dp there and again on every
 * configuration change. Impression tracking is retried half a second after each resume and right
 * away on a filter event. A consent-cancel event opens a confirmation dialog through the view
 * model.
 */
package app.recent

import com.lornera.wadiz.R
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.material3.MaterialTheme
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import app.binding.WishListBinding
import app.hilt.fragment.HiltLiveEventFragment
import app.recent.compose.WishListFilterScreen
import app.recent.compose.WishListScreen
import app.ui.base.ViewType
import app.ui.base.WadizListAdapter
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.ga.GATagImpression
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import com.lornera.wadiz.model.consent.ConsentDialogModel
import com.lornera.wadiz.view.recent.WishListViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WishListFragment : HiltLiveEventFragment<WishListBinding>(R.layout.fragment_wish_list), TraceImpressionInterface {
    /**
     * Scoped to this fragment through viewModels(), so the binding, both Compose screens and the
     * adapter all get one shared instance.
     */
    private val viewModel: WishListViewModel by viewModels()

    // Every read yields a new subject; assigned values are discarded
    override var impressionEventSubject: BehaviorSubject<Long>
        get() = BehaviorSubject.create()
        set(value) {}
    /**
     * Declared lateinit, so reading it before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var impressionSubject: Subject<Pair<Int, Int>>

    override fun impressionView(): RecyclerView =
        binding.rvWish

    /**
     * Events other than the two handled here fall through to the base class. A consent event whose
     * data is not a ConsentDialogModel is consumed without any effect.
     */
    override fun onEvent(event: String, data: Any?) {
        if (event == "FILTER_SELECT") {
            // A filter selection retries impressions at once, without the delay used in onResume.
            retryImpression()
        } else if (event == "SHOW_CONSENT_CANCEL_DIALOG") {
            (data as? ConsentDialogModel)?.let { confirmModel ->
                val dialog = DialogDataModel(
                    style = DialogStyle(ModalType.INFO, false),
                    title = getString(R.string.wishlist_confirm_consent_title),
                    message = getString(R.string.wishlist_confirm_consent_desc, confirmModel.consentList.joinToString(", ")),
                    positiveButtonText = getString(R.string.confirm_cancel_cta),
                    positiveCallback = {
                        viewModel.cancelFundingSoonNotification(confirmModel.projectId, true)
                    },
                )

                // Only shows the dialog; the notification for confirmModel.projectId is cancelled,
                // with the flag true, only when the positive button is pressed. Consent names are
                // joined into the message with ", ", so A and B give "A, B".
                viewModel.showDesignSystemDialog(dialog)
            }
        } else {
            super.onEvent(event, data)
        }
    }

    /**
     * Rotation or resizing can change the window width, so the card scale input is recomputed here
     * with the same formula as in onViewCreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Pixel width divided by density gives dp as a Float; for example, 1080 px at density
        // 2.625 gives about 411.4. With no attached activity, 0F is passed instead.
        viewModel.setCardScale(activity?.let {
            val currentMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it)
            val bounds = currentMetrics.bounds
            bounds.width() / it.resources.displayMetrics.density
        } ?: 0F)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The Compose content is set only after super.onCreateView returns, and the view it
        // returns is passed back unchanged.
        return super.onCreateView(inflater, container, savedInstanceState).also {
            binding.composeFooter.apply {
                // Disposes the composition when the fragment's view is destroyed, even if the
                // fragment itself stays alive, such as on the back stack.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MaterialTheme {
                        WishListFilterScreen(viewModel = viewModel)
                    }
                }
            }

            binding.composeHeader.apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MaterialTheme {
                        WishListScreen(viewModel = viewModel)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs in the view lifecycle scope, so a pending retry is cancelled if the view is
        // destroyed within the 500 ms delay.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(500)
            retryImpression()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's data binding variable and the adapter below both use this view model.
        binding.viewModel = viewModel
        bindViewModel(viewModel)
        viewModel.setCardScale(activity?.let {
            val currentMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it)
            val bounds = currentMetrics.bounds
            bounds.width() / it.resources.displayMetrics.density
        } ?: 0F)

        // Each of the three card view types maps to null. Card items come from
        // viewModel.personalItemUseCase, and the adapter is tied to viewLifecycleOwner rather than
        // to the fragment.
        binding.rvWish.adapter = WadizListAdapter(
            mapOf(
                ViewType.FUNDING_SOON_COMMON_CARD_COMPOSE_VIEW_TYPE.num to null,
                ViewType.STORE_COMMON_CARD_COMPOSE_VIEW_TYPE.num to null,
                ViewType.FUNDING_COMMON_CARD_COMPOSE_VIEW_TYPE.num to null,
            ),
            viewModel,
            lifecycleOwner = viewLifecycleOwner,
            provideCardItem = { viewModel.personalItemUseCase },
            buildImpressionTraces = { pos, projectResult, placement ->
                projectResult?.let {
                    // Each card gives one search-result TraceModel with the fixed page and section
                    // labels and its adapter position as cardPosition. A null projectResult yields
                    // null, so no trace is built.
                    listOf(TraceModel(
                        GATagImpression.impressionSearchResult(
                            eventLabelClickPage = "나의활동",
                            eventLabelClickSection = "나의활동_찜•알림신청_상품카드",
                            card = projectResult,
                            cardPosition = pos
                        )
                    ))
                }
            },
        )
    }
}
