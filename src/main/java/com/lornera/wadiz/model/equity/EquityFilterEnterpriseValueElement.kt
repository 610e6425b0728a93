/*
 * EnterpricseValue options, where each of the four nested classes fixes a title resource and a
 * value from range0 to range3. Each passes its own value, so the empty default is unused. The same
 * range strings appear in other option families, so only the sealed type tells them apart.
 */
package com.lornera.wadiz.model.equity

import androidx.annotation.StringRes
import com.lornera.wadiz.R

sealed class EquityFilterEnterpriseValueElement(
    @param:StringRes override val title: Int,
    override val value: String = ""
) : EquityFilterElement(title, value) {
    class EquityFilterEnterpricseValueRange0Element : EquityFilterEnterpriseValueElement(title = R.string.equity_tag_enterprise_value_range0, value = "range0")
    class EquityFilterEnterpricseValueRange1Element : EquityFilterEnterpriseValueElement(title = R.string.equity_tag_enterprise_value_range1, value = "range1")
    class EquityFilterEnterpricseValueRange2Element : EquityFilterEnterpriseValueElement(title = R.string.equity_tag_enterprise_value_range2, value = "range2")
    class EquityFilterEnterpricseValueRange3Element : EquityFilterEnterpriseValueElement(title = R.string.equity_tag_enterprise_value_range3, value = "range3")
}
