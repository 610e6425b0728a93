/*
 * Funding end-state filter with three fixed choices, each holding a position index, a request
 * parameter value and a Korean display label.
 */
package com.lornera.wadiz.model

import java.io.Serializable

sealed class FilterEndYn(
    val index: Int,
    val param: String,
    val string: String
) : Serializable {
    // 전체 0
    object All : FilterEndYn(0, "ALL", "전체")

    // 진행중 1
    object Progress : FilterEndYn(
        1, "N", "진행중"
    )

    // 종료된 2
    object Closing : FilterEndYn(
        2, "Y", "종료된"
    )
}
