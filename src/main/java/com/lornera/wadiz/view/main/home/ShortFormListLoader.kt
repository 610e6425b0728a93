/*
 * Stores a fetched short-form card list in two view model states, sets today's state to true and
 * sets the short-form count.
 */
package com.lornera.wadiz.view.main.home

import com.lornera.wadiz.network.dto.ShortFormDataResponse

internal fun ShortFormListLoader(
    model: HomeViewModel,
    cardList: List<ShortFormDataResponse>
) {
    model.shortFormData().value = cardList
    model.shortFormCards().value = cardList
    model.todayState.value = true
    model.setShortFormCount(10)
}
