/*
 * Holds the sections of the supporter my page screen in one immutable value. Every parameter has a
 * default, so a screen with no data can be built with no arguments. Two sections are held as
 * StateFlows so they can change without a new copy of this model. The others change only by
 * copying.
 */
package com.lornera.wadiz.model.mypage

import app.home.banner.RecentlyViewedModel
import com.lornera.wadiz.model.home.MultiBoardBannerModel
import com.lornera.wadiz.network.dto.mypage.SignaturePoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class MyWadizSupporterModel(
    val isShowChangeTabTooltip: StateFlow<Boolean> = MutableStateFlow(false),
    val loginModel: MyPageLoginModel = MyPageLoginModel(),
    val multiBoardBannerModel: MultiBoardBannerModel? = null,
    val pointCouponModel: PointCouponModel = PointCouponModel(),
    val participantCountModel: ParticipantCountModel = ParticipantCountModel(),
    val supporterClubModel: SupporterClubModel = SupporterClubModel(),
    val satisfactionBannerModel: SatisfactionBannerModel = SatisfactionBannerModel(),
    val signaturePointModel: SignaturePoint = SignaturePoint(),
    val makerFollow: HorizontalCuration = HorizontalCuration(),
    val recentCuration: StateFlow<List<RecentlyViewedModel>> = MutableStateFlow(listOf()),
    val menuList: List<MyWadizMenu> = listOf(),
    val logoutModel: MyWadizLogoutModel = MyWadizLogoutModel(),
    val bannerModel: MyPageBannerModel? = null,
    val fundingMakerBannerModel: FundingMakerBannerModel = FundingMakerBannerModel()
)
