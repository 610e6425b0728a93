/*
 * Loads sliding banners for one product type from the advertise data source and maps each ad, in
 * response order, to a SydaTraBanner. While mapping, it preloads each photo with the held context
 * and collects an analytics item for each ad flagged as an advertisement. These items are sent in
 * one batch only after the whole list is built. An empty ad list, or any failure other than
 * cancellation, yields a single placeholder banner that carries only the landing path, product
 * type and promo area.
 */
package com.lornera.wadiz.data.repository

import android.content.Context
import com.lornera.wadiz.analytics.WadiTagModel
import com.lornera.wadiz.analytics.WadizAnalytics
import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.data.datasource.wadizDataSource.WadizAdvertiseDataSource
import com.lornera.wadiz.model.SydaTraBanner
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException
import app.ext.preloadWithContext

class SydaTraBannerRepository(
    private val advertiseDataSource: WadizAdvertiseDataSource,
    private val context: Context
) {

    /**
     * Returns one placeholder item rather than an empty list, so there is still a landing path for
     * the product type.
     */
    private fun emptySydaTraBanner(analyticsTag: String?, productClassType: ProductClassType): List<SydaTraBanner> {
        return listOf(
            SydaTraBanner(
                image = null,
                title = null,
                url = null,
                subCopy = null,
                investWarning = null,
                isAd = null,
                pageUrl = when(productClassType) {
                    // This product-type-to-path mapping is repeated in getSlidingBanner, so a path
                    // changed here must also change there or placeholder and real banners will
                    // land on different pages.
                    ProductClassType.Funding -> "/web/wreward/main"
                    ProductClassType.ComingSoon -> "/web/wreward/comingsoon"
                    ProductClassType.PreOrder -> "/web/preorder/main"
                    ProductClassType.Store -> "/web/store/main"
                },
                productClassType = productClassType,
                promoArea = analyticsTag
            )
        )
    }

    private fun sendAnalytics(analyticsTag: String?, analyticsItems: List<WadiTagModel>) {
        // A null tag skips sending entirely, as does an empty item list, so no call is made with
        // nothing to report.
        analyticsTag?.let { tag ->
            if (analyticsItems.isNotEmpty()) {
                // Send errors are only logged, so an analytics failure never discards banners that
                // were already built.
                try {
                    WadizAnalytics.sendAnalytics(tag, analyticsItems)
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
    }

    suspend fun getSlidingBanner(bannerType: String, analyticsTag: String?, productClassType: ProductClassType) : List<SydaTraBanner> {
        try {
            val response = advertiseDataSource.getAdvertiseSydaTra(bannerType)
            if (response.data.ads.isEmpty()) {
                return emptySydaTraBanner(analyticsTag, productClassType)
            }

            val analyticsItems = mutableListOf<WadiTagModel>()
            // The index is the ad's position in the response, e.g. the third ad gets index 2,
            // whether or not it is an advertisement.
            val items = response.data.ads.mapIndexed { index, it ->
                it.photoUrl.preloadWithContext(context)
                if (it.advertisement) {
                    // A null url is recorded as an empty string.
                    analyticsItems.add(WadiTagModel("2010", it.t, it.url ?: ""))
                }
                SydaTraBanner(
                    image = it.photoUrl,
                    title = it.mainCopy,
                    subCopy = it.subCopy,
                    url = it.url,
                    investWarning = it.lossPossibleInfo ?: "",
                    isAd = it.advertisement,
                    index = index,
                    acid = it.acid,
                    pageUrl = when(productClassType) {
                        ProductClassType.Funding -> "/web/wreward/main"
                        ProductClassType.ComingSoon -> "/web/wreward/comingsoon"
                        ProductClassType.PreOrder -> "/web/preorder/main"
                        ProductClassType.Store -> "/web/store/main"
                    },
                    productClassType = productClassType,
                    promoArea = analyticsTag
                )
            }
            // Sending happens after mapping finishes, so an exception while mapping any ad means
            // no analytics are sent for that response.
            sendAnalytics(analyticsTag, analyticsItems)
            return items
        } catch (e: Throwable) {
            // Rethrowing keeps coroutine cancellation from being swallowed by the catch below.
            if (e is CancellationException) throw e
            // Any other failure here, including one from the data source, yields the single placeholder
            // banner, so callers see only cancellation propagate from this method.
            return emptySydaTraBanner(analyticsTag, productClassType)
        }
    }
}
