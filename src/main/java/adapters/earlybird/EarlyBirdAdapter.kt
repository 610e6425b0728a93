/*
 * Shows the early-bird section of the home screen as a vertical list whose rows are picked by each
 * item's viewType: a nested horizontal list (0), a project card (1), a title row (4) or one of two
 * banners (101, 102). setItems replaces the whole list and redraws it. Each bind records its
 * holder by position in holders, so reset can scroll every remembered nested list back to its
 * start before clearing. A bind with a payload on a project card only refreshes its progress
 * percentage. Holders that implement TraceProvider report impression traces: a card reports its
 * project, and a nested list reports only the items now visible.
 */
package adapters.earlybird

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import banner.EarlyBirdBannerViewHolder
import banner.MarketingBannerViewHolder
import app.ui.holder.BaseViewHolder
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.analytics.BannerAnalytics
import com.lornera.wadiz.analytics.ContentsAnalytics
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.TraceImpressionInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.analytics.toImpressionTraceModel
import com.lornera.wadiz.analytics.toImpressionTraceModels
import com.lornera.wadiz.ext.getVisibleRange
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdEcommerceTag
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdGaTag
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdProductImpressionTag
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdPromoTag
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdPromotionImpressionTag
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdViewModel
import com.lornera.wadiz.view.main.home.earlybird.ProjectItem as HomeEarlyBirdProject
import com.lornera.wadiz.view.main.home.earlybird.SuperEarlyBirdItem
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdTitleItem
import app.binding.EarlyBirdBinding
import app.binding.EarlyBirdTitleBinding
import app.binding.RecyclerContainerBinding
import app.binding.inflate as bind
import app.decoration.StartMarginDecoration
import app.ext.dpToPxInt
import app.ext.formatPercent
import app.ext.setMargins
import timber.log.Timber
import share.widget.TraceProvider

/**
 * viewModel is handed to every holder and nested adapter created here. traceImpression may be
 * null, and then scroll-idle retries are skipped.
 */
