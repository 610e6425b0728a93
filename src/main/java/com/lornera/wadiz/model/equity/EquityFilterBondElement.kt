/*
 * Bond options, where each nested class pins a title resource and a fixed value of nb, pb, cb or
 * wb. The empty default value applies only to a subclass that passes none, and every one here
 * passes its own.
 */
package com.lornera.wadiz.model.equity

import androidx.annotation.StringRes
import com.lornera.wadiz.R

sealed class EquityFilterBondElement(
    @param:StringRes override val title: Int,
    override val value: String = ""
) : EquityFilterElement(title, value) {
    class EquityFilterBondNBElement : EquityFilterBondElement(title = R.string.equity_tag_bond_nb, value = "nb")
    class EquityFilterBondPBElement : EquityFilterBondElement(title = R.string.equity_tag_bond_pb, value = "pb")
    class EquityFilterBondCBElement : EquityFilterBondElement(title = R.string.equity_tag_bond_cb, value = "cb")
    class EquityFilterBondWBElement : EquityFilterBondElement(title = R.string.equity_tag_bond_wb, value = "wb")
}
