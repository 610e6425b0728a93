/*
 * Purchase event parameters: the content-view set plus separate revenue and order-id fields, all
 * defaulting to null.
 */
package com.lornera.wadiz.model.appsflyer

data class AFPurchase(
    val af_price: Double? = null,
    val af_revenue: Double? = null,
    val af_content_type: String? = null,
    val af_content_id: String? = null,
    val af_content: String? = null,
    val af_currency: String? = null,
    val af_order_id: String? = null
)
