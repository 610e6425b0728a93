/*
 * Video detail card wrapping a single product, which personal card code reads through the
 * product's id and product type.
 */
package com.lornera.wadiz.network.dto.video

import com.lornera.wadiz.network.dto.home.BaseProductDto
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class VideoDetailCardModel(
    override val position: Int,
    val product: BaseProductDto?,
    val title: String?
) : BaseVideoDetailCardModel(), BasePersonalCardInterface {
    override val id: Long?
        get() = product?.id
    override val personalCardType: PersonalCardType
        get() = PersonalCardType.from(product?.productType) ?: PersonalCardType.NONE
    /**
     * Each instance gets its own flow starting at false; because it is declared in the class body,
     * it is left out of equals, hashCode and copy.
     */
    override val isWishFlow: StateFlow<Boolean> = MutableStateFlow(false)
    override val viewType: Int
        get() = Card.CARD_TYPE_PRODUCT.ordinal

}
