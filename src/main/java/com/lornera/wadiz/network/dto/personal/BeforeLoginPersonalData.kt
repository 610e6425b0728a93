/*
 * Personal card for logged-out users, which carries event data alongside the id and the type.
 */
package com.lornera.wadiz.network.dto.personal

data class BeforeLoginPersonalData(
    override val id: Long?,
    override val personalCardType: PersonalCardType,
    val eventData: PersonalEventData,
) : BasePersonalCardInterface
