/*
 * Fields read to build promotion trace events: creative id, section, link and title.
 */
package com.lornera.wadiz.analytics.event

interface AnalyticsPromoProductInterface {
    val pageProductType : ProductClassType
    val productClassType: ProductClassType
    val referSection: String?
    val promoIndex: Int
    val adCreativeId: String?
    val linkUrl: String?
    val title: String?
}
