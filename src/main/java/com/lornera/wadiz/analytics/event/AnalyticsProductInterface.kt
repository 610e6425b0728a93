/*
 * Joins both views; promoIndex reuses index, or 0 if null.
 */
package com.lornera.wadiz.analytics.event

interface AnalyticsProductInterface : AnalyticsNormalProductInterface, AnalyticsPromoProductInterface {
    override val promoIndex: Int get() = index ?: 0
}
