/*
 * Product value that can be built with no arguments: id and viewType default to -1, text fields to
 * empty strings, and optional fields to null, except categoryName, which defaults to an empty
 * string.
 */
package com.lornera.wadiz.network.dto.home

data class EmptyProduct(
    override val id: Long = -1,
    override val productType: String = "",
    override val title: String = "",
    override val thumbnail: String = "",
    override val makerName: String = "",
    override val linkUrl: String = "",
    override val categoryName: String? = "",
    override val categoryCode: String? = null,
    override val viewType: Int = -1,
    override val displayText: String = "",
    override val adCreativeId: Int? = null,
    override val sectionCode: String? = null,
    override val mainCategoryName: String? = null,
    override val badgeUrls: List<String>? = null
) : BaseProductDto()
