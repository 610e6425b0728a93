package com.lornera.wadiz.model.mypage

import com.lornera.wadiz.view.main.home.mypage.supporter.MyWadizSupporterViewModel

/**
 * Each new instance draws its own default message; an empty list throws.
 */
data class FundingMakerBannerModel(
    // Defaults to a randomly picked message from the supporter view model's list
    val doingMessage: String = MyWadizSupporterViewModel.categoryTitles.random(),
    val nickName: String? = null
)
