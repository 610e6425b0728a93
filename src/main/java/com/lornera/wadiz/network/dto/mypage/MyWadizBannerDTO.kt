/*
 * Banner payload: a now-list plus ads grouped by string key, both null when absent.
 */
package com.lornera.wadiz.network.dto.mypage

data class MyWadizBannerDTO(
    val wadizNowList: List<MyWadizWadizNowDTO>? = null,
    val displayAds: Map<String, List<MyWadizDisplayAd>>? = null
)
