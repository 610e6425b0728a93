/*
 * Keeps two horizontal lists in step: `rewardList`, a fixed category strip, and `srvCategory`,
 * which sits inside a `ListBinding` row of the vertical `fundingList`. One shared category adapter
 * is attached to both lists. A drag on either list forwards its `dx` to the other through
 * `addScrollCallback`. A section-header decoration on `fundingList` moves `rewardList` vertically
 * to act as a floating header. A category-click event scrolls both lists to the chosen index, and
 * the strip's horizontal offset is saved and then reapplied to the inner list on restore.
 */
package com.lornera.wadiz.view.benefit.event.experience

import app.ui.base.setLifecycleOwner
import app.ui.base.setViewModel
import app.ui.base.setViewDataBindingCallback
import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding.BenefitFundingExperienceBinding
import app.binding.ListBinding
import app.category2.CategoryItem
import app.ext.runAfterLayout as onHeightChanged
import timber.log.Timber
import app.ui.base.BindingListAdapter
import app.ui.ext.dpToPx
import com.lornera.wadiz.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BenefitFundingExperienceFragment :
    BenefitFundingExperienceBaseFragment<BenefitFundingExperienceBinding>(R.layout.fragment_benefit_funding_experience_group) {

    /**
     * One fragment-scoped view model is handed to the binding and to both adapters.
     */
    private val viewModel: BenefitFundingExperienceViewModel by viewModels()

    @Inject
    lateinit var benefitFundingExperienceAdapter: BindingListAdapter<ExperienceItem>

    @Inject
    lateinit var benefitCategoryAdapter: BindingListAdapter<CategoryItem>

    /**
     * Holds the inner list of the most recently bound `ListBinding` row. Until such a row is bound
     * it is null, and `scrollFundingBy` does nothing.
     */
    private var fundingRecyclerView: RecyclerView? = null

    // Forwards horizontal scroll deltas only while the user is dragging the list.
    private fun addScrollCallback(recyclerView: RecyclerView, callback: (dx: Int) -> Unit) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // `SCROLL_STATE_SETTLING` leaves this flag unchanged, so a fling that follows a drag
            // keeps forwarding until the list goes idle. Scrolls applied by code never set it, so
            // forwarded scrolls do not echo back.
            private var isDragging = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> isDragging = false
                    RecyclerView.SCROLL_STATE_DRAGGING -> isDragging = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isDragging) {
                    callback(dx)
                }
            }
        })
    }

    private fun setupCategoryAdapter() =
        with(binding) {
            rewardList.adapter = benefitCategoryAdapter.apply {
                // `viewLifecycleOwner` throws `IllegalStateException` when there is no view. The
                // catch logs the error and passes null instead.
                setLifecycleOwner(try { this@BenefitFundingExperienceFragment.viewLifecycleOwner } catch (e: IllegalStateException) { e.printStackTrace(); Timber.e(e); null })
                setViewModel(this@BenefitFundingExperienceFragment.viewModel)
            }
            addScrollCallback(rewardList) { dx ->
                scrollFundingBy(dx)
            }
        }

    private fun setupFundingAdapter(categoryScrollX: Int?) =
        with(binding) {
            fundingList.adapter = benefitFundingExperienceAdapter.apply {
                setLifecycleOwner(this@BenefitFundingExperienceFragment.viewLifecycleOwner)
                setViewModel(this@BenefitFundingExperienceFragment.viewModel)
                setViewDataBindingCallback { binding, position ->
                    bindFundingItem(categoryScrollX, binding, position)
                }
            }
            // The height reported for `emptyView` becomes the header height of the sticky
            // decoration.
            emptyView.onHeightChanged { height ->
                addStickyHeaderDecoration(height)
            }
        }

    private fun scrollFundingBy(dx: Int) {
        fundingRecyclerView?.scrollBy(dx, 0)
    }

    private fun scrollCategoryBy(dx: Int) {
        binding.rewardList.scrollBy(dx, 0)
    }

    private fun bindFundingItem(
        scrollCategoryX: Int?,
        dataBinding: ViewDataBinding?,
        position: Int,
    ) {
        when (dataBinding) {
            is ListBinding -> {
                dataBinding.srvCategory.apply {
                    setHasFixedSize(true)
                    // This is reassigned on every bind, so `scrollFundingBy` targets the last
                    // bound row's list.
                    fundingRecyclerView = this
                    itemAnimator = null
                    // The adapter-null check means the adapter and scroll listener are attached
                    // only the first time a given inner list is bound. This stops listeners from
                    // stacking on rebinds.
                    if (adapter == null) {
                        benefitCategoryAdapter.apply {
                            setViewModel(this@BenefitFundingExperienceFragment.viewModel)
                            setLifecycleOwner(try { this@BenefitFundingExperienceFragment.viewLifecycleOwner } catch (e: IllegalStateException) { e.printStackTrace(); Timber.e(e); null })
                        }.let {
                            adapter = it
                            addScrollCallback(this) { dx ->
                                scrollCategoryBy(dx)
                            }
                            scrollCategoryX?.let { scrollX ->
                                val srvCategory = dataBinding.srvCategory
                                // The scroll waits for pre-draw so the list has laid out items to
                                // move across. For example, a saved offset of 300 shifts the inner
                                // list 300 px before its first frame.
                                srvCategory.doOnPreDraw {
                                    scrollBy(scrollX, 0)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun addStickyHeaderDecoration(headerHeight: Int) {
        val ctx = context ?: return
        val decoration = SectionHeaderDecoration(
            object : SectionHeaderDecoration.SectionCallback {
                // A row counts as a header when its view-type ordinal comes before
                // `FUNDING_EXPERIENCE_CATEGORY`'s. If that type's ordinal is 2, view types 0 and 1
                // are headers, so this depends on the enum's order.
                override fun isHeaderPosition(position: Int): Boolean = benefitFundingExperienceAdapter
                    .getItemViewType(position) < ExperienceItem.FundingExperienceType.FUNDING_EXPERIENCE_CATEGORY.ordinal

                override fun shiftFloatingView(offset: Int) {
                    // The decoration's offset is applied as `translationY`, which moves the strip
                    // visually without a new layout.
                    binding.rewardList.translationY = offset.toFloat()
                }
            },
            ctx.dpToPx(55),
            headerHeight
        )
        binding.fundingList.addItemDecoration(decoration)
    }

    private fun moveCategoryPosition(position: Int) {
        with(binding) {
            with(fundingList) {
                // A positive offset means `fundingList` is scrolled down. It jumps to the top at
                // once, then waits 200 ms before the horizontal smooth scrolls; at the top there
                // is no wait.
                val scrollOffsetY = computeVerticalScrollOffset()
                val toTop = scrollOffsetY > 0
                if (toTop) {
                    scrollToPosition(0)
                }
                // The job runs on the view's lifecycle scope, so it is cancelled if the view is
                // destroyed during the delay.
                viewLifecycleOwner.lifecycleScope.launch {
                    if (toTop) {
                        delay(200)
                    }
                    fundingRecyclerView?.smoothScrollToPosition(position)
                    binding.rewardList.smoothScrollToPosition(position)
                }
            }
        }
    }

    override fun onNewCustomEvent(event: String, eventData: Any?) {
        when (event) {
            "EVENT_CATEGORY_CLICK" -> {
                // A null or non-`Int` payload falls back to index 0.
                val categoryIndex = eventData as? Int
                moveCategoryPosition(categoryIndex ?: 0)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        try {
            // Only the top strip's offset is stored. If reading the binding throws, the error is
            // printed and nothing is saved.
            outState.putInt(KEY_SAVE_CATEGORY_SCROLL, binding.rewardList.computeHorizontalScrollOffset())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        setupCategoryAdapter()
        // A missing bundle, or an offset of 0 or less, yields null, which skips the restore
        // scroll.
        val scrollCategoryX = savedInstanceState?.getInt(KEY_SAVE_CATEGORY_SCROLL)?.let { x ->
            if (x <= 0) {
                null
            } else {
                x
            }
        }
        // The funding adapter is set up after the category adapter and captures the restored
        // offset for its row bindings.
        setupFundingAdapter(scrollCategoryX)
        bindLiveEvent(viewModel)
    }

    private companion object {
        private const val KEY_SAVE_CATEGORY_SCROLL = "KEY_SAVE_CATEGORY_SCROLL"
    }
}
