/*
 * MinEquityMount options, made of five nested classes, each fixing a title resource and a value
 * from range0 to range4, one range more than the IntrstRate and EnterpricseValue families. Every
 * subclass passes its own value, so the empty default never applies, and since range strings recur
 * across families the sealed type identifies the family.
 */
package com.lornera.wadiz.model.equity

import androidx.annotation.StringRes
import com.lornera.wadiz.R

sealed class EquityFilterMinEquityMountElement(
    @param:StringRes override val title: Int,
    override val value: String = ""
) : EquityFilterElement(title, value) {
    class EquityFilterMinEquityMountRange0Element : EquityFilterMinEquityMountElement(title = R.string.equity_tag_min_equity_mount_range0, value = "range0")
    class EquityFilterMinEquityMountRange1Element : EquityFilterMinEquityMountElement(title = R.string.equity_tag_min_equity_mount_range1, value = "range1")
    class EquityFilterMinEquityMountRange2Element : EquityFilterMinEquityMountElement(title = R.string.equity_tag_min_equity_mount_range2, value = "range2")
    class EquityFilterMinEquityMountRange3Element : EquityFilterMinEquityMountElement(title = R.string.equity_tag_min_equity_mount_range3, value = "range3")
    class EquityFilterMinEquityMountRange4Element : EquityFilterMinEquityMountElement(title = R.string.equity_tag_min_equity_mount_range4, value = "range4")
}
