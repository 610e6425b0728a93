/*
 * Feeds a horizontal nested list with one row per HomeEarlyBirdSuperModel plus a trailing footer
 * row. setItems replaces the list and redraws all rows. setAnalytics stores an interface that each
 * item row picks up on its next bind. The footer is tied to the view model only when it is created
 * and is never rebound.
 */
package adapters.earlybird

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.holder.BaseViewHolder
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.model.HomeEarlyBirdSuperModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdEcommerceTag
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdViewModel
import app.binding.EarlyBirdBinding2
import app.binding.EarlyBirdSuperBinding
import app.binding.inflate as bind

class HomeEarlyBirdSuperRecyclerAdapter(private val viewModel: EarlyBirdViewModel) :
    RecyclerView.Adapter<BaseViewHolder<HomeEarlyBirdSuperModel>>() {
    /**
     * Public so the parent holder can slice it for impression traces; it does not include the
     * footer.
     */
    val items: MutableList<HomeEarlyBirdSuperModel> = arrayListOf()
    /**
     * Null until setAnalytics is called; rows bound before then get null analytics.
     */
    private var analytics: AnalyticsInterface? = null
    private fun getItem(position: Int): HomeEarlyBirdSuperModel {
        return items[position]
    }

    /**
     * With 3 items the count is 4, so position 3 is last and becomes the footer.
     */
    private fun isLastPosition(position: Int) =
        (position == itemCount - 1)

    // One extra slot at the end for the "more" item
    override fun getItemCount(): Int {
        // An empty list still yields a count of 1, showing the footer alone.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isLastPosition(position)) {
            1
        } else {
            0
        }
    }

    /**
     * Only item rows are bound, so getItem is never asked for the footer position.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<HomeEarlyBirdSuperModel>, position: Int) {
        when (holder) {
            is EarlyProjectViewHolder -> {
                holder.bind(getItem(position), analytics, position)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<HomeEarlyBirdSuperModel> {
        return when (viewType) {
            0 -> {
                val binding =
                    parent.bind<EarlyBirdSuperBinding>(R.layout.item_home_early_bird_super).apply {
                        setAnalyticsContents(viewModel)
                    }

                EarlyProjectViewHolder(binding)
            }
            1 -> {
                val binding =
                    parent.bind<EarlyBirdBinding2>(R.layout.item_home_early_bird_super_footer).apply {
                        setModel(viewModel)
                    }

                MoreViewHolder(binding)
            }
            else -> {
                // error throws IllegalStateException for any view type other than 0 or 1.
                error("not support viewType: $viewType")
            }
        }
    }

    fun setAnalytics(analyticsInterface: AnalyticsInterface) {
        analytics = analyticsInterface
    }

    fun setItems(data: List<HomeEarlyBirdSuperModel>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Inner so it can reach the adapter's viewModel, which it sets as the presenter.
     */
    inner class EarlyProjectViewHolder(private val binding: EarlyBirdSuperBinding) :
        BaseViewHolder<HomeEarlyBirdSuperModel>(binding) {
        fun bind(item: HomeEarlyBirdSuperModel?, analytics: AnalyticsInterface?, position: Int) {
            binding.setEarlyBirdSuper(item)
            binding.setAnalytics(analytics)
            binding.setPresenter(viewModel)
            // The trace is null when item is null; its position is the adapter position passed
            // into this bind.
            binding.setTrace(item?.run {
                EarlyBirdEcommerceTag().purchaseAction("click").purchaseLabel("얼리버드")
                    .purchaseId(this.id.toString()).purchaseName(this.title)
                    .purchasePosition(position.toString()).toTraceModel()
            })
            binding.executePendingBindings()
        }
    }

    /**
     * Holds no bind logic; its content comes only from the view model set at creation.
     */
    inner class MoreViewHolder(private val binding: EarlyBirdBinding2) :
        BaseViewHolder<HomeEarlyBirdSuperModel>(binding)

    companion object {
        const val MAX_ITEMS = 8
    }
}
