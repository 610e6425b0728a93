package app.marketing.banner

import com.lornera.wadiz.model.MarketingImageBanner
import jd.j_2

/**
 * Supplies marketing image banners, fetched by MarketingBannerRepository for one exposure
 * location.
 */
interface MarketingBannerSource {
    fun fetchMarketingBanners(): j_2<List<MarketingImageBanner>>
}
