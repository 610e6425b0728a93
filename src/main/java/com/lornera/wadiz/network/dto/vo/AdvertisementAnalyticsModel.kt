package com.lornera.wadiz.network.dto.vo

/**
 * Ad tag of a list response: the section tag t and the tracking URL tu, sent as a wadi tag when
 * the list is shown.
 */
data class AdvertisementAnalyticsModel(
    val t: String,
    val tu: String
)
