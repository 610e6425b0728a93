/*
 * Defines five ranked maker page states, each with a Korean key, an index from 0 to 4 in
 * declaration order, and badge text and background color resources; None and Low use amber, the
 * rest blue.
 */
package com.lornera.wadiz.model.mypage

import androidx.annotation.ColorRes

import com.lornera.wadiz.R

enum class MakerPageState(
    val key: String,
    val index: Int,
    @ColorRes val badgeTextColor: Int,
    @ColorRes val badgeBackgroundColor: Int
) {
    None(
        "없음",
        0,
        R.color.accent_amber_700,
        R.color.accent_amber_100
    ),
    Low(
        "낮음",
        1,
        R.color.accent_amber_700,
        R.color.accent_amber_100
    ),
    Middle(
        "중간",
        2,
        R.color.accent_blue_700,
        R.color.accent_blue_100
    ),
    High(
        "높음",
        3,
        R.color.accent_blue_700,
        R.color.accent_blue_100
    ),
    Completion(
        "완성",
        4,
        R.color.accent_blue_700,
        R.color.accent_blue_100
    );

    companion object {
        /**
         * Unknown or null keys fall back to None, so indexOf(null) returns 0, the same as the None
         * key.
         */
        fun indexOf(key: String?): Int =
            when (key) {
                None.key -> None
                Low.key -> Low
                Middle.key -> Middle
                High.key -> High
                Completion.key -> Completion
                else -> None
            }.index
    }
}
