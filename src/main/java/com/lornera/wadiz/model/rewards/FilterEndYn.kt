package com.lornera.wadiz.model.rewards

import java.io.Serializable

/**
 * 진행, 종료 구분
 */
sealed class FilterEndYn(val index: Int, val param: String, val string: String) : Serializable {

    // 전체 보기
    object All : FilterEndYn(0,"ALL", "전체")

    // 진행중
    object Progress : FilterEndYn(1, "N", "진행중")

    // 종료 된
    object Closing : FilterEndYn(2, "Y", "종료된")
}
