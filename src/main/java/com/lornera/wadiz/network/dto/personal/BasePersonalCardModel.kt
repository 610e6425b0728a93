/*
 * Smallest personal card, holding only an id and a type and keeping every interface default.
 */
package com.lornera.wadiz.network.dto.personal

data class BasePersonalCardModel(
    override val id: Long?,
    override val personalCardType: PersonalCardType,
) : BasePersonalCardInterface
