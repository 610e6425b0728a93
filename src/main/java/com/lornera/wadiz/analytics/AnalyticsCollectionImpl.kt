/*
 * Opens a banner or an exhibition through the injected contract, then reports that item's link to
 * the given analytics interface after resolving it to an absolute URL with the configured server
 * mode. Opening always comes first and runs even when the item is null. A report is sent only when
 * the item, its url or link, and the analytics interface are all non-null.
 */
package com.lornera.wadiz.analytics

import app.deeplink.ServerEnvironment
import app.exhibition.ExhibitionBannerContract
import com.lornera.wadiz.model.Exhibition
import com.lornera.wadiz.model.SydaTraBanner

class AnalyticsCollectionImpl(
    private val openCollectionInterface: ExhibitionBannerContract,
    private val serverMode: ServerEnvironment.ServerMode
) : AnalyticsCollectionInterface {

    override fun openAnalyticsCollection(
        analyticsInterface: AnalyticsInterface?,
        bannerInfo: SydaTraBanner?,
        isComingSoon: Boolean
    ) {
        // Called before any null check, so the contract receives a null banner as is.
        openCollectionInterface.showBanner(bannerInfo, isComingSoon)
        bannerInfo?.run {
            url?.let {
                analyticsInterface?.sendAnalytics(serverMode.getAbsoluteUrl(it))
            }
        }
    }

    override fun openAnalyticsCollection(
        analyticsInterface: AnalyticsInterface?,
        exhibition: Exhibition?
    ) {
        openCollectionInterface.openExhibition(exhibition)
        exhibition?.run {
            link?.let {
                analyticsInterface?.sendAnalytics(serverMode.getAbsoluteUrl(it))
            }
        }
    }
}