class EarlyBirdAdapter(
    private val viewModel: EarlyBirdViewModel,
    private val traceImpression: TraceImpressionInterface?
) :
    RecyclerView.Adapter<BaseViewHolder<EarlyBirdItem>>() {
    private val items: ArrayList<EarlyBirdItem> = arrayListOf()
    /**
     * Keyed by the position a holder was last bound at; a recycled holder can sit under several
     * keys at once until those keys are overwritten.
     */
    private val holders: MutableMap<Int, BaseViewHolder<EarlyBirdItem>> = mutableMapOf()

    /**
     * Throws IndexOutOfBoundsException for a position outside items.
     */
    private fun getItem(position: Int): EarlyBirdItem {
        return items[position]
    }

    /**
     * Each call builds a new instance, so every banner holder gets its own analytics object.
     */
    private fun createHomeClickAnalytics(): AnalyticsInterface =
        BannerAnalytics("banner_home_click", "MM2")

    /**
     * All three tags carry the same area code "MM2"; only the marketing banner receives this map.
     */
    private fun createGaTags(): Map<String, GaTagInterface> = mapOf(
        "main" to EarlyBirdGaTag().action("MM2"),
        "promoClick" to EarlyBirdPromoTag().promotionAreaName("MM2"),
        "promoImpression" to EarlyBirdPromotionImpressionTag().promotionAreaName("MM2")
    )

    /**
     * Scroll positions are reset while the remembered holders still exist; then the list is
     * emptied and the count drops to 0.
     */
    fun reset() {
        holders.forEach {
            val holder = it.value
            if (holder is SuperListViewHolder) {
                holder.resetScroll()
            }
        }
        items.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The id is the position, so an item's id changes whenever it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Must yield 0, 1, 4, 101 or 102, or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: BaseViewHolder<EarlyBirdItem>, position: Int) {
        holder.bind(getItem(position), position)

        if (holders.containsKey(position)) {
            holders.remove(position)
        }
        // Overwrites any older holder stored for this position.
        holders[position] = holder
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<EarlyBirdItem>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payload means a full bind, the same as the two-argument overload.
        if (payloads.isEmpty()) {
            holder.bind(getItem(position), position)
        } else
            if (holder is ProjectViewHolder) {
                // Only the first payload is used, and it must be a HomeEarlyBirdProject or the
                // cast throws ClassCastException.
                holder.bindProject(payloads[0] as HomeEarlyBirdProject)
            } else {
                // Holders other than project cards ignore payloads and rebind fully.
                holder.bind(getItem(position), position)
            }

        if (holders.containsKey(position)) {
            holders.remove(position)
        }
        holders[position] = holder
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<EarlyBirdItem> {
        return when (viewType) {
            0 -> {
                val binding = parent.bind<RecyclerContainerBinding>(R.layout.layout_horizontal_recyclerview)

                binding.recyclerView.run {
                    // The listener is added only while no adapter is attached, which is before the
                    // assignment below, so one listener goes on each inflated nested list.
                    if (adapter == null) {
                        addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                // Once scrolling stops, impressions are retried so cards that came
                                // into view get traced.
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    traceImpression?.retryImpression()
                                }
                            }
                        })
                    }

                    // Each type-0 holder owns its own nested adapter; SuperListViewHolder casts
                    // recyclerView.adapter back to this type.
                    this.adapter = HomeEarlyBirdSuperRecyclerAdapter(viewModel)
                    addItemDecoration(StartMarginDecoration(parent.dpToPxInt(16)))
                }
                SuperListViewHolder(binding)
            }
            1 -> {
                ProjectViewHolder.create(parent, viewModel)
            }
            4 -> {
                BannerViewHolder.create(parent)
            }
            101 -> {
                EarlyBirdBannerViewHolder.create(parent, viewModel, createHomeClickAnalytics())
            }
            102 -> {
                MarketingBannerViewHolder.create(parent, viewModel, createHomeClickAnalytics(), viewModel, createGaTags())
            }
            else -> {
                // error throws IllegalStateException for any other view type.
                error("not supported viewType: $viewType")
            }
        }
    }

    /**
     * After this, reset can no longer reach existing nested lists until they are bound again.
     */
    fun clearHolders() {
        holders.clear()
    }

    /**
     * The elements are copied into items, so later changes to the caller's list are not seen until
     * setItems is called again.
     */
    fun setItems(data: List<EarlyBirdItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Card for one HomeEarlyBirdProject; its impression trace comes from the project stored in the
     * binding.
     */
    private class ProjectViewHolder private constructor(private val binding: EarlyBirdBinding) :
        BaseViewHolder<EarlyBirdItem>(binding), TraceProvider {
        /**
         * Reads binding.project, the value set by setProject in bind, so it reflects the last
         * bound item.
         */
        override fun getTraces(): List<TraceModel> =
            binding.project.toImpressionTraceModel(
                gaTag = EarlyBirdProductImpressionTag()
            )

        override fun bind(item: EarlyBirdItem?, position: Int) {
            item?.run {
                // A non-project item here throws ClassCastException.
                val projectModel = (this as HomeEarlyBirdProject).earlyBirdProject
                binding.run {
                    // The click trace's position is the holder's layoutPosition at bind time.
                    setTrace(
                        EarlyBirdEcommerceTag().purchaseAction("click").purchaseLabel("얼리버드")
                            .purchaseId(projectModel.id.toString()).purchaseName(projectModel.title)
                            .purchasePosition(layoutPosition.toString()).toTraceModel())

                    setProject(projectModel)
                    // The action is suffixed with the project's index, e.g. index 3 gives
                    // "earlyBird_3".
                    setAnalyticsInterface(ContentsAnalytics(
                        eventCategory = "contents_home_click",
                        action = "earlyBird_${projectModel.index}"
                    ))
                }
                binding.executePendingBindings()
            }
        }

        /**
         * The percentage is shown only when isExistProgress is true; otherwise visibility stays as
         * the previous bind left it.
         */
        fun bindProject(homeEarlyBirdProject: HomeEarlyBirdProject) {
            binding.run {
                val earlyBirdProject = homeEarlyBirdProject.earlyBirdProject
                if (earlyBirdProject.isExistProgress) {
                    percentText.text = earlyBirdProject.rate.formatPercent()
                    percentText.visibility = View.VISIBLE
                }
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                viewmodel: EarlyBirdViewModel
            ): ProjectViewHolder {
                // Analytics contents and UI events are wired once at creation, and margins are set
                // to right 16 and bottom 7.
                return ProjectViewHolder(parent.bind<EarlyBirdBinding>(R.layout.item_home_early_bird_project).apply {
                    setAnalyticsContents(viewmodel)
                    root.setMargins(right = 16f, bottom = 7f)
                    setUiEvents(viewmodel)
                })
            }
        }
    }

    private class SuperListViewHolder(private val binding: RecyclerContainerBinding) :
        BaseViewHolder<EarlyBirdItem>(binding), TraceProvider {

        /**
         * Items that are not a SuperEarlyBirdItem leave the nested list untouched.
         */
        override fun bind(item: EarlyBirdItem?, position: Int) {
            item?.run {
                if (item is SuperEarlyBirdItem) {
                    binding.run {
                        (recyclerView.adapter as HomeEarlyBirdSuperRecyclerAdapter).run {
                            setAnalytics(item.analyticsInterface)
                            setItems(item.superEarlyBirds)
                        }
                    }
                }
            }
        }

        fun resetScroll() {
            binding.recyclerView.scrollToPosition(0)
        }

        override fun getTraces(): List<TraceModel>
            {
                // getVisibleRange returns a first/last pair; null yields no traces.
                return binding.recyclerView.getVisibleRange()?.run {
                    getImpressionTraces(first, second)
                } ?: emptyList()
            }

        /**
         * The range is inclusive, so visible positions 2..4 take items 2, 3 and 4; an index
         * outside items throws, which is logged and yields an empty list.
         */
        private fun getImpressionTraces(first: Int, last: Int): List<TraceModel> {
            return try {
                (binding.recyclerView.adapter as HomeEarlyBirdSuperRecyclerAdapter).items.subList(
                    first,
                    last + 1
                ).toImpressionTraceModels(gaTag = EarlyBirdProductImpressionTag())
            } catch (e: Exception) {
                Timber.e(e)
                emptyList()
            }
        }
    }

    private class BannerViewHolder private constructor(private val binding: EarlyBirdTitleBinding) :
        BaseViewHolder<EarlyBirdItem>(binding) {
        /**
         * Binds an EarlyBirdTitleItem: it sets the title model and uses its marginTop as the row's
         * top margin.
         */
        override fun bind(item: EarlyBirdItem?, position: Int) {
            item?.run {
                binding.run {
                    // A non-title item here throws ClassCastException.
                    setTitleModel((item as EarlyBirdTitleItem).homeEarlyBirdTitleModel)
                    root.setMargins(top = item.homeEarlyBirdTitleModel.marginTop)
                }
                binding.executePendingBindings()
            }
        }

        companion object {
            fun create(parent: ViewGroup): BannerViewHolder {
                return BannerViewHolder(parent.bind(R.layout.item_home_early_bird_title))
            }
        }
    }
}
