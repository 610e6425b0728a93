/*
 * Runs the coming-soon funding list screen on top of FundingSoonFragmentBase, which receives this
 * screen's adapter, views, view model, trace data and analytics values through overridden members.
 * bindViews links the binding to the fragment-scoped view model and adds a scroll listener that
 * hides or shows the floating buttons. String events go to onNewCustomEvent, which opens
 * confirmation dialogs or the notification bottom sheet, and confirmed dialogs call back into the
 * view model. When the view is created and on each configuration change, the window width in dp is
 * passed to the notification use case; each resume asks the view model for notifications requested
 * before login.
 */
package com.lornera.wadiz.view.main.rewards.soon

import app.ui.base.WadizListAdapter as ProductListAdapter
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import app.ui3.FundingSoonFragment2 as FundingSoonNotiBottomDialog
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.TraceImpressionDepthInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import com.lornera.wadiz.designsystem.data.dialog.DialogDataModel
import com.lornera.wadiz.designsystem.data.dialog.DialogStyle
import com.lornera.wadiz.designsystem.data.dialog.ModalType
import com.lornera.wadiz.dialog.DialogModel
import com.lornera.wadiz.model.consent.ConsentDialogModel
import com.lornera.wadiz.model.rewards.FundingSoonProductItemModel
import com.lornera.wadiz.model.rewards.FundingSoonProductModel
import com.lornera.wadiz.model.rewards.RewardsModel
import com.lornera.wadiz.view.personal.UiEvent
import app.binding.BaseFundingSoonBinding as FundingSoonBinding

