/*
 * Checkout-start event parameters: the content-view set plus a quantity, with unset fields left
 * null.
 */
package com.lornera.wadiz.model.appsflyer

data class AFInitCheckOut(
    val af_price: Double? = null,
    val af_content_type: String? = null,
    val af_content_id: String? = null,
    val af_content: String? = null,
    val af_quantity: Int? = null,
    val af_currency: String? = null
)
