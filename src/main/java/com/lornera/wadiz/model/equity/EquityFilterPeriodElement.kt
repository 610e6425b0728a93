/*
 * Models the period choices of the equity filter: each nested class fixes one string resource for
 * its label and one short key in value, and both go up to EquityFilterElement.
 */
package com.lornera.wadiz.model.equity

import androidx.annotation.StringRes
import com.lornera.wadiz.R

sealed class EquityFilterPeriodElement(
    @StringRes override val title: Int,
    override val value: String = ""
) : EquityFilterElement(title, value) {

    class EquityFilterPeriodRange0Element :
        EquityFilterPeriodElement(R.string.equity_filter_period_range0, "range0")

    class EquityFilterPeriodRange1Element :
        EquityFilterPeriodElement(R.string.equity_filter_period_range1, "range1")

    class EquityFilterPeriodRange2Element :
        EquityFilterPeriodElement(R.string.equity_filter_period_range2, "range2")

    class EquityFilterPeriodRange3Element :
        EquityFilterPeriodElement(R.string.equity_filter_period_range3, "range3")

    class EquityFilterPeriodRange4Element :
        EquityFilterPeriodElement(R.string.equity_filter_period_range4, "range4")
}
