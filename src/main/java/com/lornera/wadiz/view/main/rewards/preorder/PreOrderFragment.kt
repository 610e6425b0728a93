/*
 * Shows the pre-order product list as a fragment on top of PreOrderFragmentBase, supplying the
 * view model, adapter, views and analytics data that the base declares. bindViews connects the
 * binding to PreOrderViewModel and attaches a scroll listener that asks this fragment to hide or
 * show its floating buttons. Impression tracing looks items up by position in the view model's
 * paging data. A custom event with command 65289 opens login for the pre-order path, which is the
 * event PreOrderViewModel posts after a wish-card click when the user is logged out.
 */
package com.lornera.wadiz.view.main.rewards.preorder

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import com.lornera.wadiz.model.rewards.PreOrderProductItemModel
import com.lornera.wadiz.model.rewards.PreOrderProductModel
import com.lornera.wadiz.model.rewards.RewardsModel
import app.binding.PreOrderBinding
import app.ui.base.WadizListAdapter

class PreOrderFragment : PreOrderFragmentBase<PreOrderBinding, PreOrderProductModel, PreOrderProductItemModel>(R.layout.fragment_rewards_preorder) {
    /**
     * Resolves to the viewModels delegate below, which creates the view model lazily on first
     * access, so the base class works with a PreOrderViewModel.
     */
    override val viewModel: PreOrderViewModel get() = preOrderViewModel

    override fun impressionView(): RecyclerView = binding.rvRewards

    override val screenViewData: ScreenViewData = ScreenViewData("/web/preorder/main", "예시몰 프리오더")

    private val preOrderViewModel by viewModels<PreOrderViewModel>()
    override var itemBinder: ((ViewDataBinding, Int) -> Unit)? = null
        private set
    /**
     * Any exception thrown while reading binding turns into null instead of propagating, and
     * recyclerView and categoryComposeView below do the same.
     */
    override val floatingView: View? get() = runCatching { binding.contentView }.getOrNull()
    override val recyclerView: RecyclerView? get() = runCatching { binding.rvRewards }.getOrNull()
    /**
     * Must be assigned before rewardsAdapter is read, because reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    lateinit var productAdapter: WadizListAdapter<RewardsModel>
    override val rewardsAdapter: WadizListAdapter<RewardsModel> get() = productAdapter

    override val brazeEventName = "wadiz_preorder_main_pv"
    override val categoryComposeView: ComposeView?
        get() = runCatching { binding.composeView }.getOrNull()


    /**
     * Returns impression traces for one position, or null when there is no paging data, when the
     * position is out of range, or when the item is not a PreOrderProductItemModel. For example,
     * position 3 in a two-item list gives null through getOrNull.
     */
    override val traceModelProvider: (Int) -> List<TraceModel>? = { position ->
        preOrderViewModel.pagingData.value?.getOrNull(position)?.let {
            if (it is PreOrderProductItemModel) {
                ProductHomeTraceModel.productItemEvent(
                    it,
                    preOrderViewModel.buildCategoryUrl(),
                    EventActionType.Impression,
                )
            } else {
                null
            }
        }
    }

    override fun bindViews() {
        binding.apply {
            viewModel = preOrderViewModel
            lifecycleOwner = viewLifecycleOwner
            rvRewards.run {
                // The same fragment receives both the hide calls and the show calls.
                addOnScrollListener(ScrollListener(true, this@PreOrderFragment, this@PreOrderFragment))
            }
        }
    }

    override fun onCustomEvent(command: Int, event: Any?) {
        when (command) {
            // Every other command goes to the base handler unchanged.
            65289 -> mainViewModel.openLogin("/web/preorder/main")
            else -> super.onCustomEvent(command, event)
        }
    }

    // Reports scroll direction changes of the list back to the fragment.
    class ScrollListener(
        private val enabled: Boolean,
        private val scrollDownTarget: PreOrderFragment,
        private val scrollUpTarget: PreOrderFragment,
    ) : RecyclerView.OnScrollListener() {
        private val stateUnknown = "STATE_UNKNOWN"
        private val stateHide = "STATE_HIDE"
        private val stateShow = "STATE_SHOW"
        /**
         * Starts as unknown, so a fast downward scroll cannot hide the buttons until an upward
         * scroll has set the state to shown.
         */
        private var state = "STATE_UNKNOWN"
        private val animationDuration = 300

        /**
         * A downward step of more than 70 px while shown calls onHideFABs(true). Any upward step
         * while not shown calls onShowFABs(false). An offset of 0 always calls onHideFABs(false)
         * and marks the buttons hidden, which overrides a show from the same call. For example, dy
         * = -5 that lands at the top shows and then hides.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset()
            if (dy > 70 && state == stateShow) {
                state = stateHide
                scrollDownTarget.onHideFABs(true)
            }
            if (dy < 0 && state != stateShow) {
                state = stateShow
                scrollUpTarget.onShowFABs(false)
            }
            if (computeVerticalScrollOffset == 0) {
                scrollDownTarget.onHideFABs(false)
                state = stateHide
            }
        }
    }

}
