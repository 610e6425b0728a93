/*
 * Decides banner visibility from an order count that callers cannot read back.
 */
package com.lornera.wadiz.model.mypage

data class SatisfactionBannerModel(
    private val orderCount: Int = 0
) {

    /**
     * Computed once when the object is built; for example, orderCount 1 gives true, and 0 or below
     * gives false.
     */
    val isShowSatisfactionBanner: Boolean = orderCount > 0
}
