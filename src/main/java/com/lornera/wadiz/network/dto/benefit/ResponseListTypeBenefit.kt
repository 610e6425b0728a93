/*
 * Carries a benefit list response in which every field is nullable, including the items list.
 */
package com.lornera.wadiz.network.dto.benefit

data class ResponseListTypeBenefit(
    val code: Int?,
    val message: String?,
    val screenName: String?,
    val title: String?,
    val isEmptyEvent: Boolean?,
    val items: List<BenefitListModel>?
)
