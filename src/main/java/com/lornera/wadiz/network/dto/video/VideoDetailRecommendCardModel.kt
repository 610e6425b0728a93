/*
 * Video detail card holding a row of recommended products; its view type is CARD_TYPE_RECOMMEND's
 * ordinal, 1.
 */
package com.lornera.wadiz.network.dto.video

import com.lornera.wadiz.network.dto.home.BaseProductDto

data class VideoDetailRecommendCardModel(
    override val position: Int,
    val products: List<BaseProductDto>?,
    val title: String? = null
) : BaseVideoDetailCardModel() {
    enum class Type {
        STORE,
        COMING_SOON,
        OTHER
    }

    override val viewType: Int
        get() = Card.CARD_TYPE_RECOMMEND.ordinal
}
