/*
 * Sealed base of every equity filter, in which each subclass fixes a string-resource id as its
 * title. The seven nested classes here act as category headers, while options extend this base
 * through EquityFilterElement and override title with their own.
 */
package com.lornera.wadiz.model.equity

import androidx.annotation.StringRes
import com.lornera.wadiz.R

sealed class EquityFilter(@param:StringRes open val title: Int) {
    class EquityFilterStock : EquityFilter(title = R.string.equity_tag_stock)
    class EquityFilterBond : EquityFilter(title = R.string.equity_tag_bond)
    class EquityFilterMinEquityMount : EquityFilter(title = R.string.equity_tag_min_equity_mount)
    class EquityFilterEnterpricseValue : EquityFilter(title = R.string.equity_tag_enterprise_value)
    class EquityFilterIncomeDeduct : EquityFilter(title = R.string.equity_tag_income_deduct)
    class EquityFilterIntrstRate : EquityFilter(title = R.string.equity_tag_intrst_rate)
    class EquityFilterPeriod : EquityFilter(title = R.string.equity_tag_period)
}
