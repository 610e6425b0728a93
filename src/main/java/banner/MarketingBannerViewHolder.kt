/*
 * Shows a marketing image banner in the early-bird list and builds analytics traces for it from a
 * map of tag templates keyed by name. create inflates the layout and attaches the analytics
 * objects, plus an action handler when one is given. bind stores the banner on the binding and
 * sets click traces. getTraces reads that banner back from the binding to build an impression
 * trace, so it yields an empty list until bind has stored a banner. Every trace is built from a
 * clone of a template.
 */
package banner

import android.view.ViewGroup
import app.binding.BindingInflater
import app.binding.MarketingImageBannerBinding
import app.ui.base.UiEvents
import app.ui.holder.BaseViewHolder
import com.lornera.wadiz.R
import com.lornera.wadiz.analytics.AnalyticsContentsInterface
import com.lornera.wadiz.analytics.AnalyticsInterface
import com.lornera.wadiz.analytics.GaTagInterface
import com.lornera.wadiz.analytics.TraceModel
import com.lornera.wadiz.model.MarketingImageBanner
import com.lornera.wadiz.view.main.home.earlybird.EarlyBirdItem
import share.widget.TraceProvider

class MarketingBannerViewHolder(
    private val binding: MarketingImageBannerBinding,
    private val gaTags: Map<String, GaTagInterface>?
) : BaseViewHolder<EarlyBirdItem>(binding), TraceProvider {
    companion object MarketingBannerFactory {
        fun create(
            parent: ViewGroup,
            analyticsContentsInterface: AnalyticsContentsInterface,
            analyticsInterface: AnalyticsInterface,
            liveEventInterface: UiEvents?,
            gaTags: Map<String, GaTagInterface>?
        ): MarketingBannerViewHolder {
            val binding: MarketingImageBannerBinding =
                BindingInflater.inflate(
                    parent, R.layout.item_marketing_image_banner
                )
            binding.setAnalytics(analyticsInterface)
            binding.setAnalyticsContents(analyticsContentsInterface)
            // The action handler is attached only when one is given; otherwise the binding keeps
            // its default.
            liveEventInterface?.let {
                binding.setActionHandler(it)
            }
            return MarketingBannerViewHolder(binding, gaTags)
        }
    }

    /**
     * A trace needs both a "promoImpression" template and a bound banner. With a null gaTags map,
     * a missing key or no bind yet, the result is empty. Otherwise it holds one trace using the
     * banner url as content id and mainCopy, or "" when that is null, as content name.
     */
    override fun getTraces(): List<TraceModel> {
        val adTag = gaTags?.get("promoImpression")
        val marketingImageBanner = binding.banner
        return if (adTag != null && marketingImageBanner != null) listOf(
            adTag.clone().promotionContentId(marketingImageBanner.url)
                .promotionContentName(marketingImageBanner.mainCopy ?: "").toTraceModel()
        ) else emptyList()
    }

    /**
     * Items that are not a MarketingImageBanner leave the binding untouched, including the banner
     * stored by an earlier bind.
     */
    override fun bind(item: EarlyBirdItem?, position: Int) {
        (item as? MarketingImageBanner)?.let { marketingImageBanner ->
            binding.banner = marketingImageBanner
            val traces = mutableListOf<TraceModel>()
            // The "main" template gives a trace labelled with the url, and "promoClick" gives a
            // promotion trace. With both keys there are two traces; with neither, or a null map,
            // the binding still receives an empty array.
            gaTags?.let {
                it["main"]?.run {
                    traces.add(this.clone().label(marketingImageBanner.url).toTraceModel())
                }
                it["promoClick"]?.run {
                    traces.add(
                        this.clone().promotionContentId(marketingImageBanner.url)
                            .promotionContentName(marketingImageBanner.mainCopy ?: "").toTraceModel()
                    )
                }
            }
            binding.setTraces(traces.toTypedArray())
            binding.executePendingBindings()
        }
    }
}
