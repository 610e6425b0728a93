/*
 * Maps a nullable MakerInfoDto list to MakerPage items, passing each element's index; a null list
 * gives an empty list.
 */
package com.lornera.wadiz.view.main.home.mypage

import com.lornera.wadiz.model.mypage.MakerPage
import com.lornera.wadiz.network.dto.makerpage.MakerInfoDto

fun List<MakerInfoDto>?.toMakerPages() : List<MakerPage> {
    return this?.mapIndexed { index, makerInfoDto -> makerInfoDto.toMakerPage(index) } ?: listOf()
}
