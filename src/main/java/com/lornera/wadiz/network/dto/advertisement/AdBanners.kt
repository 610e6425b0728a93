/*
 * Wraps the list of banner models carried in a banner response's data.
 */
package com.lornera.wadiz.network.dto.advertisement

data class AdBanners(
    val ads: List<AdvertiseBannerModel>
)
