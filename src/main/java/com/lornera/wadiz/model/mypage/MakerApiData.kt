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

/**
 * The form the maker page use case gathers its API results in (the maker card items are the
 * dashboard).
 */
fun MakerApiData(
    makeProject: MyWadizMakerDTO?,
    bannerModel: MakerBannerModel?,
    makerProfile: MakerPageDto?,
    makerProject: MakerProjectData?,
    makerCardItems: MakerCardDTO?
) = MakerApiData(
    banner = bannerModel, profile = makerProfile, makerProject = makerProject, dashboard = makerCardItems,
    makeProject = makeProject
)
