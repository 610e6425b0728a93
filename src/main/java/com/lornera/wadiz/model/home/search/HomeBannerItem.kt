/*
 * Holds one home banner's image, link, copy and ad fields; isAd stays mutable.
 */
package com.lornera.wadiz.model.home.search

data class HomeBannerItem(
    val imageUrl: String,
    val linkUrl: String,
    val adCreativeId: Int?,
    val mainCopy: String,
    val sectionCode: String,
    var isAd: Boolean?
)
