/*
 * Declares the read-only card fields an implementer must supply on top of BaseModel; only the
 * maker club icon URL and the badge URL list may be null.
 */
package com.lornera.wadiz.model.card

import com.lornera.wadiz.model.cardconverter.BaseModel

/**
 * Shared card fields.
 */
interface CommonCard : BaseModel {
    val id: Long
    val title: String
    val thumbnail: String

    val makerClubIconUrl: String?
    val makerName: String

    val linkUrl: String

    val isAd: Boolean

    val badgeUrls: List<String>?
}
