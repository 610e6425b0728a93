/*
 * Holds one my-page banner's copy, image, link, type, optional colour and click callback, and
 * passes the shared fields up to BannerModel so it can stand in for any BannerModel.
 */
package com.lornera.wadiz.model.mypage

import com.lornera.wadiz.model.home.BannerModel

data class MyPageBannerModel(
    val bannerType: String,
    override val mainCopy: String = "",
    override val imageUrl: String = "",
    override val linkUrl: String = "",
    val subCopy: String? = null,
    val backgroundColor: Int? = null,
    override var isAd: Boolean? = false,
    val onClick: () -> Unit
) : BannerModel(imageUrl, linkUrl, null, mainCopy, "", isAd) {
    /**
     * Joins the main copy and sub copy with a single space, so "Sale" and "Today" give "Sale
     * Today".
     */
    fun promotionTitle(): String {
        return mainCopy + " " + subCopy
    }
}
