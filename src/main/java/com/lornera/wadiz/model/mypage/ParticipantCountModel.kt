/*
 * Holds participation counts and an optional card company name, all empty by default.
 */
package com.lornera.wadiz.model.mypage

data class ParticipantCountModel(
    val fundingPreorderCount: Int = 0,
    val storeCount: Int = 0,
    val cardCompanyName: String? = null
)
