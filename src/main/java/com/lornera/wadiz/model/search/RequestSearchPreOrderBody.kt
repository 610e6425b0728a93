/*
 * Pre-order search parameters: startNum and categoryCode have no defaults, though categoryCode may
 * be null.
 */
package com.lornera.wadiz.model.search

data class RequestSearchPreOrderBody(
    val startNum: Int,
    val keyword: String? = null,
    val endYn: String = "ALL",
    val limit: Int = 48,
    val order: String? = "recommend",
    val categoryCode: String?
)
