/*
 * Defines the top-level equity categories. Each one pairs a title, an optional description, filter
 * lists and an LnbType with the sub-categories it shows. The two lazy properties derive values
 * from those sub-categories on first access and cache them per constant.
 */
package com.lornera.wadiz.model.equity

import androidx.annotation.StringRes

import lnb.LnbType

import com.lornera.wadiz.R
import com.lornera.wadiz.network.dto.vo.InvestCommonCode

enum class EquityMainCategory(private val subCategory: List<EquitySubCategory>,
                              val title: Int,
                              @StringRes val desc: Int? = null,
                              val filter: List<List<EquityFilter>> = emptyList(),
                              val lnbType: LnbType) {
    /**
     * With no sub-categories and no filters, allCateOfBsns is an empty string and allSubCommonCode
     * is an empty list.
     */
    COMING_SOON(emptyList(),R.string.coming_soon, lnbType = LnbType.ComingSoon),
    STARTUP(listOf(EquitySubCategory.ALL,EquitySubCategory.FNB,
        EquitySubCategory.LIFESTYLE,
        EquitySubCategory.WELLNESS,
        EquitySubCategory.SOLUTION),
        R.string.equity_startup,
        R.string.equity_startup_desc,
        listOf(equityFilterStockList,
            equityFilterEnterpriseValueList,
            equityFilterIncomeDeductList,
            equityFilterMinEquityMountList), LnbType.Startup),
    /**
     * Uses the same four filter lists as BOND but its own sub-categories.
     */
    CULTURE(listOf(EquitySubCategory.ALL,
        EquitySubCategory.MOVIE,
        EquitySubCategory.CONCERT,
        EquitySubCategory.EXHIBITION,
        EquitySubCategory.GAME),
        R.string.equity_culture,
        R.string.equity_culture_desc,
        listOf(equityFilterBondList,
            equityFilterIntrstRateList,
            equityFilterPeriodList,
            equityFilterMinEquityMountList), LnbType.Culture),
    /**
     * Shares STARTUP's sub-category list but uses different filters.
     */
    BOND(listOf(EquitySubCategory.ALL,
        EquitySubCategory.FNB,
        EquitySubCategory.LIFESTYLE,
        EquitySubCategory.WELLNESS,
        EquitySubCategory.SOLUTION),
        R.string.equity_bond,
        R.string.equity_bond_desc,
        listOf(equityFilterBondList,
            equityFilterIntrstRateList,
            equityFilterPeriodList,
            equityFilterMinEquityMountList), LnbType.Bond),
    ;


    /**
     * Sub-categories with an empty cateOfBsns are dropped and the rest are joined with
     * joinToString's default ", " separator, so codes A and B give "A, B".
     */
    val allCateOfBsns: String by lazy {
        subCategory.filter { it.cateOfBsns.isNotEmpty() }.joinToString { it.cateOfBsns }
    }

    /**
     * Maps every sub-category, ALL included, to an InvestCommonCode built from its ordinal, value
     * and res, keeping list order.
     */
    val allSubCommonCode: List<InvestCommonCode> by lazy {
        subCategory.map {
            InvestCommonCode(
                it.ordinal,
                it.value,
                it.res
            )
        }
    }

}
