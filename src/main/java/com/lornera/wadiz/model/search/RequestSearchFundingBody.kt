/*
 * Funding search parameters: only startNum is required, and the defaults ask for 48 results in
 * recommend order over the global and encore classifications, with other filters null.
 */
package com.lornera.wadiz.model.search

data class RequestSearchFundingBody(
    val startNum: Int,
    val keyword: String? = null,
    val endYn: String = "ALL",
    val limit: Int = 48,
    val order: String = "recommend",
    val classificationList: List<String> = listOf("global", "encore"),
    val collectionIdList: List<Int>? = null,
    val collectionName: String? = null,
    val categoryCode: String? = null,
    val main: Boolean? = null,
    val userId: Int? = null,
    val worth: Int? = null
)
