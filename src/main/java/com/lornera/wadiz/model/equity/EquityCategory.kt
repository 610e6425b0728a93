/*
 * Builds one read-only option list per equity category as top-level values. Each list starts with
 * the category header, an EquityFilter subclass carrying only a title, followed by its options,
 * which are EquityFilterElement subclasses that add a value string. Every option extends
 * EquityFilterElement and the header does not, so a type check splits header from options, and
 * each list's inferred element type is EquityFilter. The lists are internal to the module and are
 * built once, when the file's facade class is first loaded.
 */
package com.lornera.wadiz.model.equity

import com.lornera.wadiz.model.equity.EquityFilter.EquityFilterBond
import com.lornera.wadiz.model.equity.EquityFilter.EquityFilterEnterpricseValue
import com.lornera.wadiz.model.equity.EquityFilter.EquityFilterIncomeDeduct
import com.lornera.wadiz.model.equity.EquityFilter.EquityFilterIntrstRate
import com.lornera.wadiz.model.equity.EquityFilter.EquityFilterMinEquityMount
import com.lornera.wadiz.model.equity.EquityFilter.EquityFilterPeriod
import com.lornera.wadiz.model.equity.EquityFilter.EquityFilterStock
import com.lornera.wadiz.model.equity.EquityFilterBondElement.EquityFilterBondCBElement
import com.lornera.wadiz.model.equity.EquityFilterBondElement.EquityFilterBondNBElement
import com.lornera.wadiz.model.equity.EquityFilterBondElement.EquityFilterBondPBElement
import com.lornera.wadiz.model.equity.EquityFilterBondElement.EquityFilterBondWBElement
import com.lornera.wadiz.model.equity.EquityFilterEnterpriseValueElement.EquityFilterEnterpricseValueRange0Element
import com.lornera.wadiz.model.equity.EquityFilterEnterpriseValueElement.EquityFilterEnterpricseValueRange1Element
import com.lornera.wadiz.model.equity.EquityFilterEnterpriseValueElement.EquityFilterEnterpricseValueRange2Element
import com.lornera.wadiz.model.equity.EquityFilterEnterpriseValueElement.EquityFilterEnterpricseValueRange3Element
import com.lornera.wadiz.model.equity.EquityFilterIncomeDeductElement.EquityFilterIncomeDeductYElement
import com.lornera.wadiz.model.equity.EquityFilterIntrstRateElement.EquityFilterIntrstRateRange0Element
import com.lornera.wadiz.model.equity.EquityFilterIntrstRateElement.EquityFilterIntrstRateRange1Element
import com.lornera.wadiz.model.equity.EquityFilterIntrstRateElement.EquityFilterIntrstRateRange2Element
import com.lornera.wadiz.model.equity.EquityFilterIntrstRateElement.EquityFilterIntrstRateRange3Element
import com.lornera.wadiz.model.equity.EquityFilterMinEquityMountElement.EquityFilterMinEquityMountRange0Element
import com.lornera.wadiz.model.equity.EquityFilterMinEquityMountElement.EquityFilterMinEquityMountRange1Element
import com.lornera.wadiz.model.equity.EquityFilterMinEquityMountElement.EquityFilterMinEquityMountRange2Element
import com.lornera.wadiz.model.equity.EquityFilterMinEquityMountElement.EquityFilterMinEquityMountRange3Element
import com.lornera.wadiz.model.equity.EquityFilterMinEquityMountElement.EquityFilterMinEquityMountRange4Element
import com.lornera.wadiz.model.equity.EquityFilterPeriodElement.EquityFilterPeriodRange0Element
import com.lornera.wadiz.model.equity.EquityFilterPeriodElement.EquityFilterPeriodRange1Element
import com.lornera.wadiz.model.equity.EquityFilterPeriodElement.EquityFilterPeriodRange2Element
import com.lornera.wadiz.model.equity.EquityFilterPeriodElement.EquityFilterPeriodRange3Element
import com.lornera.wadiz.model.equity.EquityFilterPeriodElement.EquityFilterPeriodRange4Element
import com.lornera.wadiz.model.equity.EquityFilterStockElement.EquityFilterStockCPSElement
import com.lornera.wadiz.model.equity.EquityFilterStockElement.EquityFilterStockCSElement
import com.lornera.wadiz.model.equity.EquityFilterStockElement.EquityFilterStockPSElement
import com.lornera.wadiz.model.equity.EquityFilterStockElement.EquityFilterStockRCPSElement
import com.lornera.wadiz.model.equity.EquityFilterStockElement.EquityFilterStockRPSElement

/**
 * Stock category has one header and five options, six items in all. These are plain classes, so
 * they compare by identity, and a fresh EquityFilterStockCSElement() is not equal to the one held
 * here.
 */
internal val equityFilterStockList = listOf(
    EquityFilterStock(),
    EquityFilterStockCSElement(),
    EquityFilterStockPSElement(),
    EquityFilterStockRPSElement(),
    EquityFilterStockCPSElement(),
    EquityFilterStockRCPSElement(),
)

/**
 * Bond category has a header plus four options valued nb, pb, cb and wb, in that order.
 */
internal val equityFilterBondList = listOf(
    EquityFilterBond(),
    EquityFilterBondNBElement(),
    EquityFilterBondPBElement(),
    EquityFilterBondCBElement(),
    EquityFilterBondWBElement(),
)

/**
 * MinEquityMount category has a header plus five options valued range0 through range4. These value
 * strings recur in other categories, so the element class, not its value, tells which category an
 * option belongs to.
 */
internal val equityFilterMinEquityMountList = listOf(
    EquityFilterMinEquityMount(),
    EquityFilterMinEquityMountRange0Element(),
    EquityFilterMinEquityMountRange1Element(),
    EquityFilterMinEquityMountRange2Element(),
    EquityFilterMinEquityMountRange3Element(),
    EquityFilterMinEquityMountRange4Element(),
)

/**
 * EnterpricseValue category has a header plus four options valued range0 to range3.
 */
internal val equityFilterEnterpriseValueList = listOf(
    EquityFilterEnterpricseValue(),
    EquityFilterEnterpricseValueRange0Element(),
    EquityFilterEnterpricseValueRange1Element(),
    EquityFilterEnterpricseValueRange2Element(),
    EquityFilterEnterpricseValueRange3Element(),
)

/**
 * IncomeDeduct category has a single option valued Y, so this list holds only two items.
 */
internal val equityFilterIncomeDeductList = listOf(
    EquityFilterIncomeDeduct(),
    EquityFilterIncomeDeductYElement(),
)

/**
 * IntrstRate category has a header plus four options valued range0 to range3, the same strings the
 * EnterpricseValue options carry.
 */
internal val equityFilterIntrstRateList = listOf(
    EquityFilterIntrstRate(),
    EquityFilterIntrstRateRange0Element(),
    EquityFilterIntrstRateRange1Element(),
    EquityFilterIntrstRateRange2Element(),
    EquityFilterIntrstRateRange3Element(),
)

/**
 * Period category has a header plus five options, six items in all.
 */
internal val equityFilterPeriodList = listOf(
    EquityFilterPeriod(),
    EquityFilterPeriodRange0Element(),
    EquityFilterPeriodRange1Element(),
    EquityFilterPeriodRange2Element(),
    EquityFilterPeriodRange3Element(),
    EquityFilterPeriodRange4Element(),
)
