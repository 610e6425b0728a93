/*
 * Maps each equity subcategory to a comma-separated list of business-category codes and a Korean
 * display label; ALL has an empty code list.
 */
package com.lornera.wadiz.model.equity

enum class EquitySubCategory(val cateOfBsns: String, val value: String) {
    ALL("", "전체보기"),
    FNB("IC06,IC07", "F&B.Local"),
    LIFESTYLE("IC05,IC08,IC10,IC11,IC12,IC13", "라이프 스타일"),
    WELLNESS("IC09,IC14,IC15,IC16,IC17", "웰니스"),
    SOLUTION("IC18,IC19,IC20,IC21", "솔루션"),
    MOVIE("IC01", "영화"),
    CONCERT("IC02", "공연"),
    EXHIBITION("IC03", "전시"),
    GAME("IC04", "게임");

    /**
     * Returns the same prefix for every constant, with no per-category suffix.
     */
    val res: String
        get() = "img_equity_category_"
}
