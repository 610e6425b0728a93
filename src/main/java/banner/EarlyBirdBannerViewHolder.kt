/*
 * Shows an event banner in the early-bird list. create inflates the layout, gives the binding both
 * analytics objects and then wraps it. bind acts only when the item is an EventBannerModel. It
 * enables the binding, tints or clears the root background from the model's color, and pushes the
 * model into the binding. Null items and items of any other type leave the view as the previous
 * bind left it.
 */
package banner

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.ViewGroup
import app.binding.BindingInflater
import app.binding.EventBannerBinding
import app.ui.holder.BaseViewHolder
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.AnalyticsContentsInterface
import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.model.EventBannerModel
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem

class EarlyBirdBannerViewHolder(
    private val binding: EventBannerBinding
) : BaseViewHolder<EarlyBirdItem>(binding) {
    companion object EarlyBirdBannerFactory {
        fun create(
            parent: ViewGroup,
            analyticsContentsInterface: AnalyticsContentsInterface,
            analyticsInterface: AnalyticsInterface
        ): BaseViewHolder<EarlyBirdItem> {
            val binding = BindingInflater.inflate<EventBannerBinding>(
                parent,
                R.layout.item_event_banner
            )
            // Analytics are attached once at creation, so bind does not set them again on each
            // reuse.
            binding.setAnalytics(analyticsInterface)
            binding.setAnalyticsContents(analyticsContentsInterface)
            return EarlyBirdBannerViewHolder(binding)
        }
    }

    override fun bind(item: EarlyBirdItem?) {
        (item as? EventBannerModel)?.let {
            // The binding is re-enabled on every bind that receives an EventBannerModel.
            binding.setEnabled(true)
            val color = it.color
            // Color.parseColor needs a leading '#', so "FF8800" becomes "#FF8800". An unparsable
            // string throws IllegalArgumentException. A null color clears the background's
            // filter.
            if (color != null) {
                binding.root.background.setColorFilter(
                    Color.parseColor(if (color.startsWith("#")) color else "#$color"),
                    PorterDuff.Mode.SRC_ATOP
                )
            } else {
                binding.root.background?.clearColorFilter()
            }
            binding.setBannerModel(it)
            // Data binding applies the new model at once instead of at the next frame, so the row
            // shows correct content when it is laid out.
            binding.executePendingBindings()
        }
    }
}
