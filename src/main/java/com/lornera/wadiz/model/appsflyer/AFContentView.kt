/*
 * Content-view event parameters; each field is nullable and defaults to null when omitted.
 */
package com.lornera.wadiz.model.appsflyer

data class AFContentView(
    val af_price: Double? = null,
    val af_content_type: String? = null,
    val af_content_id: String? = null,
    val af_content: String? = null,
    val af_currency: String? = null
)