class FundingSoonFragment: FundingSoonFragmentBase<FundingSoonBinding, FundingSoonProductModel, FundingSoonProductItemModel>(
    R.layout.fragment_funding_soon
), TraceImpressionDepthInterface {

    override val brazeEventName: String = "wadiz_re_comingsoon_main_pv"
    /**
     * Must be assigned before rewardsAdapter is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productAdapter: ProductListAdapter<RewardsModel>

    override val rewardsAdapter: ProductListAdapter<RewardsModel> get() = productAdapter

    /**
     * Gives null instead of throwing when reading the binding fails; floatingView and
     * categoryComposeView work the same way.
     */
    override val recyclerView: RecyclerView? get() = runCatching {
        binding.rvFundingSoon
    }.getOrNull()

    override val floatingView: View? get() = runCatching {
        binding.emptyView
    }.getOrNull()

    override fun bindViews() {
        binding.apply {
            viewModel = fundingSoonViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Hides the floating buttons while scrolling down and shows them again when scrolling up
        binding.rvFundingSoon.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private val STATE_UNKNOWN = "STATE_UNKNOWN"
            private val STATE_HIDE = "STATE_HIDE"
            private val STATE_SHOW = "STATE_SHOW"
            // Starts as STATE_UNKNOWN, so a downward scroll hides nothing until an upward scroll
            // has set STATE_SHOW.
            private var currentState = STATE_UNKNOWN
            private val scrollThreshold = 300

            // Trace: an upward scroll (dy -5) sets SHOW and shows the buttons; a later down step
            // of dy 80 sets HIDE and hides them, but a step of dy 50 changes nothing. Whenever the
            // offset reaches 0, the buttons are hidden and the state becomes HIDE, so they stay
            // hidden at the top until the next upward scroll.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val currentScroll = recyclerView.computeVerticalScrollOffset()
                if (dy > 70 && currentState == STATE_SHOW) {
                    currentState = STATE_HIDE
                    onHideFABs(true)
                }
                if (dy < 0 && currentState != STATE_SHOW) {
                    currentState = STATE_SHOW
                    onShowFABs(false)
                }
                when(currentScroll) {
                    0 -> {
                        onHideFABs(false)
                        currentState = STATE_HIDE
                    }
                }
            }
        })
    }

    override fun onCustomEvent(cmd: Int, data: Any?) {
        when (cmd) {
            // For this command value the screen view is sent straight to the tracer and the base
            // handler is skipped; every other command goes to super.
            65289 -> {
                tracer.get().screenView("/web/wreward/comingsoon", javaClass)
                return
            }
        }
        super.onCustomEvent(cmd, data)
    }

    /**
     * Reads the current paging list at the given position; a null list, a position past the end or
     * an item that is not a FundingSoonProductItemModel yields null, so only product items produce
     * impression trace models.
     */
    override val traceModelProvider: (position: Int) -> List<TraceModel>? = { position ->
        fundingSoonViewModel.pagingData.value?.getOrNull(position)?.let {  item ->
            if (item is FundingSoonProductItemModel) with(ProductHomeTraceModel) {
                productItemEvent(item, fundingSoonViewModel.buildCategoryUrl(), EventActionType.Impression)
            }
            else null
        }
    }

    /**
     * Events not matched here are passed to the base class.
     */
    override fun onNewCustomEvent(event: String, data: Any?) {
        when(event) {
            "SHOW_CONSENT_CANCEL_DIALOG" -> {
                (data as? ConsentDialogModel?)?.let { consentDialogModel ->
                    fundingSoonViewModel.showDesignSystemDialog(DialogDataModel(
                        style = DialogStyle(ModalType.INFO, false),
                        title = getString(R.string.off_noti_dialog_title),
                        message = getString(R.string.consent_cancel_dialog_contents, consentDialogModel.consentList.joinToString(", ")),
                        positiveCallback = {
                            fundingSoonViewModel.cancelNotification(consentDialogModel.projectId, true)
                        },
                        positiveButtonText = getString(R.string.common_confirm)
                    ))
                }
            }
            "SHOW_ACCUSE_PROJECT_DIALOG" -> {
                dialog.get().show(
                    DialogModel(
                        title = getString(R.string.accuse_project_dialog_title),
                        message = getString(R.string.accuse_project_dialog_contents),
                        descriptionMaxLines = 10,
                        positiveButtonText = getString(R.string.text_confirm),
                    )
                )
            }
            "SHOW_NOTI_CANCEL_DIALOG" -> {
                (data as? Long).also { projectId ->
                    fundingSoonViewModel.showDesignSystemDialog(DialogDataModel(
                        style = DialogStyle(ModalType.INFO, false),
                        title = getString(R.string.off_noti_dialog_title),
                        message = getString(R.string.off_noti_dialog_contents),
                        positiveCallback = {
                            fundingSoonViewModel.cancelNotification(projectId)
                        },
                        positiveButtonText = getString(R.string.common_confirm)
                    ))
                }
            }
            "SHOW_MOBILE_AUTH_DIALOG" -> {
                val FUNDING_SOON_NOTI_BOTTOM_DIALOG_TAG = "알림신청"
                // The project number and event data are read from a UiEvent.ShowMobileAuthDialog;
                // for any other data type both bundle values are null.
                FundingSoonNotiBottomDialog().also {
                    it.arguments = bundleOf(
                        "PROJECT_NUMBER_KEY" to (data as? UiEvent.ShowMobileAuthDialog)?.id,
                        "EVENT_DATA_KEY" to (data as? UiEvent.ShowMobileAuthDialog)?.eventData
                    )
                }.show(parentFragmentManager, FUNDING_SOON_NOTI_BOTTOM_DIALOG_TAG)
            }
            else -> super.onNewCustomEvent(event, data)
        }
    }

    // No extra per-item binding is needed on this screen
    override val itemBinder: (ViewDataBinding, Int) -> Unit = { _, _ -> }

    override val categoryComposeView: ComposeView? get() = runCatching {
        binding.categoryComposeView
    }.getOrNull()

    override val screenViewData: ScreenViewData = ScreenViewData("/web/wreward/comingsoon", "와디즈 오픈예정")

    /**
     * Has to be assigned before impressionDepthTag runs, since that method returns it unchecked.
     */
    lateinit var impressionTag: GaTagInterface

    /**
     * Scoped to this fragment by viewModels(), so the same instance outlives configuration
     * changes; viewModel exposes it to the base class.
     */
    private val fundingSoonViewModel: FundingSoonViewModel by viewModels()

    override val viewModel: FundingSoonViewModel get() = fundingSoonViewModel

    override fun impressionDepthTag(): GaTagInterface {
        return impressionTag
    }

    override fun impressionView(): RecyclerView {
        return binding.rvFundingSoon
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        with(viewModel) {
            // Width in dp is the window's pixel width divided by display density, e.g. 1080 px /
            // 2.625 ≈ 411.4; with no attached activity 0f is sent.
            val windowSize = activity?.let {
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it).bounds.width() / it.resources.displayMetrics.density
            } ?: 0.0f
            fundingSoonNotiUseCase.updateAspectRatio(windowSize)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the view model can check again after the user returns from
        // another screen.
        fundingSoonViewModel.requestBeforeLoginNotification()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Performs the same width update as onConfigurationChanged, so the use case has a value
        // from the first layout and not only after a rotation or resize.
        with(viewModel) {
            val windowSize = activity?.let {
                WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(it).bounds.width() / it.resources.displayMetrics.density
            } ?: 0.0f
            fundingSoonNotiUseCase.updateAspectRatio(windowSize)
        }
    }
}
