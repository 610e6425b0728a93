/*
 * Holds tooltip visibility as a flow that starts hidden; clicks toggle it and initTooltip forces
 * it hidden.
 */
package com.lornera.wadiz.network.dto.home

import kotlinx.coroutines.flow.MutableStateFlow

class TooltipImpl() {

    val isShowTooltipFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun clickTooltip() {
        isShowTooltipFlow.value = !isShowTooltipFlow.value
    }

    fun initTooltip() {
        isShowTooltipFlow.value = false
    }
}
