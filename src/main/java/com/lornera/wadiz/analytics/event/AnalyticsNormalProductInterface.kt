/*
 * Product fields read to build product-list trace events; isSuperMaker defaults to null, so
 * implementers may omit it.
 */
package com.lornera.wadiz.analytics.event

interface AnalyticsNormalProductInterface {
    val pageProductType : ProductClassType
    val productClassType: ProductClassType
    val index: Int?
    val categoryCode: String?
    val id: Long?
    val makerName: String?
    val title: String?
    val isAd: Boolean?
    val isSuperMaker: Boolean? get() = null
}
