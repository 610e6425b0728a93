/*
 * Holds one advertisement banner's fields; the three optional text fields lossPossibleInfo, color
 * and cta default to empty strings when a caller omits them.
 */
package com.lornera.wadiz.network.dto.advertisement

data class AdvertiseBannerModel(
    val campaignId: Long,
    val acid: Long,
    val type: String,
    val mainCopy: String?,
    val subCopy: String?,
    val url: String?,
    val photoUrl: String,
    val advertisement: Boolean,
    val lossPossibleInfo: String? = "",
    val color: String? = "",
    val cta: String? = "",
    val t: String
)
