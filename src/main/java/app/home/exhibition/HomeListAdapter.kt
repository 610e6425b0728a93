/*
 * Top-level home list adapter that maps each EarlyBirdItem's viewType to one of three holders: the
 * exhibition row or one of two banner holders. Full binds go through BaseViewHolder.bind.
 * ExhibitionViewHolder also accepts an ExhibitionItem payload that refreshes only its nested
 * project list. The analytics and tag objects for the banners are built when their holders are
 * created and handed to them.
 */
package app.home.exhibition

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import banner.EarlyBirdBannerViewHolder
import banner.MarketingBannerViewHolder
import app.ui.holder.BaseViewHolder
import com.lornera.wadiz.analytics.BannerAnalytics
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import com.lornera.wadiz.view.main.home.exhibition.EcommerceExhibitionPromoGaTag
import com.lornera.wadiz.view.main.home.exhibition.EcommerceExhibitionPromotionViewGaTag
import com.lornera.wadiz.view.main.home.exhibition.ExhibitionViewModel
import com.lornera.wadiz.view.main.home.exhibition.ExhibitionItem
import com.lornera.wadiz.view.main.home.exhibition.PlannedExhibitionTag

class HomeListAdapter(
    private val viewModel: ExhibitionViewModel,
) : ListAdapter<EarlyBirdItem, BaseViewHolder<EarlyBirdItem>>(DIFF_CALLBACK) {

    /**
     * Builds a fresh instance on each call, so each marketing banner holder gets its own.
     */
    private fun bannerAnalytics() =
        BannerAnalytics("banner_home_click", "MM3")

    /**
     * Builds a new map on each call, with keys main, promoClick and promoImpression, for
     * MarketingBannerViewHolder.
     */
    private fun gaTags(): Map<String, GaTagInterface> = mapOf(
        "main" to PlannedExhibitionTag().action("MM3"),
        "promoClick" to EcommerceExhibitionPromoGaTag()
            .promotionAreaName("MM3"),
        "promoImpression" to EcommerceExhibitionPromotionViewGaTag()
            .promotionAreaName("MM3")
    )

    override fun getItemId(position: Int): Long {
        // Shifts the viewType left one bit and adds the position: viewType 0 at position 3 gives
        // 3, and viewType 101 at position 2 gives 204.
        return ((getItemViewType(position) shl 1) + position).toLong()
    }

    /**
     * The value must be 0, 101 or 102, or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onBindViewHolder(holder: BaseViewHolder<EarlyBirdItem>, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<EarlyBirdItem>,
        position: Int,
        payloads: MutableList<Any>,
    ) {

        // Other holders ignore payloads and always get a full bind.
        if (holder is ExhibitionViewHolder) { // partial updates
            if (payloads.isEmpty()) {
                holder.bind(getItem(position), position)
            } else {
                // Only the first payload is read and must be a ExhibitionItem, or the cast throws.
                val item = payloads[0] as ExhibitionItem
                holder.notifyProjectsChanged(item)
            }
        } else {
            holder.bind(getItem(position), position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<EarlyBirdItem> {
        // Both banner holders receive the same viewModel. The early-bird holder gets its
        // BannerAnalytics inline, while the marketing holder gets its analytics and tags from the
        // helpers above.
        return when (viewType) {
            0 -> ExhibitionViewHolder.create(parent, viewModel)
            101 -> EarlyBirdBannerViewHolder.create(
                parent,
                viewModel,
                BannerAnalytics("banner_home_click", "ME3")
            )
            102 -> MarketingBannerViewHolder.create(
                parent,
                viewModel,
                bannerAnalytics(),
                viewModel,
                gaTags()
            )
            else -> throw IllegalStateException("not supported viewType: $viewType")
        }
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EarlyBirdItem>() {
            // Items match on viewType alone. Two rows of the same type are therefore paired by the
            // diff, and one is treated as a change of the other.
            override fun areItemsTheSame(
                oldItem: EarlyBirdItem,
                newItem: EarlyBirdItem,
            ): Boolean = oldItem.viewType == newItem.viewType

            // Compares by EarlyBirdItem equality. Since getChangePayload is not overridden,
            // diff-detected changes bind with no payload, and the ExhibitionItem payload path runs
            // only when a change is notified with that payload.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: EarlyBirdItem,
                newItem: EarlyBirdItem,
            ): Boolean = oldItem == newItem
        }
    }
}
