/*
 * Shows the funding project list by binding FundingViewModel to the layout, hiding or showing
 * floating buttons as rvFunding scrolls, and giving the base class its adapter, views and
 * per-position impression traces. The view accessors wrap binding access in runCatching, so they
 * return null instead of throwing when the binding cannot be read. Command 65289 opens the main
 * reward URL. FundingViewModel posts it after a logged-out wish click. Other commands go to the
 * base class.
 */
package com.lornera.wadiz.view.main.rewards.funding

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.WadizListAdapter
import app.binding.FundingBinding
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.ScreenViewData
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.event.EventActionType
import com.lornera.wadiz.analytics.event.ProductHomeTraceModel
import com.lornera.wadiz.model.rewards.FundingProductItemModel
import com.lornera.wadiz.model.rewards.FundingProductModel
import com.lornera.wadiz.model.rewards.RewardsModel

/**
 * 펀딩 프로젝트 목록 Fragment
 *
 * (UI 인프라는 [FundingFragmentBase] 에서 상속됨)
 */
class FundingFragment : FundingFragmentBase<FundingBinding, FundingProductModel, FundingProductItemModel>(R.layout.fragment_funding) {

    override val screenViewData: ScreenViewData = ScreenViewData("/web/wreward/main", "샘플 펀딩")

    /**
     * Tracks a show/hide state so that onHideFABs and onShowFABs fire only when the state changes,
     * not on every scroll event.
     */
    class ScrollListener(private val flag:Boolean, private val fragment:FundingFragment, private val host: FundingFragment):
        RecyclerView.OnScrollListener() {

        private val STATE_UNKNOWN = "STATE_UNKNOWN"
        private val STATE_HIDE = "STATE_HIDE"
        private val STATE_SHOW = "STATE_SHOW"
        // Starts unknown, so a downward scroll hides nothing until an upward scroll has first set
        // STATE_SHOW.
        private var currentState = STATE_UNKNOWN
        private val scrollThreshold = 300

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val scrollOffset = recyclerView.computeVerticalScrollOffset()


            // A downward step over 70 pixels hides only when the buttons are shown. For example,
            // dy 80 after showing hides once, and a following dy 90 does nothing.
            if (dy > 70 && currentState == STATE_SHOW) {
                currentState = STATE_HIDE
                fragment.onHideFABs(true)
            }
            if (dy < 0 && currentState != STATE_SHOW) {
                currentState = STATE_SHOW
                host.onShowFABs()
            }
            // Reaching the top calls onHideFABs(false) on every scroll event there and resets to
            // STATE_HIDE, even when already hidden.
            if(scrollOffset == 0){
                fragment.onHideFABs(false)
                currentState = STATE_HIDE
            }

        }

    }

    lateinit var productAdapter: WadizListAdapter<RewardsModel>

    private var composeContent: ((ViewDataBinding, Int) -> Unit)? = null

    override val rewardsAdapter: WadizListAdapter<RewardsModel>
        get() = productAdapter

    override val recyclerView: RecyclerView?
        get() = runCatching { binding.rvFunding }.getOrNull()
    override val floatingView: View?
        get() = runCatching { binding.contentView }.getOrNull()

    override fun bindViews() {
        binding.apply {
            viewModel = this@FundingFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // Passes this fragment as both the hide target and the show target.
        binding.rvFunding.addOnScrollListener(ScrollListener(true, this,this))
    }

    override fun onCustomEvent(cmd: Int, data: Any?) {
        when(cmd){
            65289 -> {
                mainViewModel.openUrl("/web/wreward/main")
            }
            else -> {
                super.onCustomEvent(cmd, data)
            }
        }
    }

    override val viewModel by viewModels<FundingViewModel>()

    override val brazeEventName: String = "wadiz_re_funding_main_pv"

    override fun impressionView(): RecyclerView = binding.rvFunding

    override val categoryComposeView: ComposeView? get() = runCatching { binding.composeView }.getOrNull()

    // 해당 위치의 펀딩 아이템에 대한 노출 트레이스 생성
    override val traceModelProvider: (Int) -> List<TraceModel>? = { position: Int ->
        viewModel.pagingData.value?.getOrNull(position)
            ?.let { it as? FundingProductItemModel }
            ?.let {
                // Building an impression trace also logs an impression_origin event for the item
                // when the remote config test is on.
                viewModel.onComposeToggled(isCompose = false, id = it.id)

                ProductHomeTraceModel.productItemEvent(
                    data = it,
                    url = viewModel.buildCategoryUrl(),
                    eventActionType = EventActionType.Impression,
                )


            }
    }

    override val itemBinder get() = composeContent
}
