package app.marketing.banner

import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.MarketingImageBanner
import com.lornera.wadiz.network.dto.ReponseDisplayAds
import jd.j_2

/**
 * exposureLocationType goes unchanged into the ads request, so one instance serves one location.
 */
class MarketingBannerRepository(
    private val dataManager: DataManager,
    private val exposureLocationType: String
) : MarketingBannerSource {

    private fun toMarketingBanners(responseDisplayAds: ReponseDisplayAds): List<MarketingImageBanner> {
        // Entries failing isValid are dropped; copy may be null, so main and sub text can be null,
        // while link text and url are read directly.
        return responseDisplayAds.data.displayAds
            .filter { it.isValid() }
            .map { item ->
                MarketingImageBanner(
                    item.isAd,
                    item.url,
                    item.content.copy?.main,
                    item.content.copy?.sub,
                    item.content.link.text,
                    item.content.link.url
                )
            }
    }

    override fun fetchMarketingBanners(): j_2<List<MarketingImageBanner>> {
        return dataManager.getMarketingDisplayAds(exposureLocationType)
            .w(Gd.a_2.c())
            .p { displayAds -> this.toMarketingBanners(displayAds) }
            .f { af.a_2.a.c(it) }
            .s(emptyList())
            .z()
    }
}
