/*
 * Search banner content. backgroundColor is parsed once from bgColor at construction and stays
 * null when bgColor is null.
 */
package com.lornera.wadiz.network.dto.search

import app.ext.parseColor

data class SearchResultBanner(
    val sectionCode: String?,
    val imageUrl: String?,
    val linkUrl: String?,
    val mainCopy: String?,
    val subCopy: String?,
    val bgColor: String?,
    val isAd: Boolean?,
    val acid: Int,
    val backgroundColor: Int? = if (bgColor != null) bgColor.parseColor() else null
)
