/*
 * Sets the code, message and banner data that every banner response subclass must supply.
 */
package com.lornera.wadiz.network.dto.advertisement

abstract class BaseAdvertiseBannerResponse {
    abstract val code: String
    abstract val message: String
    abstract val data: AdBanners
}
