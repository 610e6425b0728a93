/*
 * Loads display ads for the location given to the constructor and turns them into event banner
 * models. The fetch runs on the IO scheduler, and each response is mapped by toEventBanners. Any
 * failure is logged and then turned into an empty list, so subscribers get no error.
 */
package app.banner

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import timber.log.Timber
import com.lornera.wadiz.data.DataManager
import com.lornera.wadiz.model.EventBannerModel
import com.lornera.wadiz.network.dto.ReponseDisplayAds

internal class EventBannerRepository(
    private val dataManager: DataManager,
    private val exposureLocationType: String
) : EventBannerSource {

    override fun observeEventBanners(): Observable<List<EventBannerModel>> {
        // Errors are logged and replaced with an empty banner list
        return dataManager.getEventDisplayAds(exposureLocationType)
            .subscribeOn(Schedulers.io())
            .map { it.toEventBanners() }
            .doOnError { Timber.e(it) }
            .onErrorReturnItem(emptyList())
            .toObservable()
    }

    private fun ReponseDisplayAds.toEventBanners(): List<EventBannerModel> {
        // Banners keep the response's order; main and sub copy are null when an ad has no copy
        // block.
        return data.displayAds.map { displayAd ->
            EventBannerModel(
                displayAd.url,
                displayAd.content.link.url,
                displayAd.content.copy?.main,
                displayAd.content.copy?.sub,
                displayAd.content.color
            )
        }
    }
}
