/*
 * Wraps a recently viewed entry as a store card item, converting it to a StoreDto by default. The
 * id comes from that DTO, and the card type is fixed to STORE.
 */
package com.lornera.wadiz.model.recent

import app.home.banner.RecentlyViewedModel
import app.ui.base.ViewType
import com.lornera.wadiz.network.dto.home.StoreDto
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import kotlinx.coroutines.flow.MutableStateFlow

data class RecentStoreModel(override val model: RecentlyViewedModel, val store: StoreDto = model.toStoreDto())
    : RecentProjectModel(model, ViewType.STORE_COMMON_CARD_COMPOSE_VIEW_TYPE.num), BasePersonalCardInterface {

    override val id
        get() = store.id

    override val personalCardType
        get() = PersonalCardType.STORE

    /**
     * Wish state starts false on each instance.
     */
    override val isWishFlow = MutableStateFlow(false)

    /**
     * For example, a store with id 5 yields "STORE5".
     */
    override fun diff(): String {
        return "STORE" + store.id
    }
}
