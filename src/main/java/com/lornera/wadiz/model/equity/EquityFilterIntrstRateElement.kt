/*
 * IntrstRate options, made of four nested classes, each with a title resource and a value from
 * range0 to range3. Those values also appear among EnterpricseValue options, so a check on the
 * sealed type, not the value, separates the two families.
 */
package com.lornera.wadiz.model.equity

import androidx.annotation.StringRes
import com.lornera.wadiz.R

sealed class EquityFilterIntrstRateElement(
    @param:StringRes override val title: Int,
    override val value: String = ""
) : EquityFilterElement(title, value) {
    class EquityFilterIntrstRateRange0Element : EquityFilterIntrstRateElement(title = R.string.equity_tag_intrst_rate_range0, value = "range0")
    class EquityFilterIntrstRateRange1Element : EquityFilterIntrstRateElement(title = R.string.equity_tag_intrst_rate_range1, value = "range1")
    class EquityFilterIntrstRateRange2Element : EquityFilterIntrstRateElement(title = R.string.equity_tag_intrst_rate_range2, value = "range2")
    class EquityFilterIntrstRateRange3Element : EquityFilterIntrstRateElement(title = R.string.equity_tag_intrst_rate_range3, value = "range3")
}
