/*
 * Holds the maker list and picks the one to show.
 */
package com.lornera.wadiz.network.dto.makerpage

import com.lornera.wadiz.model.mypage.MakerPage
import java.io.Serializable

data class MakerPageDto(
    val makerPageCount: Int = 0,
    val makerNewsBannerMessage: String? = "",
    val makers: List<MakerInfoDto>? = null
) : Serializable{

    /**
     * Prefers the first displayed maker, else the first; null for a null or empty list.
     */
    val displayMaker: MakerPage? get() {
        return makers?.run {
             (firstOrNull { it.isDisplayMakerPage == true } ?: firstOrNull())?.toMakerPage()
        }
    }
}
