/*
 * Contract for opening a banner or an exhibition while reporting it to an analytics interface;
 * every argument may be null, and the banner overload also takes a coming-soon flag.
 */
package com.lornera.wadiz.analytics

import com.lornera.wadiz.model.Exhibition
import com.lornera.wadiz.model.SydaTraBanner

interface AnalyticsCollectionInterface {
    fun openAnalyticsCollection(
        analyticsInterface: AnalyticsInterface?,
        bannerInfo: SydaTraBanner?,
        isComingSoon: Boolean
    )

    fun openAnalyticsCollection(
        analyticsInterface: AnalyticsInterface?,
        exhibition: Exhibition?
    )

}
