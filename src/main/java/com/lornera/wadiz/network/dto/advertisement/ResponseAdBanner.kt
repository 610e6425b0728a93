/*
 * Data-class banner response that fills the base class's three abstract properties through its
 * constructor.
 */
package com.lornera.wadiz.network.dto.advertisement

data class ResponseAdBanner(
    override val code: String,
    override val message: String,
    override val data: AdBanners
) : BaseAdvertiseBannerResponse()
