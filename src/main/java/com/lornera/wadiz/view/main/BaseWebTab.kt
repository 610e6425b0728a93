/*
 * Defines the closed set of web tab screens; indices are set explicitly, so RewardTab (0) comes
 * before PreorderTab (1) whatever the declaration order.
 */
package com.lornera.wadiz.view.main

sealed class BaseWebTab(
    index: Int,
    isBottomMarginFABs: Boolean = false,
    screenUrl: String,
    label: String
) : BaseScreen(index, isBottomMarginFABs, screenUrl, label) {
    companion object {

    }

    object PreorderTab : BaseWebTab(1, screenUrl = "/web/preorder/main", label = "글로벌·앵콜")

    object RewardTab : BaseWebTab(0, screenUrl = "/web/wreward/main", label = "펀딩 홈")
}
