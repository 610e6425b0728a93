package com.lornera.wadiz.model.mypage

import com.lornera.wadiz.network.dto.makerpage.MakerPageDto
import com.lornera.wadiz.network.dto.mypage.MakerCardDTO
import com.lornera.wadiz.network.dto.mypage.MakerProjectData
import com.lornera.wadiz.network.dto.mypage.MyWadizMakerDTO

/**
 * Every part is nullable, so consumers must handle each one being absent independently.
 */
data class MakerApiData (
    val banner:MakerBannerModel?,
    val profile:MakerPageDto?,
    val makerProject: MakerProjectData?,
    val dashboard:MakerCardDTO?,
    val makeProject: MyWadizMakerDTO?
)
