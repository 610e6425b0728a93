/*
 * Loads display ads for one exposure location through the data manager and turns them into image
 * banners for the marketing banner stream. Failures are logged and replaced by an empty list, so
 * subscribers never receive an error.
 */
package app.marketing.banner

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.MarketingImageBanner
import com.lornera.wadiz.network.dto.ReponseDisplayAds

class MarketingBannerRepository(
    private val dataManager: DataManager,
    private val exposureLocationType: String
) : MarketingBannerSource {

    /**
     * Keeps only items whose isValid is true. When an item has no copy, its main and sub text
     * become null in the banner.
     */
    private fun toMarketingBanners(responseDisplayAds: ReponseDisplayAds): List<MarketingImageBanner> {
        return responseDisplayAds.data.displayAds
            .filter { it.isValid }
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

    override fun fetchMarketingBanners(): Observable<List<MarketingImageBanner>> {
        return dataManager.getMarketingDisplayAds(exposureLocationType)
            .subscribeOn(Schedulers.io())
            .map { displayAds -> this.toMarketingBanners(displayAds) }
            .doOnError { Timber.e(it) }
            .onErrorReturnItem(emptyList())
            .toObservable()
    }
}
