/*
 * Wraps a SearchCardInfo as a search result and forwards diff, viewType, id, card type and the
 * wish and notification flows to it. The wish and notification flows are the same StateFlow
 * objects the card holds.
 */
package com.lornera.wadiz.network.dto

import com.lornera.wadiz.model.cardconverter.ModelConvertible
import com.lornera.wadiz.network.dto.personal.BasePersonalCardInterface
import com.lornera.wadiz.network.dto.personal.PersonalCardType
import com.lornera.wadiz.network.dto.vo.SearchCardInfo
import kotlinx.coroutines.flow.StateFlow

data class SearchProjectResultDto(
    override val type: String,
    val project: SearchCardInfo
) : SearchResultDto(type), ModelConvertible, BasePersonalCardInterface {

    override fun diff(): Int = project.diff()
    /**
     * viewType is read from project on every access. id, personalCardType and both flows are
     * copied into backing fields once, when the object is built.
     */
    override val viewType: Int get() = project.viewType
    override val id: Long = project.id
    override val personalCardType: PersonalCardType = project.personalCardType
    override val isWishFlow: StateFlow<Boolean> = project.isWishFlow
    override val isNotificationFlow: StateFlow<Boolean> = project.isNotificationFlow
}
