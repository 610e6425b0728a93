/*
 * Holds an investment-hope flag, example numbers and an optional corpNo, null by default.
 */
package com.lornera.wadiz.model.startup

data class InvestmentHopeAnswerModel(
    val isInvestmentHope: Boolean,
    val exampleNoList: List<Int>,
    val corpNo : Int? = null,
)
