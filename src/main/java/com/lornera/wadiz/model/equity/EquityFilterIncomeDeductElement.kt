/*
 * IncomeDeduct options, made of one nested class with a title resource and value Y. The empty
 * default value is unused here.
 */
package com.lornera.wadiz.model.equity

import androidx.annotation.StringRes
import com.lornera.wadiz.R

sealed class EquityFilterIncomeDeductElement(
    @param:StringRes override val title: Int,
    override val value: String = ""
) : EquityFilterElement(title, value) {
    class EquityFilterIncomeDeductYElement : EquityFilterIncomeDeductElement(title = R.string.equity_tag_income_deduct_y, value = "Y")
}
