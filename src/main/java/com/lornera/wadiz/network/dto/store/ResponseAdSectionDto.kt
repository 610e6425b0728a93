/*
 * Turns the ad section response into header banners, reading only the "SMK" entry; each item maps
 * to one SydaTraBanner tagged with the caller's promo area, page URL and class type.
 */
package com.lornera.wadiz.network.dto.store

import com.lornera.wadiz.analytics.event.ProductClassType
import com.lornera.wadiz.model.SydaTraBanner

data class ResponseAdSectionDto(
    val data: Map<String, List<AdSectionDto>>? = null
) {
    // Falls back to a single default header banner when there is no "SMK" section or it is empty
    fun toSydaTraBanner(promoArea: String, pageUrl: String, productClassType: ProductClassType): List<SydaTraBanner> {
        return data?.let { map ->
            map["SMK"]?.let {list ->
                list.takeIf { it.isNotEmpty() }?.mapIndexed { index, it ->
                    SydaTraBanner(
                        image = it.imageUrl,
                        title = it.mainCopy,
                        url = it.linkUrl,
                        subCopy = it.subCopy,
                        isAd = it.isAd,
                        index = index,
                        pageUrl = pageUrl,
                        productClassType = productClassType,
                        promoArea = promoArea
                    )
                }
            }
        } ?: listOf(
            SydaTraBanner(
                image = "store_header_banner",
                title = "서포터에게 인정 받은 펀딩\n지금 바로 구매해보세요!",
                subCopy = "샘플 스토어",
                pageUrl = pageUrl,
                productClassType = productClassType,
                promoArea = promoArea
            )
        )
    }
}
