/*
 * Contract for anything that supplies marketing image banners as a stream.
 */
package app.marketing.banner

import io.reactivex.rxjava3.core.Observable
import com.lornera.wadiz.model.MarketingImageBanner

interface MarketingBannerSource {
    fun fetchMarketingBanners(): Observable<List<MarketingImageBanner>>
}
