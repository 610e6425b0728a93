/*
 * Models the stock-type choices of the equity filter: each nested class pairs a string resource
 * label with a lowercase key in value, handed up to EquityFilterElement.
 */
package com.lornera.wadiz.model.equity

import androidx.annotation.StringRes
import com.lornera.wadiz.R

sealed class EquityFilterStockElement(
    @StringRes override val title: Int,
    override val value: String = ""
) : EquityFilterElement(title, value) {

    class EquityFilterStockCSElement :
        EquityFilterStockElement(R.string.equity_filter_stock_cs, "cs")

    class EquityFilterStockPSElement :
        EquityFilterStockElement(R.string.equity_filter_stock_ps, "ps")

    class EquityFilterStockCPSElement :
        EquityFilterStockElement(R.string.equity_filter_stock_cps, "cps")

    class EquityFilterStockRCPSElement :
        EquityFilterStockElement(R.string.equity_filter_stock_rcps, "rcps")

    class EquityFilterStockRPSElement :
        EquityFilterStockElement(R.string.equity_filter_stock_rps, "rps")
}
