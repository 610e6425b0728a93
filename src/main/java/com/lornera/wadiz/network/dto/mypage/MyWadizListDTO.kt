/*
 * Holds a count together with the list of entries it accompanies.
 */
package com.lornera.wadiz.network.dto.mypage

data class MyWadizListDTO (
    val count: Int,
    val list: List<MyWadizListDataDTO>
)
